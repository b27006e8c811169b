/*
 * Holds a string and a string map supplied at construction; its two createSpan methods return an
 * empty string whatever the fields hold.
 */
package o;

import java.util.Map;

public class rebuildMotion implements createSpan {
   private final String values;
   private final Map<String, String> properties;

   public rebuildMotion(String values, Map<String, String> properties) {
      this.values = values;
      // Stores the caller's map itself, so later changes to it show through getProperties.
      this.properties = properties;
   }

   public String getValues() {
      return this.values;
   }

   public Map<String, String> getProperties() {
      return this.properties;
   }

   @Override
   public String getInitSettings() {
      return "";
   }

   @Override
   public String isLogoutPending() {
      return "";
   }
}
