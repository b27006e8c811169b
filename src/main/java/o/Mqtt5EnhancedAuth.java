package o;

/**
 * MqttConnAck keeps one of these and prints it as enhancedAuth.
 */
public interface Mqtt5EnhancedAuth {
   EditorInfoCompat ah$b();
}
