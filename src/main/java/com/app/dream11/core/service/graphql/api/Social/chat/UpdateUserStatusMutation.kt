/*
 * Wraps the GraphQL mutation that sets a user's status for one channel, optionally tied to an
 * event ID, and reads back a nullable Boolean. Constructor values become the variables object,
 * which composeRequestBody serialises next to QUERY_DOCUMENT. Every parse overload ends in
 * SimpleOperationResponseParser, which hands a reader to responseFieldMapper to build Data. The
 * property statusType is sent to the server argument named status. That pairing is spelled out
 * separately in the variables, the document and RESPONSE_FIELDS, and all three must stay aligned.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.type.StatusType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Sets a member's status in a group chat.
 */
data class UpdateUserStatusMutation(
  val channelUrl: String,
  val statusType: StatusType,
  val eventId: Input<Int?>
) : Mutation<UpdateUserStatusMutation.Data, UpdateUserStatusMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Unlike the marshaller, this map stores the StatusType enum itself rather than its rawValue.
    // eventId is added only when defined, and may then be null, since its type is Int?.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = this@UpdateUserStatusMutation.channelUrl
      result["statusType"] = this@UpdateUserStatusMutation.statusType
      if (this@UpdateUserStatusMutation.eventId.defined) {
        result["eventId"] = this@UpdateUserStatusMutation.eventId.value
      }
      return result
    }

    // eventId has no default, so callers choose Input.absent() to omit it or a defined Input to
    // send it. A defined null is written as an explicit JSON null rather than omitted.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("channelUrl", this@UpdateUserStatusMutation.channelUrl)
      // The server receives the enum's rawValue string, which has to name a value of the
      // StatusType enum declared in the document's variable type.
      it.writeString("statusType", this@UpdateUserStatusMutation.statusType.rawValue)
      if (this@UpdateUserStatusMutation.eventId.defined) {
        it.writeInt("eventId", this@UpdateUserStatusMutation.eventId.value)
      }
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
   * Defaults pass autoPersistQueries = false and withQueryDocument = true, so the full document is
   * sent. The three-argument overload lets callers change both flags.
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
    val updateUserStatus: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.updateUserStatus)
    }

    companion object {
      /**
       * The argument map keys the server-side names to the operation's variable names, for example
       * status to statusType. Arguments resolved from variables therefore match what the document
       * sends.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("updateUserStatus", "updateUserStatus", mapOf<String, Any>("channelUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "channelUrl"), "status" to mapOf<String, Any>("kind" to "Variable", "variableName" to "statusType"), "eventId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "eventId")), true, null)
      )

      /**
       * The field is declared nullable, so a missing or null updateUserStatus yields Data(null)
       * instead of throwing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        updateUserStatus = reader.readBoolean(RESPONSE_FIELDS[0])
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The operation name in the document text and the string returned by OPERATION_NAME are
     * written separately and must agree.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UpdateUserStatusMutation(\$channelUrl: String!, \$statusType: StatusType!, \$eventId: Int) {\n" +
        "  updateUserStatus(channelUrl: \$channelUrl, status: \$statusType, eventId: \$eventId)\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateUserStatusMutation"
    }
  }
}
