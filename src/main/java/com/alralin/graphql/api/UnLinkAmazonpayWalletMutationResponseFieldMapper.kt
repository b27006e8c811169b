package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Top-level entry point: Data's constructor reads the whole response from responseReader.
 */
class UnLinkAmazonpayWalletMutationResponseFieldMapper : ResponseFieldMapper<UnLinkAmazonpayWalletMutation.Data> {
  override fun map(responseReader: ResponseReader): UnLinkAmazonpayWalletMutation.Data = UnLinkAmazonpayWalletMutation.Data(responseReader)}
