package com.app.dream11.react

import common.FeatureRegistry
import common.HomeFeature

/**
 * Fetched from the registry on each invoke; no instance is cached.
 */
internal object HomeFeatureProvider : () -> HomeFeature {
    override fun invoke(): HomeFeature {
        return FeatureRegistry.instance().homeFeature()
    }
}
