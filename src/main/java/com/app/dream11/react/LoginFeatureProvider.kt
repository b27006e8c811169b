package com.app.dream11.react

import common.FeatureRegistry
import common.LoginFeature

/**
 * Fetched from the registry on each invoke; no instance is cached.
 */
internal object LoginFeatureProvider : () -> LoginFeature {
    override fun invoke(): LoginFeature {
        return FeatureRegistry.instance().loginFeature()
    }
}
