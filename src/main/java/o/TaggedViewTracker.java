/*
 * Reports each rendered tagged view by building a TaggedViewRendered event carrying the tag as its
 * viewTag property and passing it to the trackEvent callback.
 */
package o;

import com.app.dream11.model.NewEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;

public final class TaggedViewTracker {
   private final Function1<NewEvents, Unit> trackEvent;

   public TaggedViewTracker(Function1<? super NewEvents, Unit> trackEvent) {
      ExpressionChecks.InstrumentAction((Object)trackEvent, "trackEvent");
      this.trackEvent = (Function1<NewEvents, Unit>)trackEvent;
   }

   public final void recordTaggedView(String tag) {
      ExpressionChecks.InstrumentAction((Object)tag, "tag");
      NewEvents events = new NewEvents("TaggedViewRendered");
      events.addProperty("viewTag", (Serializable)tag);
      // The callback runs right away on the caller's thread, and its return value is ignored.
      this.trackEvent.invoke(events);
   }
}
