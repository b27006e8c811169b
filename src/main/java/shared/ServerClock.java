package shared;

/** Implemented by the application: the server's current time, in epoch milliseconds. */
public interface ServerClock {
    long getServerTimeMillis();
}
