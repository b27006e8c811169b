package shared

import com.app.dream11.core.factory.ServiceFactory

/**
 * The home screen's settings JS reads: the shop page's address and title, variables of the
 * "alneren_navigation_experiment" experiment, with the experiment's local defaults until one is fetched.
 */
object HomeFeature {
  private fun variable(name: String): String? =
    ServiceFactory.getInstance().experimentServices.get().getExperimentProvider().getStringValue("alneren_navigation_experiment", name)

  fun getAlnerenShopUrl(): String = variable("alneren_shopwebsite_link")
    ?: "https://shop.example/shop?utm_source=app&utm_medium=sidenav-t20-test&utm_campaign=organic&isExternal=true"

  fun getAlnerenShopTitle(): String = variable("alneren_shop_title") ?: "Partner Shop"
}
