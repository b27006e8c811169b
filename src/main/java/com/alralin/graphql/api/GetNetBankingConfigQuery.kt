/*
 * Fetches a net-banking configuration through one GraphQL query built on the Apollo runtime API,
 * and maps the JSON reply into immutable Kotlin data classes. The query class holds five string
 * variables and exposes them both as a map and through a marshaller. When the request body is
 * composed, it hands Apollo a minified query document and the operation name along with those
 * variables. On the way back, each parse overload feeds the response to
 * SimpleOperationResponseParser. That parser uses responseFieldMapper to build Data, then
 * NetBankingConfig, then each NetBankingPaymentPage from a ResponseReader. Every nested type keeps
 * a private RESPONSE_FIELDS array whose order must match both its reader and its marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetNetBankingConfigQuery(
  val customerId: String,
  val checksum: String,
  val accountKey: String,
  val merchantKey: String,
  val base64Request: String
) : Query<GetNetBankingConfigQuery.Data, GetNetBankingConfigQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. Its keys must equal the dollar-prefixed variable names in
    // QUERY_DOCUMENT, otherwise the server sees the variable as missing.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any>()
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["base64Request"] = base64Request
      return result
    }

    // Writes the same five values as GraphQL String inputs, matching the String! declarations in
    // the query text.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("customerId", customerId)
      it.writeString("checksum", checksum)
      it.writeString("accountKey", accountKey)
      it.writeString("merchantKey", merchantKey)
      it.writeString("base64Request", base64Request)
    }
  
  }

  /**
   * Data is both the raw and the wrapped result type, so the parsed value passes through
   * unchanged, including a null when the response carried no data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the whitespace-reduced text that was built once in the companion object, not the
   * multi-line literal.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper for the top-level data object, which enters the chain of invoke
   * readers below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { responseReader -> Data(responseReader) }

  override fun operationId(): String = OPERATION_ID

  /**
   * Every other parse overload ends here. A malformed JSON body surfaces as an IOException, and a
   * required field that comes back null fails later inside the invoke readers with a
   * NullPointerException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the stream-based overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass false for autoPersistQueries and true for withQueryDocument, so the
   * body always carries the full query text rather than a persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose persisted-query behaviour. With withQueryDocument set to false, the
   * server must already know the operation by its identifier.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response tree, holding the single required netBankingConfig object.
   */
  data class Data(
    val netBankingConfig: NetBankingConfig
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Index 0 is the only entry in this type's RESPONSE_FIELDS, so the nested marshaller is
      // written under the netBankingConfig key.
      return ResponseFieldMarshaller { it.writeObject(RESPONSE_FIELDS[0], netBankingConfig.marshaller()) }
    }


    companion object {
      /**
       * Each argument entry of kind Variable names the query variable whose value is bound to that
       * argument, so these names must stay equal to the valueMap keys. The field is marked
       * non-optional, which is why invoke asserts it with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("netBankingConfig", "netBankingConfig", mapOf<String,
            Any>("customerId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "customerId"),
        "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
        "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "base64Request"), "accountKey" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "accountKey"), "merchantKey" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "merchantKey"), "version" to ""), false, null)
      )

      /**
       * A null or absent netBankingConfig makes the !! throw, so a partial response with errors
       * and no data cannot be mapped.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject<NetBankingConfig>(RESPONSE_FIELDS[0]) { reader ->
                NetBankingConfig(reader)
              }!!
        )
      }
    }
  }

  /**
   * Top-level settings object. Only netBankingPaymentPages may be null; every other field is
   * required by its RESPONSE_FIELDS entry.
   */
  data class NetBankingConfig(
    val __typename: String,
    val loginAssist: Boolean,
    val autoReadOTP: Boolean,
    val autoSubmitOTP: Boolean,
    val otpSubmitTimeInSeconds: Int,
    val netBankingPaymentPages: List<NetBankingPaymentPage>?
  ) {
    /**
     * Writes fields by index, so entry 4 must stay otpSubmitTimeInSeconds for writeInt to pair
     * with the right key. Reordering the array without this block silently writes values under the
     * wrong names.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], loginAssist)
        writer.writeBoolean(RESPONSE_FIELDS[2], autoReadOTP)
        writer.writeBoolean(RESPONSE_FIELDS[3], autoSubmitOTP)
        writer.writeInt(RESPONSE_FIELDS[4], otpSubmitTimeInSeconds)
        // When the list is null, forEach never runs and the field is written as null. Otherwise
        // each page object is written in its original order.
        writer.writeList(RESPONSE_FIELDS[5], netBankingPaymentPages) { list, listItemWriter ->
          list?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }}}}

    companion object {
      /**
       * The last constructor argument of forX marks a field as optional. Here only the list is
       * optional, so a null anywhere else makes the matching !! in invoke throw.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("loginAssist", "loginAssist", null, false, null),
        ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
        ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
        ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false, null),
        ResponseField.forList("netBankingPaymentPages", "netBankingPaymentPages", null, true, null)
      )

      /**
       * Reads in array order. The trailing map with it!! keeps a null list as null, but a null
       * element inside a present list throws. For example, [page, null] fails instead of yielding
       * a one-item list.
       */
      operator fun invoke(reader: ResponseReader): NetBankingConfig {
        return NetBankingConfig(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1])!!,
          reader.readBoolean(RESPONSE_FIELDS[2])!!,
          reader.readBoolean(RESPONSE_FIELDS[3])!!,
          reader.readInt(RESPONSE_FIELDS[4])!!,
          reader.readList<NetBankingPaymentPage>(RESPONSE_FIELDS[5]) { reader ->
                reader.readObject<NetBankingPaymentPage> { reader ->
                  NetBankingPaymentPage(reader)
                }
              }?.map { it!! }
        )
      }
    }
  }

  /**
   * Per-bank page settings carried as plain strings, with no compilation into Regex or other
   * validation here. Of the eighteen fields, only __typename, showResendButton and disableURLScan
   * are required.
   */
  data class NetBankingPaymentPage(
    val __typename: String,
    val bankName: String?,
    val otpUrlRegex: String?,
    val otpInputField: String?,
    val otpSubmitButton: String?,
    val otpResendLink: String?,
    val otpSenderRegex: String?,
    val messageBodyRegex: String?,
    val otpRegex: String?,
    val showResendButton: Boolean,
    val timer: Int?,
    val disableURLScan: Boolean,
    val resendLimit: Int?,
    val loginButton: String?,
    val customerIdInputField: String?,
    val passwordInputField: String?,
    val loginPageUrlRegex: String?,
    val checkpointPageUrlRegex: String?
  ) {
    /**
     * Indices 0 to 17 follow the constructor order one for one. Entries 10 and 12 are nullable
     * Ints and may be written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], bankName)
        writer.writeString(RESPONSE_FIELDS[2], otpUrlRegex)
        writer.writeString(RESPONSE_FIELDS[3], otpInputField)
        writer.writeString(RESPONSE_FIELDS[4], otpSubmitButton)
        writer.writeString(RESPONSE_FIELDS[5], otpResendLink)
        writer.writeString(RESPONSE_FIELDS[6], otpSenderRegex)
        writer.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
        writer.writeString(RESPONSE_FIELDS[8], otpRegex)
        writer.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
        writer.writeInt(RESPONSE_FIELDS[10], timer)
        writer.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
        writer.writeInt(RESPONSE_FIELDS[12], resendLimit)
        writer.writeString(RESPONSE_FIELDS[13], loginButton)
        writer.writeString(RESPONSE_FIELDS[14], customerIdInputField)
        writer.writeString(RESPONSE_FIELDS[15], passwordInputField)
        writer.writeString(RESPONSE_FIELDS[16], loginPageUrlRegex)
        writer.writeString(RESPONSE_FIELDS[17], checkpointPageUrlRegex)
      }
    }

    companion object {
      /**
       * The order here defines the index used by both marshaller and invoke. Inserting a field
       * means shifting every later index in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("bankName", "bankName", null, true, null),
        ResponseField.forString("otpUrlRegex", "otpUrlRegex", null, true, null),
        ResponseField.forString("otpInputField", "otpInputField", null, true, null),
        ResponseField.forString("otpSubmitButton", "otpSubmitButton", null, true, null),
        ResponseField.forString("otpResendLink", "otpResendLink", null, true, null),
        ResponseField.forString("otpSenderRegex", "otpSenderRegex", null, true, null),
        ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, true, null),
        ResponseField.forString("otpRegex", "otpRegex", null, true, null),
        ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
        ResponseField.forInt("timer", "timer", null, true, null),
        ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
        ResponseField.forInt("resendLimit", "resendLimit", null, true, null),
        ResponseField.forString("loginButton", "loginButton", null, true, null),
        ResponseField.forString("customerIdInputField", "customerIdInputField", null, true, null),
        ResponseField.forString("passwordInputField", "passwordInputField", null, true, null),
        ResponseField.forString("loginPageUrlRegex", "loginPageUrlRegex", null, true, null),
        ResponseField.forString("checkpointPageUrlRegex", "checkpointPageUrlRegex", null, true, null)
      )

      /**
       * Only indices 0, 9 and 11 are asserted with !!, matching the three non-optional entries.
       * Every other value is passed through as read, null included.
       */
      operator fun invoke(reader: ResponseReader): NetBankingPaymentPage {
        return NetBankingPaymentPage(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readString(RESPONSE_FIELDS[6]),
          reader.readString(RESPONSE_FIELDS[7]),
          reader.readString(RESPONSE_FIELDS[8]),
          reader.readBoolean(RESPONSE_FIELDS[9])!!,
          reader.readInt(RESPONSE_FIELDS[10]),
          reader.readBoolean(RESPONSE_FIELDS[11])!!,
          reader.readInt(RESPONSE_FIELDS[12]),
          reader.readString(RESPONSE_FIELDS[13]),
          reader.readString(RESPONSE_FIELDS[14]),
          reader.readString(RESPONSE_FIELDS[15]),
          reader.readString(RESPONSE_FIELDS[16]),
          reader.readString(RESPONSE_FIELDS[17])
        )
      }
    }
  }

  companion object {
    @JvmField
    public val OPERATION_ID: String =
        ""

    /**
     * Minified once when the companion object loads. The selection set must list every field in
     * the RESPONSE_FIELDS arrays, or the reader finds those keys absent in the reply.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query getNetBankingConfig(\$customerId: String!, \$checksum: String!, \$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n" +
        "  netBankingConfig(customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n" +
        "    __typename\n" +
        "    loginAssist\n" +
        "    autoReadOTP\n" +
        "    autoSubmitOTP\n" +
        "    otpSubmitTimeInSeconds\n" +
        "    netBankingPaymentPages {\n" +
        "      __typename\n" +
        "      bankName\n" +
        "      otpUrlRegex\n" +
        "      otpInputField\n" +
        "      otpSubmitButton\n" +
        "      otpResendLink\n" +
        "      otpSenderRegex\n" +
        "      messageBodyRegex\n" +
        "      otpRegex\n" +
        "      showResendButton\n" +
        "      timer\n" +
        "      disableURLScan\n" +
        "      resendLimit\n" +
        "      loginButton\n" +
        "      customerIdInputField\n" +
        "      passwordInputField\n" +
        "      loginPageUrlRegex\n" +
        "      checkpointPageUrlRegex\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * Supplies the name Apollo reports for this operation. It matches the name after the query
     * keyword in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getNetBankingConfig"
      }
    }
  }
}
