/*
 * Builds and decodes the GraphQL unblock mutation for one user id. Requests pair the minified
 * QUERY_DOCUMENT and operation name with the single userId variable through
 * OperationRequestBodyComposer. Replies enter through the parse overloads, which all end in
 * SimpleOperationResponseParser with this operation; its field mapper builds Data, and Data builds
 * Unblock. Data and Unblock write themselves back out through their marshallers, using the same
 * RESPONSE_FIELDS arrays in the same index order as the reads.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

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
 * Unblocks a user; the answer carries the new connection status and a message to show.
 */
data class UnblockMutation(
  val userId: Int
) : Mutation<UnblockMutation.Data, UnblockMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Rebuilt on every call. The key must match the $userId name used in QUERY_DOCUMENT and in the
    // argument map in Data, or the document's variable gets no value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userId"] = this@UnblockMutation.userId
      return result
    }

    // Writes userId as a GraphQL Int when the request body is composed, and must stay in step with
    // valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeInt("userId", this@UnblockMutation.userId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser passes the top-level reader to this mapper, so Data(reader) is where decoding of a
   * reply starts.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a fresh okio Buffer so this overload reuses the BufferedSource path
   * above.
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
   * These positional flags follow the three-argument overload below: autoPersistQueries is false
   * and withQueryDocument is true, so the full document text is sent.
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
    val unblock: Unblock?
  ) : Operation.Data {
    /**
     * A null unblock writes a null object for the field instead of skipping it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.unblock?.marshaller())
    }

    companion object {
      /**
       * optional true marks unblock as nullable. The argument map binds the field's userId
       * argument to the operation variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unblock", "unblock", mapOf<String, Any>("userId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId")), true, null)
      )

      /**
       * readObject gives null when the reply's unblock is null, so Data.unblock can be null even
       * on a reply without errors.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        unblock = reader.readObject<Unblock>(RESPONSE_FIELDS[0]) { Unblock(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default applies only when code builds an Unblock directly; decoding always
   * passes the value read from the reply.
   */
  data class Unblock(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Unblock.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Unblock.status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@Unblock.message)
    }

    companion object {
      /**
       * This index order is shared by marshaller and invoke. Adding or moving a field means
       * updating every RESPONSE_FIELDS[i] use in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * __typename is required, so a missing value makes the !! throw; status and message stay
       * null when absent.
       */
      operator fun invoke(reader: ResponseReader): Unblock = Unblock(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        status = reader.readString(RESPONSE_FIELDS[1])?.let { MyConnectionStatus.safeValueOf(it) },
        message = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Unblock> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * \$ escapes Kotlin's string template so a literal $userId reaches GraphQL. minify runs once,
     * when the class is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UnblockMutation(\$userId: Int!) {\n" +
        "  unblock(userId: \$userId) {\n" +
        "    __typename\n" +
        "    status\n" +
        "    message\n" +
        "  }\n" +
        "}"
    )

    /**
     * name() must equal the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnblockMutation"
    }
  }
}
