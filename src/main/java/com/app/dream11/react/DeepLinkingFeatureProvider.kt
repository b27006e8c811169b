package com.app.dream11.react

import common.DeepLinkingFeature
import common.FeatureRegistry

/**
 * Fetched from the registry on each invoke; no instance is cached.
 */
internal object DeepLinkingFeatureProvider : () -> DeepLinkingFeature {
    override fun invoke(): DeepLinkingFeature {
        return FeatureRegistry.instance().deepLinkingFeature()
    }
}
