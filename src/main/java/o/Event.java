/*
 * Holds a named event with a property map, a list of destinations and a priority flag, and Gson
 * serializes the four annotated fields under the names in their annotations. The id field is kept
 * apart: it starts with the constructor's initial value and can be set later. Together with name,
 * id drives equality, while hashCode uses id alone. copy and copy$default build new events from
 * field values and never carry the id across.
 */
package o;

import com.dream.sports.events.filters.EventDestinations;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public final class Event {
   @Expose
   @SerializedName(
      value = "name"
   )
   private String name;
   @Expose
   @SerializedName(
      value = "props"
   )
   private HashMap<String, Object> props;
   @Expose
   @SerializedName(
      value = "destinationArray"
   )
   private final List<EventDestinations> destinations;
   @Expose
   @SerializedName(
      value = "isPriority"
   )
   private final boolean isPriority;
   /**
    * id has no Gson annotations, so it is left out whenever the serializer includes only exposed
    * fields.
    */
   private String id;

   public Event(String name, HashMap<String, Object> props, List<? extends EventDestinations> destinations, boolean isPriority) {
      this.name = name;
      this.props = props;
      // This is an unchecked cast. The list is stored by reference, so later changes the caller
      // makes to it show through getDestinations.
      this.destinations = (List<EventDestinations>)destinations;
      this.isPriority = isPriority;
      this.id = "";
   }

   public final String getName() {
      return this.name;
   }

   public final void setProps(HashMap<String, Object> props) {
      this.props = props;
   }

   public final HashMap<String, Object> getProps() {
      return this.props;
   }

   public final List<EventDestinations> getDestinations() {
      return this.destinations;
   }

   public final boolean isPriority() {
      return this.isPriority;
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      this.id = id;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      if (this == other) {
         return true;
      }
      if (other != null && Intrinsics.areEqual(this.getClass(), other.getClass())) {
         try {
            Event event = (Event)other;
            // Events are equal only when both id and name match; props, destinations and
            // isPriority are ignored. Two events whose ids were never set therefore compare by
            // name alone.
            if (Intrinsics.areEqual((Object)this.id, (Object)event.id) && Intrinsics.areEqual((Object)this.name, (Object)event.name)) {
               return equal;
            }
            equal = false;
         } catch (Exception ignored) {
         }
         return equal;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // This agrees with equals, because equal events share an id. Changing id through setId while
      // the event is held as a hash set element or map key changes its hash.
      return this.id.hashCode();
   }

   /**
    * The id is not passed, so the new event starts with the constructor's initial id rather than
    * the source event's id.
    */
   public static Event copy(String name, HashMap<String, Object> props, List<? extends EventDestinations> destinations, boolean isPriority) {
      return new Event(name, props, destinations, isPriority);
   }

   // bits of mask select which values are taken from the given event
   public static Event copy$default(Event event, String name, HashMap props, List destinations, boolean isPriority, int mask) {
      // Example: mask 5 sets bits 1 and 4, so name and destinations come from event, while the
      // passed props and isPriority are kept.
      if ((mask & 1) != 0) {
         name = event.name;
      }

      if ((mask & 2) != 0) {
         props = event.props;
      }

      if ((mask & 4) != 0) {
         destinations = event.destinations;
      }

      if ((mask & 8) != 0) {
         isPriority = event.isPriority;
      }

      return copy(name, props, destinations, isPriority);
   }

   @Override
   public String toString() {
      return (new StringBuilder()).append("Event(name=").append(this.name).append(", props=").append(this.props).append(", destinations=").append(this.destinations).append(", isPriority=").append(this.isPriority).append(')').toString();
   }
}
