package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

internal abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    private var binding: VB? = null
    /**
     * Valid only between onCreate and onDestroy. The binding is null outside that window.
     */
    protected val requireBinding: VB get() = binding as VB

    abstract fun bindingInflater(): (LayoutInflater) -> VB

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater =  bindingInflater().invoke(layoutInflater)
        binding = inflater
        setContentView(requireNotNull(binding).root)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed activity's views aren't held by this field.
        binding = null
    }
}
