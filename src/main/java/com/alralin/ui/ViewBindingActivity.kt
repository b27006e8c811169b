/*
 * Base activity that inflates a ViewBinding with the subclass's bindingInflater in onCreate, sets
 * its root as the content view, and drops it in onDestroy.
 */
package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

internal abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    private var viewBinding: VB? = null
    /**
     * Usable only between onCreate and onDestroy, while viewBinding holds the inflated binding.
     */
    protected val binding: VB get() = viewBinding as VB

    abstract val bindingInflater: (LayoutInflater) -> VB

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater =  bindingInflater.invoke(layoutInflater)
        viewBinding = inflater
        setContentView(requireNotNull(viewBinding).root)
    }

    public override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }
}
