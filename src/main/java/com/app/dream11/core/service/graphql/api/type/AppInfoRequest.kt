/*
 * Turns the login calls' app and device details into a GraphQL input object through Apollo's field
 * marshaller. Ten string fields go through one name-to-input map, and the boolean flag is written
 * after them. Because mapOf keeps insertion order, the object's fields come out in map order, with
 * from_login last.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input AppInfoRequest: the app and device details sent with the login calls. Absent
 * values are left out of the written object.
 */
data class AppInfoRequest(
  val app_id: Input<String?> = Input.absent(),
  val af_channel: Input<String?> = Input.absent(),
  val af_id: Input<String?> = Input.absent(),
  val device: Input<String?> = Input.absent(),
  val device_id: Input<String?> = Input.absent(),
  val os: Input<String?> = Input.absent(),
  val os_version: Input<String?> = Input.absent(),
  val app_version: Input<String?> = Input.absent(),
  val app_version_code: Input<String?> = Input.absent(),
  val advertising_id: Input<String?> = Input.absent(),
  val from_login: Input<Boolean?> = Input.absent()
) : InputType {
  /**
   * Each call builds a new marshaller. The map pairs each schema name with its Input, so a new
   * string field needs one map entry here besides its constructor parameter.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    mapOf(
      "app_id" to app_id, "af_channel" to af_channel, "af_id" to af_id, "device" to device,
      "device_id" to device_id, "os" to os, "os_version" to os_version, "app_version" to app_version,
      "app_version_code" to app_version_code, "advertising_id" to advertising_id
    ).forEach { (name, input) ->
      if (input.defined) {
        // A defined Input holding null still reaches the writer, with a null value. An absent one
        // writes nothing at all.
        writer.writeString(name, input.value)
      }
    }
    // from_login stays out of the map because it needs writeBoolean rather than writeString.
    if (from_login.defined) {
      writer.writeBoolean("from_login", from_login.value)
    }
  }
}
