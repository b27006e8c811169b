/*
 * Defines the argument-free GraphQL query that fetches one nullable integer, messageRequestCount,
 * along with the Apollo plumbing to send it and decode the reply. Request bodies are built from
 * this object by OperationRequestBodyComposer using the minified query document. Replies are
 * parsed by SimpleOperationResponseParser, which reads fields into Data through the mapper from
 * responseFieldMapper. Data can also write itself back out through its marshaller. The marshaller
 * uses the same RESPONSE_FIELDS entry as reading, so both directions agree on the field's name and
 * type. Every parse overload ends in the BufferedSource overload, with default scalar adapters
 * unless others are passed.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

class MessageRequestCountQuery
public constructor() : Query<MessageRequestCountQuery.Data, MessageRequestCountQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  // Data is both the raw and the wrapped data type here, so wrapping returns the argument
  // unchanged, null included.
  override fun wrapData(
    `data`: Data?,
  ): Data? = `data`

  public data class Data(
    public val messageRequestCount: Int?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = 
	object : ResponseFieldMarshaller {
            override fun marshal(
              writer: ResponseWriter,
            ) {
              writer.writeInt(RESPONSE_FIELDS[0], messageRequestCount)
            }
          }

    public companion object {
      /**
       * The true argument marks the field optional, and it takes no arguments or conditions, so a
       * missing or null value in the reply reads as null instead of failing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forInt("messageRequestCount", "messageRequestCount", null, true, null))
      /**
       * Reads through the same field definition the marshaller writes with, which keeps the
       * response name in one place.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val messageRequestCount = reader.readInt(RESPONSE_FIELDS[0])
        return Data(
          messageRequestCount
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = MessageRequestCountQueryDataCompanionMapper()
    }
  }

  public companion object {
    public const val OPERATION_ID: String = ""

    /**
     * Minified once when the companion is initialised, so request bodies that include the document
     * carry the compact form.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query MessageRequestCountQuery {\n  messageRequestCount\n}"
        )

    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MessageRequestCountQuery"
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  // Defaults to not using persisted-query mode and to including the full document.
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(persistQuery: Boolean, includeDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, persistQuery, includeDocument,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)


  @Throws(IOException::class)
  override fun parse(bufferedSourceLike: BufferedSource): Response<Data> =
      parse(bufferedSourceLike, ScalarTypeAdapters.DEFAULT)

  // Copies the bytes into an okio Buffer so that byte input reuses the stream parser path.
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(bufferedSourceLike: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(bufferedSourceLike,
      this, scalarTypeAdapters)

  // The document declares no variables, so the shared empty variables object is returned.
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
          MessageRequestCountQueryResponseFieldMapper()
}
