package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5Disconnect;

/**
 * A static holder with no state; loading this class also initializes Mqtt5Disconnect.
 */
@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class DisconnectProvider
{
	static
	{
		// Reading the field forces Mqtt5Disconnect to be initialized.
		Mqtt5DisconnectReasonCode code = Mqtt5Disconnect.DEFAULT_REASON_CODE;
	}
	
	/**
	 * Returns DISCONNECT no matter what state the program is in.
	 */
	public static Mqtt5MessageType getMessageType()
	{
		return Mqtt5MessageType.DISCONNECT;
	}
}
