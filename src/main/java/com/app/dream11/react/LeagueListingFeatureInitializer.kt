/*
 * Supplies the league listing feature from the shared feature provider each time it is invoked, on
 * demand.
 */
package com.app.dream11.react

import common.FeatureProvider
import shared.LeagueListingFeature

internal object LeagueListingFeatureInitializer : () -> LeagueListingFeature {
    override fun invoke(): LeagueListingFeature {
        return FeatureProvider.getInstance().leagueListingFeature();
    }
}
