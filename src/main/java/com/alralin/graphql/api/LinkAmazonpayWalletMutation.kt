/*
 * Describes a GraphQL mutation that sends eight required arguments, among them a customer object,
 * an auth code, a code verifier and a redirect URI, and reads back one required wallet object with
 * a link flag and a balance. composeRequestBody builds requests from variables() and
 * QUERY_DOCUMENT. A response goes through parse, SimpleOperationResponseParser and
 * responseFieldMapper into Data.invoke and then LinkAmazonpayWallet.invoke. Each nested class
 * reads and writes by index into its own RESPONSE_FIELDS array, so the array, the reader, the
 * marshaller and the document's selection set must list the same fields in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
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
 * All eight properties are non-null and map one to one onto the String! and Customer! variables in
 * QUERY_DOCUMENT. The order is the same here, in valueMap, in marshaller and in the document,
 * although GraphQL matches variables by name.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class LinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val authCode: String,
  val codeVerifier: String,
  val redirectUri: String
) : Mutation<LinkAmazonpayWalletMutation.Data, LinkAmazonpayWalletMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call with all eight keys present, since none of the arguments is
    // optional.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result["authCode"] = authCode
      result["codeVerifier"] = codeVerifier
      result["redirectUri"] = redirectUri
      return result
    }

    // Writes the strings as they are and customer through its own marshaller. authCode and
    // codeVerifier go into the request body as plain string variables.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
          writer.writeString("authCode", authCode)
          writer.writeString("codeVerifier", codeVerifier)
          writer.writeString("redirectUri", redirectUri)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Mutation data and result data are the same type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: LinkAmazonpayWalletMutation.Data?): LinkAmazonpayWalletMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Hands the top-level reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> LinkAmazonpayWalletMutation.Data.invoke(responseReader)
  }

  /**
   * Shared end point of the four parse overloads. The ByteString ones copy into a new Buffer
   * first, and the ones without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<LinkAmazonpayWalletMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<LinkAmazonpayWalletMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<LinkAmazonpayWalletMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<LinkAmazonpayWalletMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default flags autoCast false and withNullValues true. Only the three-argument
   * overload lets a caller change them.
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
   * Mutation result. __typename is required, while isLinked and balance may both be null, so
   * callers have to handle a result that carries neither.
   */
  data class LinkAmazonpayWallet(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?
  ) {
    /**
     * writeDouble takes the nullable balance, so a null balance is written back as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
    }

    companion object {
      /**
       * Only __typename is non-optional. balance is declared with forDouble, matching the Double
       * property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null)
      )

      /**
       * Only __typename is forced with !!. A response balance of 120.5 becomes the Double 120.5,
       * and a null balance stays null.
       */
      operator fun invoke(reader: ResponseReader): LinkAmazonpayWallet {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isLinked = reader.readBoolean(RESPONSE_FIELDS[1])
        val balance = reader.readDouble(RESPONSE_FIELDS[2])
        return LinkAmazonpayWallet(
            __typename = __typename,
            isLinked = isLinked,
            balance = balance
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val linkAmazonpayWallet: LinkAmazonpayWallet
  ) : Operation.Data {
    /**
     * Writes the single wallet object through its own marshaller. It is never null, because Data
     * declares it non-null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], linkAmazonpayWallet.marshaller())
    }

    companion object {
      /**
       * A required object field (optional flag false) whose eight arguments each refer to the
       * variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("linkAmazonpayWallet", "linkAmazonpayWallet", mapOf<String, Any>(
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
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "authCode" to mapOf(
            "kind" to "Variable",
            "variableName" to "authCode"
          ),
          "codeVerifier" to mapOf(
            "kind" to "Variable",
            "variableName" to "codeVerifier"
          ),
          "redirectUri" to mapOf(
            "kind" to "Variable",
            "variableName" to "redirectUri"
          )
      ), false, null)
      )

      /**
       * The !! after readObject makes a null linkAmazonpayWallet in the response throw
       * NullPointerException, because Data holds it as non-null. The query's nullable list works
       * differently.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val linkAmazonpayWallet = reader.readObject<LinkAmazonpayWallet>(RESPONSE_FIELDS[0]) { reader ->
          LinkAmazonpayWallet(reader)
        }!!
        return Data(
            linkAmazonpayWallet = linkAmazonpayWallet
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once, at companion initialization. Every variable is declared with !, and the
     * selection set lists the three fields that LinkAmazonpayWallet.RESPONSE_FIELDS reads.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation linkAmazonpayWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}authCode: String!, ${'$'}codeVerifier: String!, ${'$'}redirectUri: String!) {
        |  linkAmazonpayWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, authCode: ${'$'}authCode, codeVerifier: ${'$'}codeVerifier, redirectUri: ${'$'}redirectUri) {
        |    __typename
        |    isLinked
        |    balance
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the operation name used in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "linkAmazonpayWallet"
    }
  }
}
