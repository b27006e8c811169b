package com.alneren.core.ui.baseui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import common.ViewHolderFactory

/** The payment screens' list: a RecyclerView that keeps the factory its rows' holders come from. */
class AlneRenRecylerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var viewHolderFactory: ViewHolderFactory? = null
}
