/*
 * Builds the GraphQL mutation that asks the server to send a one-time password to a mobile number,
 * and turns the server's reply back into typed objects. A caller constructs the mutation with the
 * number and two optional inputs. The variables object turns these into a map and a marshalled
 * request, and composeRequestBody joins them with the minified document. On the way back, the
 * parse overloads hand the bytes to Apollo's parser. The parser calls responseFieldMapper to build
 * Data, which reads the nested VerifyMobileSendOTP. Each nested type reads and writes its fields
 * by index into its own RESPONSE_FIELDS array, so the index order and the array must stay in step.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Sends a one-time password to the mobile number being verified.
 */
data class VerifyMobileSendOTPMutation(
  val mobileNum: String,
  val wlsSlug: Input<String?>,
  val appInfo: Input<AppInfoRequest?>
) : Mutation<VerifyMobileSendOTPMutation.Data, VerifyMobileSendOTPMutation.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips this anonymous object. Because it is a body
   * property, it is also left out of the data class's equals, hashCode and copy, which look only
   * at the three constructor values. A copied mutation builds a fresh variables object from its
   * own values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map for this call. mobileNum is always present; an optional input is
    // added only when its Input is defined. So Input.absent() leaves the key out entirely, while a
    // defined Input holding null is sent as an explicit null. With both wlsSlug and appInfo
    // absent, the map holds just one key, mobileNum.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNum"] = this@VerifyMobileSendOTPMutation.mobileNum
      if (this@VerifyMobileSendOTPMutation.wlsSlug.defined) {
        result["wlsSlug"] = this@VerifyMobileSendOTPMutation.wlsSlug.value
      }
      if (this@VerifyMobileSendOTPMutation.appInfo.defined) {
        result["appInfo"] = this@VerifyMobileSendOTPMutation.appInfo.value
      }
      return result
    }

    // Writes the same variables into the request body and must apply the same defined checks as
    // valueMap, or the body and the map disagree. appInfo is written through its own marshaller,
    // and a defined null appInfo passes null to writeObject.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("mobileNum", this@VerifyMobileSendOTPMutation.mobileNum)
      if (this@VerifyMobileSendOTPMutation.wlsSlug.defined) {
        it.writeString("wlsSlug", this@VerifyMobileSendOTPMutation.wlsSlug.value)
      }
      if (this@VerifyMobileSendOTPMutation.appInfo.defined) {
        it.writeObject("appInfo", this@VerifyMobileSendOTPMutation.appInfo.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Every parse overload ends here. The ByteString forms first copy the bytes into an Okio Buffer,
   * and the forms without adapters pass ScalarTypeAdapters.DEFAULT; the response here selects only
   * String fields.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms pass autoPersistQueries false and withQueryDocument true, so the body carries
   * the full document text together with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose persisted-query mode and whether to include the document; the flags go
   * unchanged to OperationRequestBodyComposer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the response. verifyMobileSendOTP is nullable, matching the optional flag true in its
   * ResponseField, so a null field in the reply yields a Data with a null child rather than an
   * error.
   */
  data class Data(
    val verifyMobileSendOTP: VerifyMobileSendOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.verifyMobileSendOTP?.marshaller())
    }

    companion object {
      /**
       * The argument map names each argument's variable by the same key that valueMap writes;
       * renaming a variable on one side only breaks that link.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("verifyMobileSendOTP", "verifyMobileSendOTP", mapOf<String, Any>("mobileNum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mobileNum"), "wlsSlug" to mapOf<String, Any>("kind" to "Variable", "variableName" to "wlsSlug"), "appInfo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "appInfo")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        verifyMobileSendOTP = reader.readObject<VerifyMobileSendOTP>(RESPONSE_FIELDS[0]) { VerifyMobileSendOTP(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default applies only when an instance is built by hand; invoke always passes
   * the value read from the response.
   */
  data class VerifyMobileSendOTP(
    val __typename: String = "OtpResponse",
    val successful: String,
    val message: String?
  ) {
    /**
     * Writes the fields at indices 0, 1 and 2, which must match the order of RESPONSE_FIELDS
     * below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@VerifyMobileSendOTP.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@VerifyMobileSendOTP.successful)
      writer.writeString(RESPONSE_FIELDS[2], this@VerifyMobileSendOTP.message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("successful", "successful", null, false, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * __typename and successful are declared non-optional and unwrapped with !!, so a reply
       * where either is null throws NullPointerException during parsing. message may be null and
       * passes through as is.
       */
      operator fun invoke(reader: ResponseReader): VerifyMobileSendOTP = VerifyMobileSendOTP(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        successful = reader.readString(RESPONSE_FIELDS[1])!!,
        message = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<VerifyMobileSendOTP> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The dollar signs are escaped so Kotlin does not read $mobileNum as a string template. Only
     * mobileNum is declared non-null (String!), matching that it is the one variable not wrapped
     * in Input.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation VerifyMobileSendOTPMutation(\$mobileNum: String!, \$wlsSlug: String, \$appInfo: AppInfoRequest) {\n" +
        "  verifyMobileSendOTP(mobileNum: \$mobileNum, wlsSlug: \$wlsSlug, appInfo: \$appInfo) {\n" +
        "    __typename\n" +
        "    successful\n" +
        "    message\n" +
        "  }\n" +
        "}"
    )

    /**
     * The name returned here must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "VerifyMobileSendOTPMutation"
    }
  }
}
