package o;

public final class LoggerFactory {
   /**
    * Checked once when the class loads; later classpath changes do not switch the logger kind.
    */
   private static final boolean slf4jPresent = ClassUtils.isPresent("org.slf4j.Logger");

   /**
    * Returns an SLF4J-backed logger when SLF4J is on the classpath, else a no-op logger.
    */
   public static Logger getLogger(Class<?> type) {
      Logger logger = NopLogger.INSTANCE;
      if (slf4jPresent) {
         logger = new Slf4jLogger(type);
      }

      return logger;
   }
}
