package shared

import com.app.dream11.dream11.DreamApplication

/** The feature switch JS reads: whether the app's feature switch is on in the settings. */
object FeatureFlagMapping {
  fun getFeatureSwitchState(): Boolean = DreamApplication.getInstance().settings.getBoolean("is_feature_switch_enabled")
}
