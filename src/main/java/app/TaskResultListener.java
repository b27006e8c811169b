/*
 * Completes a Play services task with the first enabled adapter item that the filter does not
 * match, turned into a Result from its id, name and payload. An error fails the task.
 */
package app;

import com.google.android.gms.tasks.TaskCompletionSource;

class TaskResultListener implements AdapterCallback {
    private final Filter filter;
    private final TaskCompletionSource<Result> source;

    public TaskResultListener(Filter filter, TaskCompletionSource<Result> source) {
        this.filter = filter;
        this.source = source;
    }

    @Override
    public boolean handle(AdapterItem adapterItem) {
        if (adapterItem.isEnabled() && !this.filter.matches(adapterItem)) {
            this.source.setResult(Result.builder().setId(adapterItem.getId()).setName(adapterItem.getName()).setPayload(adapterItem.getPayload()).build());
            return true;
        }
        return false;
    }

    @Override
    public boolean onFailure(Exception exception) {
        // trySetException is used so that a task that has already completed does not cause an
        // exception to be thrown here.
        this.source.trySetException(exception);
        return true;
    }
}
