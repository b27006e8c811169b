/*
 * Exposes a key-value settings store to React Native. installStorageJSIModule passes the
 * JavaScript runtime pointer to native code through nativeInstall. getValue, setValue, removeKey
 * and removeAll read and write the device settings object, which is fetched lazily from the
 * service factory. Values cross the bridge as strings tagged with a type name ("number", "string"
 * or "boolean") and are converted for each type. The native library is loaded once, when the
 * companion object is initialised.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import common.Settings

@ReactModule(name = D11ReactStorageJSIModuleImpl.NAME)
class D11ReactStorageJSIModuleImpl(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {

  companion object {
    const val NAME = "D11StorageJSIModule"

    /**
     * A load failure is swallowed here, so the module is still created; the failure only shows up
     * if the native code is needed later.
     */
    init {
      try {
        System.loadLibrary("d11androidcpp")
      } catch (exception: UnsatisfiedLinkError) {
        // failed to load library, do nothing
      }
    }
  }

  /**
   * Resolved on first access, so the service factory must be ready before the first read or write.
   */
  val storage: Settings by lazy {
    ServiceFactory.getInstance().device().storage.settings
  }

  /**
   * Runs synchronously on the JavaScript thread. When the context holder reports 0, no runtime is
   * available, so nothing is installed and false is returned.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installStorageJSIModule(): Boolean {
    val jsContext = reactApplicationContext.getJavaScriptContextHolder()
    return if (jsContext.get() != 0L) {
      nativeInstall(jsContext.get())
      true
    } else {
      false
    }
  }

  private external fun nativeInstall(jsiPointer: Long)

  override fun getName(): String {
    return NAME
  }

  /**
   * For "number", an Int read is tried first, then a Long read, and the result is returned as
   * text. If both fail, defaultValue is returned unchanged; for example, a default of "abc" fails
   * both toInt and toLong and comes back as "abc". A boolean comes back as a Boolean rather than
   * text, and an unknown type returns defaultValue.
   */
  fun getValue(key: String, type: String, defaultValue: String): Any? {
    return when (type) {
      "number" -> {
        try {
          storage.getInt(key, defaultValue.toInt()).toString()
        } catch (e: Exception) {
          try {
            storage.getLong(key, defaultValue.toLong()).toString()
          } catch (ex: Exception) {
            defaultValue
          }
        }
      }
      "string" -> storage.getString(key, defaultValue)
      "boolean" -> storage.getBoolean(key, defaultValue.toBoolean())
      else -> defaultValue
    }
  }


  /**
   * An unrecognised type stores nothing, and a boolean is stored as false unless value is "true"
   * in any letter case.
   */
  fun setValue(key: String, type: String, value: String) {
    when (type) {
      "number" -> {
        try {
          // Numbers outside the Int range go in as Long, everything else as Int. Parse failures are
          // discarded and nothing is stored.
          if (isLong(value)) {
            storage.putLong(key, value.toLong())
          } else {
            storage.putInt(key, value.toInt())
          }
        } catch (e: Exception) {
          e.message
        }
      }
      "string" -> storage.putString(key, value)
      "boolean" -> storage.putBoolean(key, value.toBoolean())
    }
  }

  /**
   * Returns true only for numbers outside the Int range. For example, "3000000000" and "-3000000000"
   * give true, while "5", null or non-numeric text give false.
   */
  private fun isLong(value: String?): Boolean {
    try {
      val x = value?.toLong() ?: return false
      if (x > Integer.MAX_VALUE || x < Integer.MIN_VALUE) return true
    } catch (e: NumberFormatException) {
      return false
    }
    return false
  }

  fun removeKey(key: String) {
    storage.remove(key)
  }

  fun removeAll() {
    storage.clear()
  }
}
