/*
 * Supplies the deep linking feature from the shared feature provider each time it is invoked.
 */
package com.app.dream11.react

import shared.DeepLinkingFeature
import common.FeatureProvider

internal object DeepLinkingFeatureInitializer : () -> DeepLinkingFeature {
    override fun invoke(): DeepLinkingFeature {
        return FeatureProvider.getInstance().deepLinkingFeature();
    }
}
