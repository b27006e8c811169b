/*
 * Abstract holder of a name, a value, a display name and a description. apply uses the value,
 * display name and description to decide whether to write an entry into Params.
 */
package o;

public abstract class ValueHolder {
   private String name;
   private Object value;
   private String displayName;
   private String description;

   /**
    * Returns true without writing anything when a value is set and differs from candidate.
    * Otherwise it stores one entry, keyed by the description or else key, and returns false.
    * Example: with no value, description or display name, key 'k' and candidate 3 store 'k' mapped
    * to '3'.
    */
   public boolean apply(Params params, String key, Object candidate) {
      if (this.getValue() != null && !this.getValue().equals(candidate)) {
         return true;
      }
      params.put(this.getDescription() != null ? this.getDescription() : key, this.getDisplayName() == null ? String.valueOf(candidate) : this.getDisplayName());
      return false;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public Object getValue() {
      return this.value;
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public String getDisplayName() {
      return this.displayName;
   }
}
