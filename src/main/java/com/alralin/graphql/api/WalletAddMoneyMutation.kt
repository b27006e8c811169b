package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.ByteString
import runtime.ByteSource
import runtime.ByteSourceBuffer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import runtime.QueryNormalizer
import runtime.RequestSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Holds the inputs for the WalletAddMoney mutation. The eight required values are always sent;
 * walletVersionCode and orderNumber are sent only when defined.
 */
data class WalletAddMoneyMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val checksum: String,
  val base64Request: String,
  val walletName: Wallet,
  val amount: Double,
  val redirectUrl: String,
  val walletVersionCode: Input<Int> = Input.absent(),
  val orderNumber: Input<String> = Input.absent()
) : Mutation<WalletAddMoneyMutation.Data, WalletAddMoneyMutation.Data, Operation.Variables> {
  /**
   * The variables object is built from the constructor values and is kept out of Java
   * serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      map["merchantKey"] = merchantKey
      map["accountKey"] = accountKey
      map["customer"] = customer
      map["checksum"] = checksum
      map["base64Request"] = base64Request
      map["walletName"] = walletName
      map["amount"] = amount
      map["redirectUrl"] = redirectUrl
      // An absent optional is left out of the map entirely, which differs from one set to null: a
      // defined Input with a null value still adds the key with null.
      if (walletVersionCode.defined) {
        map["walletVersionCode"] = walletVersionCode.value
      }
      if (orderNumber.defined) {
        map["orderNumber"] = orderNumber.value
      }
      return map
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)

      writer.writeString("accountKey", accountKey)

      writer.writeObject("customer", customer.marshaller())

      writer.writeString("checksum", checksum)

      writer.writeString("base64Request", base64Request)

      // The enum goes on the wire as its rawValue string, not as its Kotlin name.
      writer.writeString("walletName", walletName.rawValue)

      writer.writeDouble("amount", amount)

      writer.writeString("redirectUrl", redirectUrl)

      // These optional writes must stay in step with valueMap, so that both views send the same
      // set of keys.
      if (walletVersionCode.defined) {
        writer.writeInt("walletVersionCode", walletVersionCode.value)
      }

      if (orderNumber.defined) {
        writer.writeString("orderNumber", orderNumber.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is used both as the raw and the wrapped type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: ByteSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a buffer and hands off to the ByteSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(ByteSourceBuffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ByteSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This sends the full query document and turns off automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestSerializer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      RequestSerializer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestSerializer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val walletAddMoney: WalletAddMoney
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletAddMoney.marshaller())
    }

    companion object {
      /**
       * These argument keys must match the arguments in QUERY_DOCUMENT. "version" is passed as the
       * literal V2, not as a variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletAddMoney", "walletAddMoney", mapOf<String, Any>("merchantKey"
          to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"),
            "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"),
            "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
            "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
            "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"),
            "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "base64Request"), "walletName" to mapOf<String, Any>("kind" to "Variable", "variableName"
            to "walletName"), "walletVersionCode" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "walletVersionCode"), "redirectUrl" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "redirectUrl"), "orderNumber" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "orderNumber"), "version" to "V2"), false, null)
      )

      /**
       * The walletAddMoney field is declared non-nullable, so a null from the reader throws
       * NullPointerException here rather than producing a Data with a missing payload.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        walletAddMoney = reader.`readObject`<WalletAddMoney>(RESPONSE_FIELDS[0]) { reader ->
          WalletAddMoney(reader)
        }!!
      )
    }
  }

  data class WalletAddMoney(
    val __typename: String,
    val redirectUrl: String,
    val params: String
  ) {
    /**
     * The write order follows the RESPONSE_FIELDS indices, with __typename first.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], redirectUrl)
      writer.writeString(RESPONSE_FIELDS[2], params)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("redirectUrl", "redirectUrl", null, false, null),
        ResponseField.forString("params", "params", null, false, null)
      )

      /**
       * Each read uses the RESPONSE_FIELDS index for its field; the `!!` turns any missing string
       * in the response into a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): WalletAddMoney = WalletAddMoney(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        redirectUrl = reader.readString(RESPONSE_FIELDS[1])!!,
        params = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  companion object {
    /**
     * This ID names the operation for persisted-query lookups and must change whenever
     * QUERY_DOCUMENT does.
     */
    const val OPERATION_ID: String =
        "3db4489e3c41c23d0e68ca64c598b0bff9ef1bf820cd13441388f280124930dd"

    val QUERY_DOCUMENT: String = QueryNormalizer.normalize("mutation WalletAddMoney(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$checksum: String!, \$base64Request: String!, \$walletName: Wallet!, \$amount: Float!, \$redirectUrl: String!, \$walletVersionCode: Int, \$orderNumber: String) {\n  walletAddMoney(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, amount: \$amount, base64Request: \$base64Request, walletName: \$walletName, walletVersionCode: \$walletVersionCode, redirectUrl: \$redirectUrl, orderNumber: \$orderNumber, version: V2) {\n    __typename\n    redirectUrl\n    params\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletAddMoney"
    }
  }
}
