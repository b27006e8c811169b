/*
 * Defines an Apollo GraphQL query that asks for the tag strings of one SearchTag kind and turns
 * the JSON answer into typed objects. A GetSearchQuery instance holds the single variable. The
 * client takes QUERY_DOCUMENT, the variables and the request body from it, then hands the response
 * bytes back to parse. parse walks them with SimpleOperationResponseParser and builds Data through
 * Data.invoke, which calls GetSearchTags.invoke. Each RESPONSE_FIELDS array is read by index in
 * both invoke and marshaller, so its order must match those indexes.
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
import com.app.dream11.core.service.graphql.api.type.SearchTag
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The suggested search tags of one kind (for example the GIF picker's).
 */
data class GetSearchQuery(
  val searchTag: SearchTag
) : Query<GetSearchQuery.Data, GetSearchQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // valueMap stores the SearchTag enum itself, while the marshaller below sends its rawValue
      // string, so the two views of the variable differ in type.
      result["searchTag"] = this@GetSearchQuery.searchTag
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Only the enum's rawValue goes into the request, matching the non-null SearchTag! variable
      // declared in QUERY_DOCUMENT.
      it.writeString("searchTag", this@GetSearchQuery.searchTag.rawValue)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Data(responseReader) resolves to the companion's operator invoke, not the constructor, because
   * the constructor takes a GetSearchTags? rather than a reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer and delegates to the BufferedSource overload. The
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT, so every parse path ends in
   * SimpleOperationResponseParser.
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
   * The positional flags are autoPersistQueries = false and withQueryDocument = true, as the
   * three-argument overload shows, so the full query text goes into the body.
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
    val getSearchTags: GetSearchTags?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.getSearchTags?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the server field's type argument to the searchTag variable. The
       * true flag marks the object as nullable, so a null answer gives Data(getSearchTags = null).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getSearchTags", "getSearchTags", mapOf<String, Any>("type" to mapOf<String, Any>("kind" to "Variable", "variableName" to "searchTag")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        getSearchTags = reader.readObject<GetSearchTags>(RESPONSE_FIELDS[0]) { GetSearchTags(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class GetSearchTags(
    val __typename: String = "SearchTags",
    val values: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GetSearchTags.__typename)
      // The safe call skips writing items when the list is null. Null entries inside the list are
      // passed to writeString as they are.
      writer.writeList(RESPONSE_FIELDS[1], this@GetSearchTags.values) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("values", "values", null, true, null)
      )

      /**
       * __typename is non-null, so a response without it throws NullPointerException at the !!.
       * values stays null when absent, and each item is read with readString, so single entries
       * can also be null.
       */
      operator fun invoke(reader: ResponseReader): GetSearchTags = GetSearchTags(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        values = reader.readList<String>(RESPONSE_FIELDS[1]) { it.readString() }
      )

      fun Mapper(): ResponseFieldMapper<GetSearchTags> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetSearchQuery(\$searchTag: SearchTag!) {\n" +
        "  getSearchTags(type: \$searchTag) {\n" +
        "    __typename\n" +
        "    values\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSearchQuery"
    }
  }
}
