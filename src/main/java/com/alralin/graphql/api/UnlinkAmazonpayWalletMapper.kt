package com.alralin.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton: the UnlinkAmazonpayWallet constructor does all the reading from reader.
 */
internal object UnlinkAmazonpayWalletMapper : ResponseMapper<UnLinkAmazonpayWalletMutation.UnlinkAmazonpayWallet> {
  override fun invoke(reader: ResponseReader): UnLinkAmazonpayWalletMutation.UnlinkAmazonpayWallet = UnLinkAmazonpayWalletMutation.UnlinkAmazonpayWallet(reader)}
