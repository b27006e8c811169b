/*
 * Defines an Apollo GraphQL query that fetches a user's status for a channel URL and an event id,
 * and maps the JSON answer back into typed objects. The instance carries both variables, which the
 * client sends with QUERY_DOCUMENT. parse passes the response bytes to
 * SimpleOperationResponseParser and builds Data through Data.invoke and UserStatus.invoke. The
 * status arrives as a string and is matched against StatusType raw values, so the enum and the
 * server must spell values the same way.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.app.dream11.core.service.graphql.api.type.StatusType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A member's status in a group chat.
 */
data class GetUserStatusQuery(
  val channelUrl: String,
  val eventId: Int
) : Query<GetUserStatusQuery.Data, GetUserStatusQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = this@GetUserStatusQuery.channelUrl
      // eventId is boxed into the map as an Int. The marshaller writes it with writeInt to fit the
      // Int! declaration in the query.
      result["eventId"] = this@GetUserStatusQuery.eventId
      return result
    }

    // The names written here must be the same as the $channelUrl and $eventId variables declared
    // in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("channelUrl", this@GetUserStatusQuery.channelUrl)
      it.writeInt("eventId", this@GetUserStatusQuery.eventId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a new Buffer so that every parse overload, including the
   * DEFAULT-adapter ones below, funnels into SimpleOperationResponseParser.
   */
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
   * Here false and true fill the autoPersistQueries and withQueryDocument slots of the last
   * overload, so the query text is always included.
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

  data class Data(
    val userStatus: UserStatus?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.userStatus?.marshaller())
    }

    companion object {
      /**
       * Both field arguments are bound to variables of the same names. The true flag lets
       * userStatus be null, which gives Data(userStatus = null).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("userStatus", "userStatus", mapOf<String, Any>("channelUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "channelUrl"), "eventId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "eventId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        userStatus = reader.readObject<UserStatus>(RESPONSE_FIELDS[0]) { UserStatus(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class UserStatus(
    val __typename: String = "UserStatus",
    val status: StatusType?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserStatus.__typename)
      // Writes the enum's rawValue, so a status that was unrecognised on read, and therefore null,
      // is written as a null string.
      writer.writeString(RESPONSE_FIELDS[1], this@UserStatus.status?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, true, null)
      )

      /**
       * A status string that matches no StatusType rawValue finds nothing in firstOrNull and
       * becomes null instead of throwing. A missing __typename throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): UserStatus = UserStatus(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        status = reader.readString(RESPONSE_FIELDS[1])?.let { StatusType.values().firstOrNull { value -> value.rawValue == it } }
      )

      fun Mapper(): ResponseFieldMapper<UserStatus> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetUserStatusQuery(\$channelUrl: String!, \$eventId: Int!) {\n" +
        "  userStatus(channelUrl: \$channelUrl, eventId: \$eventId) {\n" +
        "    __typename\n" +
        "    status\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUserStatusQuery"
    }
  }
}
