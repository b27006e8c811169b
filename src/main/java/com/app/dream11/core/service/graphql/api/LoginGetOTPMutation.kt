/*
 * Runs the loginGetOTP GraphQL mutation with a mobile number, a site and optional app info, and
 * turns the reply's status text and counters into typed objects. A caller builds the outer class;
 * the Apollo client reads variables(), queryDocument() and composeRequestBody() to send it, then
 * hands the raw JSON to parse(). Parsing flows through responseFieldMapper() into Data.invoke and
 * then LoginGetOTP.invoke, which read fields by their index in each RESPONSE_FIELDS array. The
 * marshallers walk the same arrays in the same order to write the objects back out.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and copy() cover all three arguments. appInfo defaults to absent, and an absent Input
 * is left out of both the variable map and the request body.
 */
data class LoginGetOTPMutation(
    val mobile: String,
    val site: String,
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginGetOTPMutation.Data, LoginGetOTPMutation.Data, Operation.Variables> {
    /**
     * Data is both the raw and the wrapped type here, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): LoginGetOTPMutation.Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    // Variables sent with the request; appInfo is only included when it was set
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The LinkedHashMap keeps insertion order. For example, LoginGetOTPMutation("m", "s")
        // yields {mobile=m, site=s} with no appInfo key, while a defined appInfo adds the key even
        // when its value is null.
        override fun valueMap(): Map<String, Any?> {
            val result: LinkedHashMap<String, Any?> = LinkedHashMap()
            result["mobile"] = this@LoginGetOTPMutation.mobile
            result["site"] = this@LoginGetOTPMutation.site
            if (this@LoginGetOTPMutation.appInfo.defined) {
                result["appInfo"] = this@LoginGetOTPMutation.appInfo.value
            }
            return result
        }

        // Writes the same keys as valueMap() into the request JSON, and the two must be kept in
        // step. appInfo is written through AppInfoRequest's own marshaller.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("mobile", this@LoginGetOTPMutation.mobile)
                writer.writeString("site", this@LoginGetOTPMutation.site)
                if (this@LoginGetOTPMutation.appInfo.defined) {
                    writer.writeObject("appInfo", this@LoginGetOTPMutation.appInfo.value?.marshaller())
                }
            }
        }
    }

    /**
     * Returns the single instance built with this object rather than a new one per call.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Behaves the same as Data.Mapper(): both delegate to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * The parser reads the JSON envelope, maps "data" through this operation's field mapper and
     * gathers any GraphQL errors into the Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource,
              scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
              scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(
            Buffer().write(byteString),
            scalarTypeAdapters)

    /**
     * The selected fields are only String and Int, so the default adapters are enough.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means the full query text is always sent, without automatic persisted
     * queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Exposes both flags to the caller, unlike the two fixed overloads above.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters)

    override fun operationId(): String = ""

    companion object {
        const val OPERATION_ID: String = ""

        /**
         * Minified once when the class loads. The selection set must match
         * LoginGetOTP.RESPONSE_FIELDS, because the reader looks fields up by those names, and a
         * field added here without a matching entry there is never read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation loginGetOTP(\$mobile: String!, \$site: String!, \$appInfo: AppInfoRequest) {\n  loginGetOTP(mobileNumber: \$mobile, site: \$site, appInfo: \$appInfo) {\n    __typename\n    message\n    successful\n    otpAttemptCount\n    retryAfter\n    resendButtonActive\n    remainingResendCount\n  }\n}"
        )

        /**
         * Must match the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "loginGetOTP"
        }
    }

    /**
     * Top-level response holding the one non-null loginGetOTP object.
     */
    data class Data(
        val loginGetOTP: LoginGetOTP
    ) : Operation.Data {
        /**
         * Writes the object back under the same field entry that invoke reads from.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.loginGetOTP.marshaller())
            }
        }

        companion object {
            // The loginGetOTP field with its arguments bound to the operation variables
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginGetOTP", "loginGetOTP", mapOf(
                    Pair("mobileNumber", mapOf(
                        Pair("kind", "Variable"),
                        Pair("variableName", "mobile"))),
                    Pair("site", mapOf(
                        Pair("kind", "Variable"),
                        Pair("variableName", "site"))),
                    Pair("appInfo", mapOf(
                        Pair("kind", "Variable"),
                        Pair("variableName", "appInfo")))),
                    false, null)
            )

            /**
             * readObject hands a nested reader to LoginGetOTP.invoke. The !! throws
             * NullPointerException if the server returns null for loginGetOTP, matching the field
             * being declared non-optional (false).
             */
            fun invoke(reader: ResponseReader): Data {
                val loginGetOTP: LoginGetOTP = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    LoginGetOTP.invoke(reader)
                }!!
                return Data(loginGetOTP)
            }

            /**
             * Gives the same result as the outer responseFieldMapper().
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    /**
     * successful arrives as a String and resendButtonActive as an Int, exactly as the response
     * fields declare them. The __typename default applies only when building an instance in code,
     * because invoke always passes the value it read.
     */
    data class LoginGetOTP(
        val __typename: String = "LoginGetOTPResponse",
        val message: String,
        val successful: String,
        val otpAttemptCount: Int,
        val retryAfter: Int,
        val resendButtonActive: Int,
        val remainingResendCount: Int
    ) {

        /**
         * Writes each property at the same index that invoke reads it from, so a round trip keeps
         * every field in place.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@LoginGetOTP.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@LoginGetOTP.message)
                writer.writeString(RESPONSE_FIELDS[2], this@LoginGetOTP.successful)
                writer.writeInt(RESPONSE_FIELDS[3], this@LoginGetOTP.otpAttemptCount)
                writer.writeInt(RESPONSE_FIELDS[4], this@LoginGetOTP.retryAfter)
                writer.writeInt(RESPONSE_FIELDS[5], this@LoginGetOTP.resendButtonActive)
                writer.writeInt(RESPONSE_FIELDS[6], this@LoginGetOTP.remainingResendCount)
            }
        }

        companion object {
            // String fields first, then the integer counters
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forString("successful", "successful", null, false, null),
                ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
                ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
                ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null),
                ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null)
            )

            /**
             * Reads the fields one by one in index order, and each !! turns a missing or null
             * value into a NullPointerException. For example, a reply whose retryAfter is null
             * gets through indexes 0 to 3 and then fails at index 4, so no partial object is
             * returned.
             */
            fun invoke(reader: ResponseReader): LoginGetOTP {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val message = reader.readString(RESPONSE_FIELDS[1])!!
                val successful = reader.readString(RESPONSE_FIELDS[2])!!
                val otpAttemptCount = reader.readInt(RESPONSE_FIELDS[3])!!
                val retryAfter = reader.readInt(RESPONSE_FIELDS[4])!!
                val resendButtonActive = reader.readInt(RESPONSE_FIELDS[5])!!
                val remainingResendCount = reader.readInt(RESPONSE_FIELDS[6])!!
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

            /**
             * Standalone mapper for this nested type; it delegates to invoke just as Data.Mapper()
             * does for Data.
             */
            fun Mapper(): ResponseFieldMapper<LoginGetOTP> = object : ResponseFieldMapper<LoginGetOTP> {
                override fun map(responseReader: ResponseReader): LoginGetOTP = LoginGetOTP.invoke(responseReader)
            }
        }
    }
}
