package o;

/**
 * A client of one {@link CacheInstance}, made from it. CacheInstance's init wraps one in a lazy it
 * never reads, so no file calls a member of it and none is declared.
 */
public class CacheClient {

   private final CacheInstance cacheInstance;

   public CacheClient(CacheInstance cacheInstance) {
      this.cacheInstance = cacheInstance;
   }
}
