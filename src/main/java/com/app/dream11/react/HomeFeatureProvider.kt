/*
 * Returns the home feature from the FeatureProvider singleton on every invocation.
 */
package com.app.dream11.react

import common.FeatureProvider
import shared.HomeFeature

internal object HomeFeatureProvider : () -> HomeFeature {
    override fun invoke(): HomeFeature {
        return FeatureProvider.getInstance().homeFeature()
    }
}
