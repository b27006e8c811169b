/*
 * Loads recommended profiles for the FEED screen and shows them through RecommendedProfileVM.
 * Loading stays off until enableProfileLoading(true), and a request is made only while the VM's
 * list is empty. The response is mapped and passed to showProfiles, which sets source before
 * building the items. Each item gets a FollowUnFollowInputData sharing one callback that sends
 * follow results to the status message view. Clicks post flow states or call the listener, and
 * analytics events are submitted to TaskRunner.
 */
package o

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView
import common.ResourceProvider
import common.SocialFeature
import common.TaskRunner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class RecommendedProfilePresenter(
    private val recommendedProfileListener: RecommendedProfilePresenter.RecommendedProfileListener,
    private val resourceProvider: ResourceProvider,
    private val socialFeature: SocialFeature,
) : CustomViewBasePresenter<Any>(),
    RecommendedProfileVM.Handler,
    ProfileItemCallback,
    DreamRecyclerView.ScrollListener {

    /**
     * False for the first setProfileList call and true after it, so the first batch of items gets
     * isFromSearch false and later batches get true.
     */
    private var isInitialized = false
    var source: String = ""

    /**
     * Set through setStatusMessageView; while it is null, the shared callback's messages are
     * dropped.
     */
    private var statusView: ProfileCallback? = null
    /**
     * Used both as the request size and as the threshold for show more.
     */
    private var profilePageSize = RecommendedProfilePageSize
    /**
     * One instance is shared by every item's FollowUnFollowInputData.
     */
    private val callback = object : FollowCallback {
        override fun onFollowWarning(warningMessage: String) {
            getStatusMessageView()?.showWarningMessage(warningMessage)
        }

        override fun onFollowSuccess(message: String) {
            getStatusMessageView()?.onSuccess(message)
        }

        override fun onFollowError(error: ErrorModel) {
            getStatusMessageView()?.onError(error)
        }
    }

    override fun initializeVM(): Any? {
        return createRecommendedProfileVM()
    }

    protected open fun getPageSize() = profilePageSize

    protected open fun getStatusMessageView() = statusView
    protected open fun setStatusMessageView(presenter: ProfileCallback?) {
        this.statusView = presenter
    }

    open fun createRecommendedProfileVM(): RecommendedProfileVM {
        return RecommendedProfileVM(
            this,
            this,
            getInitSettings()
        )
    }

    override fun onViewAllClick() {
        trackViewAllClick()
        recommendedProfileListener.startRnRecommendedProfileFlow(
            source,
            ""
        )
    }

    private fun trackViewAllClick() {
        TaskRunner.submit {
            socialFeature.logEvent(NewEvents("RecommendedProfileViewAllClicked").addProperty("source", source))
        }
    }

    private var canLoadProfiles = false

    fun getLoggedInUserId() = socialFeature.getUserId()

    /**
     * Skips the request when loading is disabled, the VM is null, the profile list is null or
     * already filled; only a non-null empty list triggers one.
     */
    fun loadRecommendedProfiles() {
        if (!canLoadProfiles) return

        (getPageVM() as RecommendedProfileVM?)?.let { vm ->

            if (vm.getProfiles()?.isEmpty() == true) {
                val disposable = socialFeature.getRecommendedProfiles(
                    getPageSize(),
                    ScreenEnum.FEED
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map { data: GetRecommendedProfileQuery.Data ->
                        RecommendedProfileMapper.toResponse(
                            data.recommendedUsers?.fragments?.gRecommendedProfile,
                            resourceProvider.getString(2131886557),
                            resourceProvider.getString(2131887583)
                        )
                    }
                    .subscribe({ response ->
                        onProfilesLoaded(response)
                    }, {
                        // Any error in the request or the mapping hides the section.
                        hideSection()
                    })
                // Kept in the composite disposable together with the presenter's other
                // subscriptions.
                getCompositeDisposable().add(disposable)
            }
        }

    }

    /**
     * A null response or a null profile list hides the section instead of showing profiles.
     */
    private fun onProfilesLoaded(response: RecommendedProfileResponse?) {
        if (response != null && response.getProfileList() != null) {
            showProfiles(response)
            return
        }
        (getPageVM() as RecommendedProfileVM?)?.setSectionVisible(false)
    }

    private fun hideSection() {
        (getPageVM() as RecommendedProfileVM?)?.setSectionVisible(false)
    }

    /**
     * source must be set before setProfileList, because every input data copies it. The section is
     * visible only for a non-empty list.
     */
    open fun showProfiles(response: RecommendedProfileResponse) {
        source = response.getSourceName()
        setProfileList(response.getProfileList())
        updateShowMore(response.getTotalCount())
        this.recommendedProfileListener.setProfileAdapter()

        (getPageVM() as RecommendedProfileVM?)?.setSectionVisible(response.getProfileList().size > 0)

    }

    override fun onProfileClick(recommendedProfile: RecommendedProfileItem) {
        postFlowState(
            ProfileHolderFlowState(
                recommendedProfile.getProfileUserId(),
                recommendedProfile.getFollowInputData().socialConnectionData.getUserGuid(),
                source
            )
        )
    }

    /**
     * The zero-based list index becomes each item's position, which later appears as slotPosition
     * in follow analytics.
     */
    fun setProfileList(profileList: ArrayList<RecommendedUser>) {
        val followUnFollowList = ArrayList<RecommendedProfileItem>()
        profileList.forEachIndexed { index, user ->
            val followUnfollowInputData = FollowUnFollowInputData(
                user.getSocialConnectionData(),
                user.getTeamName(),
                source,
                index,
                user.getUserId(),
                user.getUserType(),
                callback = callback
            )

            followUnFollowList.add(
                RecommendedProfileItem(
                    user.getUserId(),
                    user.getName(),
                    user.getUserType(),
                    user.getImageUrl(),
                    user.getTeamName(),
                    ResourceProvider.normalizeText(user.getDescription() ?: ""),
                    ResourceProvider.normalizeText(user.getSubDescription() ?: ""),
                    this,
                    followUnfollowInputData,
                    user.getTag(),
                    itemCount = getItemCount(),
                    type = getItemType(),
                    screenName = getScreenEventName(),
                    isFromSearch = isInitialized,
                    index = index
                )
            )
        }

        isInitialized = true
        (getPageVM() as RecommendedProfileVM?)?.setProfiles(followUnFollowList)
    }

    /**
     * For example, a total of 15 with page size 10 turns show more on, and a total of exactly 10
     * turns it off.
     */
    fun updateShowMore(listSize: Int) {
        (getPageVM() as RecommendedProfileVM?)?.getShowMore()
            ?.let {
                if (listSize > getPageSize())
                    it.set(true)
                else it.set(false)
            }
    }

    fun trackScrollPosition(index: Int) {
        TaskRunner.submit {
            socialFeature.logEvent(NewEvents("RecommendedProfileScrolled").addProperty("slotPosition", index))
        }
    }

    override fun onRecyclerScrolled(dx: Int, dy: Int, computeVerticalOffset: Int, visibleItemCount: Int, totalItemCount: Int) {

    }

    /**
     * Each scroll-state change logs the first visible position as slotPosition.
     */
    override fun onRecyclerScrollStateChanged(visibleItemCount: Int, pastVisiblesItems: Int, totalItemCount: Int) {
        trackScrollPosition(pastVisiblesItems)
    }

    /**
     * Turning loading on starts a load at once; turning it off makes later loads return early.
     */
    fun enableProfileLoading(enabled: Boolean) {
        this.canLoadProfiles = enabled
        loadRecommendedProfiles()
    }

    fun getInitSettings() = socialFeature.onMessageChannelReady()

    /**
     * A null item is ignored.
     */
    override fun onProfileItemAction(item: RecommendedProfileItem?) {
        item?.let { recommendedProfileListener.messageButtonClick(it, source) }
    }

    override fun onHeaderClick() {
    }

    /**
     * The values returned here are passed to every item built by setProfileList.
     */
    companion object {

        // Default profile page size
        private const val RecommendedProfilePageSize: Int = 10

        @JvmStatic
        fun getScreenEventName() = "ComponentLoaded_UserSearchLanded"

        @JvmStatic
        fun getItemCount() = "0"

        @JvmStatic
        fun getItemType() = ""
    }

    /**
     * Implemented by the host to open the message flow, start the full recommended-profile flow
     * and attach the adapter after profiles are set.
     */
    interface RecommendedProfileListener {
        fun messageButtonClick(item: RecommendedProfileItem, sourceName: String)
         fun startRnRecommendedProfileFlow(sourceName : String,position: String)
        fun setProfileAdapter()
    }
}
