/*
 * Models one GraphQL query, getOTPReadConfig, which sends five string variables and reads back an
 * OTP read configuration with an optional list of payment pages. The outer class supplies the
 * query text, its variables and its name, and composes the request body through the Apollo request
 * body composer. Parsing goes from any parse overload to the simple response parser, which calls
 * responseFieldMapper, then Data.invoke, OtpReadConfig.invoke and PaymentPage.invoke for each list
 * entry. Each nested class keeps a private RESPONSE_FIELDS array that its reader and its
 * marshaller both index by position, so the two must stay in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.ByteString
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller

/**
 * Equality and hashing of this data class come only from the five constructor strings, so two
 * queries with the same inputs compare equal.
 */
data class GetOTPReadConfigQuery(
    val customerId: String,
    val checksum: String,
    val accountKey: String,
    val merchantKey: String,
    val base64Request: String
) : Query<GetOTPReadConfigQuery.Data, GetOTPReadConfigQuery.Data, Operation.Variables> {
  /**
   * Marked transient so JVM field serialization skips it; the anonymous object stores nothing of
   * its own and reads the outer constructor properties whenever it is asked.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new mutable map on every call; the keys must match the dollar-prefixed variable
    // names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["base64Request"] = base64Request
      return result
    }

    // Writes the same five values, each as a string; every one is declared String! in the query
    // and is a non-null Kotlin String here, so no null is ever written.
    override fun marshaller(): VariablesMarshaller {
      return VariablesMarshaller {
        writer ->
        writer.writeString("customerId", customerId)
        writer.writeString("checksum", checksum)
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("base64Request", base64Request)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Hands out the single Variables instance created with this query rather than a new one per
   * call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Called by the response parser with a reader positioned on the response data object, which
   * Data's companion invoke then reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Identity, because this query uses the same Data type for both the raw and the wrapped result.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here. For example, parse(byteString) calls parse(byteString,
   * DEFAULT), which copies the bytes into a Buffer and calls this method with DEFAULT adapters.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> =
      ResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response2<Data> = parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response2<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the full minified query text goes
   * into every request body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether the query text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response; its single field is required.
   */
  data class Data(
    val otpReadConfig: OtpReadConfig
  ) : Operation.Data {
    // Writes the nested object under the same ResponseField that invoke reads, at index 0.
    override fun marshaller(): Marshaller = Marshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], otpReadConfig.marshaller())
    }

    companion object {
      /**
       * Each argument entry points to a query variable by name through kind Variable, so the
       * argument values come from the variables map and are not fixed here. The false flag marks
       * the field non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject( 
          "otpReadConfig",
          "otpReadConfig",
          mapOf(
            "customerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "customerId"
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
            "version" to ""
          ),
          false,
          null
        )
      )

      /**
       * The double bang means a null or missing otpReadConfig throws NullPointerException instead
       * of producing a Data object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val otpReadConfig = reader.readObject<OtpReadConfig>(RESPONSE_FIELDS[0])
        { reader ->
          OtpReadConfig(reader)
        }!!

        return Data(
          otpReadConfig = otpReadConfig
        )
      }
    }
  }

  /**
   * Only paymentPages may be null; the four scalar fields are required.
   */
  data class OtpReadConfig(
    val __typename: String,
    val autoReadOTP: Boolean,
    val autoSubmitOTP: Boolean,
    val otpSubmitTimeInSeconds: Int,
    val paymentPages: List<PaymentPage>?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order. A null paymentPages list passes through as
     * null, because the safe call skips the loop.
     */
    fun marshaller(): Marshaller = Marshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], autoReadOTP)
      writer.writeBoolean(RESPONSE_FIELDS[2], autoSubmitOTP)
      writer.writeInt(RESPONSE_FIELDS[3], otpSubmitTimeInSeconds)
      writer.writeList(RESPONSE_FIELDS[4], paymentPages)
      { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
    }

    companion object {
      /**
       * Indices 0 to 4 are shared with marshaller and invoke. Reordering or inserting an entry
       * means updating both, or values are read under the wrong field. Only paymentPages, at index
       * 4, is nullable (the true flag).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString( 
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
          ResponseField.forBoolean( 
          "autoReadOTP",
          "autoReadOTP",
          null,
          false,
          null
        ),
          ResponseField.forBoolean( 
          "autoSubmitOTP",
          "autoSubmitOTP",
          null,
          false,
          null
        ),
          ResponseField.forInt( 
          "otpSubmitTimeInSeconds",
          "otpSubmitTimeInSeconds",
          null,
          false,
          null
        ),
          ResponseField.forList( 
          "paymentPages",
          "paymentPages",
          null,
          true,
          null
        )
      )

      /**
       * Each required scalar is forced with a double bang, so a null value throws. The list may be
       * null, but map with it!! forces every element, so a list such as [page, null] throws on the
       * second entry.
       */
      operator fun invoke(reader: ResponseReader): OtpReadConfig {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[3])!!
        val paymentPages = reader.readList<PaymentPage>(RESPONSE_FIELDS[4])
        { reader ->
          reader.readObject<PaymentPage> { reader ->
          PaymentPage(reader)
        }
        }?.map { it!! }

        return OtpReadConfig(
          __typename = __typename,
          autoReadOTP = autoReadOTP,
          autoSubmitOTP = autoSubmitOTP,
          otpSubmitTimeInSeconds = otpSubmitTimeInSeconds,
          paymentPages = paymentPages
        )
      }
    }
  }

  /**
   * One entry of paymentPages. Every field except issuer is required and must be present in the
   * response.
   */
  data class PaymentPage(
    val __typename: String,
    val issuer: String?,
    val urlRegex: String,
    val otpInput: String,
    val submitButton: String,
    val resendLink: String,
    val senderRegex: String,
    val messageBodyRegex: String,
    val otpRegex: String,
    val showResendButton: Boolean,
    val timer: Int,
    val disableURLScan: Boolean,
    val resendLimit: Int
  ) {
    /**
     * Writes all thirteen fields in the same order as RESPONSE_FIELDS. Issuer is passed through as
     * is, so a null issuer is written as null.
     */
    fun marshaller(): Marshaller = Marshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], issuer)
      writer.writeString(RESPONSE_FIELDS[2], urlRegex)
      writer.writeString(RESPONSE_FIELDS[3], otpInput)
      writer.writeString(RESPONSE_FIELDS[4], submitButton)
      writer.writeString(RESPONSE_FIELDS[5], resendLink)
      writer.writeString(RESPONSE_FIELDS[6], senderRegex)
      writer.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
      writer.writeString(RESPONSE_FIELDS[8], otpRegex)
      writer.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
      writer.writeInt(RESPONSE_FIELDS[10], timer)
      writer.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
      writer.writeInt(RESPONSE_FIELDS[12], resendLimit)
    }

    companion object {
      /**
       * Thirteen entries, indexed 0 to 12 by both marshaller and invoke. Only issuer, at index 1,
       * has the nullable flag set to true.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString( 
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
          ResponseField.forString( 
          "issuer",
          "issuer",
          null,
          true,
          null
        ),
          ResponseField.forString( 
          "urlRegex",
          "urlRegex",
          null,
          false,
          null
        ),
          ResponseField.forString( 
          "otpInput",
          "otpInput",
          null,
          false,
          null
        ),
          ResponseField.forString( 
          "submitButton",
          "submitButton",
          null,
          false,
          null
        ),
          ResponseField.forString( 
          "resendLink",
          "resendLink",
          null,
          false,
          null
        ),
          ResponseField.forString( 
          "senderRegex",
          "senderRegex",
          null,
          false,
          null
        ),
          ResponseField.forString( 
          "messageBodyRegex",
          "messageBodyRegex",
          null,
          false,
          null
        ),
          ResponseField.forString( 
          "otpRegex",
          "otpRegex",
          null,
          false,
          null
        ),
          ResponseField.forBoolean( 
          "showResendButton",
          "showResendButton",
          null,
          false,
          null
        ),
          ResponseField.forInt( 
          "timer",
          "timer",
          null,
          false,
          null
        ),
          ResponseField.forBoolean( 
          "disableURLScan",
          "disableURLScan",
          null,
          false,
          null
        ),
          ResponseField.forInt( 
          "resendLimit",
          "resendLimit",
          null,
          false,
          null
        )
      )

      /**
       * Reads every field by index. Issuer is the only read without a double bang; a null in any
       * other field throws NullPointerException and fails the whole page.
       */
      operator fun invoke(reader: ResponseReader): PaymentPage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val issuer = reader.readString(RESPONSE_FIELDS[1])
        val urlRegex = reader.readString(RESPONSE_FIELDS[2])!!
        val otpInput = reader.readString(RESPONSE_FIELDS[3])!!
        val submitButton = reader.readString(RESPONSE_FIELDS[4])!!
        val resendLink = reader.readString(RESPONSE_FIELDS[5])!!
        val senderRegex = reader.readString(RESPONSE_FIELDS[6])!!
        val messageBodyRegex = reader.readString(RESPONSE_FIELDS[7])!!
        val otpRegex = reader.readString(RESPONSE_FIELDS[8])!!
        val showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!
        val timer = reader.readInt(RESPONSE_FIELDS[10])!!
        val disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!
        val resendLimit = reader.readInt(RESPONSE_FIELDS[12])!!

        return PaymentPage(
          __typename = __typename,
          issuer = issuer,
          urlRegex = urlRegex,
          otpInput = otpInput,
          submitButton = submitButton,
          resendLink = resendLink,
          senderRegex = senderRegex,
          messageBodyRegex = messageBodyRegex,
          otpRegex = otpRegex,
          showResendButton = showResendButton,
          timer = timer,
          disableURLScan = disableURLScan,
          resendLimit = resendLimit
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once when the companion is initialised. The selection set must list the same fields
     * as the three RESPONSE_FIELDS arrays, so adding a field means editing this string, the array,
     * the marshaller and invoke together.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getOTPReadConfig(\$customerId: String!, \$checksum: String!, \$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n  otpReadConfig(customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n    __typename\n    autoReadOTP\n    autoSubmitOTP\n    otpSubmitTimeInSeconds\n    paymentPages {\n      __typename\n      issuer\n      urlRegex\n      otpInput\n      submitButton\n      resendLink\n      senderRegex\n      messageBodyRegex\n      otpRegex\n      showResendButton\n      timer\n      disableURLScan\n      resendLimit\n    }\n  }\n}")

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getOTPReadConfig"
    }
  }
}
