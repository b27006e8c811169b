package com.app.dream11.core.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list layout that runs no predictive item animations. */
class Dream11NPALinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
