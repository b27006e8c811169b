package shared

import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.app.Activity
import java.io.Serializable

/** Opens the chat-bot SDK's conversation with the launch message and the user's attributes. */
object ChatbotLauncher {
  private val sdk = HaptikSDK()

  fun launch(activity: Activity, launchMessage: String, attributes: HashMap<String, Serializable>?, customData: HashMap<String, String>?) {
    sdk.launchConversation(activity, launchMessage, attributes ?: HashMap<String, Serializable>(), customData ?: HashMap<String, String>())
  }
}
