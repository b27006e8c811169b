/*
 * Runs a one-to-one chat window: it builds the page view model, loads the channel by the URL from
 * the flow state, and once the channel is ready fetches the opponent's relationship and profile
 * data to decide what the bottom area shows. The bottom area shows an input bar, an info bar with
 * an optional action, an accept/reject/block panel, a loader, or nothing. The show helpers and
 * disableBottom set the four visibility flags on pageVM together. fetchRelationShipStatus is the
 * central refresh path: channel events, feature updates from the profile and social features,
 * accepting a request and unblocking all lead back to it, and the isDataRefreshing flag stops two
 * refreshes from running at once. Menu, mute, exit, block and request actions call the social or
 * profile features, track analytics through chatEventHelper, and report to the view through posted
 * events, while the feature-update subscriptions made in getVM are released in onDestroy.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.ChatType
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatToolbarVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.H2hBannerVm
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import common.AppError
import common.AppFeature
import common.ChannelUrlParam
import common.DataViewEvent
import common.DeepLinkingFeature
import common.H2HClickedEvent
import common.LeagueListingFeature
import common.LinkPreviewFeature
import common.ObservableStream
import common.OpponentIdParam
import common.OpponentScoreParam
import common.PopupItemClickListener
import common.PopupMenuItem
import common.ProfileFeature
import common.ReactBridgeFeature
import common.ReactEvent
import common.ReactEventBridge
import common.ResourceProvider
import common.ResourceUtils
import common.SelfScoreParam
import common.SocialFeature
import common.SubscriptionHandle
import common.SubscriptionHelper
import common.TaskExecutor
import common.UiSchedulers
import common.UserActionCallback
import common.ValueConsumer
import common.ValueMapper
import common.ViewEvent
import common.WorkSchedulers
import common.getChatMuteEndTimeString

/**
 * Presenter for a direct-message window that also handles toolbar and head-to-head banner
 * callbacks; its bottom-area, toolbar and banner updates write to pageVM, which is typed as
 * OneToOneChatVM through the base class parameter.
 */
class OneToOneChatWindowPresenter(
    chatFeature: IChatFeature,
    linkPreviewFeature: LinkPreviewFeature,
    deepLinkingFeature: DeepLinkingFeature,
    leagueListingFeature: LeagueListingFeature,
    appFeature: AppFeature,
    socialFeature: SocialFeature,
    profileFeature: ProfileFeature,
    resourceProvider: ResourceProvider,
    reactBridgeFeature: ReactBridgeFeature
) : BaseChatWindowPresenter<OneToOneChatVM>(
    chatFeature, linkPreviewFeature, deepLinkingFeature, leagueListingFeature, appFeature,
    socialFeature, resourceProvider, reactBridgeFeature
),
    ChatToolbarVM.Handler,
    H2hBannerVm.H2HInteraction {
    /**
     * Latest channel, stored whenever the channel observable emits and on UPDATE,
     * ONE_ON_ONE_CHANNEL_CHANGED and MUTE events. It is null until then, so most actions that
     * start with a null-safe let do nothing before the channel loads.
     */
    private var oneToOneChatChannel: IOneToOneChatChannel? = null

    /**
     * Relation status from the last successful opponent-information fetch; it feeds menu building
     * and the user-status label for analytics. It stays null until the first fetch succeeds.
     */
    private var connectionStatus: MyConnectionStatus? = null

    /**
     * Set when a refresh subscribes and cleared on its next value or its error.
     * fetchRelationShipStatus returns early while it is true, so overlapping triggers are dropped,
     * not queued.
     */
    private var isDataRefreshing = false

    /**
     * Opponent GUID from the opponent-information fetch. Accept, reject, block and
     * unblockAndFollow pass an empty string while it is null, and exitChat does nothing then.
     */
    private var userGuid: String? = null

    /**
     * Handles for the feature-update subscriptions made in getVM, disposed in onDestroy.
     */
    private var profileFeatureUpdate: SubscriptionHandle? = null
    private var socialFeatureUpdate: SubscriptionHandle? = null

    /**
     * Mute details cached by showUserMuteInfoUI only when the mute has a positive end time;
     * handleUI reuses this cache instead of fetching again.
     */
    private var userMuteInfo: MuteInfo? = null

    fun getOneToOneChatChannel(): IOneToOneChatChannel? {
        return oneToOneChatChannel
    }

    /**
     * Keeps the presenter's copy and the view model's copy of the channel in step, so both always
     * refer to the same channel.
     */
    private fun setOneToOneChatChannel(oneToOneChatChannel: IOneToOneChatChannel) {
        this.oneToOneChatChannel = oneToOneChatChannel
        pageVM.setOneToOneChatChannel(this.oneToOneChatChannel)
    }

    /**
     * Gives an empty string before the channel loads, so strings built from it then have no name
     * in them.
     */
    fun getOpponentName(): String =
        oneToOneChatChannel?.getChannelName() ?: ""

    val profileFeature: ProfileFeature = profileFeature

    fun getConnectionStatus(): MyConnectionStatus? {
        return connectionStatus
    }

    fun getUserGuid(): String? {
        return userGuid
    }

    fun getUserMuteInfo(): MuteInfo? {
        return userMuteInfo
    }

    fun setUserMuteInfo(userMuteInfo: MuteInfo?) {
        this.userMuteInfo = userMuteInfo
    }

    /**
     * Builds the view-model tree. The input bar's enabled stream is true only when the channel is
     * ready and the connection is up; for example, ready but disconnected gives false. The toolbar
     * starts with empty strings, and fetchRelationShipStatus fills in its subtitle later. As a
     * side effect, this method subscribes to profile and social feature updates and stores their
     * handles.
     */
    override fun getVM(): OneToOneChatVM {
        val baseChatWindowVM =
            BaseChatWindowVM(this, this)
        val chatWindowInputBarVM =
            ChatWindowInputBarVM(
                this.socialFeature.isLogoutPending(),
                ObservableStream.combineLatest(
                    baseChatWindowVM.isChannelReady().asObservable(),
                    baseChatWindowVM.isConnectedWithSendbird().asObservable()) { channelReady, connectedWithSendbird ->
                    channelReady && connectedWithSendbird
                },
                this,
                this
            )
        val h2HBannerVm =
            H2hBannerVm(
                resourceProvider,
                this,
                socialFeature.isH2HEnabled()
            )
        val chatToolbarVM =
            ChatToolbarVM(
                "",
                "",
                "",
                chatRetentionIconVisibility(),
                this
            )

        // A request message sent from elsewhere refreshes this window's relationship state; the
        // handler ignores other profile events.
        profileFeatureUpdate = profileFeature.subscribeFeatureUpdate()
            .subscribe(ValueConsumer<FeatureUpdate> { featureUpdate ->
                if (featureUpdate.getEventType() == EventType.ONE_ON_ONE_REQUEST_MESSAGE_SENT) {
                    refreshUi()
                }
            })

        // Relationship changes reported by the social feature trigger the same refresh.
        socialFeatureUpdate = socialFeature.subscribeFeatureUpdate()
            .subscribe(ValueConsumer<FeatureUpdate> { featureUpdate ->
                if (featureUpdate.getEventType() == EventType.RELATIONSHIP_STATUS_CHANGED) {
                    refreshUi()
                }
            })

        return OneToOneChatVM(
            baseChatWindowVM,
            chatToolbarVM,
            chatWindowInputBarVM,
            h2HBannerVm,
            socialFeature.getSignupData()
        )
    }

    /**
     * Callback for a block action: success closes the window, an error is posted, and connection
     * status updates are ignored.
     */
    val blockUserResultCallback: UserActionCallback =
        object : UserActionCallback {
            override fun onSuccess(message: String) {
                finishPage()
            }

            override fun onError(error: AppError) {
                postError(error)
            }

            override fun onConnectionStatusUpdate(status: MyConnectionStatus) {
            }
        }

    /**
     * Action for the mute info bar: it posts an event carrying the community guidelines URL and
     * tracks the open with the flow-state source.
     */
    private val communityGuidineListener: () -> Unit = {
        postDataViewEvent(
            DataViewEvent(
                20,
                chatFeature.getCommunityGuidelinesUrl()
            )
        )
        this.chatEventHelper
            .trackCommunityGuidelinesOpenedEvent(this.sourceFromFlowState)
    }

    /**
     * Action for the send-request info bars. It picks the form source from the screen name:
     * profile gives profile_chat_bottom_bar, startdm gives startdm_chat_bottom_bar, and anything
     * else gives chat_bottom_bar; the CTA event gets the raw screen name instead. It then opens
     * the request form with the opponent id, or -1 when the id is unknown, and passes the
     * channel's URL, member count, operator flag and type as extras.
     */
    private val openBottomRequestForm: () -> Unit =
        {
            val screenName = this.screenNameFromFlowState
            val source =
                if (screenName == "profile")
                    "profile_chat_bottom_bar"
                else if (screenName == "startdm")
                    "startdm_chat_bottom_bar"
                else
                    "chat_bottom_bar"
            this.chatEventHelper.sendMessageCTAClickedEvent(
                getConnectionStatus(),
                this.screenNameFromFlowState
            )
            // Refresh the chat once the request message has been sent from the form
            ReactEventBridge.emitWithPromise(
                ReactEvent("MessageSentSuccessfully"),
                PromiseImpl(Callback { refreshUi() }, Callback { })
            )
            MessageRequestFormFlowstate(
                oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1
                , screenNameFromFlowState, source
            ).apply {
                this.putExtra(
                    "extra_channel_url", oneToOneChatChannel?.getChannelUrl()
                )
                this.putExtra(
                    "extra_channel_member_count",
                    oneToOneChatChannel?.getMemberCount()
                )
                this.putExtra("extra_is_admin", oneToOneChatChannel?.isUserOperator())
                this.putExtra(
                    "extra_channel_type",
                    oneToOneChatChannel?.getChannelType()
                )
            }.let {
                // Navigation to the form goes out as a posted navigation event, which carries the
                // built flow state.
                postDataViewEvent(
                    ChatNavigationEvent(
                        7,
                        it
                    )
                )
            }
        }

    /**
     * Closing goes through a posted data view event. Success of reject, reject-and-block and the
     * block callback all end here.
     */
    private fun finishPage() =
        postDataViewEvent(DataViewEvent(8, null))

    /**
     * The mapper has a side effect: every emitted channel is stored through setOneToOneChatChannel
     * before it is passed on, so the stored channel follows each emission.
     */
    override fun getChannelObservable(): ObservableStream<IChatChannel> =
        this.chatFeature.getOneOnChannelById(getChannelUrl()).map(
            ValueMapper<IOneToOneChatChannel, IChatChannel> {
                setOneToOneChatChannel(it)
                it
            })

    /**
     * The cast is unchecked; a flow state that is not a BaseChatFlowState throws
     * ClassCastException.
     */
    private fun getChannelUrl(): String {
        return (this.flowState as BaseChatFlowState).getChatUrl()
    }

    /**
     * Channel load failures are mapped by the link preview feature before they are posted.
     */
    override fun onChannelError(e: Throwable) {
        postError(linkPreviewFeature.mapError(e))
    }

    /**
     * Setup order once the channel is available: unread count, connection events, initial
     * messages, typing, channel events, then mute info and the relationship fetch. This first
     * fetch passes false so that it also tracks the chat-opened event; later refreshes use the
     * default true and skip that event.
     */
    override fun onChannelReady(
        chatChannel: IChatChannel,
        windowVM: BaseChatWindowVM
    ) {
        updateUnreadCount(chatChannel, windowVM)
        subscribeForConnectionEvents(windowVM)
        loadInitialMessages(
            chatChannel,
            windowVM
        )
        observeTypingEvents(chatChannel)
        subscribeForChannelEvent()
        loadUserMutedInfo()
        oneToOneChatChannel?.let {
            fetchRelationShipStatus(
                it.getOpponent()?.getDream11UserId() ?: -1, it, false
            )
        }
        updateEllipseVisiblity()
    }

    /**
     * Fetches mute details only when the channel reports the user as muted and the user has
     * joined. The request runs on a background scheduler, and the result or failure is delivered
     * on the main thread.
     */
    fun loadUserMutedInfo() {
        oneToOneChatChannel?.let { chatChannel ->
            if (chatChannel.isUserMuted() && chatChannel.amInJoinedState()) {
                compositeDisposable.add(
                    chatChannel.getCurrentUserMuteInfo()
                        .subscribeOn(WorkSchedulers.background())
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(
                            { userMuteInfo ->
                                showUserMuteInfoUI(userMuteInfo)
                            },
                            { throwable ->
                                onUserMuteInfoFailure(throwable)
                            }
                        )
                )

            }
        }
    }

    /**
     * Acts only on an active mute with a positive end time; for example, a null endTime maps to 0
     * and is ignored. It caches the info and, once a channel is loaded, shows an info bar with the
     * formatted end time and a community-guidelines action; without a channel only the cache is
     * updated.
     */
    fun showUserMuteInfoUI(userMuteInfo: MuteInfo?) {
        if ((userMuteInfo?.isUserMuted() == true) &&
            (userMuteInfo.endTime?.toLong() ?: 0L > 0L)
        ) {
            this.userMuteInfo = userMuteInfo

            if (oneToOneChatChannel != null) {
                val cta = OneToOneChatBottomInfo(
                    resourceProvider.getString(
                        2131887771,
                        getChatMuteEndTimeString(userMuteInfo?.endTime?.toLong() ?: 0L)
                    ),
                    resourceProvider.getColor(2131099898),
                    resourceProvider.getString(
                        2131887060
                    ),
                    resourceProvider.getColor(
                        2131099898
                    ),
                    communityGuidineListener,
                    resourceProvider.getColor(
                        2131099822
                    )
                )
                showBottomInfoBar(cta)
            }
        }
    }

    /**
     * Only ErrorModel failures are shown; the handler drops other throwables without a message.
     */
    fun onUserMuteInfoFailure(t: Throwable) {
        if (t is ErrorModel)
            postError(socialFeature.mapError(t))
    }

    /**
     * Posts the result of isMenuVisible to the view; it is skipped until the channel is loaded.
     */
    private fun updateEllipseVisiblity() {
        if (oneToOneChatChannel != null)
            postDataViewEvent(
                DataViewEvent(
                    5,
                    isMenuVisible()
                )
            )
    }

    private fun hasUserBlockedOpponent(connectionStatus: MyConnectionStatus?): Boolean {
        return connectionStatus == MyConnectionStatus.BLOCK
    }

    /**
     * Chooses the bottom area in a fixed priority. An active cached mute comes first. Then come:
     * user blocked the opponent (unblock action), opponent blocked the user (text only), user
     * invited (accept panel), opponent invited (text only), ghost channel rejected or mutual
     * unfollow (send-request action), user rejected (send-request action), and both joined in a DM
     * (input bar). If none matches, the area is cleared. The first match wins, so reordering the
     * branches changes what is shown.
     */
    fun handleUI(
        chatChannel: IOneToOneChatChannel,
        relationshipStatus: MyConnectionStatus
    ) {
        updateEllipseVisiblity()
        // The mute branch needs mute info that was already loaded; until loadUserMutedInfo fills
        // it in, the relationship branches apply even for a muted user.
        if (chatChannel.isUserMuted() && userMuteInfo != null) {
            showUserMuteInfoUI(userMuteInfo)
        } else {
            if (hasUserBlockedOpponent(relationshipStatus)) {
                val bottomCta = OneToOneChatBottomInfo(
                    resourceProvider.getString(2131886253, getOpponentName()),
                    resourceProvider.getColor(2131099908),
                    resourceProvider.getString(2131887758),
                    resourceProvider.getColor(2131099908),
                    {
                        unblockAndFollow()
                    },
                    resourceProvider.getColor(
                        2131099834
                    )
                )
                showBottomInfoBar(bottomCta)
            } else if (isUserBlockedByOpponent(relationshipStatus)) {
                // With no action text, colour or listener, this bar shows only the message; the
                // same holds for the opponent-invited bar below.
                val bottomCta = OneToOneChatBottomInfo(
                    resourceProvider.getString(2131886254, getOpponentName()),
                    resourceProvider.getColor(2131099908),
                    null,
                    null,
                    null,
                    resourceProvider.getColor(
                        2131099834
                    )
                )
                showBottomInfoBar(bottomCta)
            } else if (isUserInInvitedState(chatChannel)) {
                // The three lambdas are the panel's reject, accept and block actions. Reject and
                // block only post confirmation requests to the view, while accept runs at once.
                val acceptanceVM = OneToOneChatAcceptanceVM(
                    {
                        showRejectInvitationConfirmationDialog()
                    },
                    {
                        acceptChannelInvitation()
                    },
                    {
                        showBlockUserConfirmationDialog()
                    },
                    resourceProvider.getString(2131886179, getOpponentName())
                )
                showAcceptanceInfo(acceptanceVM)
            } else if (isOpponentInvitedState(chatChannel)) {
                val bottomCta = OneToOneChatBottomInfo(
                    resourceProvider.getString(2131887421, getOpponentName()),
                    resourceProvider.getColor(2131099908),
                    null,
                    null,
                    null,
                    resourceProvider.getColor(
                        2131099834
                    )
                )
                showBottomInfoBar(bottomCta)
            } else if (hasOpponentRejectedInvitation(chatChannel) || haveBothUnfollowedEachOther(
                    chatChannel
                )
            ) {
                val bottomCta = OneToOneChatBottomInfo(
                    resourceProvider.getString(2131887383, getOpponentName()),
                    resourceProvider.getColor(2131099893),
                    resourceProvider.getString(2131887561),
                    resourceProvider.getColor(2131099893),
                    openBottomRequestForm,
                    resourceProvider.getColor(
                        2131099820
                    )
                )
                showBottomInfoBar(bottomCta)
            } else if (hasUserRejectedInvitation(chatChannel)) {
                val bottomCta = OneToOneChatBottomInfo(
                    resourceProvider.getString(2131887772, getOpponentName()),
                    resourceProvider.getColor(2131099893),
                    resourceProvider.getString(2131887561),
                    resourceProvider.getColor(2131099893),
                    openBottomRequestForm,
                    resourceProvider.getColor(
                        2131099820
                    )
                )
                showBottomInfoBar(bottomCta)
            } else if (isChannelOpenForChatting(chatChannel)) {
                showInputBar()
            } else {
                disableBottom()
            }
        }
    }

    private fun isUserBlockedByOpponent(connectionStatus: MyConnectionStatus?): Boolean {
        return connectionStatus == MyConnectionStatus.BLOCKED_BY
    }

    /**
     * Needs a DM with both sides joined; this is the only state that shows the input bar and
     * allows sending.
     */
    private fun isChannelOpenForChatting(chatChannel: IOneToOneChatChannel): Boolean {
        return chatChannel.isDM() && chatChannel.amInJoinedState() && chatChannel.isOpponentInJoinedState()
    }

    /**
     * The DM predicates differ only by who is invited: me invited with the opponent joined is a
     * received request, and the reverse is a pending one.
     */
    private fun isUserInInvitedState(chatChannel: IOneToOneChatChannel): Boolean {
        return chatChannel.isDM() && chatChannel.isOpponentInJoinedState() && chatChannel.amInInvitedState()
    }

    private fun isOpponentInvitedState(chatChannel: IOneToOneChatChannel): Boolean {
        return chatChannel.isDM() && chatChannel.amInJoinedState() && chatChannel.isOpponentInInvitedState()
    }

    /**
     * The ghost-channel predicates use the same join/invite pairs as the DM ones but count as
     * closed requests. For example, me joined with the opponent still invited counts as an
     * opponent rejection, and both invited counts as mutual unfollow.
     */
    private fun hasOpponentRejectedInvitation(chatChannel: IOneToOneChatChannel): Boolean {
        return chatChannel.isGhostChannel() && chatChannel.amInJoinedState() && chatChannel.isOpponentInInvitedState()
    }

    private fun hasUserRejectedInvitation(chatChannel: IOneToOneChatChannel): Boolean {
        return chatChannel.isGhostChannel() && chatChannel.isOpponentInJoinedState() && chatChannel.amInInvitedState()
    }

    private fun haveBothUnfollowedEachOther(chatChannel: IOneToOneChatChannel): Boolean {
        return chatChannel.isGhostChannel() && chatChannel.amInInvitedState() && chatChannel.isOpponentInInvitedState()
    }

    /**
     * Each show helper sets all four visibility flags, so exactly one bottom element is visible
     * afterwards; disableBottom clears all four.
     */
    private fun showBottomInfoBar(cta: OneToOneChatBottomInfo) {
        pageVM.bottomCTA.set(cta)
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(true)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    private fun showAcceptanceInfo(acceptance: OneToOneChatAcceptanceVM) {
        pageVM.oneToOneChatAcceptanceVM.set(acceptance)
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(true)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    private fun showInputBar() {
        pageVM.shouldShowChatInputbar.set(true)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
    }

    /**
     * Shown while a relationship refresh is in flight; the refresh's subscribe hook calls it.
     */
    private fun showBottomStateLoader() {
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomStateLoader.set(true)
    }

    /**
     * Central refresh. It refreshes the channel, then fetches opponent information, then updates
     * the toolbar subtitle, the head-to-head banner, the cached status and GUID, and the bottom
     * area. It does nothing while another refresh runs, when pageVM is null, or when opponentId is
     * not positive, such as the -1 fallback for a missing opponent.
     */
    fun fetchRelationShipStatus(
        opponentId: Int,
        chatChannel: IOneToOneChatChannel,
        isMessageReceivedNeeded: Boolean = true
    ) {
        // The flag is set in doOnSubscribe, not here, so this check covers only refreshes that
        // have already subscribed.
        if (isDataRefreshing) return
        pageVM?.let { oneToOneChatVM ->
            if (opponentId > 0) {
                // The whole chain is added to compositeDisposable, so the base class's disposal
                // can cancel it.
                compositeDisposable.add(
                    chatChannel.refresh()
                        .doOnSubscribe { isDataRefreshing = true;showBottomStateLoader() }
                        .flatMap { socialFeature.getOpponentInformation(opponentId) }
                        .doOnNext { isDataRefreshing = false }
                        .doOnError { isDataRefreshing = false }
                        .subscribe({
                            // Only the initial open, which passes false, records the chat-opened
                            // event with the freshly fetched relation status.
                            if (!isMessageReceivedNeeded) {
                                this.chatEventHelper.trackChatOpenedEvent(
                                    this.sourceNameFromFlowState,
                                    hasProfilePic = hasProfilePic(chatChannel.getChannelProfileUrl()),
                                    contestId = getContestIdFlowState(),
                                    userStatus = getUserStatus(chatChannel, it.user.relationStatus)
                                )
                            }
                            // The score subtitle is used only for a positive total; for example, 0
                            // or a missing score falls back to the other string.
                            val subtitle = if (it.user.skillScoreTotal?.totalScore != null && it.user.skillScoreTotal.totalScore > 0) {
                                resourceProvider.getString(2131887582, it.user.skillScoreTotal.totalScore.toString())
                            } else {
                                resourceProvider.getString(2131886557)
                            }
                            oneToOneChatVM.chatToolbarVM.subtitle.set(subtitle)
                            // The input bar and info bar are hidden before handleUI chooses again;
                            // a null relation status leaves the bottom area cleared.
                            oneToOneChatVM.shouldShowChatInputbar.set(false)
                            updateH2HData(
                                oneToOneChatVM,
                                it.user.headToHeadScore
                            )
                            pageVM?.shouldShowBottomCTA?.set(false)
                            connectionStatus = it.user.relationStatus
                            userGuid = it.user.userGuid
                            it.user.relationStatus?.let { relation ->
                                handleUI(chatChannel, relation)
                            } ?: disableBottom()
                        }, {
                            // On failure the initial open still records the chat-opened event, but
                            // without a user status.
                            if (!isMessageReceivedNeeded) {
                                this.chatEventHelper.trackChatOpenedEvent(
                                    this.sourceNameFromFlowState,
                                    hasProfilePic = hasProfilePic(chatChannel.getChannelProfileUrl()),
                                    contestId = getContestIdFlowState()
                                )
                            }
                            // The error is mapped by the league listing feature. Menu visibility
                            // is posted again and the bottom area is cleared, so no input bar
                            // remains after a failed fetch.
                            postError(leagueListingFeature.mapError(it))
                            updateEllipseVisiblity()
                            disableBottom()
                        })
                )
            }
        }
    }

    /**
     * Does nothing when head-to-head is disabled. Missing scores show as 0, and refreshData is
     * called after all four fields are set.
     */
    private fun updateH2HData(
        chatWindoVM: OneToOneChatVM,
        headToHeadScore: GetOpponentInformationForChatWindowQuery.HeadToHeadScore?
    ) {
        if (!socialFeature.isH2HEnabled()) return
        chatWindoVM.h2hBannerVm.opponentTeamName.set(getOpponentName())
        chatWindoVM.h2hBannerVm.selfTeamName.set(resourceProvider.getString(2131887822))
        chatWindoVM.h2hBannerVm.opponentScore.set(headToHeadScore?.opponent ?: 0)
        chatWindoVM.h2hBannerVm.selfScore.set(headToHeadScore?.self ?: 0)
        chatWindoVM.h2hBannerVm.refreshData()
    }

    /**
     * True for any non-empty URL and false for null or empty.
     */
    fun hasProfilePic(channelProfileUrl: String?) =
        !channelProfileUrl.isNullOrEmpty()

    /**
     * Null when the flow state is not a OneToOneChatFlowState.
     */
    fun getContestIdFlowState() = (flowState as? OneToOneChatFlowState)?.getContestId()

    /**
     * Unlike getContestIdFlowState, this cast is unchecked and throws for other flow-state types;
     * getVM and thumbnail retention both call it.
     */
    fun chatRetentionIconVisibility(): Boolean =
        (flowState as OneToOneChatFlowState).showMinimizeButton()

    /**
     * Analytics label for the relationship, built from the same predicates as handleUI but with
     * the open-chat case checked before the invite cases. It gives an empty string when either
     * input is null or no case matches.
     */
    fun getUserStatus(
        channel: IOneToOneChatChannel?,
        connectionStatus: MyConnectionStatus?
    ): String {
        return if (connectionStatus == null || channel == null) ""
        else if (hasUserBlockedOpponent(connectionStatus))
            "blocked_other_user"
        else if (isUserBlockedByOpponent(connectionStatus))
            "got_blocked"
        else if (isChannelOpenForChatting(channel))
            "normal"
        else if (isUserInInvitedState(channel))
            "request_received"
        else if (isOpponentInvitedState(channel))
            "request_pending"
        else if (hasOpponentRejectedInvitation(channel) || haveBothUnfollowedEachOther(channel))
            "send_follow"
        else if (hasUserRejectedInvitation(channel))
            "send_friends"
        else ""
    }

    /**
     * Tracks the accept, then logs the follow click with the opponent's user type, which is empty
     * when the profile call fails. It then accepts the request. On success it hides the progress
     * bar, reloads mute info, refreshes the relationship and broadcasts
     * ONE_ON_ONE_REQUEST_ACCEPTED; on error it hides the bar and posts the mapped error.
     */
    fun acceptChannelInvitation() {
        chatEventHelper.trackMessageRequestInteractedEvent("accept")
        val opponentId = oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1
        compositeDisposable.add(
            profileFeature.getProfile(
                opponentId, false
            )
                .subscribe(
                    {
                        chatEventHelper.trackFollowButtonClickedEvent(
                            it.getProfile().getUserType()?.name ?: ""
                        )
                    },
                    {
                        chatEventHelper.trackFollowButtonClickedEvent("")
                    }
                )
        )
        oneToOneChatChannel?.let { channel ->
            socialFeature.acceptChatRequest(channel.getChannelUrl(), userGuid ?: "")
                .doOnSubscribe { showHideProgressBar(true) }
                .doOnError { showHideProgressBar(false) }
                .doOnNext {
                    showHideProgressBar(false)
                    loadUserMutedInfo()
                    fetchRelationShipStatus(
                        channel.getOpponent()?.getDream11UserId() ?: -1, channel
                    )
                    socialFeature.postFeatureUpdate(
                        FeatureUpdate(
                            EventType.ONE_ON_ONE_REQUEST_ACCEPTED
                        )
                    )
                }
                .subscribe({ }, { postError(socialFeature.mapError(it)) })
        }
    }

    /**
     * Passes the user type name for userId to action, or an empty string when the profile has no
     * type or the call fails.
     */
    private fun getUserType(
        userId: Int, action: (String) -> Unit
    ) {
        compositeDisposable.add(
            profileFeature.getProfile(userId, false)
                .subscribe(
                    { action(it.getProfile().getUserType()?.name ?: "") },
                    { action("") }
                )
        )
    }

    /**
     * Ignores ids that are not numbers; for example, "abc" gives null and no profile opens.
     */
    override fun onUserProfileRequested(
        userId: String,
        userTeamName: String
    ) {
        val cvId = userId.toIntOrNull()
        if (cvId != null)
            openUserFullProfile(cvId)
    }

    /**
     * Tracks a confirmed reject, then rejects the request. On success it closes the window and
     * broadcasts ONE_ON_ONE_REQUEST_REJECTED; on failure it hides the progress bar and posts the
     * mapped error.
     */
    fun rejectChannelInvitation() {
        sendRequestConfirmationPopUpEventEvent("yes", "reject_message")
        oneToOneChatChannel?.let {
            socialFeature.rejectChatRequest(it.getChannelUrl(), userGuid ?: "")
                .doOnSubscribe { showHideProgressBar(true) }
                .doOnError { showHideProgressBar(false) }
                .doOnNext {
                    showHideProgressBar(false)
                }
                .subscribe({
                    finishPage()
                    socialFeature.postFeatureUpdate(
                        FeatureUpdate(
                            EventType.ONE_ON_ONE_REQUEST_REJECTED
                        )
                    )
                }, { postError(socialFeature.mapError(it)) })
        }
    }

    /**
     * Follows the same flow as reject but declines and blocks. On success it also emits a React
     * bridge event with an empty map before broadcasting ONE_TO_ONE_USER_BLOCKED.
     */
    fun rejectAndBlockOpponent() {
        sendRequestConfirmationPopUpEventEvent("yes", "block_message")
        oneToOneChatChannel?.let {
            socialFeature.declineAndBlockRequest(it.getChannelUrl(), userGuid ?: "")
                .doOnSubscribe { showHideProgressBar(true) }
                .doOnError { showHideProgressBar(false) }
                .doOnNext {
                    showHideProgressBar(false)
                }
                .subscribe({
                    finishPage()
                    ReactEventBridge.emit(
                        ReactEvent(
                            "CHAT_REQUEST_BLOCK_SUCCESSFULLY"
                        ),
                        ReactEventBridge.Payload.MapPayload(WritableNativeMap())
                    )
                    socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_TO_ONE_USER_BLOCKED))
                }, { postError(socialFeature.mapError(it)) })
        }
    }

    /**
     * Only tracks the tap and posts a view event; it rejects nothing by itself.
     */
    private fun showRejectInvitationConfirmationDialog() {
        chatEventHelper.trackMessageRequestInteractedEvent("reject")
        postDataViewEvent(
            DataViewEvent(
                202,
                null
            )
        )
    }

    private fun showBlockUserConfirmationDialog() {
        chatEventHelper.trackMessageRequestInteractedEvent("block")
        postDataViewEvent(
            DataViewEvent(
                201,
                null
            )
        )
    }

    /**
     * Hides every bottom element; this is used when no state matches or the relationship fetch
     * fails.
     */
    private fun disableBottom() {
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
    }

    /**
     * Refreshes with the default isMessageReceivedNeeded true, so no chat-opened event is sent; it
     * is skipped until the channel is loaded.
     */
    private fun refreshUi() {
        oneToOneChatChannel?.let {
            fetchRelationShipStatus(
                it.getOpponent()?.getDream11UserId() ?: -1, it
            )
        }
    }

    /**
     * Handles only one-to-one channels. Updates and channel changes store the new channel and
     * refresh relationship data, mute events store it and reload mute info, and all other events
     * are ignored.
     */
    override fun onChannelEvents(
        event: ChannelEvent,
        channel: IChatChannel
    ) {
        if (channel is IOneToOneChatChannel) {
            when (event) {
                ChannelEvent.UPDATE, ChannelEvent.ONE_ON_ONE_CHANNEL_CHANGED -> {
                    setOneToOneChatChannel(channel)
                    // The id is read from the channel just stored, so it is the event channel's
                    // opponent id, or -1, which makes the fetch do nothing.
                    fetchRelationShipStatus(
                        oneToOneChatChannel?.let {
                            it.getOpponent()?.getDream11UserId() ?: -1
                        } ?: -1, channel
                    )
                }
                ChannelEvent.MUTE -> {
                    setOneToOneChatChannel(channel)
                    loadUserMutedInfo()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sending is allowed exactly when the input bar is shown, so the bottom-state logic also
     * controls sending.
     */
    override fun canUserSendMessage(): Boolean = pageVM.shouldShowChatInputbar.get()

    fun sendRequestConfirmationPopUpEventEvent(
        selection: String, confirmationType: String
    ) {
        chatEventHelper.trackMessageRequestConfirmationPopUpEvent(
            selection,
            confirmationType,
            sourceNameFromFlowState
        )
    }

    /**
     * Builds the overflow menu. Mute appears only when both sides joined a DM, with its label and
     * icon chosen by the current push setting. Exit appears whenever the user has joined. Block
     * appears when the user has joined, rejected a ghost request, or is blocked by the opponent.
     * The list can be empty, and isMenuVisible then reports false.
     */
    fun getMenuItems(
        channel: IOneToOneChatChannel,
        connectionStatus: MyConnectionStatus?
    ): MutableList<PopupMenuItem> {
        val menuItems: MutableList<PopupMenuItem> = ArrayList()
        if (channel.amInJoinedState() && channel.isOpponentInJoinedState() && channel.isDM()) {
            if (channel.isPushEnabled()) {
                val menuItem =
                    PopupMenuItem(
                        MUTE_NOTIFICATION,
                        resourceProvider.getString(2131887332),
                        R.drawable.ic_vector_alarm,
                        pageVM,
                        this as PopupItemClickListener
                    )
                menuItems.add(menuItem)
            } else {
                val menuItem =
                    PopupMenuItem(
                        MUTE_NOTIFICATION,
                        resourceProvider.getString(2131887761),
                        R.drawable.ic_vector_alarm_silent,
                        pageVM,
                        this as PopupItemClickListener
                    )
                menuItems.add(menuItem)
            }
        }

        if (channel.amInJoinedState()
        ) {
            val menuItem =
                PopupMenuItem(
                    EXIT_CHAT,
                    resourceProvider.getString(2131886578),
                    R.drawable.ic_door_exit,
                    pageVM,
                    this as PopupItemClickListener
                )
            menuItems.add(menuItem)
        }
        if (channel.amInJoinedState() || hasUserRejectedInvitation(channel) || isUserBlockedByOpponent(
                connectionStatus
            )
        ) {
            val menuItem =
                PopupMenuItem(
                    BLOCK,
                    resourceProvider.getString(2131886252),
                    R.drawable.d11_ic_block_user__24,
                    pageVM,
                    this as PopupItemClickListener
                )
            menuItems.add(menuItem)
        }
        return menuItems
    }

    /**
     * Runs the base handler first, then acts only on items whose data is a OneToOneChatVM. Mute
     * flips the push preference, while exit and block post view events for their bottom sheets.
     */
    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        super.onPopupItemClick(popupMenu)
        if (popupMenu.getData() is OneToOneChatVM) {
            when (popupMenu.getId()) {
                MUTE_NOTIFICATION -> {
                    oneToOneChatChannel?.let {
                        val newPushEnabled = !it.isPushEnabled()
                        // Flips the push preference. The event logs the new value, which is the
                        // inverse of the current one, once the update succeeds.
                        compositeDisposable.add(
                            it.setPushPreference(newPushEnabled).subscribe(
                                { chatEventHelper.sendMuteEvent(newPushEnabled) },
                                { error -> postError(socialFeature.mapError(error)) }
                            )
                        )
                    }
                }
                // Exit only tracks the start here and asks the view for the bottom sheet; the
                // actual leave is in exitChat.
                EXIT_CHAT -> {
                    chatEventHelper.sendGroupParticipantLeaveInitiatedEvent()
                    postViewEvent(ViewEvent(SHOW_EXIT_CHAT_BOTTOMSHEET, null))
                }
                BLOCK -> postViewEvent(
                    ViewEvent(
                        SHOW_BLOCK_USER_BOTTOMSHEET,
                        null
                    )
                )
            }
        }
    }

    /**
     * Exits using userGuid and does nothing while it is null. The call runs on a background
     * scheduler with results on the main thread. Success tracks the leave and posts a close event,
     * and failure posts the throwable's raw message, not a mapped error.
     */
    fun exitChat() {
        sendRequestConfirmationPopUpEventEvent("yes", "exit_chat")
        userGuid?.let {
            socialFeature.exitChannel(it)
                .doOnNext { showHideProgressBar(false) }
                .doOnError { showHideProgressBar(false) }
                .doOnSubscribe { showHideProgressBar(true) }
                .subscribeOn(WorkSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(
                    {
                        chatEventHelper.sendGroupParticipantLeftEvent()
                        postDataViewEvent(
                            DataViewEvent(
                                33,
                                null
                            )
                        )
                    },
                    { postError(it.message) }
                )
        }
    }

    /**
     * Unblocks and follows by GUID. On success it refreshes, so the bottom area leaves the
     * blocked-by-user state.
     */
    fun unblockAndFollow() {
        compositeDisposable.add(
            profileFeature.unblockAndFollow(userGuid ?: "")
                .doOnError { showHideProgressBar(false) }
                .doOnSubscribe { showHideProgressBar(true) }
                .doOnNext { showHideProgressBar(false) }
                .subscribe(
                    { refreshUi() },
                    { postError(socialFeature.mapError(it)) }
                )
        )
    }

    /**
     * Publishes thumbnail retention and tracks the close with the message count, open time and
     * user status. It resolves the minimize promise only when the flow state asks for that. The
     * minimize flag is reset afterwards, so a later close is not counted as a minimize.
     */
    fun onBackPressed() {
        publishFeatureUpdateForThumbnailRetention(chatRetentionType)
        chatEventHelper.trackChatClosedEvent(
            chatCloseSelection,
            numberOfMessagesSent,
            chatOpenedTimestamp,
            sourceNameFromFlowState,
            getUserStatus(oneToOneChatChannel, connectionStatus)
        )
        if ((flowState as? OneToOneChatFlowState)?.shouldResolveMinimizePromise == true)
            resolveMinimizePromise(isChatMinimiseClicked)
        isChatMinimiseClicked = false

    }

    /**
     * Releases the two feature-update subscriptions made in getVM after the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        profileFeatureUpdate?.let {
            SubscriptionHelper.dispose(it)
        }
        socialFeatureUpdate?.let {
            SubscriptionHelper.dispose(it)
        }
    }

    /**
     * Passes the menu items for the current status to the view; nothing happens before the channel
     * loads.
     */
    fun onMoreOptionClicked() {
        oneToOneChatChannel?.let {
            postDataViewEvent(
                DataViewEvent(
                    10,
                    getMenuItems(it, connectionStatus)
                )
            )
        }
    }

    /**
     * Null when there is no current user; otherwise the opponent name comes first and the user's
     * team name second.
     */
    override fun getFormattedContestName() = getUser()?.let {
        formatContestName(
            getSanitizedString(getOpponentName()),
            getSanitizedString(it.getTeamName()),
            ResourceUtils.getInteger(2131427389)
        )
    }

    /**
     * Cuts each name to (ellipseLength - 4) / 2 characters and then trims it. For example,
     * ellipseLength 20 or 21 gives 8, so "Alpha Strikers" and "Bo" become "Alpha St vs Bo".
     */
    fun formatContestName(team1FullName: String, team2FullName: String, ellipseLength: Int): String {
        val maxLength = (ellipseLength - 4) / 2
        val team1Name =
            team1FullName.substring(0, maxLength.coerceAtMost(team1FullName.length))
                .trim()
        val team2Name =
            team2FullName.substring(0, maxLength.coerceAtMost(team2FullName.length))
                .trim()
        return "$team1Name vs $team2Name"
    }

    /**
     * Marks the close as a minimize, which onBackPressed reads, then posts a view event.
     */
    override fun onMinimizeClick() {
        isChatMinimiseClicked = true
        postDataViewEvent(
            DataViewEvent(
                204,
                null
            )
        )
    }

    /**
     * Acts only when the minimize button is shown and the channel is loaded. It broadcasts the
     * channel URL, picture, DM type and the given retention type.
     */
    private fun publishFeatureUpdateForThumbnailRetention(retentionType: Int) {
        if (chatRetentionIconVisibility()) {
            oneToOneChatChannel?.let {
                socialFeature.postFeatureUpdate(
                    ChatSelectedFeatureUpdate(
                        it.getChannelUrl(),
                        it.getChannelProfileUrl(),
                        ChatType.DM.name,
                        retentionType
                    )
                )
            }
        }
    }

    /**
     * Opens the opponent's profile; a missing opponent or id leaves the let without opening
     * anything.
     */
    override fun onToolBarClick() {
        oneToOneChatChannel?.let {
            openUserFullProfile(it.getOpponent()?.getDream11UserId() ?: return@let)
        }
    }

    override fun onBackClicked() {
        postDataViewEvent(DataViewEvent(33, null))
    }

    /**
     * False when the flow state hides the menu bar, and true before the channel loads; otherwise
     * true only if the menu has at least one item.
     */
    fun isMenuVisible(): Boolean {
        oneToOneChatChannel?.let { chatChannel ->
            flowState.let {
                if (it is OneToOneChatFlowState && (!it.shouldShowMenuBar)) {
                    return false
                }
            }
            return getMenuItems(chatChannel, connectionStatus).isNotEmpty()
        }
        return true
    }

    override fun getSourceNameForEvents() = "dm_chat_window"

    /**
     * Tracks the head-to-head tap on a background task with the channel URL, the opponent id (-1
     * when unknown) and both scores. It then posts the parameters to the view. leftScore is logged
     * and sent as the self score, and rightScore as the opponent score.
     */
    override fun onH2HClicked(
        leftScore: Int,
        rightScore: Int,
        selfTeamName: String,
        opponentTeamName: String
    ) {
        TaskExecutor.execute {
            socialFeature.trackEvent(
                H2HClickedEvent(
                    ChannelUrlParam(getChannelUrl()),
                    OpponentIdParam(
                        oneToOneChatChannel?.getOpponent()?.getDream11UserId()?.toLong()
                            ?: -1L
                    ),
                    OpponentScoreParam(rightScore),
                    SelfScoreParam(leftScore)
                )
            )
        }
        val params = mapOf<String, Any>(
            "selfUserScore" to leftScore, "oppUserScore" to rightScore,
            "oppUserName" to opponentTeamName,
            "channelUrl" to getChannelUrl()
        )
        postDataViewEvent(DataViewEvent(40, params))
    }

    /**
     * Menu item ids shared by getMenuItems and onPopupItemClick, plus codes for posted events; the
     * SHOW_ values are used as ViewEvent ids.
     */
    companion object {
        const val MUTE_NOTIFICATION = 1
        const val EXIT_CHAT = 2
        const val BLOCK = 3
        const val UPDATE_ELLIPSES_VISIBILITY = 5
        const val SHOW_EXIT_CHAT_BOTTOMSHEET = 7
        const val SHOW_BLOCK_USER_BOTTOMSHEET = 8
    }
}
