/*
 * Defines a GraphQL query for the Apollo client runtime that sends a list of user ids and reads
 * back, for each one, a reacting user's id, team name, and optional picture URL, full name and
 * guid. The query object supplies the document, operation name and variables, and its variables
 * marshaller writes each id as an ID scalar. On a response, parse hands the source to
 * SimpleOperationResponseParser, which uses responseFieldMapper, so Data.invoke reads the list and
 * builds each ReactionUserDetail through its companion invoke. The marshallers run the other way,
 * writing objects back. Data and ReactionUserDetail read and write RESPONSE_FIELDS by index, so
 * the array order must match the reader and writer order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ReactionUserDetailsQuery(
  val userIds: List<String>) : Query<ReactionUserDetailsQuery.Data, ReactionUserDetailsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID


  override fun queryDocument(): String = QUERY_DOCUMENT


  override fun name(): OperationName = OPERATION_NAME


  /**
   * Marked transient so it stays out of serialization. The anonymous object captures userIds from
   * this instance, so both methods reflect the constructor value; for userIds ["a","b"], valueMap
   * gives {"userIds": ["a","b"]}.
   */
  @Transient
  private val variables: Operation.Variables = object:
      Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userIds"] = userIds
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeList("userIds") { listItemWriter ->
        for (value_ in userIds) {
          // Writing through CustomType.ID lets the registered ID scalar adapter decide the
          // encoding; an empty userIds list writes an empty array.
          listItemWriter.writeCustom(CustomType.ID, value_)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The raw and wrapped data types are the same Data, so the value, null included, is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader -> ReactionUserDetailsQuery.Data.invoke(reader) }

  @Throws(IOException::class)
  override fun parse(from: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(from, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into a new okio Buffer and defer to the BufferedSource
   * form, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(from: BufferedSource): Response<Data> = parse(from, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags turn automatic persisted queries off and include the full query document in the
   * body; the three-argument overload lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  override
  fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val reactionUserDetails: List<ReactionUserDetail?>?
  ) : Operation.Data {
    // When reactionUserDetails is null the safe call skips the loop, and a null item passes a null
    // marshaller to writeObject.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeList(RESPONSE_FIELDS[0], reactionUserDetails)
        { list, listItemWriter ->
          list?.forEach { detail -> listItemWriter.writeObject(detail?.marshaller()) }
        }
      }

    companion object {
      /**
       * The list is flagged nullable, and its userIds argument is bound to the operation variable
       * of the same name rather than a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("reactionUserDetails", "reactionUserDetails", mapOf<String, Any?>("userIds" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "userIds")), true, null))
      /**
       * The declared types let both the list and each of its items be null; every non-null item is
       * built by ReactionUserDetail.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            reactionUserDetails = reader.readList(RESPONSE_FIELDS[0]) { reader ->
                reader.readObject { reader ->
                  ReactionUserDetail.invoke(reader)
                }
              }
              
            )
      }
      /**
       * Gives a standalone mapper that does the same as invoke, for callers needing a
       * ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> ReactionUserDetailsQuery.Data.invoke(reader) }
    }
  }

  /**
   * The __typename default applies only to direct construction; invoke always passes the value
   * read from the response.
   */
  data class ReactionUserDetail(
    val __typename: String = "ReactedUsersResponse",
    val id: String,
    val teamName: String,
    val profilePicUrl: String?,
    val userFullName: String?,
    val userGuid: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is the entry
        // built with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], teamName)
        writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
        writer.writeString(RESPONSE_FIELDS[4], userFullName)
        writer.writeString(RESPONSE_FIELDS[5], userGuid)
      }
    }

    // The id value follows the type name without its own label.
    override fun toString(): String = "ReactionUserDetail(__typename=" + __typename + "" + id +
        ", teamName=" + teamName + ", profilePicUrl=" + profilePicUrl + ", userFullName=" +
        userFullName + ", userGuid=" + userGuid + ")"

    companion object {
      /**
       * The first three fields are flagged non-null and the last three nullable, matching the
       * constructor's types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("teamName", "teamName", null, false, null), ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null), ResponseField.forString("userFullName", "userFullName", null, true, null), ResponseField.forString("userGuid", "userGuid", null, true, null))
      /**
       * The !! on __typename, id and teamName makes a missing value throw NullPointerException
       * here, while the other three fields stay null.
       */
      operator fun invoke(reader: ResponseReader): ReactionUserDetail {
        return ReactionUserDetail(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            teamName = reader.readString(RESPONSE_FIELDS[2])!!,
            profilePicUrl = reader.readString(RESPONSE_FIELDS[3]),
            userFullName = reader.readString(RESPONSE_FIELDS[4]),
            userGuid = reader.readString(RESPONSE_FIELDS[5])
        )
      }
      fun Mapper(): ResponseFieldMapper<ReactionUserDetail> = ResponseFieldMapper.invoke { reader -> ReactionUserDetailsQuery.ReactionUserDetail.invoke(reader) }
    }
  }

  companion object {
      const val OPERATION_ID: String = ""


      /**
       * The dollar signs are escaped so the text keeps GraphQL variable syntax; $userIds is
       * declared as a non-null list of non-null IDs, matching the per-item ID writes in the
       * variables marshaller.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query" + 
          " ReactionUserDetailsQuery(\$userIds: [ID!]!) {\n" +
          "  reactionUserDetails(userIds: \$userIds) {\n" +
          "    __typename" +
          "\n" +
          "    id" +
          "\n" +
          "    teamName" +
          "\n" +
          "    profilePicUrl" +
          "\n" +
          "    userFullName" +
          "\n" +
          "    userGuid" +
          "\n" +
          "  }\n" +
          "}")


      /**
       * Returns the same name the document gives the query.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String {
          return "ReactionUserDetailsQuery"
        }
      }
  }
}
