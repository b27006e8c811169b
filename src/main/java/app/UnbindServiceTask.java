/*
 * When executed, unbinds the owning ServiceConnectionManager's context from its service if a
 * service is held, resets its bind state, clears the service and calls notifyUnbound.
 */
package app;

final class UnbindServiceTask extends ServiceTask {
    final ServiceConnectionManager owner;

    @Override
    public final void execute() {
        if (ServiceConnectionManager.getService(owner) != null) {
            ServiceConnectionManager.getLogger(owner).debug("Unbind from service.", new Object[0]);
            ServiceConnectionManager.getContext(owner).unbindService(ServiceConnectionManager.getServiceConnection(owner));
            ServiceConnectionManager.resetBindState(owner);
            ServiceConnectionManager.setService(owner, null);
            ServiceConnectionManager.notifyUnbound(owner);
        }
        // Reached on both paths, so the owner is told the task ended even when no service was
        // bound.
        owner.onTaskFinished();
    }

    UnbindServiceTask(ServiceConnectionManager manager) {
        super();
        this.owner = manager;
    }
}
