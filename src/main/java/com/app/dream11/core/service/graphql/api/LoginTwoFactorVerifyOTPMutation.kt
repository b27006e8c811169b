/*
 * Defines a GraphQL mutation that sends a one-time code and a user id and reads back an access
 * token, a refresh token and a message. The constructor values feed the variables object, which
 * the request composer writes next to the query document. On the way back, the response parser
 * calls responseFieldMapper to build Data, which reads the nested LoginTwoFactorVerifyOTP object
 * field by field through each class's RESPONSE_FIELDS array. The marshallers write those same
 * fields in the same index order, so readers, writers and arrays must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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

@Suppress(
  "UNCHECKED_CAST",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public data class LoginTwoFactorVerifyOTPMutation(
  public val otp: String,
  public val userId: String,
) : Mutation<LoginTwoFactorVerifyOTPMutation.Data, LoginTwoFactorVerifyOTPMutation.Data, Operation.Variables> {
  /**
   * Marked transient, so Java serialization skips this field, and as a non-constructor property it
   * is left out of the data class's equals, hashCode and toString; it reads otp and userId from
   * the enclosing instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys match the $otp and $userId variables declared in QUERY_DOCUMENT, not the server
    // argument name userIdentifier, which the query text binds to $userId.
    public override fun valueMap(): Map<String, Any> = mapOf("otp" to otp,"userId" to userId)

    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("otp", otp)
      writer.writeString("userId", userId)
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns data unchanged because the raw and wrapped data types are both Data.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
  }

  // Parses a JSON response body into a typed response.
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so parsing goes through the BufferedSource overload.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no custom adapters.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  // Serializes this operation into a JSON request body.
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The flags false and true mean no automatic persisted query and the full query text included.
   */
  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * __typename defaults to the server type name, while the other three fields are nullable and
   * stay null when the server omits them.
   */
  public data class LoginTwoFactorVerifyOTP(
    public val __typename: String = "LoginTwoFactorVerifyOTPResponseData",
    public val accessToken: String?,
    public val refreshToken: String?,
    public val message: String?,
  ) {
    // Each index must match the entry at the same position in RESPONSE_FIELDS, or a value is
    // written under the wrong field name.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], accessToken)
      it.writeString(RESPONSE_FIELDS[2], refreshToken)
      it.writeString(RESPONSE_FIELDS[3], message)
    }

    public companion object {
      /**
       * In each forString call the fourth argument marks the field optional; only __typename is
       * required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, true, null),
        ResponseField.forString("refreshToken", "refreshToken", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * The !! throws a NullPointerException when __typename is missing, while the three optional
       * fields pass null through.
       */
      public operator fun invoke(reader: ResponseReader): LoginTwoFactorVerifyOTP =
          LoginTwoFactorVerifyOTP(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
        accessToken = reader.readString(RESPONSE_FIELDS[1]), 
        refreshToken = reader.readString(RESPONSE_FIELDS[2]), 
        message = reader.readString(RESPONSE_FIELDS[3])
      )

      public fun Mapper(): ResponseFieldMapper<LoginTwoFactorVerifyOTP> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  public data class Data(
    public val loginTwoFactorVerifyOTP: LoginTwoFactorVerifyOTP,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], loginTwoFactorVerifyOTP.marshaller())
    }

    public companion object {
      /**
       * The argument map ties the server argument otp to the variable otp and the argument
       * userIdentifier to the variable userId; false marks the object as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loginTwoFactorVerifyOTP", "loginTwoFactorVerifyOTP",
            mapOf<String, Any>("otp" to mapOf<String, Any>("kind" to "Variable", "variableName" to "otp"), "userIdentifier" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId")), false, null)
      )

      /**
       * The !! throws a NullPointerException instead of building Data when the mutation result
       * object is null.
       */
      public operator fun invoke(reader: ResponseReader): Data = Data(
        loginTwoFactorVerifyOTP = reader.readObject<LoginTwoFactorVerifyOTP>(RESPONSE_FIELDS[0]) {
          LoginTwoFactorVerifyOTP(it)
        }!!
      )

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  public companion object {
    public const val OPERATION_ID: String = ""

    // Minified GraphQL document of the mutation.
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation LoginTwoFactorVerifyOTPMutation(\$otp: String!, \$userId: String!) {\n  loginTwoFactorVerifyOTP(otp: \$otp, userIdentifier: \$userId) {\n    __typename\n    accessToken\n    refreshToken\n    message\n  }\n}"
    )

    public val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name written in the query document.
      public override fun name(): String = "LoginTwoFactorVerifyOTPMutation"
    }
  }
}
