/*
 * Holds OpenSSL engines: add stores one, remove returns one by long handle.
 */
package app;

import io.netty.handler.ssl.ReferenceCountedOpenSslEngine;

public interface OpenSslEngineRegistry {

    ReferenceCountedOpenSslEngine remove(long ssl);

     void add(ReferenceCountedOpenSslEngine engine);
}
