/*
 * Describes a GraphQL query with no arguments that asks for the user's language preference and
 * maps the answer into Data holding an optional UserLangPref. The request body carries the query
 * text with empty variables. parse feeds the response through responseFieldMapper, which builds
 * Data, and Data in turn builds UserLangPref from the nested object. As in the other types here,
 * RESPONSE_FIELDS positions are shared by each invoke and marshaller, so they must stay in step.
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
 * The user's preferred app language.
 */
class FetchUserLangQuery : Query<FetchUserLangQuery.Data, FetchUserLangQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * The document declares no variables, so the shared empty instance is returned and the variables
   * sent in the body are empty.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Builds a new lambda mapper on each call; it does the same work as Data.Mapper.
   */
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

  /**
   * userLangPref is null when the server returns null for the field, which RESPONSE_FIELDS marks
   * optional.
   */
  data class Data(
    val userLangPref: UserLangPref?
  ) : Operation.Data {
    /**
     * A null userLangPref is written as an explicit null for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.userLangPref?.marshaller())
    }

    companion object {
      /**
       * Private here, so only this companion and the enclosing Data can index it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("userLangPref", "userLangPref", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        userLangPref = reader.readObject<UserLangPref>(RESPONSE_FIELDS[0]) { UserLangPref(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * preferredLang may be null even when the object is present; success is required.
   */
  data class UserLangPref(
    val __typename: String = "UserLangPref",
    val preferredLang: String?,
    val success: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserLangPref.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@UserLangPref.preferredLang)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@UserLangPref.success)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("preferredLang", "preferredLang", null, true, null),
        ResponseField.forBoolean("success", "success", null, false, null)
      )

      /**
       * The reads follow RESPONSE_FIELDS positions. __typename and success use !!, so a null for
       * either throws NullPointerException, while a null preferredLang passes through.
       */
      operator fun invoke(reader: ResponseReader): UserLangPref = UserLangPref(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        preferredLang = reader.readString(RESPONSE_FIELDS[1]),
        success = reader.readBoolean(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<UserLangPref> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The three selected fields match UserLangPref's RESPONSE_FIELDS; adding a field means
     * changing this text, the array, invoke and the marshaller together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query FetchUserLangQuery {\n" +
        "  userLangPref {\n" +
        "    __typename\n" +
        "    preferredLang\n" +
        "    success\n" +
        "  }\n" +
        "}"
    )

    /**
     * Equals the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchUserLangQuery"
    }
  }
}
