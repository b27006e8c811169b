/*
 * Writes the five query variables into the input field writer, each under its string name, reading
 * them from the wrapped PaymentSectionsQuery.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.InputFieldWriter as initializeReflectiveFields

/**
 * Keeps the query only so marshal can read its fields when called.
 */
class PaymentSectionsVariablesMarshaller(private val query: PaymentSectionsQuery):OnBackPressedCallback {
    override fun marshal(writer: initializeReflectiveFields) {writer.valueOf("merchantKey", query.merchantKey)
        writer.valueOf("accountKey", query.accountKey)
        writer.valueOf("customerId", query.customerId)
        writer.valueOf("checksum", query.checksum)
        writer.valueOf("base64Request", query.base64Request)
    }
}
