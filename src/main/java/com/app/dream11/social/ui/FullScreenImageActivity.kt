/*
 * An activity that hosts one full-screen image. onCreate inflates the layout into the base
 * activity's content area and hides the toolbar. A FULL_SCREEN_IMAGE flow state then places a
 * FullScreenImageFragment into the fl_full_image container.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.BaseFragment
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.FragmentHelper as FragmentSwitcher

class FullScreenImageActivity : BaseActivity() {

    /**
     * Lazy, so findViewById runs only after onCreate has set the content; the !! throws if the
     * container is absent.
     */
    private val imageFragmentHelper by lazy {
        FragmentSwitcher(supportFragmentManager, (findViewById<FrameLayout>(R.id.fl_full_image))!!.id)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(2131099708)
        val v = layoutInflater.inflate(2131558436, null)
        setChildsContent(v)
        hideToolbar()
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        var isHandled = true
        // Only a null state is passed to super; any other non-null state returns false unhandled.
        if (flowState != null) {
            when (flowState.flowState) {
                FlowStates.FULL_SCREEN_IMAGE -> {
                    val imageFragment: BaseFragment = FullScreenImageFragment()
                    imageFragment.flowState = flowState
                    // Replacing with the flow state's string as tag swaps out an image shown
                    // earlier instead of stacking it.
                    imageFragmentHelper.replaceFragment(imageFragment, flowState.flowState.string)
                }
                else -> isHandled = false
            }
        } else {
            isHandled = super.handleFlowState(flowState)
        }
        return isHandled
    }
}
