/*
 * Models a GraphQL mutation that sends a mobile number and an OTP, plus optional site, UTM and
 * app-info inputs, and reads back a message with a refresh token and an access token. The Apollo
 * runtime calls variables() to serialize the inputs and composeRequestBody to build the request.
 * It then calls parse, which turns the response bytes into Data through the reader functions. Data
 * wraps one nullable LoginVerifyOTP object. Each class pairs a RESPONSE_FIELDS table with an
 * invoke reader and a marshaller writer, and both must index that table in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.BufferedSource
import okio.ByteString

/**
 * Mobile and otp are required. The three Input fields default to absent, which leaves them out of
 * the marshalled variables entirely rather than sending them as null.
 */
data class LoginVerifyOTPMutation (
  val mobile:String,
  val otp:String,
  val site:Input<String> = Input.absent(),
  val utmParams:Input<UTMParamsRequest> = Input.absent(),
  val appInfo:Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data,
    Operation.Variables> {
  
  
  data class Data(
    val loginVerifyOTP:LoginVerifyOTP?
  ) : Operation.Data {
    /**
     * Writes the nested object back through its own marshaller; when loginVerifyOTP is null, a
     * null marshaller is passed for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val `$fields`:Array<ResponseField> = RESPONSE_FIELDS
      writer.writeObject(`$fields`[0], loginVerifyOTP?.marshaller())
    }
    
    companion object {
      /**
       * The argument map binds each server argument to a request variable by name; for example,
       * the server argument mobileNumber takes the value of the variable mobile. The true flag
       * marks the object as nullable in the response.
       */
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.forObject("loginVerifyOTP", "loginVerifyOTP", mapOf("mobileNumber" to
            mapOf("kind" to "Variable", "variableName" to "mobile"), "otp" to
            mapOf("kind" to "Variable", "variableName" to "otp"), "site" to
            mapOf("kind" to "Variable", "variableName" to "site"), "utmParams" to
            mapOf("kind" to "Variable", "variableName" to "utmParams"), "appInfo" to
            mapOf("kind" to "Variable", "variableName" to "appInfo")), true, null)
      )
      
      /**
       * Reads the single object field and hands its nested reader to LoginVerifyOTP's invoke, so
       * all field-level parsing happens there.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        loginVerifyOTP = reader.readObject<LoginVerifyOTP>(RESPONSE_FIELDS[0]) { reader ->
          LoginVerifyOTP(reader)
        }
      )
      
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }
  
  /**
   * __typename defaults to the schema type name, so instances built in code carry the same value
   * the server returns for this type.
   */
  data class LoginVerifyOTP(
    val __typename:String = "LoginVerifyOTPResponse",
    val msg:String,
    val refreshToken:String,
    val accessToken:String
  ) {
    /**
     * The write order follows RESPONSE_FIELDS indexes 0 to 3; reordering one without the other
     * pairs names with the wrong values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      val `$fields`:Array<ResponseField> = RESPONSE_FIELDS
      writer.writeString(`$fields`[0], __typename)
      writer.writeString(`$fields`[1], msg)
      writer.writeString(`$fields`[2], refreshToken)
      writer.writeString(`$fields`[3], accessToken)
    }
    
    companion object {
      /**
       * All four string fields are declared non-null by the false flag, which matches the !!
       * assertions in invoke.
       */
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forString("msg", "msg", null, false,
          null), ResponseField.forString("refreshToken", "refreshToken", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null))
      
      /**
       * Each !! throws NullPointerException if the response omits or nulls a field, so a partial
       * payload fails parsing instead of producing missing tokens.
       */
      operator fun invoke(reader: ResponseReader): LoginVerifyOTP = LoginVerifyOTP(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        msg = reader.readString(RESPONSE_FIELDS[1])!!,
        refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
        accessToken = reader.readString(RESPONSE_FIELDS[3])!!
      )
      
      fun Mapper(): ResponseFieldMapper<LoginVerifyOTP> = ResponseFieldMapper { LoginVerifyOTP(it) }
    }
  }
  
  @Transient
  private val variables:Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf<String, Any?>("mobile" to mobile, "" to
        otp)+(if (site.defined) {
      mapOf("site" to site.value)
    } else {
      mapOf()
    })+(if (utmParams.defined) {
      mapOf("utmParams" to utmParams.value)
    } else {
      mapOf()
    })+(if (appInfo.defined) {
      mapOf("appInfo" to appInfo.value)
    } else {
      mapOf()
    })
    
    // Writes the required values unconditionally and each optional one only when it is defined. A
    // defined Input whose value is null is still written, reaching the writer as a null string or
    // a null marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("mobile", mobile)
        writer.writeString("otp", otp)
        if(site.defined) {
          writer.writeString("site", site.value)
        }
        if(utmParams.defined) {
          writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
        if(appInfo.defined) {
          writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
      }
    }
  }
  
  /**
   * The mutation's data type and wrapped type are the same, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data:Data?): Data? = data
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun name(): OperationName = OPERATION_NAME
  
  override fun operationId(): String = OPERATION_ID
  
  override fun variables(): Operation.Variables = variables
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
  
  @Throws(IOException::class)
  override fun parse(source:BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)
  
  @Throws(IOException::class)
  override fun parse(byteString:ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * The other parse overloads funnel here, either supplying the default adapters or wrapping a
   * ByteString in an okio Buffer first.
   */
  @Throws(IOException::class)
  override fun parse(source:BufferedSource, scalarTypeAdapters:ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  @Throws(IOException::class)
  override fun parse(byteString:ByteString, scalarTypeAdapters:ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  
  /**
   * By default the body does not use automatic persisted queries and includes the full query
   * document.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)
  
  override fun composeRequestBody(scalarTypeAdapters:ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  
  override fun composeRequestBody(
    autoPersistQueries:Boolean,
    withQueryDocument:Boolean,
    scalarTypeAdapters:ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)
  
  override fun toString(): String =
      "LoginVerifyOTPMutation(mobile=" + mobile + "" + otp + ", site=" + site + ", utmParams=" +
      utmParams + ", appInfo=" + appInfo + ")"
  
  companion object {
    const val OPERATION_ID:String = ""
    
    /**
     * The minifier shrinks the whitespace in the query text. The selected fields must stay in line
     * with LoginVerifyOTP's RESPONSE_FIELDS for parsing to succeed.
     */
    val QUERY_DOCUMENT:String = QueryDocumentMinifier.minify(
        "mutation loginVerifyOTP(\$mobile: String!, \$otp: String!, \$site: String, \$utmParams: UTMParamsRequest, \$appInfo: AppInfoRequest) {\n  loginVerifyOTP(mobileNumber: \$mobile, otp: \$otp, site: \$site, utmParams: \$utmParams, appInfo: \$appInfo) {\n    __typename\n    msg\n    refreshToken\n    accessToken\n  }\n}")
    
    /**
     * Returns the operation name declared in the query text, loginVerifyOTP.
     */
    val OPERATION_NAME:OperationName = object : OperationName {
      override fun name(): String = "loginVerifyOTP"
    }
  }
}
