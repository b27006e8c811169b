/*
 * Wraps the GraphQL mutation named "PaytmOrder" as an Apollo operation: the constructor values
 * become the request variables, and the `createPaytmOrder` result is read back into typed objects.
 * To send, `composeRequestBody` passes this operation to `OperationRequestBodyComposer`, which
 * takes the minified query document and the `variables` object. To receive, `parse` hands the
 * bytes to `SimpleOperationResponseParser`, which calls `responseFieldMapper`, then `Data.invoke`,
 * then `CreatePaytmOrder.invoke`. The marshallers run the same field tables in the other
 * direction, writing the parsed objects back out.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each constructor property feeds the variable of the same name in the query document. `offerTags`
 * defaults to `Input.absent()`, so by default the variable is left out of the request altogether
 * rather than sent as null.
 */
data class PaytmOrderMutation (
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PaytmOrderMutation.Data, PaytmOrderMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both `Data`, so wrapping hands back the same instance.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one `variables` object created with the mutation; its methods read the properties
   * again on every call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The reader is positioned at the response `data` object, and `Data.invoke` pulls
   * `createPaytmOrder` out of it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser reads the JSON envelope and uses `responseFieldMapper` to build `Data`; the
   * remaining `parse` overloads all end up here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio `Buffer` so the `BufferedSource` overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The flags `false, true` mean the request is not an automatic persisted query and carries the
   * full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags; for example `(true, false, …)` composes a body that relies
   * on the operation id instead of the document text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(val createPaytmOrder: CreatePaytmOrder) : Operation.Data {
    // Writes the nested object under the same `ResponseField` that was used to read it, so a read
    // and a write round-trip through one definition.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.createPaytmOrder.marshaller())
    }

    companion object {
      /**
       * The arguments map mirrors the call in the query document: each argument refers by name to
       * a variable from `valueMap`, and `version` is the literal enum `V2`. The `false` marks the
       * field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createPaytmOrder", "createPaytmOrder", mapOf<String, Any>(
              "orderNumber" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "orderNumber"
              ),
              "amount" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "amount"
              ),
              "checksum" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              ),
              "accountKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "merchantKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "customer" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "postPaymentUrl" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "postPaymentUrl"
              ),
              "offerTags" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "offerTags"
              ),
              "version" to "V2"
          ), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The `!!` throws `NullPointerException` if the server returns null for
        // `createPaytmOrder`, since the field is declared non-null.
        val createPaytmOrder = reader.readObject<CreatePaytmOrder>(RESPONSE_FIELDS[0]) {
          CreatePaytmOrder(it)
        }!!

        return Data(createPaytmOrder)
      }
    }
  }

  /**
   * Holds the selection set of `createPaytmOrder`; `amount` is a GraphQL `Float` and is carried as
   * a Kotlin `Double`.
   */
  data class CreatePaytmOrder(val __typename: String,
      val transactionRefNumber: String,
      val merchantId: String,
      val txnToken: String,
      val amount: Double,
      val callbackUrl: String) {
    /**
     * Each write uses the `RESPONSE_FIELDS` entry at the index that `invoke` reads, so a field
     * added to one must be added to the other at the same position.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreatePaytmOrder.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CreatePaytmOrder.transactionRefNumber)
      writer.writeString(RESPONSE_FIELDS[2], this@CreatePaytmOrder.merchantId)
      writer.writeString(RESPONSE_FIELDS[3], this@CreatePaytmOrder.txnToken)
      writer.writeDouble(RESPONSE_FIELDS[4], this@CreatePaytmOrder.amount)
      writer.writeString(RESPONSE_FIELDS[5], this@CreatePaytmOrder.callbackUrl)
    }

    companion object {
      /**
       * All six fields take no arguments and are non-optional; their names must match the
       * selection in `QUERY_DOCUMENT`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
          ResponseField.forString("merchantId", "merchantId", null, false, null),
          ResponseField.forString("txnToken", "txnToken", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("callbackUrl", "callbackUrl", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreatePaytmOrder {
        // Each `!!` throws if the field is missing or null, so a partial response fails here
        // instead of building a half-filled object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!
        val merchantId = reader.readString(RESPONSE_FIELDS[2])!!
        val txnToken = reader.readString(RESPONSE_FIELDS[3])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[4])!!
        val callbackUrl = reader.readString(RESPONSE_FIELDS[5])!!

        return CreatePaytmOrder(__typename, transactionRefNumber, merchantId, txnToken, amount,
            callbackUrl)
      }
    }
  }

  companion object {
    /**
     * Constant identifier returned by `operationId()` for this exact document text; editing the
     * query without changing it would leave the two out of step.
     */
    const val OPERATION_ID: String =
        "a47a60f682e2c08588cde4177e34124a87a3c7e8beddd78698f92b216531d057"

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PaytmOrder"
    }

    /**
     * The variable declarations must match the keys written by `valueMap` and the marshaller. Only
     * `$offerTags` is nullable, and its items are non-null strings.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation PaytmOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!]) {\n" +
            "  createPaytmOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, version: V2) {\n" +
            "    __typename\n" +
            "    transactionRefNumber\n" +
            "    merchantId\n" +
            "    txnToken\n" +
            "    amount\n" +
            "    callbackUrl\n" +
            "  }\n" +
            "}"
    )
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, in the order the variables are declared.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      // An absent `offerTags` leaves no key at all. A defined input holding null maps the key to
      // null.
      if (offerTags.defined) {
        result["offerTags"] = offerTags.value
      }
      return result
    }

    // Writes the same names as `valueMap`; the two input types serialize through their own
    // generated marshallers.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("orderNumber", orderNumber)
      writer.writeDouble("amount", amount)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      writer.writeObject("customer", customer.marshaller())
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      if (offerTags.defined) {
        // A defined null value passes null to `writeList`. Otherwise each string is written as one
        // list item, so `listOf("A", "B")` becomes a two-element list.
        writer.writeList("offerTags", offerTags.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }
    }
  }
}
