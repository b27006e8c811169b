/*
 * Runs a single in-app review request against a bound review service as a RemoteTask. execute
 * takes the service from the ReviewClient's connection, builds the options with
 * ReviewOptions.createBundle and calls requestInAppReview with a ReviewResultCallback that
 * completes completionSource. A RemoteException is logged together with the package name and set
 * on completionSource as a RuntimeException.
 */
package common;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

final class RequestReviewTask extends RemoteTask {
    final TaskCompletionSource completionSource;
    final ReviewClient reviewManager;

    /**
     * taskSource goes to RemoteTask, while resultSource is the source that the review outcome or
     * failure completes.
     */
    RequestReviewTask(ReviewClient client, TaskCompletionSource taskSource, TaskCompletionSource resultSource) {
        super(taskSource);
        this.reviewManager = client;
        this.completionSource = resultSource;
    }

    @Override
    protected final void execute() {
        try {
            // The service is cast to ReviewService, so the connection must hold that interface
            // when this runs.
            IInterface service = this.reviewManager.serviceConnection.getService();
            String packageName = ReviewClient.getPackageName(this.reviewManager);
            Bundle options = ReviewOptions.createBundle();
            ReviewClient.getPackageName(this.reviewManager);
            ((ReviewService) service).requestInAppReview(packageName, options, new ReviewResultCallback(this.reviewManager, this.completionSource));
        } catch (RemoteException e) {
            ReviewClient.getLogger().error(e, "error requesting in-app review for %s", ReviewClient.getPackageName(this.reviewManager));
            this.completionSource.trySetException(new RuntimeException(e));
        }
    }
}
