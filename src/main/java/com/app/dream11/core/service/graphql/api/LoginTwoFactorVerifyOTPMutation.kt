package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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

@Suppress(
  "UNCHECKED_CAST",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public data class LoginTwoFactorVerifyOTPMutation(
  public val otp: String,
  public val userId: String,
) : Mutation<LoginTwoFactorVerifyOTPMutation.Data, LoginTwoFactorVerifyOTPMutation.Data, `ComponentActivity$3`.values> {
  @Transient
  private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values() {
    public override fun valueMap(): Map<String, Any> = mapOf("" to otp,"userId" to userId)

    public override fun marshaller(): OnBackPressedCallback = OnBackPressedCallback { writer ->
      writer.valueOf("", otp)
      writer.valueOf("userId", userId)
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun wrapData(data: Data?): Data? = data

  public override fun variables(): `ComponentActivity$3`.values = variables

  public override fun name(): onStateChanged = OPERATION_NAME

  public override fun responseFieldMapper(): handleOnBackPressed<Data> = handleOnBackPressed {
      Data(it)
  }

  // Parses a JSON response body into a typed response.
  @Throws(IOException::class)
  public fun parse(source: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public fun parse(source: setFocusGain): `ComponentActivity$2$1`<Data> =
      parse(source, `ComponentActivity$7`.InstrumentAction_4)

  @Throws(IOException::class)
  public fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> =
      parse(byteString, `ComponentActivity$7`.InstrumentAction_4)

  // Serializes this operation into a JSON request body.
  public fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)

  public fun composeRequestBody(): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, `ComponentActivity$7`.InstrumentAction_4)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: `ComponentActivity$7`,
  ): ByteString = ImmLeaksCleaner.Instrument(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  public data class LoginTwoFactorVerifyOTP(
    public val __typename: String = "LoginTwoFactorVerifyOTPResponseData",
    public val accessToken: String?,
    public val refreshToken: String?,
    public val message: String?,
  ) {
    public fun marshaller(): removeCancellable = removeCancellable {
      it.Instrument(RESPONSE_FIELDS[0], __typename)
      it.Instrument(RESPONSE_FIELDS[1], accessToken)
      it.Instrument(RESPONSE_FIELDS[2], refreshToken)
      it.Instrument(RESPONSE_FIELDS[3], message)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, true, null),
        ResponseField.forString("refreshToken", "refreshToken", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      public operator fun invoke(reader: remove): LoginTwoFactorVerifyOTP =
          LoginTwoFactorVerifyOTP(
        __typename = reader.Instrument(RESPONSE_FIELDS[0])!!, 
        accessToken = reader.Instrument(RESPONSE_FIELDS[1]), 
        refreshToken = reader.Instrument(RESPONSE_FIELDS[2]), 
        message = reader.Instrument(RESPONSE_FIELDS[3])
      )

      public fun Mapper(): handleOnBackPressed<LoginTwoFactorVerifyOTP> =
          handleOnBackPressed { invoke(it) }
    }
  }

  public data class Data(
    public val loginTwoFactorVerifyOTP: LoginTwoFactorVerifyOTP,
  ) : `ComponentActivity$3`.Instrument {
    public override fun marshaller(): removeCancellable = removeCancellable {
      it.valueOf(RESPONSE_FIELDS[0], loginTwoFactorVerifyOTP.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loginTwoFactorVerifyOTP", "loginTwoFactorVerifyOTP",
            mapOf<String, Any>("" to mapOf<String, Any>("kind" to "Variable", "variableName" to ""), "userIdentifier" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId")), false, null)
      )

      public operator fun invoke(reader: remove): Data = Data(
        loginTwoFactorVerifyOTP = reader.Instrument<LoginTwoFactorVerifyOTP>(RESPONSE_FIELDS[0]) {
          LoginTwoFactorVerifyOTP(it)
        }!!
      )

      public fun Mapper(): handleOnBackPressed<Data> = handleOnBackPressed { invoke(it) }
    }
  }

  public companion object {
    public const val OPERATION_ID: String = ""

    // Minified GraphQL document of the mutation.
    public val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument(
        "mutation LoginTwoFactorVerifyOTPMutation(\$otp: String!, \$userId: String!) {\n  loginTwoFactorVerifyOTP(otp: \$otp, userIdentifier: \$userId) {\n    __typename\n    accessToken\n    refreshToken\n    message\n  }\n}"
    )

    public val OPERATION_NAME: onStateChanged = object : onStateChanged {
      public override fun name(): String = "LoginTwoFactorVerifyOTPMutation"
    }
  }
}
