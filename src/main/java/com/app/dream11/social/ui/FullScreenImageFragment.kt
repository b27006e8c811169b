/*
 * A fragment that displays a full-screen image preview. The MVP base fragment takes its presenter
 * from getPresenter and passes each page view model to onPageVMUpdate. bindPageVM puts that model
 * into the root binding and then sets up the toolbar.
 */
package com.app.dream11.social.ui

import androidx.appcompat.widget.Toolbar
import com.app.dream11.R
import com.app.dream11.dream11.BaseFragmentMVP
import o.FullScreenImagePreviewViewModel as ImagePageVM
import o.ImagePresenter
import common.BasePresenter as MenuPresenter
import common.PresenterFactory

class FullScreenImageFragment : BaseFragmentMVP<Any?>() {
    private val imagePresenter: ImagePresenter by lazy {
        PresenterFactory.getInstance().createImagePresenter()
    }

    override fun getFragmentLayout(): Int {
        return 2131558632
    }

    override fun onPageVMUpdate(pageVM: Any?) {
        // The cast throws if the base sends anything other than an image preview view model or
        // null.
        bindPageVM(pageVM as ImagePageVM?)
    }

    override fun getPresenter(): MenuPresenter<Any?> {
        return imagePresenter
    }

    fun bindPageVM(pageVM: ImagePageVM?) {
        rootBinding.setVariable(62, pageVM)
        // If the view does not exist yet, a null toolbar is passed to the activity.
        baseActivity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.abc_toolbar))
        baseActivity.showBackArrow()
        hideToolBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
