/*
 * Builds the request for the saveCard GraphQL mutation and reads the server's reply into typed
 * objects. The constructor values reach the server through the private variables object. Its
 * valueMap gives them as raw objects keyed by variable name, and its marshaller writes them as
 * JSON input fields; both leave out optional inputs that are absent. composeRequestBody combines
 * those variables with QUERY_DOCUMENT, while parsing runs the other way, from responseFieldMapper
 * into Data.invoke and then SaveCard.invoke. A value only reaches its argument when the variable
 * names in the query text, in both variable views and in Data's argument map all agree.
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
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class SaveCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val cardNumber: String,
  val nameOnCard: Input<String> = Input.absent(),
  val nickname: Input<String> = Input.absent(),
  val customer: Customer,
  val expiry: CardExpiryInput,
  val checksum: String,
  val base64Request: String,
  val landingSource: Input<String> = Input.absent(),
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<SaveCardMutation.Data, SaveCardMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are added only when defined. Input.absent() therefore produces no key at
    // all, while Input.optional(null) produces the key with a null value. customer, expiry and
    // consentType go in as objects, not as written JSON.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["cardNumber"] = cardNumber
      if (nameOnCard.defined) {
        result["nameOnCard"] = nameOnCard.value
      }
      if (nickname.defined) {
        result["nickname"] = nickname.value
      }
      result["customer"] = customer
      result["expiry"] = expiry
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      if (landingSource.defined) {
        result["landingSource"] = landingSource.value
      }
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      return result
    }

    // Writes the wire form of the same variables as valueMap: nested input types through their own
    // marshaller and the enum through its rawValue string.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeString("cardNumber", cardNumber)
          if (nameOnCard.defined) {
            writer.writeString("nameOnCard", nameOnCard.value)
          }
          if (nickname.defined) {
            writer.writeString("nickname", nickname.value)
          }
          writer.writeObject("customer", customer.marshaller())
          writer.writeObject("expiry", expiry.marshaller())
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          if (landingSource.defined) {
            writer.writeString("landingSource", landingSource.value)
          }
          if (consentType.defined) {
            // With Input.optional(someConsent) this writes the enum's rawValue. With
            // Input.optional(null) the input is defined but the safe call yields null, so an
            // explicit null is written. With Input.absent() this line is skipped.
            writer.writeString("consentType", consentType.value?.rawValue)
          }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the wrapped type, so the parsed value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: SaveCardMutation.Data?): SaveCardMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing of the data object starts here: the reader goes to Data.invoke, which then reads the
   * nested saveCard object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> SaveCardMutation.Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<SaveCardMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and delegates to the
   * source overload. The two overloads below without adapters fill in ScalarTypeAdapters.DEFAULT,
   * so every parse path ends in ResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<SaveCardMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<SaveCardMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<SaveCardMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads fix autoCast to false and withNullValues to true; only the three-argument
   * form lets the caller choose these.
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

  data class SaveCard(
    val __typename: String,
    val token: String
  ) {
    /**
     * Fields are written by index into RESPONSE_FIELDS, so the array must stay in the order
     * __typename, then token.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SaveCard {
        // The !! turns a null in either non-null field into a NullPointerException instead of
        // building a SaveCard with missing values.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])!!
        return SaveCard(
            __typename = __typename,
            token = token
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val saveCard: SaveCard
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], saveCard.marshaller())
    }

    companion object {
      /**
       * Holds one object field whose argument map points each saveCard argument at the operation
       * variable of the same name, marked with kind Variable. These names must match the valueMap
       * keys for the arguments to resolve.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("saveCard", "saveCard", mapOf<String, Any>(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "cardNumber" to mapOf(
            "kind" to "Variable",
            "variableName" to "cardNumber"
          ),
          "nameOnCard" to mapOf(
            "kind" to "Variable",
            "variableName" to "nameOnCard"
          ),
          "nickname" to mapOf(
            "kind" to "Variable",
            "variableName" to "nickname"
          ),
          "customer" to mapOf(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "expiry" to mapOf(
            "kind" to "Variable",
            "variableName" to "expiry"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "landingSource" to mapOf(
            "kind" to "Variable",
            "variableName" to "landingSource"
          ),
          "consentType" to mapOf(
            "kind" to "Variable",
            "variableName" to "consentType"
          )
      ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject calls the lambda with a reader scoped to the nested object. A null saveCard
        // fails the !! just as a null token does.
        val saveCard = reader.readObject<SaveCard>(RESPONSE_FIELDS[0]) { reader ->
          SaveCard(reader)
        }!!
        return Data(
            saveCard = saveCard
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * In the raw string, ${'$'} yields a literal dollar sign, because a bare $ would start a
     * Kotlin template. trimMargin strips everything up to each |, and the minifier runs once, when
     * the companion is first loaded.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation saveCard(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}cardNumber: String!, ${'$'}nameOnCard: String, ${'$'}nickname: String, ${'$'}customer: Customer!, ${'$'}expiry: CardExpiryInput!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}landingSource: String, ${'$'}consentType: ConsentType) {
        |  saveCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, cardNumber: ${'$'}cardNumber, nameOnCard: ${'$'}nameOnCard, nickname: ${'$'}nickname, customer: ${'$'}customer, expiry: ${'$'}expiry, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, landingSource: ${'$'}landingSource, consentType: ${'$'}consentType) {
        |    __typename
        |    token
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "saveCard"
    }
  }
}
