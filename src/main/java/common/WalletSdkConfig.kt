package common

import com.app.dream11.dream11.DreamApplication

/**
 * Whether a UPI app choice is paid through its wallet SDK instead (setting
 * "is_wallet_sdk_enabled"), and the app name that takes that route (setting "wallet_sdk_app_name").
 */
class WalletSdkConfig {
    fun isEnabled(): Boolean = DreamApplication.getInstance().settings.getBoolean("is_wallet_sdk_enabled")

    fun appName(): String? = DreamApplication.getInstance().settings.getString("wallet_sdk_app_name")
}
