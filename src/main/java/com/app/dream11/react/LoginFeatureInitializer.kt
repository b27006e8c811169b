/*
 * Supplies the login feature from the shared feature provider each time it is invoked.
 */
package com.app.dream11.react

import common.FeatureProvider
import shared.LoginFeature

internal object LoginFeatureInitializer : () -> LoginFeature {
    override fun invoke(): LoginFeature {
        return FeatureProvider.getInstance().loginFeature();
    }
}
