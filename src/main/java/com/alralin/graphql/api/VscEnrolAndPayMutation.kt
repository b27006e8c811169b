/*
 * Sends the sfaEnrolAndPay mutation and reads the reply into one payment object. The mutation
 * takes thirteen required arguments and two optional ones. variables() returns a single
 * VscEnrolAndPayMutationVariables built from this instance, and responseFieldMapper() returns a
 * VscEnrolAndPayMutationResponseFieldMapper. Every parse overload ends in the library parser, and
 * every composeRequestBody overload ends in OperationRequestBodyComposer. Data reads its one
 * optional field with SfaEnrolAndPayMapper, and SfaEnrolAndPay requires all five of its fields.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ApolloResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Pays with a saved card through the card network's device enrolment (the VSC flow), optionally
 * saving it; the answer is the bank page to open. Its variables, response mapper and the payment's
 * mapper are the files beside it.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
data class VscEnrolAndPayMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val orderNumber: String,
  val token: String,
  val amount: Double,
  val cvv: String,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val vscDeviceId: String,
  val encryptedData: String,
  val correlationId: String,
  val saveCard: Input<Boolean> = Input.absent(),
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<VscEnrolAndPayMutation.Data, VscEnrolAndPayMutation.Data, Operation.Variables> {
  /**
   * Built once per instance from this, and kept out of equals, hashCode, copy and Java
   * serialization. saveCard and consentType default to Input.absent(), matching the nullable
   * Boolean and ConsentType variables in QUERY_DOCUMENT.
   */
  @Transient
  private val variables: Operation.Variables = VscEnrolAndPayMutationVariables(this)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is the result type already, so it passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper object is created on every call.
   */
  override fun responseFieldMapper(): ApolloResponseFieldMapper<Data> = VscEnrolAndPayMutationResponseFieldMapper()

  /**
   * The other parse overloads all end here, passing this operation and the adapters to the library
   * parser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoCast is false and withNullValues is true, so nullable values are written as explicit nulls
   * rather than dropped.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoCast: Boolean,
    withNullValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoCast, withNullValues, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * sfaEnrolAndPay is optional in RESPONSE_FIELDS, so a reply without it yields Data(null) instead
   * of an error.
   */
  data class Data(
    val sfaEnrolAndPay: SfaEnrolAndPay?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], sfaEnrolAndPay?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("sfaEnrolAndPay", "sfaEnrolAndPay", null, true, null)
      )

      /**
       * SfaEnrolAndPayMapper is passed as the reader for the nested object. The field name in
       * RESPONSE_FIELDS must match the selection in QUERY_DOCUMENT.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          sfaEnrolAndPay = reader.readObject(RESPONSE_FIELDS[0], SfaEnrolAndPayMapper)
      )
    }
  }

  /**
   * All five RESPONSE_FIELDS entries are marked optional false, and every property is non-null.
   */
  data class SfaEnrolAndPay(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("dPOrderNumber", "dPOrderNumber", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * The named arguments are evaluated top to bottom. The first missing or null field throws
       * NullPointerException through !!, and the later fields are never read. The GraphQL Float
       * amount arrives as a Double.
       */
      operator fun invoke(reader: ResponseReader): SfaEnrolAndPay = SfaEnrolAndPay(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          url = reader.readString(RESPONSE_FIELDS[1])!!,
          message = reader.readString(RESPONSE_FIELDS[2])!!,
          dPOrderNumber = reader.readString(RESPONSE_FIELDS[3])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[4])!!
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The document's operation is named sfaEnrolAndPay, which OPERATION_NAME repeats. saveCard and
     * consentType are the only variables declared without !, so they are the only ones that may be
     * left absent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation sfaEnrolAndPay(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}orderNumber: String!, ${'$'}token: String!, ${'$'}amount: Float!, ${'$'}cvv: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}vscDeviceId: String!, ${'$'}encryptedData: String!, ${'$'}correlationId: String!, ${'$'}saveCard: Boolean, ${'$'}consentType: ConsentType) {
        |  sfaEnrolAndPay(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, orderNumber: ${'$'}orderNumber, token: ${'$'}token, amount: ${'$'}amount, cvv: ${'$'}cvv, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, vscDeviceId: ${'$'}vscDeviceId, encryptedData: ${'$'}encryptedData, correlationId: ${'$'}correlationId, saveCard: ${'$'}saveCard, consentType: ${'$'}consentType) {
        |    __typename
        |    url
        |    message
        |    dPOrderNumber
        |    amount
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "sfaEnrolAndPay"
    }
  }
}
