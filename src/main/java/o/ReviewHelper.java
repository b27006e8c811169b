/*
 * Asynchronous in-app review contract: requestReviewFlow yields the ReviewInfo that
 * launchReviewFlow then needs with an Activity.
 */
package o;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public interface ReviewHelper {
 Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);

 Task<ReviewInfo> requestReviewFlow();
}
