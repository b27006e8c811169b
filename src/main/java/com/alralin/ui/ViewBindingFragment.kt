/*
 * A subclass supplies only its binding's inflate function; the base inflates it in onCreateView,
 * returns its root and drops it in onDestroyView, and requireNotNull makes binding throw
 * IllegalArgumentException whenever it is read outside that span.
 */
package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is its binding's root; the binding is valid from onCreateView to
 * onDestroyView.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    private var viewBinding: VB? = null

    protected val binding: VB get() = requireNotNull(viewBinding)

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // False leaves attaching to the fragment machinery, which adds the returned root to the
        // container itself.
        viewBinding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
