package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import o.`ComponentActivity$1`
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.`Fragment$OnStartEnterTransitionListener`
import o.FragmentController
import o.ImmLeaksCleaner
import o.OnBackPressedCallback
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.initializeReflectiveFields
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setEnabled
import o.setFocusGain
import okio.ByteString

data class LoginGetOTPMutation(
    val mobile: String,
    val site: String,
    val appInfo: `ComponentActivity$1`<AppInfoRequest> = `ComponentActivity$1`.valueOf.values()
) : Mutation<LoginGetOTPMutation.Data, LoginGetOTPMutation.Data, `ComponentActivity$3`.values> {
    override fun wrapData(data: Data?): LoginGetOTPMutation.Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    // Variables sent with the request; appInfo is only included when it was set
    @Transient
    private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values() {
        override fun valueMap(): Map<String, Any?> {
            val result: LinkedHashMap<String, Any?> = LinkedHashMap()
            result["mobile"] = this@LoginGetOTPMutation.mobile
            result["site"] = this@LoginGetOTPMutation.site
            if (this@LoginGetOTPMutation.appInfo.Instrument) {
                result["appInfo"] = this@LoginGetOTPMutation.appInfo.InstrumentAction
            }
            return result
        }

        override fun marshaller(): OnBackPressedCallback = object : OnBackPressedCallback {
            @Throws(IOException::class)
            override fun marshal(writer: initializeReflectiveFields) {
                writer.valueOf("mobile", this@LoginGetOTPMutation.mobile)
                writer.valueOf("site", this@LoginGetOTPMutation.site)
                if (this@LoginGetOTPMutation.appInfo.Instrument) {
                    writer.values("appInfo", this@LoginGetOTPMutation.appInfo.InstrumentAction?.marshaller())
                }
            }
        }
    }

    override fun variables(): `ComponentActivity$3`.values = variables

    override fun name(): onStateChanged = OPERATION_NAME

    override fun responseFieldMapper(): handleOnBackPressed<Data> = object : handleOnBackPressed<Data> {
        override fun map(responseReader: remove): Data = Data.invoke(responseReader)
    }

    @Throws(IOException::class)
    fun parse(source: setFocusGain,
              scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
        OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: ByteString,
              scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
        parse(
            isValidFocusGain().Instrument(byteString),
            scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: setFocusGain): `ComponentActivity$2$1`<Data> =
        parse(source, `ComponentActivity$7`.InstrumentAction_4)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> =
        parse(byteString, `ComponentActivity$7`.InstrumentAction_4)

    fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
        ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)

    fun composeRequestBody(): ByteString =
        ImmLeaksCleaner.Instrument(this, false, true, `ComponentActivity$7`.InstrumentAction_4)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: `ComponentActivity$7`): ByteString =
        ImmLeaksCleaner.Instrument(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters)

    override fun operationId(): String = ""

    companion object {
        const val OPERATION_ID: String = ""

        val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument(
            "mutation loginGetOTP(\$mobile: String!, \$site: String!, \$appInfo: AppInfoRequest) {\n  loginGetOTP(mobileNumber: \$mobile, site: \$site, appInfo: \$appInfo) {\n    __typename\n    message\n    successful\n    otpAttemptCount\n    retryAfter\n    resendButtonActive\n    remainingResendCount\n  }\n}"
        )

        val OPERATION_NAME: onStateChanged = object : onStateChanged {
            override fun name(): String = "loginGetOTP"
        }
    }

    data class Data(
        val loginGetOTP: LoginGetOTP
    ) : `ComponentActivity$3`.Instrument {
        override fun marshaller(): removeCancellable = object : removeCancellable {
            override fun marshal(writer: setEnabled) {
                writer.valueOf(RESPONSE_FIELDS[0], this@Data.loginGetOTP.marshaller())
            }
        }

        companion object {
            // The loginGetOTP field with its arguments bound to the operation variables
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.values_2.`HaptikSDK$a`("loginGetOTP", "loginGetOTP", FragmentController.values(
                    `Fragment$OnStartEnterTransitionListener`.Instrument("mobileNumber", FragmentController.values(
                        `Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"),
                        `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "mobile"))),
                    `Fragment$OnStartEnterTransitionListener`.Instrument("site", FragmentController.values(
                        `Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"),
                        `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "site"))),
                    `Fragment$OnStartEnterTransitionListener`.Instrument("appInfo", FragmentController.values(
                        `Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"),
                        `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "appInfo")))),
                    false, null)
            )

            fun invoke(reader: remove): Data {
                val loginGetOTP: LoginGetOTP = reader.Instrument(RESPONSE_FIELDS[0]) { reader ->
                    LoginGetOTP.invoke(reader)
                }!!
                return Data(loginGetOTP)
            }

            fun Mapper(): handleOnBackPressed<Data> = object : handleOnBackPressed<Data> {
                override fun map(responseReader: remove): Data = Data.invoke(responseReader)
            }
        }
    }

    data class LoginGetOTP(
        val __typename: String = "LoginGetOTPResponse",
        val message: String,
        val successful: String,
        val otpAttemptCount: Int,
        val retryAfter: Int,
        val resendButtonActive: Int,
        val remainingResendCount: Int
    ) {

        fun marshaller(): removeCancellable = object : removeCancellable {
            override fun marshal(writer: setEnabled) {
                writer.Instrument(RESPONSE_FIELDS[0], this@LoginGetOTP.__typename)
                writer.Instrument(RESPONSE_FIELDS[1], this@LoginGetOTP.message)
                writer.Instrument(RESPONSE_FIELDS[2], this@LoginGetOTP.successful)
                writer.`$values`(RESPONSE_FIELDS[3], this@LoginGetOTP.otpAttemptCount)
                writer.`$values`(RESPONSE_FIELDS[4], this@LoginGetOTP.retryAfter)
                writer.`$values`(RESPONSE_FIELDS[5], this@LoginGetOTP.resendButtonActive)
                writer.`$values`(RESPONSE_FIELDS[6], this@LoginGetOTP.remainingResendCount)
            }
        }

        companion object {
            // String fields first, then the integer counters
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.values_2.toString("__typename", "__typename", null, false, null),
                ResponseField.values_2.toString("message", "message", null, false, null),
                ResponseField.values_2.toString("successful", "successful", null, false, null),
                ResponseField.values_2.values("otpAttemptCount", "otpAttemptCount", null, false, null),
                ResponseField.values_2.values("retryAfter", "retryAfter", null, false, null),
                ResponseField.values_2.values("resendButtonActive", "resendButtonActive", null, false, null),
                ResponseField.values_2.values("remainingResendCount", "remainingResendCount", null, false, null)
            )

            fun invoke(reader: remove): LoginGetOTP {
                val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
                val message = reader.Instrument(RESPONSE_FIELDS[1])!!
                val successful = reader.Instrument(RESPONSE_FIELDS[2])!!
                val otpAttemptCount = reader.values(RESPONSE_FIELDS[3])!!
                val retryAfter = reader.values(RESPONSE_FIELDS[4])!!
                val resendButtonActive = reader.values(RESPONSE_FIELDS[5])!!
                val remainingResendCount = reader.values(RESPONSE_FIELDS[6])!!
                return LoginGetOTP(
                    __typename = __typename,
                    message = message,
                    successful = successful,
                    otpAttemptCount = otpAttemptCount,
                    retryAfter = retryAfter,
                    resendButtonActive = resendButtonActive,
                    remainingResendCount = remainingResendCount
                )
            }

            fun Mapper(): handleOnBackPressed<LoginGetOTP> = object : handleOnBackPressed<LoginGetOTP> {
                override fun map(responseReader: remove): LoginGetOTP = LoginGetOTP.invoke(responseReader)
            }
        }
    }
}
