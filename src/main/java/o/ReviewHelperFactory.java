/*
 * Exposes Play Core's in-app review ReviewManager through the ReviewHelper interface, returning
 * Google Play services tasks instead of Play Core tasks. values builds one manager per call, and
 * the anonymous helper it returns forwards both review calls to that manager. handOn converts each
 * Play Core task into a Play services task.
 */
package o;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Play's in-app review under the name the JSI actions use: Play Core's ReviewManager as a
 * ReviewHelper, its tasks handed on as Play services tasks.
 */
public final class ReviewHelperFactory {
    private ReviewHelperFactory() {
    }

    public static ReviewHelper values(Context context) {
        // Each call to values makes a fresh manager, which the returned helper captures and reuses
        // for both methods.
        ReviewManager manager = ReviewManagerFactory.create(context);
        return new ReviewHelper() {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return handOn(manager.launchReviewFlow(activity, reviewInfo));
            }

            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return handOn(manager.requestReviewFlow());
            }
        };
    }

    private static <T> Task<T> handOn(com.google.android.play.core.tasks.Task<T> task) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        // When the Play Core task finishes, its result or its exception is copied into the source,
        // so the returned task finishes with the same outcome.
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                source.setResult(done.getResult());
            } else {
                source.setException(done.getException());
            }
        });
        return source.getTask();
    }
}
