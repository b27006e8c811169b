/*
 * Callback pair keyed by job and ResourceKey; only load receives the resource.
 */
package o;

interface FileLoader
{
    void unload(final BrowserServiceFileProvider$1<?> job, final ResourceKey key);
    
    void load(final BrowserServiceFileProvider$1<?> job, final ResourceKey key, final CachedResource<?> resource);
}
