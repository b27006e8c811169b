package com.app.dream11.localeManager

/** The app's languages, each with the key the settings and JS use for it. */
enum class D11Locale(private val langKey: String) {
  ENGLISH("en"),
  HINDI("hi"),
  KANNADA("kn"),
  UNKNOWN("");

  fun getLangKey(): String = langKey
}
