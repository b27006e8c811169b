/*
 * Supplies the MQTT 5 message type for a keep-alive ping, as a fixed PINGREQ constant that needs
 * no instance.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class PingRequestProvider
{
	/**
	 * Always returns PINGREQ and reads no state.
	 */
	public static Mqtt5MessageType getMessageType()
	{
		return Mqtt5MessageType.PINGREQ;
	}
}
