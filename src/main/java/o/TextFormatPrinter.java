/*
 * Renders a protobuf lite message as indented text by reflecting over its declared methods. print
 * writes a "# " header and hands off to printMessage. printMessage gathers zero-argument getters,
 * sorts out list fields, map fields and plain fields that have setters, and passes each value to
 * printField. printField recurses: lists and maps are unrolled entry by entry, nested messages and
 * map entries open braces two spaces deeper, and other values print as name: value. Extensions and
 * unknown fields come after the regular fields.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class TextFormatPrinter {
    /**
     * Package-private and never needed by callers, since every method is static.
     */
    TextFormatPrinter() {}

    /**
     * The header shares the line with "# ", and each field begins with its own newline, so the
     * output has no trailing newline.
     */
    public static String print(ProtoMessage message, String header) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("# ");
        buffer.append(header);
        printMessage(message, buffer, 0);
        return buffer.toString();
    }

    private static void printMessage(ProtoMessage message, StringBuilder buffer, int indent) {
        // allMethods keeps one method per name, the last one seen, and is used only to look up
        // setters. The TreeSet orders getters, so fields print in alphabetical getter order.
        Map<String, Method> noArgMethods = new HashMap<>();
        Map<String, Method> allMethods = new HashMap<>();
        Set<String> getters = new TreeSet<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            allMethods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                noArgMethods.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getters.add(method.getName());
                }
            }
        }

        for (String getter : getters) {
            String suffix;
            if (getter.startsWith("get")) {
                // For example, getUserId gives the suffix UserId.
                suffix = getter.substring(3);
            } else {
                suffix = getter;
            }
            boolean hasValue = true;
            // getTagsList gives the suffix TagsList and the field name tags. OrBuilderList getters
            // and a bare "List" suffix are left to the checks below.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase())
                        .append(suffix.substring(1, suffix.length() - 4)).toString();
                Method listMethod = noArgMethods.get(getter);
                // Only a getter whose declared return type is exactly java.util.List is printed as
                // a repeated field; anything else falls through.
                if (listMethod != null && listMethod.getReturnType().equals(List.class)) {
                    printField(buffer, indent, toSnakeCase(fieldName), GeneratedMessageLite.invokeOrDie(listMethod, message));
                    continue;
                }
            }
            // getLabelsMap gives the field name labels; the getter must also return exactly Map
            // and be public and not deprecated.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase())
                        .append(suffix.substring(1, suffix.length() - 3)).toString();
                Method mapMethod = noArgMethods.get(getter);
                if (mapMethod != null && mapMethod.getReturnType().equals(Map.class)
                        && !mapMethod.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapMethod.getModifiers())) {
                    printField(buffer, indent, toSnakeCase(fieldName), GeneratedMessageLite.invokeOrDie(mapMethod, message));
                    continue;
                }
            }
            // Only fields with a setter are printed; a "...Bytes" accessor is skipped when its string getter exists.
            if (allMethods.get(new StringBuilder().append("set").append(suffix).toString()) == null
                    || suffix.endsWith("Bytes") && noArgMethods.containsKey(new StringBuilder().append("get")
                    .append(suffix.substring(0, suffix.length() - 5)).toString())) {
                continue;
            }
            // Lowercases only the first character: UserId becomes userId, which toSnakeCase turns
            // into user_id.
            String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase()).append(suffix.substring(1)).toString();
            Method getMethod = noArgMethods.get(new StringBuilder().append("get").append(suffix).toString());
            // When a hasX method exists, it alone decides presence; without one, the value is
            // skipped when isDefaultValue reports a default, so zero, false and empty values are
            // omitted.
            Method hasMethod = noArgMethods.get(new StringBuilder().append("has").append(suffix).toString());
            if (getMethod != null) {
                Object value = GeneratedMessageLite.invokeOrDie(getMethod, message);
                if (hasMethod == null) {
                    if (isDefaultValue(value)) {
                        hasValue = false;
                    }
                } else {
                    hasValue = (Boolean) GeneratedMessageLite.invokeOrDie(hasMethod, message);
                }

                if (hasValue) {
                    printField(buffer, indent, toSnakeCase(fieldName), value);
                }
            }
        }

        // Each extension is printed with its field number in brackets as its name, for example
        // [100].
        if (message instanceof GeneratedMessageLite.ExtendableMessage) {
            Iterator iterator = ((GeneratedMessageLite.ExtendableMessage) message).extensions.iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                printField(buffer, indent,
                        new StringBuilder().append("[").append(((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).getNumber())
                        .append("]").toString(), entry.getValue());
            }
        }

        // The message must be a GeneratedMessageLite. Its unknown fields, when present, are
        // printed last at the same indent.
        GeneratedMessageLite lite = (GeneratedMessageLite) message;
        if (lite.unknownFields != null) {
            lite.unknownFields.printWithIndent(buffer, indent);
        }
    }

    /**
     * Any type not tested below returns false, so it counts as set and is printed.
     */
    private static boolean isDefaultValue(Object value) {
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }

        if (value instanceof Integer) {
            return ((Integer) value).intValue() == 0;
        }

        if (value instanceof Float) {
            // 0.0F == -0.0F is true, so negative zero also counts as a default.
            return ((Float) value).floatValue() == 0.0F;
        }

        if (value instanceof Double) {
            return ((Double) value).doubleValue() == 0.0D;
        }

        if (value instanceof String) {
            return value.equals("");
        }

        if (value instanceof ByteString) {
            return value.equals(ByteString.EMPTY);
        }

        if (value instanceof ProtoMessage) {
            // A message counts as default only when it is the very default instance, not merely
            // equal to it.
            return value == ((ProtoMessage) value).getDefaultInstanceForType();
        }

        if (value instanceof Enum) {
            // The enum constant with ordinal 0 is treated as the default.
            return ((Enum) value).ordinal() == 0;
        }

        return false;
    }

    /**
     * Appends one field per line, each starting with a newline and indent spaces, and recurses for
     * containers and nested messages.
     */
    static final void printField(StringBuilder buffer, int indent, String name, Object value) {
        // Every element prints on its own line under the same name; an empty list prints nothing.
        if (value instanceof List) {
            Iterator iterator = ((List) value).iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                printField(buffer, indent, name, element);
            }

        } else {
            int i;
            // Each map entry becomes a "name {" block holding key and value lines.
            if (value instanceof Map) {
                Iterator iterator = ((Map) value).entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    printField(buffer, indent, name, entry);
                }

            } else {
                buffer.append('\n');

                for (i = 0; i < indent; ++i) {
                    buffer.append(' ');
                }

                buffer.append(name);
                // Strings and ByteStrings are escaped by TextEscaper and wrapped in double quotes.
                if (value instanceof String) {
                    buffer.append(": \"");
                    buffer.append(TextEscaper.escapeText((String) value));
                    buffer.append('\"');
                } else if (value instanceof ByteString) {
                    buffer.append(": \"");
                    buffer.append(TextEscaper.escapeBytes((ByteString) value));
                    buffer.append('\"');
                } else if (value instanceof GeneratedMessageLite) {
                    // At indent 0, a nested message prints "child {", its fields at indent 2, then
                    // a newline and "}" at indent 0.
                    buffer.append(" {");
                    printMessage((GeneratedMessageLite) value, buffer, indent + 2);
                    buffer.append("\n");

                    for (i = 0; i < indent; ++i) {
                        buffer.append(' ');
                    }

                    buffer.append("}");
                } else if (value instanceof Map.Entry) {
                    buffer.append(" {");
                    Map.Entry entry = (Map.Entry) value;
                    int nestedIndent = indent + 2;
                    printField(buffer, nestedIndent, "key", entry.getKey());
                    printField(buffer, nestedIndent, "value", entry.getValue());
                    buffer.append("\n");

                    for (i = 0; i < indent; ++i) {
                        buffer.append(' ');
                    }

                    buffer.append("}");
                } else {
                    // Other values use toString, so an Integer 5 named count prints as "count: 5".
                    buffer.append(": ");
                    buffer.append(value.toString());
                }

            }
        }
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases it: userId gives user_id,
     * field2Name gives field2_name, and a leading capital gives a leading underscore.
     */
    private static final String toSnakeCase(String camelCase) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < camelCase.length(); ++i) {
            char ch = camelCase.charAt(i);
            if (Character.isUpperCase(ch)) {
                builder.append("_");
            }

            builder.append(Character.toLowerCase(ch));
        }

        return builder.toString();
    }
}
