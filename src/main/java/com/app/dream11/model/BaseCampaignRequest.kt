/*
 * Resolves UTM attribution once at construction from the events provider's AppsFlyer data, on top
 * of BaseDeviceRequest. Non-organic users take campaign, content and source from that data. When
 * the request comes from login, campaign and content are also copied into the retarget fields.
 * Organic users get "Organic" for the three fields instead. getUtmParamsBuilder packs these stored
 * values into a UTMParamsRequest, and getAppInfoBuilder adds the login flag to the parent's app
 * info.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.DeviceInfo
import o.`ComponentActivity$1`

open class BaseCampaignRequest @JvmOverloads constructor(
  device: DeviceInfo,
  val eventsData: IEventDataProvider,
  val fromLogin: Boolean = false
) : BaseDeviceRequest(
  device,
  eventsData
) {

  private var utmCampaign: String? = null
  private var utmContent: String? = null
  private var utmSource: String? = null
  private var utmRetarget: String? = null
  private var utmRetargetContent: String? = null

  /**
   * Runs once per instance, so later changes to the attribution data do not update campaign,
   * content or source.
   */
  init {
    if (eventsData.getAppsFlyerData().isNonOrganic()) {
      utmCampaign = eventsData.getAppsFlyerData().getCampaign()
      utmContent = eventsData.getAppsFlyerData().getContent()
      utmSource = eventsData.getAppsFlyerData().getSource()
      if (fromLogin) {
        utmRetarget = utmCampaign
        utmRetargetContent = utmContent
      }
    } else {
      // Retarget fields stay null on this path, even when fromLogin is true.
      utmCampaign = ORGANIC_VALUE
      utmContent = ORGANIC_VALUE
      utmSource = ORGANIC_VALUE
    }
  }

  open fun getUtmParamsBuilder(): UTMParamsRequest {
    // Medium and channel are read from the provider on each call, unlike the fields fixed in init.
    return UTMParamsRequest(
      utm_source = `ComponentActivity$1`.values(utmSource),
      utm_medium = `ComponentActivity$1`.values(eventsData.getAppsFlyerData().getMedium()),
      utm_channel = `ComponentActivity$1`.values(eventsData.getAppsFlyerData().getChannel()),
      utm_content = `ComponentActivity$1`.values(utmContent),
      utm_campaign = `ComponentActivity$1`.values(utmCampaign),
      utm_retarget = `ComponentActivity$1`.values(utmRetarget),
      utm_retarget_content = `ComponentActivity$1`.values(utmRetargetContent)
    )
  }

  override fun getAppInfoBuilder(): AppInfoRequest {
    val appInfoRequest = super.getAppInfoBuilder()
    // copy keeps every other field of the parent's app info and replaces only from_login.
    return appInfoRequest.copy(from_login = `ComponentActivity$1`.values(fromLogin))
  }

  companion object {

    const val ORGANIC_VALUE = "Organic"
  }
}
