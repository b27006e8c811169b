/*
 * Returns the deep-linking feature from the FeatureProvider singleton each time it is invoked.
 */
package com.app.dream11.react

import shared.DeepLinkingFeature
import common.FeatureProvider

internal object DeepLinkingFeatureProvider : () -> DeepLinkingFeature {
    override fun invoke(): DeepLinkingFeature {
        return FeatureProvider.getInstance().deepLinkingFeature()
    }
}
