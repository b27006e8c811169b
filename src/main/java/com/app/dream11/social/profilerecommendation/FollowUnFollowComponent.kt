/*
 * A FrameLayout that shows follow and unfollow controls and handles the blocked-user dialogs
 * around them. Its ComponentHelper supplies the layout, the binding variable and the presenter,
 * and sends the presenter's ViewEvents back to onViewEvent. setData passes the input to that
 * presenter. Event type 1 opens a confirm dialog whose buttons call updateBlocked and unblockUser.
 * Type 3 opens an unblock bottom sheet built from the presenter's inputData. Type 4 shows a
 * message through the inputData listener.
 */
package com.app.dream11.social.profilerecommendation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import o.ConfirmDialog
import o.ConnectionPresenter
import o.FollowUnFollowInputData
import o.FollowUnFollowVM
import o.PresenterFactory
import o.ViewEvent

class FollowUnFollowComponent : FrameLayout {

    /**
     * Created on first use; the helper and showUnBlockUserSheet read this one presenter instance.
     */
    private val followUnFollowPresenter: ConnectionPresenter by lazy {
        PresenterFactory.instance().createPopupMenu()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    val componentHelper: ComponentHelper<FollowUnFollowVM>

    init {
        // The helper gets this view during construction, so everything it calls must not rely on
        // state that is set up later.
        componentHelper = object : ComponentHelper<FollowUnFollowVM>(this) {

            override fun getScreenPresenter(): ConnectionPresenter {
                return followUnFollowPresenter
            }

            override fun getBindingVariableId(): Int {
                return 12
            }

            override fun getLayout(): Int {
                return 2131558556
            }

            override fun onViewEvent(event: Any) {
                // The base handling runs first, then this type-specific dispatch; events that are
                // not ViewEvent get only the base handling.
                super.onViewEvent(event)
                if (event is ViewEvent) {
                    when (event.type) {
                        1 -> {
                            val context = component.context
                            showConfirmDialog(context)
                        }
                        3 -> {
                            showUnBlockUserSheet()
                        }
                        4 -> {
                            (presenter as ConnectionPresenter).inputData?.listener?.showMessage(this@FollowUnFollowComponent.context.getString(R.string.privacy_setting_changed))
                        }
                    }
                }
            }
        }
    }

    private fun showUnBlockUserSheet() {
        // Any missing input data, user id or profile name ends the flow quietly and shows no
        // sheet.
        val inputData = followUnFollowPresenter.inputData ?: return
        val userId = inputData.userId ?: return
        val name = inputData.profile?.getName() ?: return
        val unBlockUserBottomSheet = UnBlockUserBottomSheet(followUnFollowPresenter.getArgs())
        // Missing team name and image URL become empty strings, so only the user id and name are
        // required.
        unBlockUserBottomSheet.flowState = UnBlockUserBottomSheetFlowState(userId, name, inputData.getTeamName() ?: "",
                inputData.imageUrl
                        ?: "")
        // Only a BaseActivity is accepted, so a themed wrapper whose base context is not a
        // BaseActivity shows nothing.
        val activity: FragmentActivity? = if (context.unwrapActivityContext() is BaseActivity) context.unwrapActivityContext() as BaseActivity else null
        activity?.supportFragmentManager?.let {
            // The tag names the sheet in the fragment manager.
            unBlockUserBottomSheet.show(it, "unblock_user")
        }
    }

    private fun showConfirmDialog(context: Context) {
        // The dialog opens only when the context unwraps to something non-null; for a
        // ContextThemeWrapper this is its base context, which is not checked further.
        context.unwrapActivityContext()?.let {
            val listener = object : ConfirmDialog.Listener {
                override fun onPositiveButtonClicked() {
                    (componentHelper.presenter as ConnectionPresenter).updateBlocked(true)
                    if (componentHelper.presenter is ConnectionPresenter) {
                        (componentHelper.presenter as ConnectionPresenter).unblockUser()
                    }
                }

                override fun onNegativeButtonClicked() {
                    (componentHelper.presenter as ConnectionPresenter).updateBlocked(false)
                }

                // Dismissing with the cross leaves the blocked state unchanged, unlike the
                // negative button.
                override fun onCrossButtonClicked() {

                }

            }
            // The user name comes from the presenter's pageVM and is passed to the format even
            // when it is null.
            val title = context.resources.getString(2131887760, componentHelper.presenter?.pageVM?.userName)
            val message = context.resources.getString(2131886375, (componentHelper.presenter as ConnectionPresenter).inputData?.getTeamName() ?: "")
            val positiveText = context.resources.getString(2131886186)
            val negativeText = context.resources.getString(2131886263)
            val confirmDialog = ConfirmDialog(it, listener, title, message, positiveText, negativeText, null, null)

            confirmDialog.show()
        }

    }

    /**
     * Unwraps only one level: a BaseActivity itself, or the base context of a theme wrapper.
     */
    private fun Context.unwrapActivityContext() = when (this) {
        is BaseActivity -> this
        is ContextThemeWrapper -> this.baseContext
        else -> null
    }

    fun setData(inputData: FollowUnFollowInputData) {
        // Input is dropped when the helper's presenter is not a ConnectionPresenter, for example
        // when it is null.
        if (componentHelper.presenter is ConnectionPresenter) {
            (componentHelper.presenter as ConnectionPresenter).setData(inputData)
        }
    }
}
