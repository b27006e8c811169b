/*
 * Defines an Apollo GraphQL mutation that sends a channel URL and a list of user ids and reads
 * back a success flag. The mutation passes itself to MakeGroupAdminVariables for its variables and
 * uses MakeGroupAdminResponseMapper as its response mapper. parse goes through
 * SimpleOperationResponseParser with this operation. Data.invoke reads the addAdminInGroup object,
 * and AddAdminInGroup.invoke reads its __typename and success fields. Each type's Mapper wraps the
 * same invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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

/**
 * Makes the given users admins of the group channel; the answer says whether it succeeded.
 */
data class MakeGroupAdminMutation(
  val channelUrl: String,
  val users: List<String?>
) : Mutation<MakeGroupAdminMutation.Data, MakeGroupAdminMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = MakeGroupAdminVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a new MakeGroupAdminResponseMapper on each call rather than Data.Mapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = MakeGroupAdminResponseMapper()

  /**
   * Every other parse overload ends here, after buffering ByteString input or adding
   * ScalarTypeAdapters.DEFAULT.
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
   * false and true fill the autoPersistQueries and withQueryDocument slots of the three-argument
   * overload, so the query text is sent.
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

  /**
   * The result object of the mutation. success is declared non-null, so it must be present
   * whenever the object itself is.
   */
  data class AddAdminInGroup(
    val __typename: String = "SuccessResponse",
    val success: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AddAdminInGroup.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@AddAdminInGroup.success)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null)
          )

      /**
       * A missing __typename or a null success throws NullPointerException at the !!. A false
       * success is kept as false.
       */
      operator fun invoke(reader: ResponseReader): AddAdminInGroup = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val success = readBoolean(RESPONSE_FIELDS[1])!!
        AddAdminInGroup(
          __typename = __typename,
          success = success
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AddAdminInGroup> = ResponseFieldMapper.invoke {
        AddAdminInGroup(it)
      }
    }
  }

  data class Data(
    val addAdminInGroup: AddAdminInGroup?
  ) : Operation.Data {
    /**
     * A null addAdminInGroup passes a null marshaller to writeObject instead of calling
     * marshaller() on null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.addAdminInGroup?.marshaller())
    }

    companion object {
      /**
       * The channelUrl and users arguments are bound to variables of the same names. The true flag
       * lets the server return null for the whole object.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("addAdminInGroup", "addAdminInGroup", mapOf<String, Any>(
                "channelUrl" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "channelUrl"),
                "users" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "users")), true, null)
          )

      /**
       * When the object is null, Data holds null and the success field is not read, so the !!
       * checks in AddAdminInGroup.invoke only apply to a present object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val addAdminInGroup = readObject<AddAdminInGroup>(RESPONSE_FIELDS[0]) { reader ->
                AddAdminInGroup(reader)
              }
        Data(
          addAdminInGroup = addAdminInGroup
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    /**
     * operationId returns this fixed constant. Nothing in this class derives it from
     * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "ea65b5dc99c31f4b7497cecd30cc8b4da3cafc31be9c8ef150c66e6da24722a9"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so the document contains
     * $channelUrl and $users rather than templates. users is typed [ID]!, so the list must be
     * present while its items may be null, matching List<String?>.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation MakeGroupAdminMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {\n  addAdminInGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {\n    __typename\n    success\n  }\n}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MakeGroupAdminMutation"
    }
  }
}
