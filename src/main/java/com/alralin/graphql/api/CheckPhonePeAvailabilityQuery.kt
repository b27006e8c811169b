/*
 * Wraps one GraphQL query that sends five required arguments and reads back an optional
 * phonepeAvailability object with a typename, base64Body and checksum. The constructor values feed
 * the variables object, which both lists them in a map and writes them onto the request through an
 * InputFieldMarshaller. The request composer joins these variables with the minified query
 * document. On the way back, the response parser calls responseFieldMapper, which reads Data's
 * single field and, when the object is present, builds PhonepeAvailability from its three fields.
 * The marshaller methods walk the same field arrays in the other direction to write parsed data
 * out again.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as OperationComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocumentNormalizer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.BufferedSource as ResponseSource
import okio.Buffer as ResponseSourceFactory
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.alralin.graphql.type.Customer

/**
 * The suppressions cover the `reader` lambda parameter in Data.invoke, which shadows the outer
 * one, and local names such as __typename that start with underscores.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class CheckPhonePeAvailabilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val checksum: String,
  val base64Request: String
) : Query<CheckPhonePeAvailabilityQuery.Data, CheckPhonePeAvailabilityQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Builds a fresh map on each call, so changing the returned map does not affect the query.
      // The keys match the $-variable names declared in QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes each variable under the name the query document declares. customer is a nested
      // input object, so it goes through its own marshaller instead of writeString.
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data unchanged, because this operation uses Data both as its parsed type
   * and as its wrapped type.
   */
  override fun wrapData(data: CheckPhonePeAvailabilityQuery.Data?): CheckPhonePeAvailabilityQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this to turn the top-level data object into Data through its
   * companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> CheckPhonePeAvailabilityQuery.Data.invoke(responseReader)
  }

  /**
   * All four parse overloads end here. The ByteString versions first copy the bytes into an okio
   * Buffer, and the versions without an adapter argument pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CheckPhonePeAvailabilityQuery.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CheckPhonePeAvailabilityQuery.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<CheckPhonePeAvailabilityQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<CheckPhonePeAvailabilityQuery.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Uses autoCast false and withNullValues true, the same as the no-argument overload below. Only
   * the three-argument form lets the caller choose these flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoCast: Boolean,
    withNullValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationComposer.compose(this, autoCast, withNullValues, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Typed result of the phonepeAvailability selection. base64Body and checksum may be null, while
   * __typename is required.
   */
  data class PhonepeAvailability(
    val __typename: String,
    val base64Body: String?,
    val checksum: String?
  ) {
    /**
     * Writes with the same descriptors and in the same order that invoke reads, so the two stay
     * aligned by index.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], base64Body)
      writer.writeString(RESPONSE_FIELDS[2], checksum)
    }

    companion object {
      /**
       * marshaller and invoke address these descriptors by position 0 to 2, so reordering them
       * breaks both. The fourth argument marks the field as optional; __typename passes false.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("base64Body", "base64Body", null, true, null),
          ResponseField.forString("checksum", "checksum", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PhonepeAvailability {
        // The !! throws a NullPointerException if the response has no __typename, which is
        // declared non-optional. The two optional fields below pass through as null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val base64Body = reader.readString(RESPONSE_FIELDS[1])
        val checksum = reader.readString(RESPONSE_FIELDS[2])
        return PhonepeAvailability(
            __typename = __typename,
            base64Body = base64Body,
            checksum = checksum
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val phonepeAvailability: PhonepeAvailability?
  ) : Operation.Data {
    /**
     * When phonepeAvailability is null, the safe call gives no marshaller, so the whole object is
     * written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], phonepeAvailability?.marshaller())
    }

    companion object {
      /**
       * The argument map binds each field argument to the query variable of the same name; for
       * example, the argument merchantKey refers to the variable merchantKey. The true flag allows
       * the whole object to be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("phonepeAvailability", "phonepeAvailability", mapOf<String, Any>(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customer" to mapOf(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          )
      ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null for a null field. Otherwise it hands a reader scoped to the
        // nested object to PhonepeAvailability.invoke.
        val phonepeAvailability = reader.readObject<PhonepeAvailability>(RESPONSE_FIELDS[0]) { reader ->
          PhonepeAvailability(reader)
        }
        return Data(
            phonepeAvailability = phonepeAvailability
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The document is minified once, when the companion object is loaded. ${'$'} produces a
     * literal dollar sign, so the GraphQL variable markers are not read as Kotlin string
     * templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |query phonepeAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
        |  phonepeAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
        |    __typename
        |    base64Body
        |    checksum
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name matches the one after `query` in QUERY_DOCUMENT and is what name() returns for the
     * operation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "phonepeAvailability"
    }
  }
}
