package o;

/**
 * One entry of an o.MqttMessageBuilder's topics. Nothing reads a member of it, so it declares none.
 */
public interface TopicEntry {
}
