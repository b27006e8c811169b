/*
 * Asks the GraphQL server whether recurring contests may be created for one group, and turns the
 * answer into a nullable Boolean. The query holds the groupId and gives itself to
 * CanCreateRecurringContestsQueryVariables. OperationRequestBodyComposer then joins those
 * variables with the operation id, the name and the minified document to build the request body.
 * On the way back, every parse overload reaches SimpleOperationResponseParser. It maps the body
 * through responseFieldMapper, which ends in the companion invoke of Data reading the single
 * Boolean field.
 */
package com.app.dream11.core.service.graphql.api.Social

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
 * Whether recurring contests can be created in the group.
 */
data class CanCreateRecurringContestsQuery(
  val groupId: String
) : Query<CanCreateRecurringContestsQuery.Data, CanCreateRecurringContestsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = CanCreateRecurringContestsQueryVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The mapper builds Data through the Data companion's invoke, so this path and
   * CanCreateRecurringContestsQueryDataMapper always produce the same Data for the same reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CanCreateRecurringContestsQueryResponseMapper() as ResponseFieldMapper<Data>

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer and passed to the BufferedSource overload, so
   * every parse path ends in the same parser call.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags mean autoPersistQueries false and withQueryDocument true, as the named
   * parameters of the last overload show. The default body therefore includes the full query text.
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

  data class Data(
    val canCreateRecurringContests: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.canCreateRecurringContests)
    }

    companion object {
      /**
       * The arguments map tells the request to fill groupId from the operation variable named
       * groupId. The true flag marks the field optional, which matches the nullable Boolean in
       * Data.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("canCreateRecurringContests", "canCreateRecurringContests", mapOf<String, Any>(
                "groupId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "groupId")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A JSON null comes back as null here, so callers get three states: true, false, or no
        // answer.
        val canCreateRecurringContests = readBoolean(RESPONSE_FIELDS[0])
        Data(
          canCreateRecurringContests = canCreateRecurringContests
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4e67f11af6e4cc74f55703a4e9fe16285d7b3a7fc5d05088afb48ec14d019e9b"

    /**
     * The document is minified once, when the companion loads. ${'$'} produces a literal dollar
     * sign, so $groupId stays a GraphQL variable instead of a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query CanCreateRecurringContestsQuery(${'$'}groupId: String!) {\n  canCreateRecurringContests(groupId: ${'$'}groupId)\n}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CanCreateRecurringContestsQuery"
    }
  }
}
