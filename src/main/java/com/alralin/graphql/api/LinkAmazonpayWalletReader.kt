package com.alralin.graphql.api

import o.remove

internal object LinkAmazonpayWalletReader : Function1<remove, LinkAmazonpayWalletMutation.LinkAmazonpayWallet?> {
    override fun invoke(reader: remove): LinkAmazonpayWalletMutation.LinkAmazonpayWallet? = LinkAmazonpayWalletMutation.LinkAmazonpayWallet(reader)
}
