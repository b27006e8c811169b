package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader as remove
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as removeCancellable
import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

class PaymentSectionsQuery(
  val symbol: InputType,
  val currency: String? = null,
  val countryCode: String? = null,
  val languageCode: String? = null
) : Query<PaymentSectionsQuery.Data, Operation.Variables> {
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): removeCancellable = object : removeCancellable {
      override fun marshal(writer: setEnabled) {
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.Instrument(RESPONSE_FIELDS[1], src)
        // Int fields are written with `$values` and String fields with Instrument, mirroring the
        // reads in invoke.
        writer.`$values`(RESPONSE_FIELDS[2], height)
        writer.`$values`(RESPONSE_FIELDS[3], width)
        writer.Instrument(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      operator fun invoke(reader: remove): Artwork1 {
        // __typename and src are declared required, so a null read throws a NullPointerException
        // here instead of building a partial Artwork1.
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        val src = reader.Instrument(RESPONSE_FIELDS[1])!!
        // height, width and type are optional and stay null when the response omits them.
        val height = reader.values(RESPONSE_FIELDS[2])
        val width = reader.values(RESPONSE_FIELDS[3])
        val type = reader.Instrument(RESPONSE_FIELDS[4])
        return Artwork1(
        	__typename = __typename,
        	src = src,
        	height = height,
        	width = width,
        	type = type
        )
      }

      /**
       * Entries are addressed by position from both marshal and invoke, so reordering or inserting
       * one here must be mirrored in both. The false/true flag marks a field as required or
       * optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )
    }
  }

  data class Artwork2(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): removeCancellable = object : removeCancellable {
      override fun marshal(writer: setEnabled) {
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.Instrument(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      operator fun invoke(reader: remove): Artwork2 {
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        val src = reader.Instrument(RESPONSE_FIELDS[1])!!
        return Artwork2(
        	__typename = __typename,
        	src = src
        )
      }

      /**
       * Artwork3 has the same two fields but keeps its own array, so a change here does not carry
       * over.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }

  data class Artwork3(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): removeCancellable = object : removeCancellable {
      override fun marshal(writer: setEnabled) {
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.Instrument(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      operator fun invoke(reader: remove): Artwork3 {
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        val src = reader.Instrument(RESPONSE_FIELDS[1])!!
        return Artwork3(
        	__typename = __typename,
        	src = src
        )
      }

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }

  companion object
}
