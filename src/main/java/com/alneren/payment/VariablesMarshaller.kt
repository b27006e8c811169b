/*
 * Writes the query's single variable, page, as an Int into the request input; the variables object
 * in GetOrdersQuery returns it as its marshaller.
 */
package com.alneren.payment

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.InputFieldWriter as initializeReflectiveFields

class VariablesMarshaller(private val query: GetOrdersQuery) :
    OnBackPressedCallback {
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        writer.writeInt("page", query.page)
    }
}
