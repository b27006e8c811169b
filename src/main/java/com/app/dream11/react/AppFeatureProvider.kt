/*
 * Supplies the shared AppFeature on each invocation by asking the FeatureProvider singleton.
 */
package com.app.dream11.react

import shared.AppFeature
import common.FeatureProvider

internal object AppFeatureProvider : () -> AppFeature {
    override fun invoke(): AppFeature {
        return FeatureProvider.getInstance().appFeature()
    }
}
