/*
 * Builds the login call's install-campaign UTM input object for Apollo. The marshaller checks the
 * seven string fields in declaration order and writes each defined one under its snake_case schema
 * name. It takes the same shape as the other input types, with one defined-check per field.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input UTMParamsRequest: the install campaign's UTM values sent at login. Absent values
 * are left out of the written object.
 */
data class UTMParamsRequest(
  val utm_source: Input<String?> = Input.absent(),
  val utm_medium: Input<String?> = Input.absent(),
  val utm_channel: Input<String?> = Input.absent(),
  val utm_content: Input<String?> = Input.absent(),
  val utm_campaign: Input<String?> = Input.absent(),
  val utm_retarget: Input<String?> = Input.absent(),
  val utm_retarget_content: Input<String?> = Input.absent()
) : InputType {
  /**
   * The qualified this@UTMParamsRequest references read the enclosing data-class properties. The
   * writer lambda has no receiver of its own, so the plain names would resolve to the same values.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@UTMParamsRequest.utm_source.defined) {
      // A defined Input holding null is written with a null value, while an absent one leaves the
      // key out.
      writer.writeString("utm_source", this@UTMParamsRequest.utm_source.value)
    }
    if (this@UTMParamsRequest.utm_medium.defined) {
      writer.writeString("utm_medium", this@UTMParamsRequest.utm_medium.value)
    }
    if (this@UTMParamsRequest.utm_channel.defined) {
      writer.writeString("utm_channel", this@UTMParamsRequest.utm_channel.value)
    }
    if (this@UTMParamsRequest.utm_content.defined) {
      writer.writeString("utm_content", this@UTMParamsRequest.utm_content.value)
    }
    if (this@UTMParamsRequest.utm_campaign.defined) {
      writer.writeString("utm_campaign", this@UTMParamsRequest.utm_campaign.value)
    }
    if (this@UTMParamsRequest.utm_retarget.defined) {
      // utm_retarget and utm_retarget_content are separate keys, and setting one does not set the
      // other.
      writer.writeString("utm_retarget", this@UTMParamsRequest.utm_retarget.value)
    }
    if (this@UTMParamsRequest.utm_retarget_content.defined) {
      writer.writeString("utm_retarget_content", this@UTMParamsRequest.utm_retarget_content.value)
    }
  }
}
