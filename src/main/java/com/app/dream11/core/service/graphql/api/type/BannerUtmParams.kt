/*
 * Writes the banner queries' UTM input as a GraphQL object. Each of the six fields is checked in
 * turn, and the fields come out in the order of these checks. Five fields are strings and utmRef
 * is an integer.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input BannerUtmParams: the stored UTM values the banner queries pass on. Absent values
 * are left out of the written object.
 */
data class BannerUtmParams(
  val utmSource: Input<String?> = Input.absent(),
  val utmCampaign: Input<String?> = Input.absent(),
  val utmTerm: Input<String?> = Input.absent(),
  val utmMedium: Input<String?> = Input.absent(),
  val utmRef: Input<Int?> = Input.absent(),
  val utmContent: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (utmSource.defined) {
      writer.writeString("utmSource", utmSource.value)
    }
    if (utmCampaign.defined) {
      writer.writeString("utmCampaign", utmCampaign.value)
    }
    if (utmTerm.defined) {
      writer.writeString("utmTerm", utmTerm.value)
    }
    if (utmMedium.defined) {
      writer.writeString("utmMedium", utmMedium.value)
    }
    if (utmRef.defined) {
      // utmRef is the one integer field, so it goes through writeInt. A defined Input holding null
      // is passed on with a null value.
      writer.writeInt("utmRef", utmRef.value)
    }
    if (utmContent.defined) {
      writer.writeString("utmContent", utmContent.value)
    }
  }
}
