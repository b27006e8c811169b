/*
 * Supplies the home feature from the shared feature provider each time it is invoked.
 */
package com.app.dream11.react

import common.FeatureProvider
import shared.HomeFeature

internal object HomeFeatureInitializer : () -> HomeFeature {
    override fun invoke(): HomeFeature {
        return FeatureProvider.getInstance().homeFeature();
    }
}
