package app;

public class StatefulConnectMessage extends StatefulMessage<ConnectMessage> {
    private final ClientIdentifier clientIdentifier;
    private final EnhancedAuth enhancedAuth;

    StatefulConnectMessage(ConnectMessage connect, ClientIdentifier clientIdentifier, EnhancedAuth enhancedAuth) {
        super(connect);
        this.clientIdentifier = clientIdentifier;
        this.enhancedAuth = enhancedAuth;
    }

    public ClientIdentifier getClientIdentifier() {
        return this.clientIdentifier;
    }

    public EnhancedAuth getEnhancedAuth() {
        return this.enhancedAuth;
    }

    @Override
    protected String toAttributeString() {
        String str;
        // A null clientIdentifier prints as "clientIdentifier=null".
        StringBuilder append = new StringBuilder().append(super.toAttributeString()).append(", clientIdentifier=").append(this.clientIdentifier);
        // A null enhancedAuth drops the whole attribute, so the output never shows
        // "enhancedAuth=null".
        if (this.enhancedAuth == null) {
            str = "";
        } else {
            str = new StringBuilder().append(", enhancedAuth=").append(this.enhancedAuth).toString();
        }
        return append.append(str).toString();
    }

    @Override
    public String toString() {
        // Example output: MqttStatefulConnect{<parent attributes>, clientIdentifier=...}.
        return new StringBuilder().append("MqttStatefulConnect{").append(toAttributeString()).append('}').toString();
    }
}
