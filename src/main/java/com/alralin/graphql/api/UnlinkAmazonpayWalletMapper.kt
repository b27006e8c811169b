/*
 * Stateless function object that builds an UnLinkAmazonpayWalletMutation.UnlinkAmazonpayWallet by
 * passing the ResponseReader to its constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import o.ResponseMapper

internal object UnlinkAmazonpayWalletMapper : (ResponseReader) -> UnLinkAmazonpayWalletMutation.UnlinkAmazonpayWallet {
  override fun invoke(reader: ResponseReader): UnLinkAmazonpayWalletMutation.UnlinkAmazonpayWallet = UnLinkAmazonpayWalletMutation.UnlinkAmazonpayWallet(reader)}
