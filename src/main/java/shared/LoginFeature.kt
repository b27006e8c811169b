package shared

import com.app.dream11.dream11.DreamApplication
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.installations.FirebaseInstallations

/** The signed-in user's profile as the outside SDKs see it. */
object LoginFeature {
  /** Pushes the user's id and name to CleverTap's profile. */
  fun pushCleverTapProfile() {
    val app = DreamApplication.getInstance()
    val session = DreamApplication.getAppComponent().getUserComponent().getUserSession()
    CleverTapAPI.getDefaultInstance(app)?.pushProfile(
      mapOf<String, Any?>("Identity" to session.getUserId(), "Name" to session.getString("user_name", null))
    )
  }

  /** Keeps Firebase's app instance id in the settings once Firebase hands it out. */
  fun updateFirebaseAppInstanceId() {
    val app = DreamApplication.getInstance()
    FirebaseInstallations.getInstance().id.addOnSuccessListener { id ->
      if (id != null) app.settings.putString("firebase_app_instance_id", id)
    }
  }
}
