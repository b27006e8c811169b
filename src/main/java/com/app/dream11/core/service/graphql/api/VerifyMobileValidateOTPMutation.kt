/*
 * Builds the GraphQL mutation that submits a mobile number together with the one-time password the
 * user entered, and reads back the outcome of the check. The constructor values become variables,
 * and the variables and the minified document become the request body. The parse overloads feed
 * the reply through responseFieldMapper into Data and then into VerifyMobileValidateOTP. Here
 * mobileNum and otp are both required and always sent; appInfo is the only optional input.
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
 * Checks the one-time password sent to the mobile number being verified.
 */
data class VerifyMobileValidateOTPMutation(
  val mobileNum: String,
  val otp: String,
  val appInfo: Input<AppInfoRequest?>
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data, Operation.Variables> {
  /**
   * Transient and outside the constructor, so serialization skips it and equality of two mutations
   * depends only on mobileNum, otp and appInfo. For example, two instances built with equal values
   * compare equal even though each holds its own variables object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // mobileNum and otp are put unconditionally; appInfo is put only when defined. With an absent
    // appInfo the map has two keys. With a defined null appInfo it has three, and appInfo maps to
    // null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNum"] = this@VerifyMobileValidateOTPMutation.mobileNum
      result["otp"] = this@VerifyMobileValidateOTPMutation.otp
      if (this@VerifyMobileValidateOTPMutation.appInfo.defined) {
        result["appInfo"] = this@VerifyMobileValidateOTPMutation.appInfo.value
      }
      return result
    }

    // Must mirror valueMap key for key. The two required strings are written as plain strings, and
    // appInfo goes through its own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("mobileNum", this@VerifyMobileValidateOTPMutation.mobileNum)
      it.writeString("otp", this@VerifyMobileValidateOTPMutation.otp)
      if (this@VerifyMobileValidateOTPMutation.appInfo.defined) {
        it.writeObject("appInfo", this@VerifyMobileValidateOTPMutation.appInfo.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Raw and wrapped data share the Data type, so nothing is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * All four parse overloads end here. The ByteString forms wrap the bytes in an Okio Buffer, and
   * the forms without adapters use ScalarTypeAdapters.DEFAULT.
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
   * The short forms always include the document text and never use persisted-query mode.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The child is nullable, so a null verifyMobileValidateOTP in the reply gives a Data whose child
   * is null.
   */
  data class Data(
    val verifyMobileValidateOTP: VerifyMobileValidateOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.verifyMobileValidateOTP?.marshaller())
    }

    companion object {
      /**
       * The arguments mobileNum, otp and appInfo point at variables of the same names, which must
       * be the keys written by valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("verifyMobileValidateOTP", "verifyMobileValidateOTP", mapOf<String, Any>("mobileNum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mobileNum"), "otp" to mapOf<String, Any>("kind" to "Variable", "variableName" to "otp"), "appInfo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "appInfo")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        verifyMobileValidateOTP = reader.readObject<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0]) { VerifyMobileValidateOTP(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Unlike the send response, successful is nullable here.
   */
  data class VerifyMobileValidateOTP(
    val __typename: String = "OtpResponse",
    val successful: String?,
    val message: String?
  ) {
    /**
     * Index order is 0 __typename, 1 successful, 2 message, as laid out in RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@VerifyMobileValidateOTP.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@VerifyMobileValidateOTP.successful)
      writer.writeString(RESPONSE_FIELDS[2], this@VerifyMobileValidateOTP.message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("successful", "successful", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * Only __typename is unwrapped with !!. A null successful or message passes through as null,
       * so callers must handle both being absent.
       */
      operator fun invoke(reader: ResponseReader): VerifyMobileValidateOTP = VerifyMobileValidateOTP(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        successful = reader.readString(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<VerifyMobileValidateOTP> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Both mobileNum and otp are declared String! in the document, matching their non-Input
     * constructor types.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation VerifyMobileValidateOTPMutation(\$mobileNum: String!, \$otp: String!, \$appInfo: AppInfoRequest) {\n" +
        "  verifyMobileValidateOTP(mobileNum: \$mobileNum, otp: \$otp, appInfo: \$appInfo) {\n" +
        "    __typename\n" +
        "    successful\n" +
        "    message\n" +
        "  }\n" +
        "}"
    )

    /**
     * Must equal the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "VerifyMobileValidateOTPMutation"
    }
  }
}
