package shared

import com.app.dream11.dream11.DreamApplication

/** The home screen's settings JS reads: the shop page's address and title. */
object HomeFeature {
  fun getAlnerenShopUrl(): String = DreamApplication.getInstance().settings.getString("alneren_shop_url", "") ?: ""

  fun getAlnerenShopTitle(): String = DreamApplication.getInstance().settings.getString("alneren_shop_title", "") ?: ""
}
