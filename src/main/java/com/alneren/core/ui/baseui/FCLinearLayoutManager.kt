package com.alneren.core.ui.baseui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The payment screens' vertical list layout. */
class FCLinearLayoutManager(context: Context) : LinearLayoutManager(context)
