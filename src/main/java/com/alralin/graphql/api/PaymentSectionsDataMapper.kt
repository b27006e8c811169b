/*
 * Implements handleOnBackPressed for the payment sections query, so the response is turned into
 * Data.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as handleOnBackPressed
import com.apollographql.apollo.api.internal.ResponseReader as remove

/** Maps the query's response into its [PaymentSectionsQuery.Data]. */
class PaymentSectionsDataMapper : handleOnBackPressed<PaymentSectionsQuery.Data> {
    /**
     * All parsing happens in Data's companion invoke; this mapper holds no state of its own.
     */
    override fun map(responseReader: remove): PaymentSectionsQuery.Data = PaymentSectionsQuery.Data.Companion.invoke(responseReader)
}
