package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
import o.`ComponentActivity$1`
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.ImmLeaksCleaner
import o.OnBackPressedCallback
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setFocusGain
import okio.ByteString

data class LoginVerifyOTPMutation (
  val mobile:String,
  val otp:String,
  val site:`ComponentActivity$1`<String> = `ComponentActivity$1`.valueOf.values(),
  val utmParams:`ComponentActivity$1`<UTMParamsRequest> = `ComponentActivity$1`.valueOf.values(),
  val appInfo:`ComponentActivity$1`<AppInfoRequest> = `ComponentActivity$1`.valueOf.values()
) : Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data,
    `ComponentActivity$3`.values> {
  
  
  data class Data(
    val loginVerifyOTP:LoginVerifyOTP?
  ) : `ComponentActivity$3`.Instrument {
    override fun marshaller(): removeCancellable = removeCancellable { writer ->
      val `$fields`:Array<ResponseField> = RESPONSE_FIELDS
      writer.valueOf(`$fields`[0], loginVerifyOTP?.marshaller())
    }
    
    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
        ResponseField.`HaptikSDK$a`("loginVerifyOTP", "loginVerifyOTP", mapOf("mobileNumber" to
            mapOf("kind" to "Variable", "variableName" to "mobile"), "" to
            mapOf("kind" to "Variable", "variableName" to ""), "site" to
            mapOf("kind" to "Variable", "variableName" to "site"), "utmParams" to
            mapOf("kind" to "Variable", "variableName" to "utmParams"), "appInfo" to
            mapOf("kind" to "Variable", "variableName" to "appInfo")), true, null)
      )
      
      operator fun invoke(reader: remove): Data = Data(
        loginVerifyOTP = reader.Instrument<LoginVerifyOTP>(RESPONSE_FIELDS[0]) { reader ->
          LoginVerifyOTP(reader)
        }
      )
      
      fun Mapper(): handleOnBackPressed<Data> = handleOnBackPressed { Data(it) }
    }
  }
  
  data class LoginVerifyOTP(
    val __typename:String = "LoginVerifyOTPResponse",
    val msg:String,
    val refreshToken:String,
    val accessToken:String
  ) {
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      val `$fields`:Array<ResponseField> = RESPONSE_FIELDS
      writer.Instrument(`$fields`[0], __typename)
      writer.Instrument(`$fields`[1], msg)
      writer.Instrument(`$fields`[2], refreshToken)
      writer.Instrument(`$fields`[3], accessToken)
    }
    
    companion object {
      private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(ResponseField.toString("__typename",
            "__typename", null, false, null), ResponseField.toString("msg", "msg", null, false,
          null), ResponseField.toString("refreshToken", "refreshToken", null, false, null),
          ResponseField.toString("accessToken", "accessToken", null, false, null))
      
      operator fun invoke(reader: remove): LoginVerifyOTP = LoginVerifyOTP(
        __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
        msg = reader.Instrument(RESPONSE_FIELDS[1])!!,
        refreshToken = reader.Instrument(RESPONSE_FIELDS[2])!!,
        accessToken = reader.Instrument(RESPONSE_FIELDS[3])!!
      )
      
      fun Mapper(): handleOnBackPressed<LoginVerifyOTP> = handleOnBackPressed { LoginVerifyOTP(it) }
    }
  }
  
  @Transient
  private val variables:`ComponentActivity$3`.values = object : `ComponentActivity$3`.values {
    override fun valueMap(): Map<String, Any?> = mapOf<String, Any?>("mobile" to mobile, "" to
        otp)+(if (site.Instrument) {
      mapOf("site" to site.InstrumentAction)
    } else {
      mapOf()
    })+(if (utmParams.Instrument) {
      mapOf("utmParams" to utmParams.InstrumentAction)
    } else {
      mapOf()
    })+(if (appInfo.Instrument) {
      mapOf("appInfo" to appInfo.InstrumentAction)
    } else {
      mapOf()
    })
    
    override fun marshaller(): OnBackPressedCallback {
      return OnBackPressedCallback { writer ->
        writer.valueOf("mobile", mobile)
        writer.valueOf("", otp)
        if(site.Instrument) {
          writer.valueOf("site", site.InstrumentAction)
        }
        if(utmParams.Instrument) {
          writer.values("utmParams", utmParams.InstrumentAction?.marshaller())
        }
        if(appInfo.Instrument) {
          writer.values("appInfo", appInfo.InstrumentAction?.marshaller())
        }
      }
    }
  }
  
  override fun wrapData(data:Data?): Data? = data
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun name(): onStateChanged = OPERATION_NAME
  
  override fun operationId(): String = OPERATION_ID
  
  override fun variables(): `ComponentActivity$3`.values = variables
  
  override fun responseFieldMapper(): handleOnBackPressed<Data> = handleOnBackPressed { Data(it) }
  
  @Throws(IOException::class)
  fun parse(source:setFocusGain): `ComponentActivity$2$1`<Data> =
      parse(source, `ComponentActivity$7`.InstrumentAction_4)
  
  @Throws(IOException::class)
  fun parse(byteString:ByteString): `ComponentActivity$2$1`<Data> =
      parse(byteString, `ComponentActivity$7`.InstrumentAction_4)
  
  @Throws(IOException::class)
  fun parse(source:setFocusGain, scalarTypeAdapters:`ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)
  
  @Throws(IOException::class)
  fun parse(byteString:ByteString, scalarTypeAdapters:`ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)
  
  fun composeRequestBody(): ByteString = ImmLeaksCleaner.Instrument(this, false, true,
      `ComponentActivity$7`.InstrumentAction_4)
  
  fun composeRequestBody(scalarTypeAdapters:`ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)
  
  override fun composeRequestBody(
    autoPersistQueries:Boolean,
    withQueryDocument:Boolean,
    scalarTypeAdapters:`ComponentActivity$7`
  ): ByteString = ImmLeaksCleaner.Instrument(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)
  
  override fun toString(): String =
      "LoginVerifyOTPMutation(mobile=" + mobile + "" + otp + ", site=" + site + ", utmParams=" +
      utmParams + ", appInfo=" + appInfo + ")"
  
  companion object {
    const val OPERATION_ID:String = ""
    
    val QUERY_DOCUMENT:String = `ComponentActivity$NonConfigurationInstances`.Instrument(
        "mutation loginVerifyOTP(\$mobile: String!, \$otp: String!, \$site: String, \$utmParams: UTMParamsRequest, \$appInfo: AppInfoRequest) {\n  loginVerifyOTP(mobileNumber: \$mobile, otp: \$otp, site: \$site, utmParams: \$utmParams, appInfo: \$appInfo) {\n    __typename\n    msg\n    refreshToken\n    accessToken\n  }\n}")
    
    val OPERATION_NAME:onStateChanged = object : onStateChanged {
      override fun name(): String = "loginVerifyOTP"
    }
  }
}
