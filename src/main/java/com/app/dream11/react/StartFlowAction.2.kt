package com.app.dream11.react

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.ReadableMap
import o.DecoderState
import common.Injection
import common.ReactNavigator
import common.addReactFragment
import common.presentReactView
import common.toFlowState
import common.toMap
import common.toReactParams

/**
 * Runs one navigation request from the React bridge; `name` picks the branch: "DEEPLINK",
 * "RN_FLOW", or an external intent or flow-state name.
 */
class StartFlowAction(
    private val name: String,
    private val bridge: Dream11ReactBridge,
    private val args: ReadableMap?
) : () -> Unit {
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
                val chars = CharArray(length)
                // DecoderState.index is shared state used as the loop counter, so the reset and
                // the whole loop must stay inside the lock.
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
    }

    override fun invoke() = startFlow()

    private fun startFlow() {
        if (name == "DEEPLINK") {
            bridge.redirectToDeepLink(args)
        } else if (name == "RN_FLOW") {
            // Without args or a route string there is nothing to open, so the request is dropped.
            val params = args ?: return
            val routeString = params.getString(decode(0, 5, '\u69c6')) ?: return
            // A missing "isPopup" key means the route is added as a fragment, not presented.
            val isPopup = params.hasKey("isPopup") && params.getBoolean("isPopup")
            if (isPopup) {
                bridge.reactApplicationContext.currentActivity?.let {
                    it.presentReactView(ReactRoute.valueOf(routeString), params.getMap("params").toReactParams())
                }
            } else {
                bridge.reactApplicationContext.currentActivity?.let {
                    it.addReactFragment(ReactRoute.valueOf(routeString), params.getMap("params").toReactParams())
                }
            }
        } else {
            // An external intent wins; the flow-state lookup runs only when it is null.
            var intent = bridge.checkAngGetExternalIntent(name, args)
            var shouldCloseSelf = false
            if (intent == null) {
                val flowStates = FlowStates.findFlowStateFromString(name)
                if (flowStates != null) {
                    val flowState = flowStates.toFlowState()
                    var shouldCallReactNavigator = true
                    args?.let { params ->
                        val paramsMap = params.toMap()
                        // Only a literal true closes the current activity; a missing or other
                        // value keeps it.
                        shouldCloseSelf = (paramsMap["shouldCloseSelf"] == true)

                        val userState = Injection.Component.get().userState()
                        // The onboarding flag is written only when the key exists; any value but
                        // true clears it.
                        if (paramsMap.containsKey("setOnBoardingFlag")) {
                            val isOnBoarding = paramsMap["setOnBoardingFlag"] == true
                            userState.saveOnBoardingFlag(isOnBoarding)
                            userState.setIsOnBoarding(isOnBoarding)
                        }

                        // Extras set after this call replace a copied extra of the same name.
                        flowState.putAllExtras(params.toMap())

                        if (params.hasKey("clearTask") && params.getBoolean("clearTask")) {
                            flowState.clearTask()
                        }

                        if (paramsMap.containsKey("shouldCallReactNavigator")) {
                            shouldCallReactNavigator = paramsMap["shouldCallReactNavigator"] == true
                        }
                        // The value is cast to String, so a non-string throws; an unknown name
                        // stores a null extra.
                        if (paramsMap.containsKey(decode(5, 6, '\u0000'))) {
                            flowState.putExtra("sourcestate", FlowStates.findFlowStateFromString(paramsMap[decode(5, 6, '\u0000')] as String)?.let(::FlowState))
                        }
                    }
                    // A successful React navigation returns here, so shouldCloseSelf is then never
                    // applied.
                    if (!shouldCallReactNavigator || !ReactNavigator.navigate(flowState, bridge.currentActivity)) {
                        intent = bridge.getIntentForScreen(flowState)
                    } else {
                        return
                    }
                }
            }
            intent?.let {
                bridge.reactApplicationContext.currentActivity?.startActivity(it)
                // The current activity is finished only after the new one has been started.
                if (shouldCloseSelf) {
                    bridge.currentActivity?.finish()
                }
            }
        }
    }
}
