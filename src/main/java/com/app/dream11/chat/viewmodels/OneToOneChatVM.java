/*
 * Groups the view models of a one-to-one chat screen: the chat window, toolbar, input bar and
 * banner are passed in once and never replaced. Observable fields decide which bottom section the
 * bound layout shows. Calling setOneToOneChatChannel pushes the channel into the chat window and
 * copies its name, picture and draft into the toolbar and input bar. The show flags all start
 * false and nothing in this class changes them, so callers must set them through the getters.
 * IChattableVM callers get the same window and input bar instances through getBaseChatWindowVM and
 * chatInputbarVM.
 */
package com.app.dream11.chat.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChattableVM;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.ui.databinding.RxObservableField;

import o.ExpressionChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OneToOneChatVM implements IChattableVM {

    private final BaseChatWindowVM chatWindowVM;

    private final ChatToolbarVM chatToolbarVM;

    private final ChatWindowInputBarVM chatInputbarVM;

    private final H2hBannerVm h2hBannerVm;

    private final boolean isOneToOneChatDisabled;

    /**
     * This is the only mutable field; it stays null until setOneToOneChatChannel is called, so
     * getOneToOneChatChannel can return null.
     */
    private IOneToOneChatChannel oneToOneChatChannel;

    private final RxObservableField<OneToOneChatBottomInfo> bottomCTA;

    private final ObservableBoolean shouldShowBottomCTA;

    /**
     * ObservableField created without a value holds null until a caller sets an acceptance view
     * model.
     */
    private final ObservableField<OneToOneChatAcceptanceVM> oneToOneChatAcceptanceVM;

    private final ObservableBoolean shouldShowBottomAcceptance;

    private final ObservableBoolean shouldShowChatInputbar;

    private final ObservableBoolean shouldShowBottomStateLoader;

    public OneToOneChatVM(BaseChatWindowVM chatWindowVM, ChatToolbarVM chatToolbarVM, ChatWindowInputBarVM chatInputbarVM, H2hBannerVm h2hBannerVm, boolean isOneToOneChatDisabled) {
        ExpressionChecks.InstrumentAction(chatWindowVM, "chatWindowVM");
        ExpressionChecks.InstrumentAction(chatToolbarVM, "chatToolbarVM");
        ExpressionChecks.InstrumentAction(chatInputbarVM, "chatInputbarVM");
        ExpressionChecks.InstrumentAction(h2hBannerVm, "h2hBannerVm");
        this.chatWindowVM = chatWindowVM;
        this.chatToolbarVM = chatToolbarVM;
        this.chatInputbarVM = chatInputbarVM;
        this.h2hBannerVm = h2hBannerVm;
        this.isOneToOneChatDisabled = isOneToOneChatDisabled;
        this.bottomCTA = new RxObservableField<>(null, 1, null);
        this.shouldShowBottomCTA = new ObservableBoolean(false);
        this.oneToOneChatAcceptanceVM = new ObservableField<>();
        this.shouldShowBottomAcceptance = new ObservableBoolean(false);
        this.shouldShowChatInputbar = new ObservableBoolean(false);
        this.shouldShowBottomStateLoader = new ObservableBoolean(false);
    }

    // Default-arguments constructor: bit 0x10 of the mask means isOneToOneChatDisabled was omitted
    public OneToOneChatVM(BaseChatWindowVM baseChatWindowVM, ChatToolbarVM chatToolbarVM, ChatWindowInputBarVM chatWindowInputBarVM, H2hBannerVm h2hBannerVm, boolean isOneToOneChatDisabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 16 and true passed, the flag becomes false; with mask 0 the passed value is
        // kept. No other mask bit has any effect here.
        this(baseChatWindowVM, chatToolbarVM, chatWindowInputBarVM, h2hBannerVm, (mask & 16) != 0 ? false : isOneToOneChatDisabled);
    }

    public final BaseChatWindowVM getChatWindowVM() {
        return this.chatWindowVM;
    }

    public final ChatToolbarVM getChatToolbarVM() {
        return this.chatToolbarVM;
    }

    public final ChatWindowInputBarVM getChatInputbarVM() {
        return this.chatInputbarVM;
    }

    public final H2hBannerVm getH2hBannerVm() {
        return this.h2hBannerVm;
    }

    public final boolean isOneToOneChatDisabled() {
        return this.isOneToOneChatDisabled;
    }

    public final IOneToOneChatChannel getOneToOneChatChannel() {
        return this.oneToOneChatChannel;
    }

    /**
     * The field is assigned first because every following step reads this.oneToOneChatChannel.
     * Passing null sets a null chat channel, sets the title and picture to null and clears the
     * typed text, so no draft from an earlier channel is left behind.
     */
    public final void setOneToOneChatChannel(IOneToOneChatChannel iOneToOneChatChannel) {
        this.oneToOneChatChannel = iOneToOneChatChannel;
        // The cast succeeds for null, but a channel that does not also implement IChatChannel
        // throws ClassCastException here, before the toolbar or input bar are touched.
        this.chatWindowVM.setChatChannel$app_proProdRelease((IChatChannel) iOneToOneChatChannel);
        ObservableField<String> chatTitle = this.chatToolbarVM.getChatTitle();
        IOneToOneChatChannel iOneToOneChatChannel2 = this.oneToOneChatChannel;
        chatTitle.set(iOneToOneChatChannel2 != null ? iOneToOneChatChannel2.getChannelName() : null);
        ObservableField<String> chatPic = this.chatToolbarVM.getChatPic();
        IOneToOneChatChannel iOneToOneChatChannel3 = this.oneToOneChatChannel;
        chatPic.set(iOneToOneChatChannel3 != null ? iOneToOneChatChannel3.getChannelProfileUrl() : null);
        ChatWindowInputBarVM chatWindowInputBarVM = this.chatInputbarVM;
        IOneToOneChatChannel iOneToOneChatChannel4 = this.oneToOneChatChannel;
        String draftedMessage = iOneToOneChatChannel4 != null ? iOneToOneChatChannel4.getDraftedMessage() : null;
        // Turning a missing draft into an empty string keeps setTypedText from ever receiving
        // null.
        if (draftedMessage == null) {
            draftedMessage = "";
        }
        chatWindowInputBarVM.setTypedText(draftedMessage);
    }

    /**
     * Returns the same instance as getChatWindowVM.
     */
    @Override
    public BaseChatWindowVM getBaseChatWindowVM() {
        return this.chatWindowVM;
    }

    /**
     * Returns the same instance as getChatInputbarVM.
     */
    @Override
    public ChatWindowInputBarVM chatInputbarVM() {
        return this.chatInputbarVM;
    }

    public final RxObservableField<OneToOneChatBottomInfo> getBottomCTA() {
        return this.bottomCTA;
    }

    public final ObservableBoolean getShouldShowBottomCTA() {
        return this.shouldShowBottomCTA;
    }

    public final ObservableField<OneToOneChatAcceptanceVM> getOneToOneChatAcceptanceVM() {
        return this.oneToOneChatAcceptanceVM;
    }

    /**
     * These visibility flags are independent, and nothing here stops several of them from being
     * true at once.
     */
    public final ObservableBoolean getShouldShowBottomAcceptance() {
        return this.shouldShowBottomAcceptance;
    }

    public final ObservableBoolean getShouldShowChatInputbar() {
        return this.shouldShowChatInputbar;
    }

    public final ObservableBoolean getShouldShowBottomStateLoader() {
        return this.shouldShowBottomStateLoader;
    }
}
