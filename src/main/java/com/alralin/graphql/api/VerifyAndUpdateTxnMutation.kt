package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import o.OperationComposer
import com.apollographql.apollo.api.OperationName
import o.QueryDocumentNormalizer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import o.ResponseSource
import o.ResponseSourceFactory
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class VerifyAndUpdateTxnMutation(
    val accountKey: String,
    val merchantKey: String,
    val transactionRefNumber: String,
    val pspResponse: Input<String> = Input.absent()
) : Mutation<VerifyAndUpdateTxnMutation.Data, VerifyAndUpdateTxnMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["transactionRefNumber"] = transactionRefNumber
      if (pspResponse.defined) {
        result["pspResponse"] = pspResponse.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("accountKey", accountKey)
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("transactionRefNumber", transactionRefNumber)
          if (pspResponse.defined) {
            writer.writeString("pspResponse", pspResponse.value)
          }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: VerifyAndUpdateTxnMutation.Data?): VerifyAndUpdateTxnMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> VerifyAndUpdateTxnMutation.Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<VerifyAndUpdateTxnMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<VerifyAndUpdateTxnMutation.Data> = parse(ResponseSourceFactory().create(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<VerifyAndUpdateTxnMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<VerifyAndUpdateTxnMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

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

  data class VerifyAndUpdateTxn(
    val __typename: String,
    val status: Boolean,
    val amount: Double,
    val merchantOrderNumber: String,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val `$writer` = it
      `$writer`.writeString(RESPONSE_FIELDS[0], __typename)
      `$writer`.writeBoolean(RESPONSE_FIELDS[1], status)
      `$writer`.writeDouble(RESPONSE_FIELDS[2], amount)
      `$writer`.writeString(RESPONSE_FIELDS[3], merchantOrderNumber)
      `$writer`.writeObject(RESPONSE_FIELDS[4], paymentResult?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("status", "status", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("merchantOrderNumber", "merchantOrderNumber", null, false, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null))

      operator fun invoke(reader: ResponseReader): VerifyAndUpdateTxn = reader.run {
        VerifyAndUpdateTxn(readString(RESPONSE_FIELDS[0])!!, readBoolean(RESPONSE_FIELDS[1])!!,
            readDouble(RESPONSE_FIELDS[2])!!, readString(RESPONSE_FIELDS[3])!!,
            readObject<PaymentResult>(RESPONSE_FIELDS[4]) { reader ->
          PaymentResult(reader)
        })
      }
    }
  }

  data class PaymentResult(
    val __typename: String,
    val status: Int?,
    val statusName: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatus: Int?,
    val subStatusName: String?,
    val paymentMode: String?,
    val currency: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val `$writer` = it
      `$writer`.writeString(RESPONSE_FIELDS[0], __typename)
      `$writer`.writeInt(RESPONSE_FIELDS[1], status)
      `$writer`.writeString(RESPONSE_FIELDS[2], statusName)
      `$writer`.writeString(RESPONSE_FIELDS[3], orderId)
      `$writer`.writeDouble(RESPONSE_FIELDS[4], amount)
      `$writer`.writeString(RESPONSE_FIELDS[5], transactionId)
      `$writer`.writeInt(RESPONSE_FIELDS[6], subStatus)
      `$writer`.writeString(RESPONSE_FIELDS[7], subStatusName)
      `$writer`.writeString(RESPONSE_FIELDS[8], paymentMode)
      `$writer`.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("status", "status", null, true, null),
          ResponseField.forString("statusName", "statusName", null, true, null),
          ResponseField.forString("orderId", "orderId", null, true, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forString("transactionId", "transactionId", null, true, null),
          ResponseField.forInt("subStatus", "subStatus", null, true, null),
          ResponseField.forString("subStatusName", "subStatusName", null, true, null),
          ResponseField.forString("paymentMode", "paymentMode", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null))

      operator fun invoke(reader: ResponseReader): PaymentResult = reader.run {
        PaymentResult(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1]),
            readString(RESPONSE_FIELDS[2]), readString(RESPONSE_FIELDS[3]),
            readDouble(RESPONSE_FIELDS[4]), readString(RESPONSE_FIELDS[5]),
            readInt(RESPONSE_FIELDS[6]), readString(RESPONSE_FIELDS[7]),
            readString(RESPONSE_FIELDS[8]), readString(RESPONSE_FIELDS[9]))
      }
    }
  }

  override fun toString(): String =
      "VerifyAndUpdateTxnMutation(accountKey=$accountKey, merchantKey=$merchantKey, transactionRefNumber=$transactionRefNumber, pspResponse=$pspResponse)"

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val verifyAndUpdateTxn: VerifyAndUpdateTxn
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val `$writer` = it
      `$writer`.writeObject(RESPONSE_FIELDS[0], verifyAndUpdateTxn.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("verifyAndUpdateTxn", "verifyAndUpdateTxn", mapOf<String, Any>(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "transactionRefNumber" to mapOf(
            "kind" to "Variable",
            "variableName" to "transactionRefNumber"
          ),
          "pspResponse" to mapOf(
            "kind" to "Variable",
            "variableName" to "pspResponse"
          )
      ), false, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(readObject<VerifyAndUpdateTxn>(RESPONSE_FIELDS[0]) { reader ->
          VerifyAndUpdateTxn(reader)
        }!!)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.normalize(
        """
        |mutation verifyAndUpdateTxn(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}transactionRefNumber: String!, ${'$'}pspResponse: String) {
        |  verifyAndUpdateTxn(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, transactionRefNumber: ${'$'}transactionRefNumber, pspResponse: ${'$'}pspResponse) {
        |    __typename
        |    status
        |    amount
        |    merchantOrderNumber
        |    paymentResult {
        |      __typename
        |      status
        |      statusName
        |      orderId
        |      amount
        |      transactionId
        |      subStatus
        |      subStatusName
        |      paymentMode
        |      currency
        |    }
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyAndUpdateTxn"
    }
  }
}
