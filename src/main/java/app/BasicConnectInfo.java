/*
 * Chooses the connect info by MQTT version: 3.1.1 configs get Mqtt3ConnectInfo built from the
 * options and properties, and any other version gets an empty BasicConnectInfo.
 */
package app;

import com.hivemq.client.mqtt.MqttVersion;

public class BasicConnectInfo implements DefaultConnectInfo {

  public static ConnectInfo create(ClientConfig config,
                                  ConnectOptions miscellaneousConnectOptions,
                                  ConnectProperties additionalConnectProperties) {
    if (config.getMqttVersion() == MqttVersion.MQTT_3_1_1) {
      return Mqtt3ConnectInfo.of(config, miscellaneousConnectOptions, additionalConnectProperties);
    } else {
      return new BasicConnectInfo();
    }
  }

  private BasicConnectInfo() {
    super();
  }
}
