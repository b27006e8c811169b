/*
 * Defines an Apollo GraphQL query that fetches one user by integer id, along with the user's team
 * name and an optional head-to-head score. The outer class supplies the variables, the minified
 * query text and the request body. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data; Data then builds User and HeadToHeadScore from the same
 * reader. Each nested type keeps a private RESPONSE_FIELDS array whose order is shared by its
 * reader and its marshaller, so reading and writing use the same indexes.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.BufferedSource
import okio.ByteString

/**
 * userId is the only input, and as a data class two queries with the same userId compare equal.
 */
data class DMChatCardDataQuery(
  val userId: Int
) : Query<DMChatCardDataQuery.Data, DMChatCardDataQuery.Data, Operation.Variables> {

  /**
   * The field is excluded from Java serialization. Both valueMap and the marshaller read userId
   * from the enclosing query, so they always report the same value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call, and its key must match the $userId variable declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["userId"] = this@DMChatCardDataQuery.userId
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // writeInt matches the Int! type that the query document declares for this variable.
        writer.writeInt("userId", this@DMChatCardDataQuery.userId)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type here, so the data is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Every parse overload ends here: ByteString input is first written into an okio Buffer, and the
   * one-argument forms use ScalarTypeAdapters.DEFAULT. An IOException from reading the source
   * propagates to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * As the three-flag overload shows, false and true turn auto-persisted queries off and send the
   * full query document text.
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

  /**
   * user is non-null, so a response without a user fails while Data is being read.
   */
  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
      }
    }

    companion object {
      // the "user" object field, with its argument bound to the userId variable
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject(
          "user",
          "user",
          mapOf("id" to mapOf(
              "kind" to "Variable",
              "variableName" to "userId"
          )),
          false,
          null
      ))

      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        // The !! throws a NullPointerException if the server returns null for user, which matches
        // the field being declared non-optional.
        val user = readObject<User>(RESPONSE_FIELDS[0]) { User(it) }!!
        Data(user)
      }

      /**
       * Mapper gives the same result as invoke, for callers that need a ResponseFieldMapper
       * object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when User is built in code; invoke always passes the value
   * it read. teamName and headToHeadScore are nullable to match their optional fields.
   */
  data class User(
    val __typename: String = "Opponent",
    val teamName: String?,
    val headToHeadScore: HeadToHeadScore?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], teamName)
        // When there is no score, the safe call writes null for the object field.
        writer.writeObject(RESPONSE_FIELDS[2], headToHeadScore?.marshaller())
      }
    }

    companion object {
      /**
       * Order is 0 __typename (required), 1 teamName (optional) and 2 headToHeadScore (optional);
       * invoke and marshaller both depend on these indexes.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),

          ResponseField.forString(
          "teamName",
          "teamName",
          null,
          true,
          null
      ),

          ResponseField.forObject(
          "headToHeadScore",
          "headToHeadScore",
          null,
          true,
          null
      )
      )

      operator fun invoke(reader: ResponseReader): User = with(reader) {
        // Only __typename is forced non-null. The HeadToHeadScore reader runs only when the object
        // is present in the response.
        User(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1]), readObject<HeadToHeadScore>(RESPONSE_FIELDS[2]) { HeadToHeadScore(it) })
      }

      fun Mapper(): ResponseFieldMapper<User> = object : ResponseFieldMapper<User> {
        override fun map(responseReader: ResponseReader): User = User(responseReader)
      }
    }
  }

  /**
   * For a response of {opponent: 3, self: 5}, invoke builds HeadToHeadScore("HeadToHeadScore", 3,
   * 5).
   */
  data class HeadToHeadScore(
    val __typename: String = "HeadToHeadScore",
    val opponent: Int,
    val self: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], opponent)
        writer.writeInt(RESPONSE_FIELDS[2], self)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),

          ResponseField.forInt(
          "opponent",
          "opponent",
          null,
          false,
          null
      ),

          ResponseField.forInt(
          "self",
          "self",
          null,
          false,
          null
      )
      )

      operator fun invoke(reader: ResponseReader): HeadToHeadScore = with(reader) {
        // Each !! throws if the corresponding required field is missing or null.
        HeadToHeadScore(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1])!!.toInt(), readInt(RESPONSE_FIELDS[2])!!.toInt())
      }

      fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = object : ResponseFieldMapper<HeadToHeadScore> {
        override fun map(responseReader: ResponseReader): HeadToHeadScore = HeadToHeadScore(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The text is minified once, when the companion is initialized. Its selections must stay in
     * step with the RESPONSE_FIELDS arrays, or the readers will look up fields that the server
     * never returns.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query DMChatCardDataQuery(\$userId: Int!) {\n  user(id: \$userId) {\n    __typename\n    teamName\n    headToHeadScore {\n      __typename\n      opponent\n      self\n    }\n  }\n}")

    /**
     * This is the name that name() reports for the operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DMChatCardDataQuery"
    }
  }
}
