/*
 * Sends the removeAdminFromGroup GraphQL mutation for one channel URL and a list of user IDs, in
 * the Apollo Android operation shape. The constructor values feed a variables object built once
 * per instance, which supplies both valueMap and the input marshaller when a request body is
 * composed. Responses go from the parse overloads through the shared parser into Data.invoke,
 * which reads the nullable removeAdminFromGroup object and then its __typename and success fields.
 * Each nested class keeps a RESPONSE_FIELDS array whose indices its reader and its marshaller both
 * depend on.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as DocumentFactory
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller
import okio.ByteString

/**
 * users may hold nulls because the document types it as [ID]!, where the list itself is required
 * but its items are not.
 */
data class RemoveAdminFromGroupMutation(
  val channelUrl: String,
  val users: List<String?>,
) : Mutation<RemoveAdminFromGroupMutation.Data, RemoveAdminFromGroupMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates to Data.invoke, the same path that Data.Mapper() offers, so both produce the same
   * Data for a given reader.
   */
  override fun responseFieldMapper(): ResponseMapper<Data> = object : ResponseMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
    // These keys must match the $channelUrl and $users names in QUERY_DOCUMENT and in the field
    // arguments declared in Data.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
      put("channelUrl", channelUrl)
      put("users", users)
    }

    override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("channelUrl", channelUrl)
        // Each user is written as the ID custom scalar, so the scalar adapters passed to
        // composeRequestBody decide how it is encoded.
        writer.writeList("users") { listItemWriter ->
          users.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and hands off to the BufferedSource overload, so every parse
   * path ends in ResponseParser.parse.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query document and never uses persisted-query mode, whatever adapters
   * are passed.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
    withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters,
  )

  override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
scalarTypeAdapters = ScalarTypeAdapters.DEFAULT,
)

  /**
   * The only overload that lets the caller turn on persisted queries or leave out the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = RequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val removeAdminFromGroup: RemoveAdminFromGroup?,
  ) : Operation.Data {
    override fun marshaller(): Marshaller = object : Marshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null removeAdminFromGroup yields a null marshaller, so the field is written as null,
        // which matches optional = true.
        writer.writeObject(RESPONSE_FIELDS[0], removeAdminFromGroup?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument refers to the like-named operation variable instead of holding a literal
       * value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          responseName = "removeAdminFromGroup",
          fieldName = "removeAdminFromGroup",
          arguments =
              mapOf("channelUrl" to
              mapOf("kind" to "Variable", "variableName" to "channelUrl"), "users"
              to mapOf("kind" to "Variable", "variableName" to "users")),
          optional = true,
          conditions = null,
      ),
      )

      /**
       * readObject calls the lambda only when the object is present, so a null field leaves
       * removeAdminFromGroup null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          removeAdminFromGroup =
              reader.readObject<RemoveAdminFromGroup>(RESPONSE_FIELDS[0]) { reader ->
                RemoveAdminFromGroup(reader)
              },
      )

      fun Mapper(): ResponseMapper<Data> = object : ResponseMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  data class RemoveAdminFromGroup(
    val __typename: String = "SuccessResponse",
    val success: Boolean,
  ) {
    fun marshaller(): Marshaller = object : Marshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], success)
      }
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is success, and both marshal and invoke depend on this
       * order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("success", "success", null, false, null),
      )

      /**
       * Both fields are non-optional, so a missing value makes the !! throw a NullPointerException
       * instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): RemoveAdminFromGroup = RemoveAdminFromGroup(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          success = reader.readBoolean(RESPONSE_FIELDS[1])!!,
      )

      fun Mapper(): ResponseMapper<RemoveAdminFromGroup> = object : ResponseMapper<RemoveAdminFromGroup> {
        override fun map(responseReader: ResponseReader): RemoveAdminFromGroup =
            RemoveAdminFromGroup.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as a compile-time constant.
     */
    const val OPERATION_ID: String =
        "1f38d535db5e2f8d8981d89134e7d56bff896b4f54b7e8ea1900ecbd706080d1"

    /**
     * Minified once when the class loads, and its selection of __typename and success must match
     * the fields of RemoveAdminFromGroup.
     */
    val QUERY_DOCUMENT: String = DocumentFactory.minify("mutation RemoveAdminFromGroupMutation(\$channelUrl: String!, \$users: [ID]!) {\n  removeAdminFromGroup(channelUrl: \$channelUrl, users: \$users) {\n    __typename\n    success\n  }\n}")

    /**
     * Supplies the name() result, which equals the operation name written inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveAdminFromGroupMutation"
    }
  }
}
