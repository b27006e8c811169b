/*
 * Converts contest data between the shapes used by chat. mapToContestModel turns a
 * ContestShareQuery.Contest query result into a ContestModel, and mapToContestCard turns a
 * ContestModel plus a GameConfig into a ChatContestCard. The two can be chained to turn a
 * shared-contest query result into a card. The mapper keeps no state and is reached through one
 * shared INSTANCE, since its constructor is private.
 */
package com.app.dream11.chat.helpers;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.chat.models.ChatContestCardSquad;
import com.app.dream11.chat.models.ChatContestCardTour;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.Behaviour;
import com.app.dream11.core.service.graphql.api.type.ContestCategory;
import com.app.dream11.model.ContestModel;
import com.app.dream11.model.EntryFeeModel;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.MatchModel;
import com.app.dream11.model.PrizeAmountModel;
import com.app.dream11.model.SquadModel;
import com.app.dream11.model.Tours;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import o.DateTimeUtils;
import util.Intrinsics;

public final class ChatContestCardQueryMapper {
    public static final ChatContestCardQueryMapper INSTANCE = new ChatContestCardQueryMapper();

    private ChatContestCardQueryMapper() {
    }

    /**
     * Builds a card whose match holds the tour, the game's slug, id and display name, two squad
     * entries and the contest meta info. Both arguments must be non-null. Only the first and last
     * squads of the match are read.
     */
    public final ChatContestCard mapToContestCard(ContestModel contestItem, GameConfig gameConfig) {
        Intrinsics.checkNotNullParameter(contestItem, "contestItem");
        Intrinsics.checkNotNullParameter(gameConfig, "gameConfig");
        ChatContestCardTour chatContestCardTour = new ChatContestCardTour(contestItem.getTour().getTourId(), contestItem.getTour().getTourName());
        ArrayList<SquadModel> squads = contestItem.getMatch().getSquads();
        SquadModel squadModel = null;
        // firstOrNull and lastOrNull give null for a null or empty list. For squads [A, B, C] the
        // card gets A and C, and B is dropped. A one-squad list yields the same squad twice.
        SquadModel squadModel2 = squads != null ? CollectionsKt.firstOrNull((List<SquadModel>) squads) : null;
        ArrayList<SquadModel> squads2 = contestItem.getMatch().getSquads();
        if (squads2 != null) {
            squadModel = CollectionsKt.lastOrNull((List<SquadModel>) squads2);
        }
        // Missing squads or missing squad fields fall back to empty values
        String shortName2;
        if (squadModel2 == null || (shortName2 = squadModel2.getShortName()) == null) {
            shortName2 = "";
        }
        String flag2;
        if (squadModel2 == null || (flag2 = squadModel2.getFlag()) == null) {
            flag2 = "";
        }
        // A missing squad is marked with id -1 rather than left out, so the card always carries
        // exactly two squad entries.
        ChatContestCardSquad chatContestCardSquad = new ChatContestCardSquad(squadModel2 != null ? squadModel2.getId() : -1, shortName2, flag2);
        String shortName;
        if (squadModel == null || (shortName = squadModel.getShortName()) == null) {
            shortName = "";
        }
        String flag;
        if (squadModel == null || (flag = squadModel.getFlag()) == null) {
            flag = "";
        }
        ChatContestCardSquad chatContestCardSquad2 = new ChatContestCardSquad(squadModel != null ? squadModel.getId() : -1, shortName, flag);
        String contestId = contestItem.getId();
        String contestName = contestItem.getContestName();
        String prizeDisplayText = contestItem.getPrizeDisplayText();
        // The entry fee amount is passed twice, once as a number and once as its String.valueOf
        // text. The last flag is true only for a DYNAMIC contest that is not guaranteed; a DYNAMIC
        // guaranteed contest gives false. A null id, name or prize text becomes an empty string,
        // but the invite code and contest type are passed as they come.
        ChatContestCardMetaInfo chatContestCardMetaInfo = new ChatContestCardMetaInfo(contestId == null ? "" : contestId, contestItem.getInviteCode(), contestName == null ? "" : contestName, contestItem.getEntryFee().getAmount(), prizeDisplayText == null ? "" : prizeDisplayText, contestItem.getContestSize(), String.valueOf(contestItem.getEntryFee().getAmount()), contestItem.getContestType(), contestItem.getContestCategory().getRawValue(), contestItem.isMultipleEntry(), contestItem.isGuaranteed(), contestItem.getPrizeAmount().getAmount(), contestItem.getBehaviour() == Behaviour.DYNAMIC && !contestItem.isGuaranteed());
        // The 'Z' is quoted, so the pattern writes it as literal text; the time is written in GMT,
        // as the chat card's DateParser reads it.
        String roundStartTime = DateTimeUtils.formatGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", contestItem.getMatch().getStartTime().getTime());
        // The formatted time and the three GameConfig strings are checked for null before use. If
        // any is null the method stops here instead of building a card with missing fields.
        Intrinsics.checkNotNullExpressionValue(roundStartTime, "roundStartTime");
        String wLSSlug = gameConfig.getWLSSlug();
        Intrinsics.checkNotNullExpressionValue(wLSSlug, "gameConfig.wlsSlug");
        String wlsId = gameConfig.getWlsId();
        Intrinsics.checkNotNullExpressionValue(wlsId, "gameConfig.wlsId");
        String displayName = gameConfig.getDisplayName();
        Intrinsics.checkNotNullExpressionValue(displayName, "gameConfig.displayName");
        // The squad order is fixed as first squad, then last squad, matching the match's own squad
        // list.
        ChatContestCardMatch chatCardMatch = new ChatContestCardMatch(roundStartTime, chatContestCardTour, wLSSlug, wlsId, displayName, contestItem.getMatch().getId(), ArraysKt.asList(new ChatContestCardSquad[]{chatContestCardSquad, chatContestCardSquad2}), chatContestCardMetaInfo, contestItem.getMatch().getStatus());
        return new ChatContestCard(chatCardMatch);
    }

    /**
     * Copies a share-query contest into a ContestModel field by field. The tour is filled through
     * setters, and the match is built first, with its squads attached afterwards.
     */
    public final ContestModel mapToContestModel(ContestShareQuery.Contest contestItem) {
        Intrinsics.checkNotNullParameter(contestItem, "contestItem");
        String inviteCode = contestItem.getInviteCode();
        String contestType = contestItem.getContestType();
        String id = contestItem.getId();
        ContestCategory contestCategory = contestItem.getContestCategory();
        EntryFeeModel entryFeeModel = new EntryFeeModel(contestItem.getEntryFee().getAmount());
        Boolean isPartnerContest = contestItem.isPartnerContest();
        boolean isMultipleEntry = contestItem.isMultipleEntry();
        boolean isGuaranteed = contestItem.isGuaranteed();
        PrizeAmountModel prizeAmountModel = new PrizeAmountModel(contestItem.getPrizeAmount().getAmount());
        int contestSize = contestItem.getContestSize();
        String contestName = contestItem.getContestName();
        String prizeDisplayText = contestItem.getPrizeDisplayText();
        Tours tours = new Tours();
        tours.setTourId(contestItem.getTour().getId());
        tours.setTourName(contestItem.getTour().getName());
        Unit instrument = Unit.INSTANCE;
        Behaviour behaviour = contestItem.getBehaviour();
        MatchModel matchModel = new MatchModel(contestItem.getMatch().getId(), contestItem.getMatch().getStartTime(), contestItem.getMatch().getStatus(), contestItem.getMatch().getName());
        ArrayList<SquadModel> arrayList = new ArrayList<>();
        // Squad order is kept as the query returns it, which matters because mapToContestCard
        // later reads only the first and last entries.
        for (ContestShareQuery.Squad squad : contestItem.getMatch().getSquads()) {
            // Only the first flag image is used. For flags [f1, f2] the squad gets f1's src, and a
            // squad with an empty flag list gets a null flag.
            ContestShareQuery.Flag flag = CollectionsKt.firstOrNull(squad.getFlag());
            arrayList.add(new SquadModel(squad.getId(), squad.getShortName(), flag != null ? flag.getSrc() : null));
        }
        matchModel.setSquads(arrayList);
        Unit instrument2 = Unit.INSTANCE;
        return new ContestModel(inviteCode, contestType, id, contestCategory, entryFeeModel, isPartnerContest, isMultipleEntry, isGuaranteed, prizeAmountModel, contestSize, contestName, prizeDisplayText, tours, behaviour, matchModel);
    }
}
