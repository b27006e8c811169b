package app;

public class SystemTimeSource implements TimeSource {
    @Override
    public long getTime() {
        // Wall-clock milliseconds, which can jump backwards or forwards when the system clock is
        // changed.
        return System.currentTimeMillis();
    }
}
