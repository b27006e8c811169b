package o

import com.apollographql.apollo.api.ResponseField
import java.io.IOException

class FieldValueResolverImpl : FieldValueResolver {

    override fun resolve(field: ResponseField, variables: GraphOperation.Variables): String {

        // A field with no arguments resolves to its Instrument() value alone.
        if (field.values().isEmpty()) {
            return field.Instrument()
        }

        // Variables are substituted first, so the string reflects the actual argument values.
        val resolvedArgumentValue = resolveValue(field.values(), variables)
        try {
            val resolvedArgumentStringValue = Snapshot()
            val writer = CustomTypeValueResolver.create(resolvedArgumentStringValue)
            writer.activate(true)
            JsonValues.consume(resolvedArgumentValue, writer)
            writer.close()
            // The result is the Instrument() value followed by the arguments serialized as JSON
            // inside parentheses.
            return "" + field.Instrument() + '(' +
                resolvedArgumentStringValue.readString() + ')'
        } catch (e: IOException) {
            // The IOException is wrapped because resolve declares no checked exceptions.
            throw RuntimeException(e)
        }

    }

    private fun resolveValue(value: Any?, variables: GraphOperation.Variables): Any? {
        var result: Any? = value

        if (result == null) {
            result = null
        } else if (result is Map<*, *>) {
            // Sorting by key makes the output independent of the argument map's insertion order.
            val valueTypeMap = result as Map<String, Any?>

            // Maps matched here are variable references and are replaced by the variable's value.
            if (ResponseField.values_2.InstrumentAction(valueTypeMap)) {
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
            @Suppress("UNCHECKED_CAST")
            result = (result as Iterable<Any?>).map { resolveValue(it, variables) }
        }
        // Scalars and null are returned unchanged.
        return result
    }

    companion object {

        private fun resolveVariable(valueTypeMap: Map<String, Any?>, variables: GraphOperation.Variables): Any? {
            val variableName = valueTypeMap["variableName"]
            // An absent variable resolves to null.
            val value = variables.valueMap()[variableName]
            // Marshallable values are flattened into plain data so they can be written as JSON.
            return if (value is ResponseMarshallable) {
                val fieldValueResolverImplData = ResponseData()
                (value as ResponseMarshallable).marshaller().marshal(fieldValueResolverImplData)
                fieldValueResolverImplData.value()
            } else value
        }
    }

}
