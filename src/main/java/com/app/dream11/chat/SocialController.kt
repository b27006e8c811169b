/*
 * Exposes the social feature's Giphy config key and chat background image; the feature is fetched
 * lazily on first access.
 */
package com.app.dream11.chat

import common.FeatureProvider
import common.SocialFeature

class SocialController {

  val socialFeature: SocialFeature by lazy {
    FeatureProvider.getInstance().socialFeature()
  }

  fun getGiphyConfigKey() = socialFeature.giphyConfigKey()
  fun getChatBackgroundImage() = socialFeature.chatBackgroundImage()
}
