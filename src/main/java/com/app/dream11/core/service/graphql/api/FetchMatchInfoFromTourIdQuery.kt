/*
 * Describes a GraphQL query that asks for the tours matching a site and an id, each with the id of
 * its next active match, and turns the JSON answer into nested Kotlin objects. A caller builds the
 * query from site and id, composes the request body from QUERY_DOCUMENT and the variables, then
 * gives the response bytes to parse, which reads them through the response mapper into Data, Tour
 * and NextActiveMatchDetails. Each of those types keeps a RESPONSE_FIELDS array whose positions
 * its invoke reader and its marshaller both index, so the array, the reader and the writer must
 * change together.
 */
package com.app.dream11.core.service.graphql.api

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The tours with the given id and the next active match of each.
 */
data class FetchMatchInfoFromTourIdQuery(
  val site: String,
  val id: Int
) : Query<FetchMatchInfoFromTourIdQuery.Data, FetchMatchInfoFromTourIdQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = FetchMatchInfoVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = FetchMatchInfoResponseFieldMapper()

  /**
   * Apollo's parser reads the JSON body, builds Data through responseFieldMapper, passes it
   * through wrapData and returns it in a Response together with any GraphQL errors.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the ByteString form reuses the stream parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * No field here is a custom scalar, so the default adapters are enough for these overloads.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean no automatic persisted-query hash, with the full query text
   * included; the no-argument overload below sends the same.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Tour(
    val __typename: String = "Tour",
    private val id: Int,
    private val nextActiveMatchDetails: NextActiveMatchDetails?
  ) {
    fun getId(): Int = id

    fun getNextActiveMatchDetails(): NextActiveMatchDetails? = nextActiveMatchDetails

    // Writes in RESPONSE_FIELDS order; a null nextActiveMatchDetails is written as an explicit
    // null for that field.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@Tour.nextActiveMatchDetails?.marshaller())
    }

    companion object {
      /**
       * Position 0 is __typename, 1 is id and 2 is nextActiveMatchDetails; the fourth argument
       * marks only the last one as optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forObject("nextActiveMatchDetails", "nextActiveMatchDetails", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        // The !! turns a missing or null __typename or id into a NullPointerException, matching
        // their required flags; nextActiveMatchDetails below is allowed to be null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val nextActiveMatchDetails = readObject<NextActiveMatchDetails>(RESPONSE_FIELDS[2]) { reader ->
                NextActiveMatchDetails(reader)
              }
        Tour(
          __typename = __typename,
          id = id,
          nextActiveMatchDetails = nextActiveMatchDetails
        )
      }

      /**
       * Wraps invoke in a mapper object for callers that need a ResponseFieldMapper rather than a
       * function.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
        Tour(it)
      }
    }
  }

  data class NextActiveMatchDetails(
    val __typename: String = "Match",
    private val id: Int
  ) {
    fun getId(): Int = id

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@NextActiveMatchDetails.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@NextActiveMatchDetails.id)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): NextActiveMatchDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        NextActiveMatchDetails(
          __typename = __typename,
          id = id
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<NextActiveMatchDetails> = ResponseFieldMapper.invoke {
        NextActiveMatchDetails(it)
      }
    }
  }

  /**
   * The list is required, but any entry may be null, so users of getTours must allow for null
   * tours.
   */
  data class Data(
    private val tours: List<Tour?>
  ) : Operation.Data {
    fun getTours(): List<Tour?> = tours

    /**
     * Each tour writes through its own marshaller; a null tour becomes a null item, so list
     * positions are kept.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.tours) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())}
          }
    }

    companion object {
      /**
       * The arguments map binds the site and id arguments of tours to the operation variables of
       * the same names instead of to fixed values.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("tours", "tours", mapOf<String, Any>(
                "site" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "site"),
                "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "id")), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! rejects a null tours field; each item reader builds one Tour, and a null item
        // stays null in the list.
        val tours = readList<Tour>(RESPONSE_FIELDS[0]) { reader ->
                reader.readObject<Tour> { reader ->
                  Tour(reader)
                }
              }!!
        Data(
          tours = tours
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "276091e6d1fed524bebe0c2d00f7fbcbd76a0424ff83e6f0fc0e4fba38fa8387"

    /**
     * Minified once when the companion loads; String! and Int! make both variables required,
     * matching the non-null constructor parameters.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query FetchMatchInfoFromTourIdQuery(${'$'}site: String!, ${'$'}id: Int!) {\n  tours(site: ${'$'}site, id: ${'$'}id) {\n    __typename\n    id\n    nextActiveMatchDetails {\n      __typename\n      id\n    }\n  }\n}"
        )

    /**
     * The name equals the operation name in QUERY_DOCUMENT, which the request body sends alongside
     * it.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchMatchInfoFromTourIdQuery"
    }
  }
}
