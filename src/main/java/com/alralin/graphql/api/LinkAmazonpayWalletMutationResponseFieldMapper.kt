/*
 * Turns a response reader into the link wallet mutation's Data and leaves all field parsing to the
 * Data constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as handleOnBackPressed
import com.apollographql.apollo.api.internal.ResponseReader as remove

class LinkAmazonpayWalletMutationResponseFieldMapper : handleOnBackPressed<LinkAmazonpayWalletMutation.Data> {
    override fun map(responseReader: remove) = LinkAmazonpayWalletMutation.Data(responseReader)
}
