/*
 * Writes the WalletAutoDebitMutation input fields to an InputFieldWriter for Apollo. Nine fields
 * are always written: walletName goes out as its rawValue string, and customer and postPaymentUrl
 * go out as nested objects through their own marshallers. deviceId, offerTags and
 * walletVersionCode are written only when their wrappers are defined, so an unset one is omitted
 * from the output.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class WalletAutoDebitMutationMarshaller(mutation: WalletAutoDebitMutation) : InputFieldMarshaller {
  private val mutation: WalletAutoDebitMutation

  init {
    this.mutation = mutation
  }

  override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("accountKey", mutation.accountKey)
        writer.writeObject("customer", mutation.customer.marshaller())
        writer.writeString("base64Request", mutation.base64Request)
        writer.writeString("checksum", mutation.checksum)
        writer.writeString("walletName", mutation.walletName.rawValue)
        writer.writeString("orderNumber", mutation.orderNumber)
        writer.writeDouble("amount", mutation.amount)
        writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
        if (mutation.deviceId.defined) {
          writer.writeString("deviceId", mutation.deviceId.value)
        }
        if (mutation.offerTags.defined) {
          // offerTags is handed over as a ListWriter that walks the list only when the writer
          // calls write, with one writeString per tag. ["a","b"] gives two items and an empty list
          // gives none. A defined but null value passes null to writeList.
          writer.writeList("offerTags", mutation.offerTags.value?.let { offerTags -> object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            for (listItem in offerTags) {
                                listItemWriter.writeString(listItem)
                            }
                        }
                    } })
        }
        if (mutation.walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", mutation.walletVersionCode.value)
        }
    }
}
