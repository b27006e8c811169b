package app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

/**
 * A class representing an object type in JavaScript Object Notation(JSON). This class provides a
 * simple mapping from member names (Strings) to arbitrary {@code JsonElement}s. This allows a
 * more flexible JSON type, but code using {@code JsonObjectNode} needs to know what it is storing
 * for each {@code String} key.
 *
 * <p>For example, a {@code JsonObjectNode} could have a {@code Number} stored in the "age" member.
 * Code reading this {@code JsonObjectNode} needs to be aware of this and perform the appropriate cast.
 */
public final class JsonObjectNode extends JsonElement {
  /**
   * LinkedTreeMap keeps insertion order, which entrySet and keySet expose when iterated.
   */
  private final LinkedTreeMap<String, JsonElement> members =
      new LinkedTreeMap<>();

  /**
   * Creates an empty {@code JsonObjectNode}.
   */
  public JsonObjectNode() {
  }

  /**
   * Creates a deep copy of this object and all of its members (JsonElement's contract).
   */
  @Override
  public JsonObjectNode deepCopy() {
    JsonObjectNode result = new JsonObjectNode();
    for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
      result.add(entry.getKey(), entry.getValue().deepCopy());
    }
    return result;
  }

  /**
   * Adds a member, which is a name-value pair, to self. The name must be a {@code String}, but the
   * value can be an arbitrary {@code JsonElement}, thereby allowing you to build a full tree of
   * JSON objects. A {@code null} value is stored as JSON null.
   *
   * @param property name of the member.
   * @param value the member object.
   */
  public void add(String property, JsonElement value) {
    // Null is stored as JsonNull.INSTANCE, so a null from get always means the name is absent.
    // Adding an existing name replaces its value.
    members.put(property, value == null ? JsonNull.INSTANCE : value);
  }

  /**
   * Removes the {@code property} from self.
   *
   * @param property name of the member that should be removed.
   * @return the {@code JsonElement} object that is being removed.
   */
  public JsonElement remove(String property) {
    // Returns null when the name is absent, and JsonNull.INSTANCE when the member was added
    // with a null value.
    return members.remove(property);
  }

  /**
   * Convenience method to add a primitive member. The specified value is converted to a
   * {@link JsonPrimitive} of type {@code String}.
   *
   * @param property name of the member.
   * @param value the string value associated with the member.
   */
  public void addProperty(String property, String value) {
    // A null string stores JSON null; it does not remove an existing member.
    add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
  }

  /**
   * Convenience method to add a primitive member. The specified value is converted to a
   * {@link JsonPrimitive} of type {@code Number}.
   *
   * @param property name of the member.
   * @param value the number value associated with the member.
   */
  public void addProperty(String property, Number value) {
    add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
  }

  /**
   * Convenience method to add a boolean member. The specified value is converted to a
   * {@link JsonPrimitive} of type {@code Boolean}.
   *
   * @param property name of the member.
   * @param value the boolean value associated with the member.
   */
  public void addProperty(String property, Boolean value) {
    add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
  }

  /**
   * Returns a set of members of this object. The set is ordered, and the order is in which the
   * elements were added.
   *
   * @return a set of members of this object.
   */
  public Set<Map.Entry<String, JsonElement>> entrySet() {
    return members.entrySet();
  }

  /**
   * Returns a set of members key values.
   *
   * @return a set of member keys as Strings
   */
  public Set<String> keySet() {
    return members.keySet();
  }

  /**
   * Convenience method to check if a member with the specified name is present in this object.
   *
   * @param memberName name of the member that is being checked for presence.
   * @return true if there is a member with the specified name, false otherwise.
   */
  public boolean has(String memberName) {
    // True also for a member added with a null value, since that member holds
    // JsonNull.INSTANCE.
    return members.containsKey(memberName);
  }

  /**
   * Returns the member with the specified name.
   *
   * @param memberName name of the member that is being requested.
   * @return the member matching the name. Null if no such member exists.
   */
  public JsonElement get(String memberName) {
    return members.get(memberName);
  }

  /**
   * Convenience method to get the specified member as a {@code JsonPrimitive}.
   *
   * @param memberName name of the member being requested.
   * @return the {@code JsonPrimitive} object associated with the member, or null if no such
   *     member exists.
   * @throws ClassCastException if the element corresponding to {@code memberName}
   *     is not a {@code JsonPrimitive}.
   */
  public JsonPrimitive getPrimitive(String memberName) {
    // Returns null only when the name is absent; a member added with a null value holds
    // JsonNull.INSTANCE instead.
    return (JsonPrimitive) members.get(memberName);
  }

  /**
   * Convenience method to get the specified element as a {@code JsonArray}.
   *
   * @param memberName name of the element being requested.
   * @return the {@code JsonArray} corresponding to the specified element, or null if no such
   *     member exists.
   * @throws ClassCastException if the element corresponding to {@code memberName}
   *     is not a {@code JsonArray}.
   */
  public JsonArray getArray(String memberName) {
    return (JsonArray) members.get(memberName);
  }

  /**
   * Convenience method to get the specified element as a {@code JsonObjectNode}.
   *
   * @param memberName name of the element being requested.
   * @return the {@code JsonObjectNode} corresponding to the specified member, or null if no such
   *     member exists.
   * @throws ClassCastException if the element corresponding to {@code memberName}
   *     is not a {@code JsonObjectNode}.
   */
  public JsonObjectNode getObject(String memberName) {
    return (JsonObjectNode) members.get(memberName);
  }

  @Override
  public boolean equals(Object o) {
    // Map equality ignores insertion order, so objects with the same members added in a different
    // order are equal even though they iterate differently.
    return (o == this) // match self
      || (o instanceof JsonObjectNode // can be compared
        && ((JsonObjectNode) o).members.equals(members)); // member comparison
  }

  @Override
  public int hashCode() {
    // Also independent of insertion order, which keeps it consistent with equals.
    return members.hashCode();
  }
}
