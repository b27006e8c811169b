package com.alneren.payment

import java.io.IOException
import o.OnBackPressedCallback
import o.initializeReflectiveFields

class VariablesMarshaller(private val query: GetOrdersQuery) :
    OnBackPressedCallback {
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        writer.`$values`("page", query.page)
    }
}
