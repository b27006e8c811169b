/*
 * Supplies the deposit feature from the shared feature provider each time it is invoked.
 */
package com.app.dream11.react

import shared.DepositFeature
import common.FeatureProvider

internal object DepositFeatureInitializer : () -> DepositFeature {
    override fun invoke(): DepositFeature {
        return FeatureProvider.getInstance().depositFeature();
    }
}
