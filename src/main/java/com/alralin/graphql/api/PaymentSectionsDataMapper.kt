package com.alralin.graphql.api

import o.handleOnBackPressed
import o.remove

/** Maps the query's response into its [PaymentSectionsQuery.Data]. */
class PaymentSectionsDataMapper : handleOnBackPressed<PaymentSectionsQuery.Data> {
    /**
     * All field reading is delegated to Data.Companion; this class holds no state.
     */
    override fun map(responseReader: remove): PaymentSectionsQuery.Data = PaymentSectionsQuery.Data.Companion.invoke(responseReader)
}
