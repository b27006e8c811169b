/*
 * Fluent builder that gathers connection options and turns them into a ConnectOptions value.
 * Defaults are a keep alive of 60 seconds, a clean session, zero session expiry, and default QoS
 * and protocol version. Each setter returns self(), which subclasses implement so that chained
 * calls keep the concrete builder type. FunctionalBuilder builds the options on create() and hands
 * them to a function, returning whatever that function produces.
 */
package o;

import java.util.function.Function;

public abstract class ConnectOptionsBuilder<B extends ConnectOptionsBuilder<B>> {
  private MqttClient client;
  private ConnectExtras extras;
  private SimpleAuth simpleAuth;
  private int keepAlive;
  private boolean cleanSession;
  private long sessionExpiryInterval;
  private QoS qos;
  private ProtocolVersion protocolVersion;

  ConnectOptionsBuilder() {
    this.keepAlive = 60;
    this.cleanSession = true;
    this.sessionExpiryInterval = 0L;
    this.qos = QoS.DEFAULT;
    this.protocolVersion = ProtocolVersion.DEFAULT;
  }

  public B keepAlive(int seconds) {
    this.keepAlive = Checks.checkInt(seconds, "Keep alive");
    return this.self();
  }

  public B cleanSession(boolean discard) {
    this.cleanSession = discard;
    return this.self();
  }

  public B auth(AuthMethod auth) {
    this.simpleAuth = Checks.checkInstance(auth, SimpleAuth.class, "Simple auth");
    return this.self();
  }

  abstract B self();

  public ConfigFactory.Factory<B> factory(){
    // The factory gets this builder's auth method as its target, so an auth method it produces is
    // stored here and the chain carries on with this builder.
    return new ConfigFactory.Factory<>(this::auth);
  }

  public ConnectOptions build() {
    // Every field is read at the moment build() runs, so only setters called before it count, and
    // each call gives a new options object.
    return new ConnectOptions(
      this.keepAlive,
      this.cleanSession,
      this.sessionExpiryInterval,
      this.qos,
      this.simpleAuth,
      this.client,
      this.extras,
      this.protocolVersion
    );
  }

  public static class FunctionalBuilder<P> extends ConnectOptionsBuilder implements ConnectSteps.OptionsSource {
    private final Function<? super ConnectOptions, P> function;

    public FunctionalBuilder(Function<? super ConnectOptions, P> function) {
      this.function = function;
    }

    @Override
    public P create() {
      // Each create() builds from the current state, so setters called between two create() calls
      // change only the second result.
      ConnectOptions options = this.build();
      return this.function.apply(options);
    }

    FunctionalBuilder<P> asFunctional() {
      return this;
    }

    @Override
    ConnectOptionsBuilder self() {
      // The builder is its own self, so every inherited setter returns this same instance.
      return this.asFunctional();
    }

    @Override
    public OptionsStep withKeepAlive(int seconds) {
      return (OptionsStep) super.keepAlive(seconds);
    }

    @Override
    public OptionsStep withCleanSession(boolean discard) {
      return (OptionsStep) super.cleanSession(discard);
    }

    @Override
    public FactorySteps.OptionsFactory optionsFactory() {
      return super.factory();
    }
  }
}
