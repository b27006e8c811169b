package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.app.dream11.model.ErrorModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.Result
import com.alralin.commons.upi.UPI
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import java.io.Serializable
import o.CharXorState
import lib.PaymentSdk
import lib.UpiResultCallback
import lib.UpiSdk
import lib.writableNativeMapOf
import unnamed.Instrument

class D11PaymentManager {

  companion object {

    @JvmField
    val instance: D11PaymentManager = D11PaymentManager()

    // Key mixed into every character by decode().
    private var xorKey: Long = 0

    // Guard counters: each step's parity picks a branch, the odd ones fail on purpose.
    internal var guardSeed = 0
    internal var guardState = 0

    private lateinit var paymentSdk: PaymentSdk

    private lateinit var upiSdk: UpiSdk

    private fun payWithUpi(map: ReadableMap, promise: Promise) {
      val step = guardSeed + 69
      // The modulo keeps guardState within 0..127.
      guardState = step % 128
      if (step % 2 != 0) {
        map.getString("base64")
        throw NullPointerException()
      }
      // Missing keys become empty strings rather than failing here.
      val base64 = map.getString("base64") ?: ""
      val checksum = map.getString("checksum") ?: ""
      val vpaId = map.getString("vpaId") ?: ""
      val context: ReactContext? =
        Dream11ReactBridge.reactContextReference().get() as ReactApplicationContext?
      if (context != null) {
        val nextStep = guardSeed + 93
        guardState = nextStep % 128
        if (nextStep % 2 != 0) {
          context.currentActivity
          throw ArithmeticException("/ by zero")
        }
        val activity: Activity = context.currentActivity ?: return
        // The promise goes to resolveFlow under request code 768 before the SDK is launched, so
        // both calls must use the same code.
        resolveFlow(768, promise)
        upiSdk.payWithVpa(activity, 768, base64, checksum, vpaId)
      }
    }

    private fun unsupportedOperationError(instrumentName: String, action: String): ErrorModel {
      val instrument = Instrument.valueOf(instrumentName)
      val model = ErrorModel(
        StringBuilder().append("Unsupported Operation on ").append(instrument)
          .append(" for action ").append(action).toString()
      )
      val step = guardSeed + 81
      guardState = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return model
    }

    private fun wrapInData(map: WritableNativeMap): WritableNativeMap {
      val step = guardSeed + 41
      guardState = step % 128
      if (step % 2 != 0) {
        throw ArrayIndexOutOfBoundsException(0)
      }
      val result = writableNativeMapOf("data" to map)
      // This check is the reverse of the first one: an even step throws.
      val nextStep = guardState + 99
      guardSeed = nextStep % 128
      if (nextStep % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }

    /**
     * Falls back to code -1 if the intent is null, has no "result" extra, holds null JSON, or
     * parses to a result without an error.
     */
    private fun errorMapFromIntent(intent: Intent?, message: String? = null): WritableNativeMap {
      var hasResult = false
      if (intent != null) {
        val step = guardSeed + 37
        guardState = step % 128
        hasResult = intent.hasExtra("result")
      }
      if (hasResult && intent != null) {
        val json = intent.getStringExtra("result")
        val result = if (json != null) Gson().fromJson(json, Result::class.java) else null
        if (result != null) {
          val step = guardState + 83
          guardSeed = step % 128
          val error = result.error
          if (error != null) {
            return writableNativeMapOf(
              "error" to writableNativeMapOf(
                "code" to error.code,
                "message" to error.description
              )
            )
          }
        }
      }
      return writableNativeMapOf(
        "error" to writableNativeMapOf(
          "code" to -1,
          "message" to (message ?: "Something went wrong")
        )
      )
    }

    private fun errorMapFromResult(result: ErrorResult?): WritableNativeMap {
      val step = guardState + 23
      guardSeed = step % 128
      val entries = arrayOfNulls<Pair<String, Any?>>(if (step % 2 != 0) 2 else 5)
      entries[0] = "code" to result?.code
      entries[1] = "message" to (result?.description ?: "something went wrong")
      @Suppress("UNCHECKED_CAST")
      val errorMap = writableNativeMapOf(*(entries as Array<Pair<String, Any?>>))
      val map = writableNativeMapOf("error" to errorMap)
      val nextStep = guardState + 37
      guardSeed = nextStep % 128
      if (nextStep % 2 == 0) {
        throw NullPointerException()
      }
      return map
    }

    /**
     * CharXorState's index and multiplier are shared, so the whole loop stays inside the lock.
     * Each char is XORed with index * multiplier, then with xorKey, and cut to 16 bits. For
     * example, at index 2 with multiplier 3, the char code is XORed with 6 before the key is
     * applied.
     */
    private fun decode(chars: CharArray, multiplier: Int): String {
      synchronized(CharXorState.lock) {
        CharXorState.multiplier = multiplier
        val decoded = CharArray(chars.size)
        CharXorState.index = 0
        while (CharXorState.index < chars.size) {
          decoded[CharXorState.index] =
            ((chars[CharXorState.index].code xor CharXorState.index * CharXorState.multiplier).toLong() xor xorKey)
              .toInt().toChar()
          CharXorState.index++
        }
        return String(decoded)
      }
    }

    @JvmStatic
    fun launchUpi(upi: UPI, base64: String, checksum: String, callback: UpiResultCallback) {
      val step = guardSeed + 117
      guardState = step % 128
      val failAfter = step % 2 != 0
      // The UPI flow starts before the parity check, so on an odd step the launch has already
      // happened when the exception is thrown.
      startUpi(upi, base64, checksum, callback)
      if (failAfter) {
        throw ArithmeticException("/ by zero")
      }
    }

    /**
     * Must run before decode(), which reads xorKey on every character.
     */
    internal fun initDecodeKey() {
      xorKey = -4440126305221329235L
    }
  }

  data class UPIApp(val appName: String, val isSdkFlow: Boolean, var isAvailable: Boolean = false) :
    Serializable
}
