package com.app.dream11.react

import common.AppFeature
import common.FeatureRegistry

/**
 * Looks up the registry on every call, so nothing is cached here.
 */
internal object AppFeatureProvider : () -> AppFeature {
    override fun invoke(): AppFeature {
        return FeatureRegistry.instance().appFeature()
    }
}
