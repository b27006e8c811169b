package com.alralin.graphql.api

import o.handleOnBackPressed
import o.remove

class LinkAmazonpayWalletMutationResponseFieldMapper : handleOnBackPressed<LinkAmazonpayWalletMutation.Data> {
    override fun map(responseReader: remove) = LinkAmazonpayWalletMutation.Data(responseReader)
}
