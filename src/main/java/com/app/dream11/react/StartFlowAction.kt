/*
 * A deferred, argument-less action that routes a named flow request, with props from the React
 * bridge, to a screen. The props are first converted to a native map. "DEEPLINK" goes to the
 * module's deep-link handler, and "RN_FLOW" opens a React route either as a popup or as a full
 * route. Any other name is resolved to an external intent or to a flow state; the flow state is
 * offered to the React navigator first and otherwise turned into an activity intent. The two
 * companion helpers rebuild constant strings from numeric tables under locks, because their loop
 * counters and cipher state live in shared static objects.
 */
package com.app.dream11.react

import android.content.Intent
import android.text.AndroidCharacter
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import shared.AppComponents
import shared.BridgeMapper
import shared.FlowStateMapper
import o.DecoderState
import shared.LayoutParamsCipher
import shared.ReactFlowRouter as ReactNavigator
import shared.RouteNavigator

internal class StartFlowAction(
    private val props: HashMap<String, Serializable>,
    private val name: String,
    private val impl: D11ReactJSIModuleImpl,
) : () -> Unit {
    override fun invoke() {
        // Set only in the flow-state branch, and read after the intent is launched to decide
        // whether to finish the current activity.
        var shouldCloseSelf = false
        val nativeMap = BridgeMapper.toNativeMap(props)
        when (name) {
            "DEEPLINK" -> impl.redirectToDeepLink(nativeMap)
            "RN_FLOW" -> {
                // If the route key is missing, the action returns without navigating.
                val rnRoute = nativeMap.getString(
                    decodeString(
                        intArrayOf(-745344748, -1059266668, -1034308063, 31702648),
                        53 - AndroidCharacter.getMirror('0').code,
                    ).intern()
                ) ?: return
                // Both branches need a current activity; when there is none, nothing opens.
                if (nativeMap.hasKey("isPopup") && nativeMap.getBoolean("isPopup")) {
                    impl.reactApplicationContext.currentActivity?.let {
                        RouteNavigator.openPopup(
                            it,
                            ReactRoute.valueOf(rnRoute),
                            BridgeMapper.toBundle(nativeMap.getMap("params")),
                        )
                    }
                } else {
                    impl.reactApplicationContext.currentActivity?.let {
                        RouteNavigator.startRoute(
                            it,
                            ReactRoute.valueOf(rnRoute),
                            BridgeMapper.toBundle(nativeMap.getMap("params")),
                            0,
                            4,
                        )
                    }
                }
            }
            else -> {
                // An external intent takes precedence. Only when it is null is the name looked up
                // as a flow state, and a name that matches neither does nothing.
                var screenIntent: Intent? = impl.checkAngGetExternalIntent(name, nativeMap)
                if (screenIntent == null) {
                    FlowStates.findFlowStateFromString(name)?.let {
                        val flowState = FlowStateMapper.toFlowState(it)
                        val data = BridgeMapper.toAbstractMap(nativeMap)
                        // The strict comparison with true means a missing or non-Boolean value
                        // counts as false.
                        shouldCloseSelf = data["shouldCloseSelf"] == true
                        AppComponents.Holder.getInstance().onboardingContext().apply {
                            // The onboarding flags change only when the key is present, and both
                            // setters receive the same status.
                            if (data.containsKey("setOnBoardingFlag")) {
                                val status = data["setOnBoardingFlag"] == true
                                setOnboardingFlag(status)
                                setIsOnBoarding(status)
                            }
                        }
                        flowState.apply {
                            putAllExtras(BridgeMapper.toAbstractMap(nativeMap))
                            // clearTask is applied only when the key exists and is true.
                            if (nativeMap.hasKey("clearTask") && nativeMap.getBoolean("clearTask")) clearTask()
                        }
                        // Defaults to true, so only an explicitly present value that is not true
                        // disables the React route.
                        var shouldCallReactNavigator = true
                        if (data.containsKey("shouldCallReactNavigator")) {
                            shouldCallReactNavigator = data["shouldCallReactNavigator"] == true
                        }
                        if (data.containsKey(decode(5, 6, '\u0000'))) {
                            // If the value does not resolve to a known flow state, the extra is
                            // stored as null.
                            flowState.putExtra("sourcestate", FlowStates.findFlowStateFromString(data[decode(5, 6, '\u0000')] as String)?.let(::FlowState))
                        }
                        // When openInReact returns true, React has handled the flow, so the early
                        // return skips the intent launch and the shouldCloseSelf finish.
                        if (shouldCallReactNavigator && ReactNavigator.openInReact(flowState, impl.currentActivity)) {
                            return
                        } else {
                            screenIntent = impl.getIntentForScreen(flowState)
                        }
                    }
                }
                // The intent is started from the React context's current activity, while the
                // finish goes through the module's own currentActivity.
                screenIntent?.let {
                    impl.reactApplicationContext.currentActivity?.startActivity(it)
                    if (shouldCloseSelf) {
                        impl.currentActivity?.finish()
                    }
                }
            }
        }
    }

    companion object {
        private const val xorKey = 4017319831786722723L
        private val scrambled = charArrayOf(
            '\u69b4', '\ufc0a', '\u42f5', '\ua95b', '\u3f2f',
            's', '\u95cc', '\u2b33', '\uc09b', '\u56ef',
            '\uec4a',
        )

        // Recovers an obfuscated string from a slice of the scrambled table.
        private fun decode(
            offset: Int,
            length: Int,
            seed: Char,
        ): String =
            synchronized(DecoderState.lock) {
                // Each output character i is scrambled[offset + i] XORed with xorKey * i and with
                // seed, then cut to 16 bits. offset + length must not exceed the table size; the
                // call above uses 5 + 6 = 11, which is exactly the table's size. The lock is
                // needed because DecoderState.index is shared static state.
                val chars = CharArray(length)
                DecoderState.index = 0
                while (DecoderState.index < length) {
                    chars[DecoderState.index] =
                        (
                            scrambled[DecoderState.index + offset].toLong().xor(xorKey * DecoderState.index).xor(seed.toLong())
                        ).toInt().toChar()
                    DecoderState.index++
                }
                chars.concatToString()
            }

        // Key for decoding string constants (placeholder values)
        private val CIPHER_KEY = IntArray(18)

        // Decodes an encoded string constant block by block
        private fun decodeString(encoded: IntArray, length: Int): String {
            synchronized(LayoutParamsCipher.lock) {
                // Each pair of encoded ints is split into four 16-bit chars and forms one 64-bit
                // block, so encoded.size must be even. For example, 4 ints give 2 blocks and 8
                // chars, which the final String call trims to length.
                val block = CharArray(4)
                val decoded = CharArray(encoded.size shl 1)
                // Cloned so that whatever processKey does to the array never reaches the shared
                // CIPHER_KEY.
                val key = CIPHER_KEY.clone()
                LayoutParamsCipher.index = 0
                while (LayoutParamsCipher.index < encoded.size) {
                    block[0] = (encoded[LayoutParamsCipher.index] shr 16).toChar()
                    block[1] = encoded[LayoutParamsCipher.index].toChar()
                    block[2] = (encoded[LayoutParamsCipher.index + 1] shr 16).toChar()
                    block[3] = encoded[LayoutParamsCipher.index + 1].toChar()
                    LayoutParamsCipher.left = (block[0].code shl 16) + block[1].code
                    LayoutParamsCipher.right = (block[2].code shl 16) + block[3].code
                    LayoutParamsCipher.processKey(key)
                    // A 16-round Feistel pass: left is XORed with the round key, and right takes
                    // the round function of left XORed into it. The halves are then swapped.
                    for (round in 0 until 16) {
                        LayoutParamsCipher.left = LayoutParamsCipher.left xor key[round]
                        LayoutParamsCipher.right =
                            LayoutParamsCipher.roundFunction(LayoutParamsCipher.left) xor LayoutParamsCipher.right
                        val swap = LayoutParamsCipher.left
                        LayoutParamsCipher.left = LayoutParamsCipher.right
                        LayoutParamsCipher.right = swap
                    }
                    // The extra swap undoes the last round's exchange before key entries 16 and 17
                    // are applied.
                    val swap = LayoutParamsCipher.left
                    LayoutParamsCipher.left = LayoutParamsCipher.right
                    LayoutParamsCipher.right = swap xor key[16]
                    LayoutParamsCipher.left = LayoutParamsCipher.left xor key[17]
                    block[0] = (LayoutParamsCipher.left ushr 16).toChar()
                    block[1] = LayoutParamsCipher.left.toChar()
                    block[2] = (LayoutParamsCipher.right ushr 16).toChar()
                    block[3] = LayoutParamsCipher.right.toChar()
                    LayoutParamsCipher.processKey(key)
                    // Block n fills chars 4n to 4n+3; index is in ints, so index shl 1 gives that
                    // offset, and index then advances by 2.
                    decoded[LayoutParamsCipher.index shl 1] = block[0]
                    decoded[(LayoutParamsCipher.index shl 1) + 1] = block[1]
                    decoded[(LayoutParamsCipher.index shl 1) + 2] = block[2]
                    decoded[(LayoutParamsCipher.index shl 1) + 3] = block[3]
                    LayoutParamsCipher.index += 2
                }
                return String(decoded, 0, length)
            }
        }
    }
}
