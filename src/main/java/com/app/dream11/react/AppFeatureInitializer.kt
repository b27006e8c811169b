/*
 * Supplies the app feature from the shared feature provider whenever invoked.
 */
package com.app.dream11.react

import shared.AppFeature
import common.FeatureProvider

internal object AppFeatureInitializer : () -> AppFeature {
    override fun invoke(): AppFeature {
        return FeatureProvider.getInstance().appFeature()
    }
}
