/*
 * Sends a GraphQL mutation that declines a chat request on a channel and blocks a user, then turns
 * the JSON reply into typed Kotlin objects using the Apollo runtime. The mutation object holds the
 * two string inputs and exposes them to Apollo through a variables object, while its companion
 * supplies the query text and the operation name. When a reply arrives, Apollo's parser calls
 * Data.Mapper, which reads the single declineAndBlockV2 object and passes a nested reader to
 * DeclineAndBlockV2 to read its typename, message and status. The marshallers use the same field
 * arrays in the opposite direction to write the data back out.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.InputFieldWriter
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

data class DeclineAndBlockRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<DeclineAndBlockRequestMutation.Data, DeclineAndBlockRequestMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // These keys must match the $channelUrl and $guid variables declared in QUERY_DOCUMENT.
      // There, guid is passed to the server argument named userGuid.
      override fun valueMap(): Map<String, Any?> =mapOf("channelUrl" to channelUrl, 
          "guid" to guid,
          )

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
          // Both values are written as strings, matching the non-null String! types in the query.
          override fun marshal(writer: InputFieldWriter) {
              writer.writeString("channelUrl", channelUrl)
              writer.writeString("guid", guid)
          }
      }
  }



  /**
   * The response type and the wrapped type are the same Data class, so the data is returned
   * unchanged.
   */
  override fun wrapData(data:Data?):Data?  = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Every parse overload ends up here. ByteString input is first written into an okio Buffer, and
   * overloads without an adapter argument use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default persistQueries is false and withQueryDocument is true, so the full minified query
   * text goes into the request body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    persistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, persistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val declineAndBlockV2:DeclineAndBlockV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeObject(RESPONSE_FIELDS[0], declineAndBlockV2?.marshaller())
        }
    }

    companion object {
        /**
         * The arguments map tells Apollo to fill channelUrl and userGuid from the operation
         * variables channelUrl and guid. The true flag marks the field as optional, so a null
         * object in the reply gives Data(null).
         */
        private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
          ResponseField.forObject("declineAndBlockV2", "declineAndBlockV2", 
              mapOf<String, Any?>("channelUrl" to mapOf<String, Any?>("kind" to "Variable", 
              "variableName" to "channelUrl"), "userGuid" to mapOf<String, Any?>("kind" to
              "Variable", "variableName" to "guid")), true, null)
        )

        operator fun invoke(reader: ResponseReader): Data {
            // readObject hands the lambda a reader scoped to the nested declineAndBlockV2 object.
            return Data(declineAndBlockV2 = reader.readObject<DeclineAndBlockV2>(RESPONSE_FIELDS[0]) { reader ->
                    DeclineAndBlockV2(reader)
                }
          )
        }

        fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
        }
    }
  }

  data class DeclineAndBlockV2(
    val __typename: String  = "GeneralResponse",
    val message:String,
    val status:MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
            // The enum is written as its rawValue string, which is the reverse of how invoke reads
            // it.
            writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
        }
    }

    companion object {
        /**
         * marshaller and invoke both index into this array, so reordering its entries would swap
         * fields on both paths.
         */
        private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forString("message", "message", null, false, 
              null),
          ResponseField.forEnum("status", "status", null, false, 
              null)
        )

        /**
         * All three fields are non-optional, so a missing or null value makes !! throw a
         * NullPointerException rather than return a partial object. The status string is converted
         * through MyConnectionStatus.safeValueOf.
         */
        operator fun invoke(reader: ResponseReader): DeclineAndBlockV2 = com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation.DeclineAndBlockV2(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!, message = reader.readString(RESPONSE_FIELDS[1])!!,
            status = reader.readString(RESPONSE_FIELDS[2])!!.let{ MyConnectionStatus.safeValueOf(it)
            })

        fun Mapper(): ResponseFieldMapper<DeclineAndBlockV2> = object : ResponseFieldMapper<DeclineAndBlockV2> {
          override fun map(responseReader: ResponseReader): DeclineAndBlockV2 = invoke(responseReader)
        }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The minified text is built once, when the companion initialises. ${'$'} produces a literal
     * dollar sign inside the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation DeclineAndBlockRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {
        |  declineAndBlockV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid) {
        |    __typename
        |    message
        |    status
        |  }
        |}
        """.trimMargin())

    /**
     * This name must match the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "DeclineAndBlockRequest"
    }
  }
}
