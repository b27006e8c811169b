/*
 * Fetches the login feature from the FeatureProvider singleton each time it is invoked.
 */
package com.app.dream11.react

import common.FeatureProvider
import shared.LoginFeature

internal object LoginFeatureProvider : () -> LoginFeature {
    override fun invoke(): LoginFeature {
        return FeatureProvider.getInstance().loginFeature()
    }
}
