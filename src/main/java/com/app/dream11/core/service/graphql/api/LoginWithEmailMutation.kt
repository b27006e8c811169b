/*
 * Builds and decodes a GraphQL login mutation that sends an email, a password and optional UTM
 * parameters, and reads back a message plus refresh and access tokens. The outer class holds the
 * inputs and exposes the query text and operation name. It hands itself to the request body
 * composer, which pulls input values through the variables object. On the way back, every parse
 * overload ends in the simple response parser, which calls responseFieldMapper to build Data and
 * then Login from the reader. Data and Login can write themselves out again through marshallers
 * that index the same RESPONSE_FIELDS arrays their invoke methods read.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as OperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * utmParams defaults to absent, and absent leaves the key out of both valueMap and the marshalled
 * variables. A defined Input is always included, even when its value is null.
 */
data class LoginWithEmailMutation(
  val email: String,
  val password: String,
  val utmParams: Input<UTMParamsRequest> = Input.absent()
) : Mutation<LoginWithEmailMutation.Data, LoginWithEmailMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parse overload falls through to the four-argument form, using ScalarTypeAdapters.DEFAULT
   * when no adapters are given. A ByteString is first written into a new okio Buffer so it can be
   * read as a BufferedSource.
   */
  override fun parse(byteString: ByteString): Response2<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response2<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> =
      OperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * This form and the next pass the fixed flags false and true to the composer. The three-argument
   * form below forwards the caller's flags in those same positions.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    skipNulls: Boolean,
    prettyPrint: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, skipNulls, prettyPrint, scalarTypeAdapters)

  override fun toString(): String =
      "LoginWithEmailMutation(email=$email, password=$password, utmParams=$utmParams)"

  /**
   * Combines the three field hashes with the multiplier 31, consistent with equals below. For
   * example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = email.hashCode()
    result = result * 31 + password.hashCode()
    result = result * 31 + utmParams.hashCode()
    return result
  }

  /**
   * The identity check comes first. Any other type, including null, is unequal; otherwise all
   * three fields must match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginWithEmailMutation) return false
    if (email != other.email) return false
    if (password != other.password) return false
    if (utmParams != other.utmParams) return false
    return true
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The query text is minified once when the class loads, so every request reuses the same
     * string. The dollar signs are escaped so Kotlin keeps the GraphQL variable names as text
     * instead of interpolating them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation loginWithEmail(\$email: String!, \$password: String!, \$utmParams: UTMParamsRequest) {\n"
        + "  login(email:\$email, password:\$password, utmParams:\$utmParams) {\n"
        + "    __typename\n"
        + "    msg\n"
        + "    refreshToken\n"
        + "    accessToken\n"
        + "  }\n"
        + "}")

    /**
     * Returns the same name that follows the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginWithEmail"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. email and password are always present.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["email"] = email
      result["password"] = password
      if (utmParams.defined) {
        result["utmParams"] = utmParams.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("email", email)
        writer.writeString("password", password)
        // utmParams is only sent when it was explicitly set
        if (utmParams.defined) {
          // For a defined Input whose value is null, the safe call skips marshaller() and null is
          // written.
          writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
      }
    }
  }

  data class Data(
    val login: Login
  ) : Operation.Data {
    /**
     * Writes login under the single field entry and delegates its four strings to Login's
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], login.marshaller())
        }

    companion object {
      /**
       * Each login argument is taken from the operation variable of the same name. The false marks
       * login as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("login", "login",
          mapOf(
          "email" to
          mapOf(
          "kind" to "Variable",
          "variableName" to "email"
        ),
          "password" to
          mapOf(
          "kind" to "Variable",
          "variableName" to "password"
        ),
          "utmParams" to
          mapOf(
          "kind" to "Variable",
          "variableName" to "utmParams"
        )
        )
        , false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // If readObject returns null, the cast to non-null Login throws, so a missing login fails
        // parsing.
        val login = reader.readObject(RESPONSE_FIELDS[0])  { reader -> Login.invoke(reader) } as
            Login
        return Data(login)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
            Data.invoke(reader)
          }
    }
  }

  /**
   * __typename defaults to LoginResponse only for instances built in code. Parsed instances carry
   * the server's value.
   */
  data class Login(
    val __typename: String = "LoginResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    /**
     * The write order uses indices 0 to 3, the same indices invoke reads, so both sides must
     * change together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], msg)
          writer.writeString(RESPONSE_FIELDS[2], refreshToken)
          writer.writeString(RESPONSE_FIELDS[3], accessToken)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("msg", "msg", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Login {
        // Each !! throws if the server omits the field or sends null, so a partial response fails
        // instead of producing empty tokens.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val msg = reader.readString(RESPONSE_FIELDS[1])!!
        val refreshToken = reader.readString(RESPONSE_FIELDS[2])!!
        val accessToken = reader.readString(RESPONSE_FIELDS[3])!!
        return Login(
          __typename = __typename,
          msg = msg,
          refreshToken = refreshToken,
          accessToken = accessToken
        )
      }

      fun Mapper(): ResponseFieldMapper<Login> = ResponseFieldMapper { reader ->
            Login.invoke(reader)
          }
    }
  }
}
