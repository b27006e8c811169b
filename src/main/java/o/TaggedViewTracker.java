package o;

import com.app.dream11.model.NewEvents;

import java.io.Serializable;

public final class TaggedViewTracker {
   private final dispatchOnFragmentStarted<NewEvents, onNewIntent> trackEvent;

   public TaggedViewTracker(dispatchOnFragmentStarted<? super NewEvents, onNewIntent> trackEvent) {
      addCancellationSignal.InstrumentAction((Object)trackEvent, "trackEvent");
      this.trackEvent = (dispatchOnFragmentStarted<NewEvents, onNewIntent>)trackEvent;
   }

   /**
    * Each call builds a fresh "TaggedViewRendered" event carrying the tag as viewTag and hands it
    * to trackEvent.
    */
   public final void recordTaggedView(String tag) {
      addCancellationSignal.InstrumentAction((Object)tag, "tag");
      NewEvents events = new NewEvents("TaggedViewRendered");
      events.addProperty("viewTag", (Serializable)tag);
      this.trackEvent.invoke(events);
   }
}
