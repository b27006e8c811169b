package o;

public final class seek {
    public static void Instrument() {
        // Throws when createUShort.valueOf() holds and either the current thread is a readByte or
        // createUShort.$values() holds. The message names the thread.
        if (createUShort.valueOf() && (Thread.currentThread() instanceof readByte || createUShort.$values())) {
            StringBuilder sb = new StringBuilder();
            sb.append("Attempt to block on a Scheduler ");
            sb.append(Thread.currentThread().getName());
            sb.append(" that doesn't support blocking operators as they may lead to deadlock");
            throw new IllegalStateException(sb.toString());
        }
    }
}
