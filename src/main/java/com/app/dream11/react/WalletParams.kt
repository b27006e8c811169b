package com.app.dream11.react

/** Keys of the wallet values JS sends with a withdrawal. */
object WalletParams {
  const val USE_AADHAAR = "useAadhaar"
}
