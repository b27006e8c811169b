/*
 * Starts the Audience Network SDK once and passes its result to every caller that asked while the
 * start was running. One shared instance holds two flags and a list of waiting callbacks. While a
 * start is in flight, initialize queues the callback; after a success it answers at once;
 * otherwise it begins a start with itself as the listener. onInitialized records the outcome,
 * calls each queued callback with success or a code-104 error, and then empties the list. After a
 * failure, initSucceeded stays false, so the next initialize call starts the SDK again.
 */
package o;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.Iterator;

public class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {
   private static AudienceNetworkInitializer instance;
   private boolean initializing = false;
   private boolean initSucceeded = false;
   private ArrayList<AudienceNetworkInitializer.InitCallback> pendingCallbacks = new ArrayList<>();

   private AudienceNetworkInitializer() {
   }

   public static AudienceNetworkInitializer getInstance() {
      if (instance == null) {
         instance = new AudienceNetworkInitializer();
      }

      return instance;
   }

   public void initialize(Context context, String placementId, AudienceNetworkInitializer.InitCallback callback) {
      ArrayList<String> placementIds = new ArrayList<>();
      placementIds.add(placementId);
      // Forwards to the shared instance rather than to this object, so the single-id form uses the
      // same flags and queue.
      getInstance().initialize(context, placementIds, callback);
   }

   public void initialize(Context context, ArrayList<String> placementIds, AudienceNetworkInitializer.InitCallback callback) {
      if (this.initializing) {
         this.pendingCallbacks.add(callback);
      } else {
         if (this.initSucceeded) {
            callback.onSuccess();
         } else {
            this.initializing = true;
            // Queues the first caller too, so it is answered by onInitialized along with any
            // callers that arrive during the start.
            getInstance().pendingCallbacks.add(callback);
            AudienceNetworkAds.buildInitSettings(context).withMediationService("GOOGLE:6.8.0.0").withPlacementIds(placementIds).withInitListener(this).initialize();
         }

      }
   }

   @Override
   public void onInitialized(AudienceNetworkAds.InitResult result) {
      this.initializing = false;
      // A failed result leaves initSucceeded false, which makes the next initialize call start the
      // SDK again instead of answering at once.
      this.initSucceeded = result.isSuccess();
      Iterator<AudienceNetworkInitializer.InitCallback> iterator = this.pendingCallbacks.iterator();

      while(iterator.hasNext()) {
         AudienceNetworkInitializer.InitCallback callback = iterator.next();
         if (result.isSuccess()) {
            callback.onSuccess();
         } else {
            callback.onFailure(new AdError(104, result.getMessage(), "com.google.ads.mediation.facebook"));
         }
      }

      // Clearing after the loop keeps callbacks from one start from being called again by the next
      // start.
      this.pendingCallbacks.clear();
   }

   public interface InitCallback {
      void onFailure(AdError error);

      void onSuccess();
   }
}
