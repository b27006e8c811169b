/*
 * A vertical LinearLayout that hosts a RecommendedProfilePresenter, with the find-contacts band on
 * top and a RecyclerView of suggested profiles below it. The presenter is started in init and
 * calls back through the listener methods to set the adapter or to handle a message tap. Attaching
 * subscribes to the presenter's flow states and sends each to the nearest BaseActivity, and
 * detaching disposes that subscription and destroys the presenter. chatListSize, set by the chat
 * list, decides whether rows show the reason layout or the compact one.
 */
package com.app.dream11.chat.chatlist

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import common.FeatureProvider
import common.ResourceProvider
import io.reactivex.disposables.Disposable
import o.Callback
import o.ProfileBindingImpl
import o.ProfileCallback
import o.ProfileCompactBindingImpl
import o.RecommendedProfileItem
import o.RecommendedProfilePresenter
import o.RecommendedProfileVM

/**
 * The chat list's suggested people: hosts the recommended-profiles presenter, shows its profiles
 * as rows (with the reason while the chat list is empty, compact otherwise) under the find-contacts
 * band, and passes the presenter's navigation to the hosting BaseActivity.
 */
class ChatListSuggestedPeopleComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), RecommendedProfilePresenter.RecommendedProfileListener {

    /**
     * The anonymous subclass exists so that setCallback can reach setStatusMessageView through
     * showStatusIn.
     */
    private val presenter = object : RecommendedProfilePresenter(this@ChatListSuggestedPeopleComponent, ResourceProvider(context),
        FeatureProvider.getInstance().socialFeature()) {
        fun showStatusIn(view: ProfileCallback?) = setStatusMessageView(view)
    }

    private val findContacts: View
    private val profileList = RecyclerView(context)
    private var chatListSize = 0
    private var flowStates: Disposable? = null

    init {
        orientation = VERTICAL
        // The band is inflated without attaching and then added first, so it sits above the list;
        // it stays hidden until setFindContactVisibility(true).
        findContacts = LayoutInflater.from(context).inflate(R.layout.layout_chat_list_contact_sync_band, this, false)
        findContacts.visibility = GONE
        addView(findContacts)
        profileList.layoutManager = LinearLayoutManager(context)
        addView(profileList)
        // The presenter is started once, when the view is built, not on each attach.
        presenter.onStart()
    }

    fun setSource(source: String) {
        presenter.source = source
    }

    fun setChatListSize(size: Int) {
        chatListSize = size
        // A change in size can change the view type of every row, so the whole list is rebound.
        profileList.adapter?.notifyDataSetChanged()
    }

    fun setShouldMakeNetworkCall(enabled: Boolean) = presenter.enableProfileLoading(enabled)

    /**
     * A callback that isn't a ProfileCallback is passed on as null.
     */
    fun setCallback(callback: Callback) = presenter.showStatusIn(callback as? ProfileCallback)

    fun setFindContactVisibility(visible: Boolean) {
        findContacts.visibility = if (visible) VISIBLE else GONE
    }

    override fun setProfileAdapter() {
        // A new adapter is built each time the presenter reports; null profiles give an empty
        // list.
        profileList.adapter = ProfileRowAdapter((presenter.pageVM as RecommendedProfileVM).getProfiles() ?: emptyList())
    }

    override fun messageButtonClick(item: RecommendedProfileItem, sourceName: String) {
        // The form is posted to the presenter, not opened here, and it reaches navigate through
        // the subscription made in onAttachedToWindow.
        presenter.postFlowState(MessageRequestFormFlowstate(item.getProfileUserId(), item.screenName, sourceName))
    }

    // The chat list's band offers no "view all".
    override fun startRnRecommendedProfileFlow(sourceName: String, position: String) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach disposed any load in flight: load again (it does nothing once profiles are in).
        if (flowStates != null) presenter.loadRecommendedProfiles()
        // Only the second handler does anything: each flow state the presenter emits goes to
        // navigate.
        flowStates = presenter.onResume({ }, { navigate(it) })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The subscription is disposed before onDestroy, so no flow state can arrive while the
        // presenter is being torn down.
        flowStates?.dispose()
        presenter.onDestroy()
    }

    private fun navigate(flowState: FlowState) {
        var host: Context? = context
        // This unwraps ContextWrappers, such as a theme wrapper, until it reaches a BaseActivity;
        // if none is found, the flow state is dropped.
        while (host !is BaseActivity && host is ContextWrapper) host = host.baseContext
        (host as? BaseActivity)?.performFlowOperation(flowState)
    }

    private inner class ProfileRowAdapter(private val rows: List<RecommendedProfileItem>) :
        RecyclerView.Adapter<ProfileRowAdapter.Row>() {

        inner class Row(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = rows.size

        /**
         * The view type is the layout id itself, so onCreateViewHolder inflates it directly; an
         * empty chat list picks the with-reason layout.
         */
        override fun getItemViewType(position: Int) =
            if (chatListSize == 0) R.layout.adapter_chat_list_suggested_people_with_reason
            else R.layout.adapter_chat_list_suggested_people_without_reason

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            // The binding class must match the inflated layout: the full one for the reason
            // layout, the compact one otherwise.
            return Row(if (viewType == R.layout.adapter_chat_list_suggested_people_with_reason) ProfileBindingImpl(null, view)
            else ProfileCompactBindingImpl(null, view))
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            holder.binding.setVariable(62, rows[position])
            // Running the pending bindings now fills the row before it is drawn, instead of on the
            // next frame.
            holder.binding.executePendingBindings()
        }
    }
}
