package o

import com.app.dream11.dream11.DreamApplication

/**
 * The payment settings: whether automator builds answer payments from recorded commands
 * (setting "is_mock_payment_enabled").
 */
class PaymentConfig {
    fun isMockPaymentEnabled(): Boolean = DreamApplication.getInstance().settings.getBoolean("is_mock_payment_enabled")
}
