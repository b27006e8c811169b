/*
 * Defines an Apollo GraphQL query that fetches the chat channels mapped to one contest, keyed by
 * the contestId variable. The query carries its minified document and a variables object that
 * writes contestId as an ID scalar, and the composeRequestBody methods pass both to
 * OperationRequestBodyComposer. Responses go through the parse overloads to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data reads a
 * nullable list of ContestChannelInfo objects field by field. Each marshaller writes the same
 * fields back in the same order, indexing the same RESPONSE_FIELDS arrays its reader uses.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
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

data class GetMappedChatOfContestQuery(
  val contestId: String
) : Query<GetMappedChatOfContestQuery.Data, GetMappedChatOfContestQuery.Data, Operation.Variables> {

  /**
   * Excluded from Java serialization; its contents come entirely from contestId.
   */
  @Transient()
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call, holding only contestId, under the same name as the
    // document's $contestId variable.
    override fun valueMap(): MutableMap<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["contestId"] = contestId

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Written as CustomType.ID so the scalar adapters encode it as the ID! type declared in the
      // query document.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("contestId", CustomType.ID, contestId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes Data through unchanged, because this query uses Data both as its raw data type and as
   * its wrapped result type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(response: ByteString): Response<Data> =
      parse(response, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(response: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a new okio Buffer so ByteString input takes the same parsing path as
    // streamed input.
    return parse(Buffer().write(response), scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The positional false and true match the optimizeVariables and withQueryDocument parameters
    // of the three-argument overload, so the body includes the full query document.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    optimizeVariables: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, optimizeVariables, withQueryDocument, scalarTypeAdapters)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetMappedChatOfContestQuery) return false
    // Equality and the hash below depend only on contestId, so two queries for the same contest
    // compare equal.
    return contestId == other.contestId
  }

  override fun hashCode(): Int {
    var result = contestId.hashCode()
    return result
  }

  override fun operationId(): String = OPERATION_ID

  override fun toString(): String = "GetMappedChatOfContestQuery(contestId=$contestId)"

  /**
   * Represent Chat Channel
   */
  data class ContestChannelInfo(
    val __typename: String = "ContestChatInfo",
  /**
   * Chat Channel name
   */
    val channelName: String,
  /**
   * Chat Channel coverUrl
   */
    val coverUrl: String?,
  /**
   * Chat Channel URL
   */
    val channelUrl: String,
  /**
   * Chat Channel Type
   */
    val customType: CustomChannelType
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order and writes customType as its rawValue string, the
     * same form invoke reads back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], channelName)
          writer.writeString(RESPONSE_FIELDS[2], coverUrl)
          writer.writeString(RESPONSE_FIELDS[3], channelUrl)
          writer.writeString(RESPONSE_FIELDS[4], customType.rawValue)
    }

    companion object {
      /**
       * The array positions are shared by marshaller and invoke, so reordering entries means
       * updating both. coverUrl is the only field marked nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("channelName", "channelName", null, false,
            null),
        ResponseField.forString("coverUrl", "coverUrl", null, true, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false,
            null),
        ResponseField.forEnum("customType", "customType", null, false,
            null)
      )

      /**
       * Each !! throws NullPointerException if the response lacks a non-nullable field. Only
       * coverUrl may be null.
       */
      operator fun invoke(reader: ResponseReader): ContestChannelInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val channelName = reader.readString(RESPONSE_FIELDS[1])!!
        val coverUrl = reader.readString(RESPONSE_FIELDS[2])
        val channelUrl = reader.readString(RESPONSE_FIELDS[3])!!
        val customTypeValue = reader.readString(RESPONSE_FIELDS[4])!!
        // The enum arrives as a raw string and is converted through CustomChannelType's
        // safeValueOf.
        val customType = CustomChannelType.Companion.safeValueOf(customTypeValue)
        return ContestChannelInfo(__typename, channelName, coverUrl, channelUrl, customType)
      }

      fun Mapper(): ResponseFieldMapper<ContestChannelInfo> =
          ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }

  data class Data(
    val contestChannelInfo: List<ContestChannelInfo?>?
  ) : Operation.Data {
    /**
     * A null list is handed to writeList as is, and a null element writes a null object through
     * the safe call on marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], contestChannelInfo) { list, listItemWriter ->
                    list?.forEach { value ->
                            listItemWriter.writeObject(value?.marshaller())
                    }
            }
    }

    companion object {
      /**
       * The argument map binds this field's contestId argument to the operation variable of the
       * same name. The true flag allows the whole list to be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("contestChannelInfo", "contestChannelInfo",
              mapOf("contestId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "contestId")),
          true, null))

      operator fun invoke(reader: ResponseReader): Data {
        // Reads each element as an object through ContestChannelInfo's invoke. Both the list and
        // its elements may be null, matching the declared type List<ContestChannelInfo?>?.
        val contestChannelInfo = reader.readList<ContestChannelInfo>(RESPONSE_FIELDS[0]) { reader ->
                reader.readObject<ContestChannelInfo> {
                        ContestChannelInfo(it)
                }
        }
        return Data(contestChannelInfo)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
            invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Built once when the companion is initialized. trimMargin strips the leading pipes, and
     * ${'$'} yields a literal dollar sign so Kotlin does not treat $contestId as a string
     * template.
     */
    val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("""
        |query GetMappedChatOfContest(${'$'}contestId: ID!) {
        |  contestChannelInfo(contestId:${'$'}contestId) {
        |    __typename
        |    channelName
        |    coverUrl
        |    channelUrl
        |    customType
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetMappedChatOfContest"
      }
    }
  }
}
