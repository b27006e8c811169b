/*
 * Represents a chat message that carries a shared-team card, on top of the text message base. It
 * also holds a flag for whether team sharing is enabled and a function that turns the card model
 * into an Observable of the card query's data. The card and the function are stored as given for
 * other code to use. The class itself reads the card only when building a reply preview in
 * convertToReplyMessage, which uses the message text or, when the card has no caption, the card's
 * code and the sharer's team name.
 */
package com.app.dream11.chat.dynamiccard.teamshare;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.sendbird.android.UserMessage;

import o.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

public final class TeamShareCardMessage extends TextMessage implements ITextMessage {
  private final TeamShareCardModel teamShareCard;
  
  private final boolean isTeamShareEnabled;
  
  private final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable;
  
  /**
   * This is the default-argument constructor. When bit 0x10 of the mask is set, the fifth argument
   * is ignored and team sharing is off, so mask 0x10 with true still gives false.
   */
  public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1 queryObservable, int mask, DefaultConstructorMarker marker) {
    this(message, sender, replyMessage, teamShareCard, ((mask & 0x10) != 0) ? false : isTeamShareEnabled, queryObservable);
  }
  
  public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1<? super TeamShareCardModel, ? extends Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable) {
    // The base receives null as its third argument. The card may be null, while the message,
    // sender and query function are checked for null.
    super(message, sender, null, replyMessage);
    Checks.checkNotNullParameter(message, "message");
    Checks.checkNotNullParameter(sender, "sender");
    Checks.checkNotNullParameter(queryObservable, "queryObservable");
    this.teamShareCard = teamShareCard;
    this.isTeamShareEnabled = isTeamShareEnabled;
    this.queryObservable = (Function1)queryObservable;
  }
  
  public final TeamShareCardModel getTeamShareCard() {
    return this.teamShareCard;
  }
  
  public final boolean isTeamShareEnabled() {
    return this.isTeamShareEnabled;
  }
  
  public final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> getQueryObservable() {
    return this.queryObservable;
  }
  
  @Override
  public ReplyMessage convertToReplyMessage() {
    // Any exception while building the preview yields null, the same result as a message without a
    // sender.
    try {
      if (getSender() == null)
        return null; 
      String customType = getCustomType();
      long messageId = getMessageId(), messageTimestamp = getMessageTimestamp();
      String caption = (this.teamShareCard == null) ? null : this.teamShareCard.getCaption();
      if (caption == null)
        caption = ""; 
      String text;
      if (caption.length() == 0) {
        // Without a caption, the reply shows the card's code and who shared it
        String uniCode = (this.teamShareCard == null) ? null : this.teamShareCard.getUniCode();
        if (uniCode == null)
          uniCode = ""; 
        IChatUser sharer = getSender();
        String sharerTeamName = (sharer == null) ? null : sharer.getTeamName();
        if (sharerTeamName == null)
          sharerTeamName = ""; 
        // For example, card code "AB12" and sharer team "Kings" give "AB12 | Team shared by
        // Kings". A missing code or team name becomes an empty string.
        text = uniCode + " | Team shared by " + sharerTeamName;
      } else {
        // A non-empty caption only selects this branch; the reply text is the message's own text,
        // not the caption.
        text = getMessage();
      } 
      IChatUser sender = getSender();
      String userId = (sender == null) ? null : sender.getUserId();
      if (userId == null)
        userId = ""; 
      String teamName = (sender == null) ? null : sender.getTeamName();
      if (teamName == null)
        teamName = ""; 
      // Unlike the id and team name, the encrypted metadata and profile picture stay null when
      // absent instead of becoming empty strings.
      String encryptedMetaData = (sender == null) ? null : sender.getEncryptedMetaData();
      String encryptedProfilePic = (sender == null) ? null : sender.getEncryptedProfilePic();
      ReplyMessageSender replyMessageSender = new ReplyMessageSender(userId, teamName, encryptedMetaData, encryptedProfilePic);
      // The reply is built with 1 as its first argument, this message's type, id and timestamp,
      // and null for the remaining optional fields.
      return new ReplyMessage(1, customType, text, null, messageId, messageTimestamp, replyMessageSender, null, null);
    } catch (Exception exception) {
      return null;
    } 
  }
}
