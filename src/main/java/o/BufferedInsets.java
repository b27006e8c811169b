package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.auth.MqttEnhancedAuth;

import java.nio.ByteBuffer;

public class BufferedInsets {
  private final MqttUtf8StringImpl method;
  private ByteBuffer buffer;

  public BufferedInsets(MqttUtf8StringImpl method) {
    Checks.checkNotNull(method, "Method");
    this.method = method;
  }

  /**
   * Passes the method and the buffer field to MqttEnhancedAuth as they are.
   */
  public MqttEnhancedAuth build() {
    return new MqttEnhancedAuth(this.method, this.buffer);
  }
}
