package o;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ProxyInstaller {
    /**
     * Appends the handler last, under the name "proxy.adapter", aimed at the endpoint's server
     * address; both consumers are passed to it.
     */
    public static void addProxy(PipelineChannel channel, ProxyEndpoint endpoint, ProxySettings settings, Consumer<PipelineChannel> consumer, BiConsumer<PipelineChannel, Throwable> errorConsumer) {
        channel.pipeline().addLast("proxy.adapter", new ProxyAdapterHandler(settings, endpoint.getServer().getAddress(), consumer, errorConsumer));
    }
}
