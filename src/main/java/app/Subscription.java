/*
 * Pairs a SubscriptionDisposable, passed to Checks.checkNotNull, with an int qos as an immutable
 * value compared by both fields.
 */
package app;

public final class Subscription {
    private final SubscriptionDisposable disposable;
    /**
     * qos is stored as given; no range is checked here.
     */
    private final int qos;

    public Subscription(SubscriptionDisposable disposable, int qos) {
        Checks.checkNotNull(disposable, "disposable");
        this.disposable = disposable;
        this.qos = qos;
    }

    public final SubscriptionDisposable getDisposable() {
        return this.disposable;
    }

    public final int getQos() {
        return this.qos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        if (!Checks.areEqual(this.disposable, subscription.disposable)) {
            return false;
        }
        if (this.qos != subscription.qos) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Disposable hash times 31 plus qos: a disposable hash of 10 with qos 1 gives 311, in line
        // with equals comparing both fields.
        return (this.disposable.hashCode() * 31) + this.qos;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Subscription(disposable=");
        sb.append(this.disposable);
        sb.append(", qos=");
        sb.append(this.qos);
        sb.append(')');
        return sb.toString();
    }
}
