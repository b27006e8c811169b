/*
 * Runs one action requested from the React Native side: the serializable payload is converted to a
 * readable map once, then the action type string picks which handler on the shared module
 * implementation gets its fields. An action type matching no branch does nothing. In-app review
 * reaches the module's context through a weak reference, and app-update downloads branch on
 * platform level before possibly requesting a storage permission. A companion helper rebuilds one
 * map key from stored tables while holding a shared lock.
 */
package com.app.dream11.react

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.text.TextUtils
import android.view.ViewConfiguration
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.dream11.DreamApplication
import java.io.Serializable
import java.lang.ref.WeakReference
import common.DecoderState
import com.alralin.nonui.AlraLin as AlraLinSdk
import common.FeatureProvider
import common.MapConverter
import common.PermissionCallback
import common.PermissionHelper as PermissionRequester
import o.ReviewHelperFactory

internal class ReactActionTask(
  private val data: HashMap<String, Serializable>,
  private val actionType: String,
  private val impl: D11ReactJSIModuleImpl
) : () -> Unit {
  override fun invoke() {
    // The conversion runs before the branch, so it happens for every action, including those that
    // never read the payload.
    val reactNativeMap = MapConverter.toReadableMap(data)
    when (actionType) {
      "initAlraLin" -> {
        // AlraLin is initialised only when the deposit feature reports it enabled.
        if (impl.depositFeature.isAlraLinEnabled()) {
          AlraLinSdk.init(DreamApplication.getInstance())
        }
      }
      "createDpayWalletAccount" -> {
        impl.createWalletAccount(reactNativeMap)
      }
      "showToast" -> {
        // Missing title, message or toast type reach showToast as empty strings rather than nulls.
        impl.showToast(
            reactNativeMap.getString("title").orEmpty(),
            reactNativeMap.getString("message").orEmpty(),
            reactNativeMap.getString("toastType").orEmpty()
        )
      }
      "updateOnBoarding" -> {
        // One flag drives both the onboarding marker and the onboarding state; unannounced flags
        // are refreshed only when the payload says it came from the onboarding journey.
        val onBoardingFlag = reactNativeMap.getBoolean("onBoardingFlag")
        impl.appFeature.setIsOnBoarding(onBoardingFlag)
        impl.appFeature.setOnBoardingState(onBoardingFlag)
        if (reactNativeMap.getBoolean("is_from_onboard_journey")) {
          impl.updateUnannouncedFlags()
        }
      }
      "inAppReview" -> {
        getRNAppRating()
      }
      "rn_join_performed" -> {
        // The fourth argument reads a key whose name is rebuilt at run time by decode rather than
        // written as a literal; a missing value becomes an empty string.
        FeatureProvider.getInstance().featureUpdater()
            .postFeatureUpdate(
                RNJoinFeatureUpdate(
                    reactNativeMap.getBoolean("isSuccess"),
                    reactNativeMap.getString("message").orEmpty(),
                    reactNativeMap.getBoolean("shouldHandleToast"),
                    reactNativeMap.getString(
                        decode(
                            -509026032 - TextUtils.indexOf("", '0', 0),
                            Drawable.resolveOpacity(0, 0).toShort(),
                            -30 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (-119 - ImageFormat.getBitsPerPixel(0)).toByte(),
                            -147386480 - AudioTrack.getMinVolume().let {
                              if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1
                            }
                        ).intern()
                    ).orEmpty()
                )
            )
      }
      "sendUsageStats" -> {
        impl.appFeature.sendUsageStats()
      }
      "toggle_allow_screenshot" -> {
        impl.toggleScreenShot(reactNativeMap.getBoolean("shouldBlockScreenShot"))
      }
      "downloadAppUpdate" -> {
        // Keeps the original serializable payload, not the converted map, so the permission
        // callbacks below can hand the same data to startAppUpdate.
        val data = data
        // From API level 30 (R) upward the update starts at once; below that the storage write
        // permission must be granted first.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          impl.startAppUpdate(data)
        } else {
          // Only a grant starts the update; denial and failure both end in appUpdateError. The
          // current activity and request code 203 go to the permission helper.
          PermissionRequester.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
              object : PermissionCallback {
                override fun onGranted() {
                  impl.startAppUpdate(data)
                }

                override fun onDenied() {
                  impl.appUpdateError()
                }

                override fun onFailed() {
                  impl.appUpdateError()
                }
              }, impl.currentActivity, 203)
        }
      }
    }
  }

  /**
   * Starts the review flow while the module's context is still reachable, handing the finished
   * task, the review helper and the activity read up front to performAppReviewAction. The elvis
   * logs "Context was null" whenever the let yields null, which also happens when the helper or
   * the review flow is null.
   */
  private fun getRNAppRating() {
    WeakReference(impl.reactApplicationContext as Context).run {
      val dreamApplication = DreamApplication.getInstance()
      val activity = dreamApplication.getCurrentActivity()
      get()?.let { it ->
        ReviewHelperFactory.values(it)?.run {
          requestReviewFlow()?.addOnCompleteListener {
            // Any exception from performAppReviewAction is caught and logged, so it never escapes
            // the completion listener.
            try {
              impl.performAppReviewAction(
                  it,
                  this,
                  activity
              )
            } catch (e: Exception) {
              impl.appFeature.pushLogsDataHighway(
                  "D11ReactJSIModuleImpl",
                  "Perform app review action failed"
              )
            }
          }
        }
      } ?: impl.appFeature.pushLogsDataHighway("D11ReactJSIModuleImpl", "Context was null")
    }
  }

  companion object {
    /**
     * These offsets are added to decode's arguments to form the first character, the character
     * count and the table index.
     */
    private const val CHAR_BASE = 509026146
    private const val LENGTH_OFFSET = 29
    private const val INDEX_BASE = 147386480
    private val ENCODED_BYTES: ByteArray? = byteArrayOf(-23, -120, 123, 119, -116, 118)
    /**
     * While the byte table is non-null, decode never reads this short table.
     */
    private val ENCODED_SHORTS: ShortArray? = null

    // Rebuilds an encoded string from the tables above, walking them backwards.
    private fun decode(charOffset: Int, byteOffset: Short, length: Int, mask: Byte, position: Int): String {
      // The whole call holds DecoderState.lock because its index, counter and previous character
      // live in shared DecoderState fields rather than locals, so overlapping callers would
      // corrupt each other's output.
      return synchronized(DecoderState.lock) {
        val builder = StringBuilder()
        var count = length + LENGTH_OFFSET
        // A computed count of exactly -1 means the count is read from the table entry at the
        // position instead.
        val lengthFromTable = count == -1
        if (lengthFromTable) {
          count = if (ENCODED_BYTES != null) {
            (ENCODED_BYTES[INDEX_BASE + position] + LENGTH_OFFSET).toByte().toInt()
          } else {
            (ENCODED_SHORTS!![INDEX_BASE + position] + LENGTH_OFFSET).toShort().toInt()
          }
        }
        // A zero or negative count returns an empty string.
        if (count > 0) {
          // Points at the last table slot of the run; the loop reads backwards, one entry for each
          // character after the first.
          DecoderState.index = position + count - 2 + INDEX_BASE + (if (lengthFromTable) 1 else 0)
          // The first character comes straight from the offset argument; each later one adds the
          // shifted, masked table entry to the previous character, so every character depends on
          // all before it.
          DecoderState.current = (charOffset + CHAR_BASE).toChar()
          builder.append(DecoderState.current)
          DecoderState.previous = DecoderState.current
          DecoderState.counter = 1
          while (DecoderState.counter < count) {
            if (ENCODED_BYTES != null) {
              val encoded = ENCODED_BYTES[DecoderState.index--]
              DecoderState.current =
                  (DecoderState.previous.code + ((encoded + byteOffset).toByte().toInt() xor mask.toInt())).toChar()
            } else {
              val encoded = ENCODED_SHORTS!![DecoderState.index--]
              DecoderState.current =
                  (DecoderState.previous.code + ((encoded + byteOffset).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(DecoderState.current)
            DecoderState.previous = DecoderState.current
            DecoderState.counter++
          }
        }
        builder.toString()
      }
    }
  }
}
