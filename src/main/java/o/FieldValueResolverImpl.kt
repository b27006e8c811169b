/*
 * Builds a string key for a GraphQL response field from its name and arguments. A field without
 * arguments gives just its name. Otherwise resolveValue walks the argument tree, replaces variable
 * references with the operation's values, and sorts map entries by key. The result is then written
 * as JSON inside parentheses, so arguments given in any order produce the same string.
 */
package o

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.json.JsonWriter
import com.apollographql.apollo.api.internal.json.Utils
import com.apollographql.apollo.cache.normalized.internal.SortedInputFieldMapWriter
import okio.Buffer
import java.io.IOException
import com.apollographql.apollo.api.Operation as GraphOperation

class FieldValueResolverImpl : FieldValueResolver {

    override fun resolve(field: ResponseField, variables: GraphOperation.Variables): String {

        // A field with no arguments resolves to its field name alone.
        if (field.arguments.isEmpty()) {
            return field.fieldName
        }

        // For example, arguments {b: 1, a: 2} resolve to the ordered map {a: 2, b: 1} and yield
        // name({"a":2,"b":1}).
        val resolvedArgumentValue = resolveValue(field.arguments, variables)
        try {
            val resolvedArgumentStringValue = Buffer()
            val writer = JsonWriter.of(resolvedArgumentStringValue)
            // Null argument values are written as JSON null, so a null argument still changes the
            // key.
            writer.serializeNulls = true
            Utils.writeToJson(resolvedArgumentValue, writer)
            writer.close()
            // The result is the field name followed by the arguments serialized as JSON
            // inside parentheses.
            return "" + field.fieldName + '(' +
                resolvedArgumentStringValue.readUtf8() + ')'
        } catch (e: IOException) {
            // IO errors from the in-memory buffer are rethrown unchecked.
            throw RuntimeException(e)
        }

    }

    private fun resolveValue(value: Any?, variables: GraphOperation.Variables): Any? {
        var result: Any? = value

        if (result == null) {
            result = null
        } else if (result is Map<*, *>) {
            val valueTypeMap = result as Map<String, Any?>

            // A map that is a variable reference is replaced by the variable's value instead of
            // being walked as nested arguments.
            if (ResponseField.isArgumentValueVariableType(valueTypeMap)) {
                result = resolveVariable(valueTypeMap, variables)

            } else {
                // Resolve nested values and sort the entries by key
                val transformedValue = valueTypeMap.mapValues { resolveValue(it.value, variables) }
                    .toList()
                    .sortedWith(PairFirstComparator())
                    .toMap()
                result = transformedValue
            }
        } else if (result is List<*>) {
            // List elements are resolved one by one and keep their order, since only map entries
            // are sorted.
            @Suppress("UNCHECKED_CAST")
            result = (result as Iterable<Any?>).map { resolveValue(it, variables) }
        }
        return result
    }

    companion object {

        /**
         * A variable missing from valueMap resolves to null.
         */
        private fun resolveVariable(valueTypeMap: Map<String, Any?>, variables: GraphOperation.Variables): Any? {
            val variableName = valueTypeMap["variableName"]
            val value = variables.valueMap()[variableName]
            // Input objects are marshalled into a key-sorted map so they serialize like literal
            // argument maps.
            return if (value is InputType) {
                val fieldValueResolverImplData = SortedInputFieldMapWriter()
                (value as InputType).marshaller().marshal(fieldValueResolverImplData)
                fieldValueResolverImplData.map()
            } else value
        }
    }

}
