/*
 * Defines a GraphQL query that takes no variables and fetches the signed-in user's mobile number
 * and whether it is verified, then turns the JSON response into a Data that holds one Me. Apollo
 * calls composeRequestBody to send the minified query text, and then one of the parse overloads.
 * Every parse overload ends in SimpleOperationResponseParser, which asks responseFieldMapper for
 * the root mapper; Data.invoke then reads the nested me object field by field. The marshaller
 * methods walk the same fields the other way, writing the objects back out in RESPONSE_FIELDS
 * order.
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
 * The signed-in user: the mobile number on the account and whether it is verified.
 */
class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both of Query's first two type parameters are Data, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * This is the entry point the parser uses for the root of the response; it hands the reader to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so the BufferedSource overload can parse them; the
   * two overloads without adapters pass ScalarTypeAdapters.DEFAULT.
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
   * Both fixed overloads pass autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full minified query text.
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
    val me: Me
  ) : Operation.Data {
    /**
     * Writes me under its response key by delegating to Me's own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.me.marshaller())
    }

    companion object {
      /**
       * The fourth argument, false, marks me as non-optional, which matches the !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * If me is null or missing in the response, the !! throws NullPointerException and no Data
       * is built.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { Me(it) }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Me(
    val __typename: String = "User",
    val mobileNumber: String?,
    val isMobileVerified: Boolean?
  ) {
    /**
     * Fields are written by index, so index i here must name the same field as index i in
     * RESPONSE_FIELDS and in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Me.mobileNumber)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Me.isMobileVerified)
    }

    companion object {
      /**
       * Only __typename is required; mobileNumber and isMobileVerified are optional. For example,
       * {"__typename":"User","mobileNumber":null,"isMobileVerified":false} parses to Me("User",
       * null, false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null)
      )

      /**
       * Only __typename is forced non-null with !!; the two optional values pass through exactly
       * as they were read.
       */
      operator fun invoke(reader: ResponseReader): Me = Me(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        mobileNumber = reader.readString(RESPONSE_FIELDS[1]),
        isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The text is minified once, when the companion is initialised, and queryDocument reuses it;
     * its selections must match Me.RESPONSE_FIELDS by name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query MeQuery {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    mobileNumber\n" +
        "    isMobileVerified\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MeQuery"
    }
  }
}
