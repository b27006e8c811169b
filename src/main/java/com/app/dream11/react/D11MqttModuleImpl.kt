/*
 * Exposes MQTT client operations and a JSI installer to React Native JavaScript. Each client
 * method forwards its arguments, keyed by clientId, to MqttClientManager, and boxed
 * java.lang.Integer parameters are unboxed with toInt first. createMqtt hands ::emitJsiEvent to
 * the manager as a callback, so the manager can push events back to JavaScript through the device
 * event emitter. installJSIModule does its work only once a JS runtime is attached.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

import java.io.Serializable

import com.facebook.react.module.annotations.ReactModule
import o.MqttConnectOptions
import o.MqttClientManager

@ReactModule(name = "D11MqttModule")
class D11MqttModuleImpl(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    companion object {
        const val NAME = "D11MqttModule"
    }

    /**
     * Being a blocking synchronous method, it returns the boolean straight to JS instead of
     * through a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        val holder = reactApplicationContext.javaScriptContextHolder
        // A zero pointer means no JS runtime is attached yet, so the native install is skipped and
        // false reports that nothing was installed.
        val initialised = if (holder.get() != 0L) {
            nativeInstall(holder.get())
            true
        } else {
            false
        }

        return initialised
    }

    /**
     * Events go out by name through RCTDeviceEventEmitter, so JS listeners must subscribe under
     * the same eventName string to receive data.
     */
    internal fun emitJsiEvent(eventName: String, data: WritableMap) {
        reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, data)
    }

    override fun getName() = NAME

    fun createMqtt(clientId: String, host: String, port: java.lang.Integer) =
            MqttClientManager.createClient(clientId, host, port.toInt(), ::emitJsiEvent)

    fun removeMqtt(clientId: String) = MqttClientManager.removeClient(clientId)

    fun connectMqtt(clientId: String, options: HashMap<String, Serializable>) =
            MqttClientManager.updateClient(clientId, MqttConnectOptions(options))

    fun disconnectMqtt(clientId: String) = MqttClientManager.disconnectClient(clientId)

    fun subscribeMqtt(eventId: String, clientId: String, topic: String, qos: java.lang.Integer) =
            MqttClientManager.subscribe(eventId, clientId, topic, qos.toInt())

    fun unsubscribeMqtt(eventId: String, clientId: String, topic: String) =
            MqttClientManager.unsubscribe(eventId, clientId, topic)

    fun getConnectionStatusMqtt(clientId: String) = MqttClientManager.getConnectionState(clientId)

    // Installs the JSI bindings into the JS runtime behind the given context pointer
    private external fun nativeInstall(jsContext: Long)
}
