/*
 * Builds the GraphQL mutation that sends an email, an optional password and two flags to
 * loginTwoFactorCheckCredentials, and turns the server's reply into typed objects. The constructor
 * values reach the request through the variables object, and the body is composed from the
 * minified QUERY_DOCUMENT plus those variables. On the way back, SimpleOperationResponseParser
 * calls responseFieldMapper. Data then reads LoginTwoFactorCheckCredentials, which reads the
 * nested OtpResponse. Each nested type has a private RESPONSE_FIELDS array whose indexes its
 * invoke reader and its marshaller must both use in the same way.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import o.DecoderState
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString
import java.io.IOException

/**
 * The mutation's result type and its wrapped data type are both Data, so no unwrapping step is
 * needed. Only password has a default, Input.absent(); email and both flags must always be passed.
 */
data class LoginTwoFactorCredentialsCheckMutation(
  val email: String,
  val password: Input<String> = Input.absent(),
  val sendOTP: Boolean,
  val skipPasswordValidation: Boolean
) : Mutation<LoginTwoFactorCredentialsCheckMutation.Data, LoginTwoFactorCredentialsCheckMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["email"] = this@LoginTwoFactorCredentialsCheckMutation.email
      // Input.absent() leaves the key out of the map entirely. An Input that is defined with a
      // null value still writes the key, with null.
      if (this@LoginTwoFactorCredentialsCheckMutation.password.defined) {
        result["password"] = this@LoginTwoFactorCredentialsCheckMutation.password.value
      }
      result["sendOTP"] = this@LoginTwoFactorCredentialsCheckMutation.sendOTP
      result["skipPasswordValidation"] = this@LoginTwoFactorCredentialsCheckMutation.skipPasswordValidation
      return result
    }

    // Writes the same four keys as valueMap and applies the same password rule. A variable added
    // to one of the two and not the other makes them disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("email", this@LoginTwoFactorCredentialsCheckMutation.email)
      if (this@LoginTwoFactorCredentialsCheckMutation.password.defined) {
        it.writeString("password", this@LoginTwoFactorCredentialsCheckMutation.password.value)
      }
      it.writeBoolean("sendOTP", this@LoginTwoFactorCredentialsCheckMutation.sendOTP)
      it.writeBoolean("skipPasswordValidation", this@LoginTwoFactorCredentialsCheckMutation.skipPasswordValidation)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader positioned on the response's data object, and it hands the
   * reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Identity, because the operation's data type and wrapped type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other three parse overloads all end up here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this@LoginTwoFactorCredentialsCheckMutation, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default adapters are enough because the document uses only built-in scalars: String,
   * Boolean and Int.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * false, true means the full query text is sent and no persisted-query hash is used.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this@LoginTwoFactorCredentialsCheckMutation, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this@LoginTwoFactorCredentialsCheckMutation, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes the caller's persisted-query and document flags through unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(this@LoginTwoFactorCredentialsCheckMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun toString(): String =
    "LoginTwoFactorCredentialsCheckMutation(email=${this@LoginTwoFactorCredentialsCheckMutation.email}, password=${this@LoginTwoFactorCredentialsCheckMutation.password}${this@LoginTwoFactorCredentialsCheckMutation.sendOTP}, skipPasswordValidation=${this@LoginTwoFactorCredentialsCheckMutation.skipPasswordValidation})"

  /**
   * Root of the reply. Its single field is non-null, so a reply with no
   * loginTwoFactorCheckCredentials cannot be built into Data.
   */
  data class Data(
    val loginTwoFactorCheckCredentials: LoginTwoFactorCheckCredentials
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], this@Data.loginTwoFactorCheckCredentials.marshaller())
    }

    companion object {
      /**
       * Each argument is of kind Variable and names a variable. Its value is resolved from this
       * operation's variables rather than being written literally. The false marks the field as
       * non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(
        ResponseField.forObject("loginTwoFactorCheckCredentials", "loginTwoFactorCheckCredentials",
        mapOf(
          "email" to mapOf(
              "kind" to "Variable",
              "variableName" to "email"
          ),
          "password" to mapOf(
              "kind" to "Variable",
              "variableName" to "password"
          ),
          "sendOTP" to mapOf(
              "kind" to "Variable",
              "variableName" to "sendOTP"
          ),
          "skipPasswordValidation" to mapOf(
              "kind" to "Variable",
              "variableName" to "skipPasswordValidation"
          )
        ),
        false, null)
      )

      /**
       * The !! throws NullPointerException when the server returns null for the field, matching
       * the String!-free but non-optional declaration in Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        loginTwoFactorCheckCredentials
            = reader.readObject<LoginTwoFactorCheckCredentials>(RESPONSE_FIELDS[0]) {
        LoginTwoFactorCheckCredentials.invoke(it)
      }!!
      )

      /**
       * Does the same work as the operation's responseFieldMapper, so Data can be read on its own.
       */
      fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  /**
   * Every field except __typename is nullable. For example, a reply holding only isMobileVerified
   * still builds, with the other fields null.
   */
  data class LoginTwoFactorCheckCredentials(
    val __typename: String = "LoginTwoFactorCheckCredentialsData",
    val isMobileVerified: Boolean?,
    val maskedMobileNumber: String?,
    val userIdentifier: String?,
    val otpResponse: OtpResponse?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order. A null otpResponse passes null to
     * writeObject instead of calling a nested marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@LoginTwoFactorCheckCredentials.__typename)
      it.writeBoolean(RESPONSE_FIELDS[1], this@LoginTwoFactorCheckCredentials.isMobileVerified)
      it.writeString(RESPONSE_FIELDS[2], this@LoginTwoFactorCheckCredentials.maskedMobileNumber)
      it.writeString(RESPONSE_FIELDS[3], this@LoginTwoFactorCheckCredentials.userIdentifier)
      it.writeObject(RESPONSE_FIELDS[4], this@LoginTwoFactorCheckCredentials.otpResponse?.marshaller())
    }

    companion object {
      /**
       * Index order here must match both invoke and marshaller. Only __typename is declared
       * non-null (false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
    ResponseField.forString("maskedMobileNumber", "maskedMobileNumber", null, true, null),
    ResponseField.forString("userIdentifier", "userIdentifier", null, true, null),
    ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
  )

      /**
       * Only __typename is forced with !!. The others accept null, and the OtpResponse block runs
       * only when the reply contains a non-null otpResponse object.
       */
      operator fun invoke(reader: ResponseReader): LoginTwoFactorCheckCredentials =
          LoginTwoFactorCheckCredentials(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[1]),
        maskedMobileNumber = reader.readString(RESPONSE_FIELDS[2]),
        userIdentifier = reader.readString(RESPONSE_FIELDS[3]),
        otpResponse = reader.readObject<OtpResponse>(RESPONSE_FIELDS[4]) {
          OtpResponse.invoke(it)
        }
      )

      /**
       * Does the same work as invoke, wrapped as a mapper for reuse.
       */
      fun Mapper(): ResponseFieldMapper<LoginTwoFactorCheckCredentials> =
          ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * Six of the eight fields are non-null: __typename, userIdentifier and the four Int counters.
   * Only message and successful may be null.
   */
  data class OtpResponse(
    val __typename: String = "OtpResponse",
    val userIdentifier: String,
    val remainingResendCount: Int,
    val retryAfter: Int,
    val message: String?,
    val successful: Boolean?,
    val otpAttemptCount: Int,
    val resendButtonActive: Int
  ) {
    /**
     * Writes all eight fields at the same indexes invoke reads from. The two nullable ones may be
     * written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this@OtpResponse.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@OtpResponse.userIdentifier)
      it.writeInt(RESPONSE_FIELDS[2], this@OtpResponse.remainingResendCount)
      it.writeInt(RESPONSE_FIELDS[3], this@OtpResponse.retryAfter)
      it.writeString(RESPONSE_FIELDS[4], this@OtpResponse.message)
      it.writeBoolean(RESPONSE_FIELDS[5], this@OtpResponse.successful)
      it.writeInt(RESPONSE_FIELDS[6], this@OtpResponse.otpAttemptCount)
      it.writeInt(RESPONSE_FIELDS[7], this@OtpResponse.resendButtonActive)
    }

    companion object {
      /**
       * The nullable flags here, true only for message and successful, line up with the !! uses in
       * invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
    ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
    ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
    ResponseField.forString("message", "message", null, true, null),
    ResponseField.forBoolean("successful", "successful", null, true, null),
    ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
    ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
  )

      /**
       * Each non-null field is unwrapped with !!, so one missing value fails the whole object. For
       * example, if retryAfter comes back null, readInt returns null and the !! throws before any
       * OtpResponse is built.
       */
      operator fun invoke(reader: ResponseReader): OtpResponse = OtpResponse(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        userIdentifier = reader.readString(RESPONSE_FIELDS[1])!!,
        remainingResendCount = reader.readInt(RESPONSE_FIELDS[2])!!,
        retryAfter = reader.readInt(RESPONSE_FIELDS[3])!!,
        message = reader.readString(RESPONSE_FIELDS[4]),
        successful = reader.readBoolean(RESPONSE_FIELDS[5]),
        otpAttemptCount = reader.readInt(RESPONSE_FIELDS[6])!!,
        resendButtonActive = reader.readInt(RESPONSE_FIELDS[7])!!
      )

      /**
       * Same reader as invoke, exposed as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<OtpResponse> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once, when the companion is initialised. The selection set must list the same
     * fields as the three RESPONSE_FIELDS arrays. Only $password is declared nullable, which fits
     * its Input type.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation LoginTwoFactorCredentialsCheck(\$email: String!, \$password: String, \$sendOTP: Boolean!, \$skipPasswordValidation: Boolean!) {\n  loginTwoFactorCheckCredentials(email: \$email, password: \$password, sendOTP: \$sendOTP, skipPasswordValidation:\$skipPasswordValidation) {\n    __typename\n    isMobileVerified\n    maskedMobileNumber\n    userIdentifier\n    otpResponse {\n      __typename\n      userIdentifier\n      remainingResendCount\n      retryAfter\n      message\n      successful\n      otpAttemptCount\n      resendButtonActive\n    }\n  }\n}")

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object :
        OperationName {
      override fun name(): String = "LoginTwoFactorCredentialsCheck"
    }

    private const val keyA: Int = 5584

    private const val keyB: Int = 46329

    private const val keyC: Int = 5017

    private const val keyD: Int = 3095

    // Decrypts the chars two at a time with a 16-round TEA-like cipher and keeps the first [length] chars
    private fun decode(encrypted: CharArray, length: Int): String {
      synchronized(DecoderState.lock) {
        val decoded = CharArray(encrypted.size)

        DecoderState.index = 0
        while (DecoderState.index < encrypted.size) {
          var v0 = encrypted[DecoderState.index].code
          var v1 = encrypted[DecoderState.index + 1].code
          var k: Int = 58224

          for (r in 0 until 16) {
            v1 = (v1 - ((v0 + k) xor ((v0 shl 4) + keyB) xor ((v0 ushr 5) + keyC))) and 0xFFFF
            v0 = (v0 - ((v1 + k) xor ((v1 shl 4) + keyD) xor ((v1 ushr 5) + keyA))) and 0xFFFF

            k -= 40503
          }

          decoded[DecoderState.index] = v0.toChar()
          decoded[DecoderState.index + 1] = v1.toChar()
          DecoderState.index += 2
        }

        return String(decoded, 0, length)
      }
    }
  }
}
