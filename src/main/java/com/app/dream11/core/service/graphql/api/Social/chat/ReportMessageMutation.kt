/*
 * Builds and reads the GraphQL mutation that reports one chat message. The message is identified
 * by channel URL and message ID, alongside an entity ID and type and optional reason and comment
 * text. The constructor values feed the variables object, whose marshaller writes them into the
 * request body that composeRequestBody builds around QUERY_DOCUMENT. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper to turn the reply into Data. The
 * reply carries only a nullable Boolean, read under the field name and argument bindings declared
 * in RESPONSE_FIELDS.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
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
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Input

/**
 * The four plain properties are required variables in the document (Int! and String!). reason and
 * userComments default to Input.absent(), and an absent input is left out of both the variable map
 * and the request body.
 */
data class ReportMessageMutation(
  val entityId: Int,
  val entityType: Int,
  val reason: Input<String> = Input.absent(),
  val userComments: Input<String> = Input.absent(),
  val channelUrl: String,
  val messageId: String
) : Mutation<ReportMessageMutation.Data, ReportMessageMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-names in QUERY_DOCUMENT. Optional inputs appear only when defined, so
    // a mutation built with both defaults yields exactly four entries: entityId, entityType,
    // channelUrl and messageId.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["entityId"] = this@ReportMessageMutation.entityId
      result["entityType"] = this@ReportMessageMutation.entityType
      if (this@ReportMessageMutation.reason.defined) {
        result["reason"] = this@ReportMessageMutation.reason.value as Any
      }
      if (this@ReportMessageMutation.userComments.defined) {
        result["userComments"] = this@ReportMessageMutation.userComments.value as Any
      }
      result["channelUrl"] = this@ReportMessageMutation.channelUrl
      result["messageId"] = this@ReportMessageMutation.messageId

      return result
    }

    // Writes the same values as valueMap, in the same order, as typed JSON fields of the request's
    // variables. Each writeInt or writeString call must agree with the Int or String type declared
    // for that variable in the document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeInt("entityId", this@ReportMessageMutation.entityId)
      it.writeInt("entityType", this@ReportMessageMutation.entityType)
      if (this@ReportMessageMutation.reason.defined) {
        it.writeString("reason", this@ReportMessageMutation.reason.value)
      }
      if (this@ReportMessageMutation.userComments.defined) {
        it.writeString("userComments", this@ReportMessageMutation.userComments.value)
      }
      it.writeString("channelUrl", this@ReportMessageMutation.channelUrl)
      it.writeString("messageId", this@ReportMessageMutation.messageId)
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
   * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload does the parsing. The
   * two overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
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
   * Both short overloads pass autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full minified document rather than only a persisted-query hash.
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
    val reportMessage: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], reportMessage)
    }

    companion object {
      /**
       * Each field argument is bound to the operation variable of the same name. The true flag
       * marks reportMessage as nullable, which is why Data holds Boolean?.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("reportMessage", "reportMessage", mapOf<String, Any>(
          "entityId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "entityId"),
          "entityType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "entityType"),
          "reason" to mapOf<String, Any>("kind" to "Variable", "variableName" to "reason"),
          "userComments" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userComments"),
          "channelUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "channelUrl"),
          "messageId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "messageId")
          ), true, null)
      )

      /**
       * Reads the single field through the same ResponseField at index 0 that the marshaller
       * writes. A null or missing reportMessage yields Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data {
        val reportMessage = reader.readBoolean(RESPONSE_FIELDS[0])
        return Data(reportMessage)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * reason and userComments are declared as nullable String here, matching their Input wrappers.
     * QueryDocumentMinifier strips the layout whitespace before the text is used as the request
     * document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ReportMessage(\$entityId: Int!, \$entityType: Int!, \$reason: String, \$userComments: String, \$channelUrl: String!, \$messageId: String!) {\n" +
        "  reportMessage(entityId: \$entityId, entityType: \$entityType, reason: \$reason, userComments: \$userComments, channelUrl: \$channelUrl, messageId: \$messageId)\n" +
        "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportMessage"
    }
  }
}
