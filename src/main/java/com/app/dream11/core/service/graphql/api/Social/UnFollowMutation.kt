/*
 * Sends the unFollow mutation for one user given by guuid, and reads back an ActionResponse with a
 * connection status and a message to show. Everything needed is declared in this class. An
 * anonymous variables object supplies guuid both as a map and through a marshaller.
 * responseFieldMapper calls the Data companion, which reads the nested unFollow object through the
 * UnFollow companion. Request bodies come from OperationRequestBodyComposer, and every parse
 * overload ends in SimpleOperationResponseParser. Within Data and within UnFollow, the reader and
 * the marshaller index the same RESPONSE_FIELDS array, so their orders must stay in step.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Unfollows the user with the given guid; the answer carries the new connection status and a
 * message to show.
 */
data class UnFollowMutation(
  val guuid: String
) : Mutation<UnFollowMutation.Data, UnFollowMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key guuid must match the variable name in QUERY_DOCUMENT and the variableName in Data's
    // RESPONSE_FIELDS. Renaming any one of the three alone breaks the link between the sent value
    // and the userGuid argument.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A mutableMapOf keeps insertion order, and with a single entry the map is just guuid mapped
      // to its value.
      result["guuid"] = this@UnFollowMutation.guuid
      return result
    }

    // guuid is read when marshal runs, but it is a val, so the marshaller always writes the same
    // value that valueMap returns.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("guuid", this@UnFollowMutation.guuid)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Each call creates a new mapper lambda that delegates to the Data companion's invoke, so
   * parsing and Mapper produce the same Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in a new okio Buffer and handed to the BufferedSource overload, which
   * does the real parsing.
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
   * The fixed false and true mean no automatic persisted-query mode and the query document
   * included. Only the three-argument overload lets a caller change them.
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
    val unFollow: UnFollow?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.unFollow?.marshaller())
    }

    companion object {
      /**
       * userGuid is bound to the variable guuid, and the true flag marks unFollow optional, which
       * matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unFollow", "unFollow", mapOf<String, Any>("userGuid" to mapOf<String, Any>("kind" to "Variable", "variableName" to "guuid")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        unFollow = reader.readObject<UnFollow>(RESPONSE_FIELDS[0]) { UnFollow(it) }
      )

      /**
       * Mapper wraps the same invoke that responseFieldMapper uses, so either entry point reads a
       * response identically.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class UnFollow(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus?,
    val responseMessage: String?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS index order, with status reduced to its rawValue
     * string for the enum field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UnFollow.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@UnFollow.status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@UnFollow.responseMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("responseMessage", "responseMessage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UnFollow = UnFollow(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        status = reader.readString(RESPONSE_FIELDS[1])?.let { MyConnectionStatus.safeValueOf(it) },
        responseMessage = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<UnFollow> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * \$ keeps $guuid as a GraphQL variable rather than a Kotlin template. The text is minified
     * once, when the companion initializes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UnFollowMutation(\$guuid: String!) {\n" +
        "  unFollow(userGuid: \$guuid) {\n" +
        "    __typename\n" +
        "    status\n" +
        "    responseMessage\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnFollowMutation"
    }
  }
}
