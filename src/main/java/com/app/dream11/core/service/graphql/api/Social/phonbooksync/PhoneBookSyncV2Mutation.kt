/*
 * Wraps a single-argument GraphQL mutation whose request and reply are both plain strings, so all
 * encoding and decoding of the phone list and user list happens outside this class. The mobiles
 * value goes out through the variables object and composeRequestBody. The parse overloads run
 * SimpleOperationResponseParser, which builds Data from the reply through responseFieldMapper. The
 * companion derives OPERATION_ID from the document text itself, so the ID is tied to the exact
 * minified query.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Sends the phonebook's numbers as one encoded text; the answer is the encoded JSON list of the
 * users those numbers belong to.
 */
data class PhoneBookSyncV2Mutation(
  val mobiles: String
) : Mutation<PhoneBookSyncV2Mutation.Data, PhoneBookSyncV2Mutation.Data, Operation.Variables> {
  /**
   * mobiles is declared String! in the document, so it is always sent. valueMap and the marshaller
   * each emit exactly that one key.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("mobiles" to this@PhoneBookSyncV2Mutation.mobiles)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("mobiles", this@PhoneBookSyncV2Mutation.mobiles)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data's companion invoke, which reads the phoneBookSyncV2 string. A null or
   * missing field yields Data(null).
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every parse overload funnels here. ByteString input is first copied into a Buffer, and the
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults pass autoPersistQueries = false and withQueryDocument = true, so the full document is
   * sent along with OPERATION_ID.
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
    val phoneBookSyncV2: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Data.phoneBookSyncV2)
    }

    companion object {
      /**
       * The array is public, and the true flag makes the field nullable. The mobiles argument is
       * bound to the variable of the same name.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("phoneBookSyncV2", "phoneBookSyncV2", mapOf<String, Any>(
                "mobiles" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "mobiles")), true, null)
          )

      /**
       * Runs the read inside the reader's scope, so readString resolves against it. The single
       * field at index 0 is the only value in the reply.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(phoneBookSyncV2 = readString(RESPONSE_FIELDS[0]))
      }
    }
  }

  companion object {
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation PhoneBookSyncV2Mutation(${'$'}mobiles: String!) {\n  phoneBookSyncV2(mobiles: ${'$'}mobiles)\n}"
        )

    /**
     * This is the SHA-256 of the UTF-8 minified document, as hex. It is always 64 lowercase
     * characters (32 bytes, two characters each) and changes whenever the document text changes.
     * It must stay below QUERY_DOCUMENT, because companion properties initialise in source order.
     */
    val OPERATION_ID: String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PhoneBookSyncV2Mutation"
    }
  }
}
