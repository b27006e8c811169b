/*
 * Builds and decodes a GraphQL mutation that reports a publisher for a given reason, using
 * Apollo's runtime API. The three constructor values feed both a variables map and a marshaller
 * that writes them as typed input, and the request body is composed from those variables plus the
 * minified query document. To parse a reply, SimpleOperationResponseParser uses
 * responseFieldMapper: Data reads the reportUser object, and ReportUser reads __typename and
 * message. The marshaller methods on Data and ReportUser write the same fields back in the same
 * order.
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
import com.app.dream11.core.service.graphql.api.type.EntityType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ReportAbuseReasonMutation(
  val entityType: EntityType,
  val publisherId: Int,
  val reasonId: Int
) : Mutation<ReportAbuseReasonMutation.Data, ReportAbuseReasonMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // linkedMapOf keeps insertion order, so the variables always come out as entityType,
    // publisherId, reasonId.
    override fun valueMap(): Map<String, Any> = linkedMapOf(
        "entityType" to entityType,
        "publisherId" to publisherId,
        "reasonId" to reasonId
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller() {
      writer->
      writer.writeString("entityType", entityType.rawValue)
      writer.writeInt("publisherId", publisherId)
      writer.writeInt("reasonId", reasonId)
    }
  }

  /**
   * Data is used both as the raw and the wrapped result type, so wrapping is the identity.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer and handed to the BufferedSource overload; the
   * overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the parameter names of the three-argument overload, false and true mean no automatic
   * persisted query and the full query text included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val reportUser: ReportUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller() {
      writer->
      writer.writeObject(RESPONSE_FIELDS[0], reportUser.marshaller())
    }

    companion object {
      /**
       * The argument map points each reportUser argument at a variable by name, so values come
       * from valueMap when the request is built; false marks the field non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("reportUser", "reportUser",
          mapOf("entityType" to mapOf("kind" to "Variable", "variableName" to "entityType"),
          "publisherId" to mapOf("kind" to "Variable", "variableName" to "publisherId"), "reasonId"
          to mapOf("kind" to "Variable", "variableName" to "reasonId")), false, null)
      )

      /**
       * The field is declared non-null, so a null reportUser in the response makes the !! throw a
       * NullPointerException instead of building Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]
          ) {
        reader->ReportUser.invoke(reader)
      }!!)

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper() {
        reader-> Data.invoke(reader)
      }
    }
  }

  data class ReportUser(
    val __typename: String = "Result",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller() {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ReportUser {
        // __typename is required and throws if missing, while message is nullable and passed
        // through as read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])
        return ReportUser(__typename, message)
      }

      fun Mapper(): ResponseFieldMapper<ReportUser> = ResponseFieldMapper() {
        reader-> ReportUser.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The \$ escapes stop Kotlin string templates, so the GraphQL variables keep their dollar
     * signs; the minifier then compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ReportAbuseReason(\$entityType:EntityType!, \$publisherId:Int!, \$reasonId:Int!) {\n  reportUser(entityType: \$entityType, publisherId: \$publisherId, reasonId: \$reasonId) {\n    __typename\n    message\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name matches the operation name declared in the query document.
      override fun name(): String = "ReportAbuseReason"
    }
  }
}
