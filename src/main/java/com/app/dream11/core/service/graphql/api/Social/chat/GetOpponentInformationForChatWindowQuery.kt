/*
 * Defines a GraphQL query that looks up one user by integer id and returns that user's guid,
 * connection status, total skill score and head-to-head score. The query object supplies its
 * variables, document, operation id and name to the Apollo runtime. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, User.invoke
 * and the nested invoke functions in turn. Each nested type keeps a private RESPONSE_FIELDS array,
 * and its invoke and marshaller functions both index into it, so the same order serves reading and
 * writing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OperationVariablesMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

data class GetOpponentInformationForChatWindowQuery(
  public val userId: Int,
) : Query<GetOpponentInformationForChatWindowQuery.Data, GetOpponentInformationForChatWindowQuery.Data, Operation.Variables> {
  /**
   * Built once per query instance. Both views read userId from the enclosing data class, so the
   * map form and the written form always carry the same value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For a query built with userId = 42, this returns a new map {"userId": 42} on each call.
    public override fun valueMap(): Map<String, Any?> {
      val __result = mutableMapOf<String, Any?>()
      __result["userId"] = userId
      return __result
    }

    // Writes userId as an Int under the same "userId" key that the document declares as
    // $userId:Int!.
    override fun marshaller(): OperationVariablesMarshaller {
      return OperationVariablesMarshaller { writer ->
        writer.writeInt("userId", userId)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the data unchanged, because this query declares the same Data type as both its raw and
   * its wrapped result.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this mapper with a reader positioned at the root of the response
   * data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Each overload below funnels into this one. ByteString input is first copied into an okio
   * Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the default body
   * includes the full query document.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether persisted queries are used and whether the document text is
   * sent.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Parsed response data object
   */
  public data class Data(
    public val user: User,
  ) : Operation.Data {
    // Writes the single user object at index 0, using the nested User marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
    }

    public companion object {
      /**
       * The user field takes an id argument that is bound to the userId variable, and it is
       * declared non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "userId"
          )
        ), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The user field is required, so a null user in the response makes the !! throw a
        // NullPointerException instead of producing a Data object.
        val user = readObject<User>(RESPONSE_FIELDS[0]) { reader ->
          User.invoke(reader)
        }!!
        Data(
          user = user
        )
      }

      /**
       * Gives the same result as invoke, wrapped as a ResponseFieldMapper object.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
          return invoke(reader)
        }
      }
    }
  }

  public data class User(
    public val __typename: String = "Opponent",
    public val userGuid: String?,
    public val relationStatus: MyConnectionStatus?,
    public val skillScoreTotal: SkillScoreTotal?,
    public val headToHeadScore: HeadToHeadScore?,
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order. The enum is written through its rawValue,
     * and a null nested object is written as null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userGuid)
      writer.writeString(RESPONSE_FIELDS[2], relationStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], skillScoreTotal?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], headToHeadScore?.marshaller())
    }

    public companion object {
      /**
       * Only __typename is non-nullable here. The four other fields may be absent or null in the
       * response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
        ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userGuid = readString(RESPONSE_FIELDS[1])
        // The enum arrives as a string and is converted through MyConnectionStatus.safeValueOf. A
        // null string stays null and is never converted.
        val relationStatus = readString(RESPONSE_FIELDS[2])?.let {
          MyConnectionStatus.safeValueOf(it)
           }

        // The nested reader is only invoked for a present object, and a null skillScoreTotal is
        // kept as null.
        val skillScoreTotal = readObject<SkillScoreTotal>(RESPONSE_FIELDS[3]) { reader ->
          SkillScoreTotal.invoke(reader)
        }

        val headToHeadScore = readObject<HeadToHeadScore>(RESPONSE_FIELDS[4]) { reader ->
          HeadToHeadScore.invoke(reader)
        }

        User(
          __typename = __typename,
          userGuid = userGuid,
          relationStatus = relationStatus,
          skillScoreTotal = skillScoreTotal,
          headToHeadScore = headToHeadScore
        )
      }

      public fun Mapper(): ResponseFieldMapper<User> = object: ResponseFieldMapper<User> {
        override fun map(reader: ResponseReader): User {
          return invoke(reader)
        }
      }
    }
  }

  public data class SkillScoreTotal(
    public val __typename: String = "SkillScoreTotal",
    public val totalScore: Int?,
  ) {
    /**
     * Writes __typename and then totalScore, which may be null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalScore)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): SkillScoreTotal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // totalScore is nullable, so it is read without !! and a missing value stays null.
        val totalScore = readInt(RESPONSE_FIELDS[1])
        SkillScoreTotal(
          __typename = __typename,
          totalScore = totalScore
        )
      }

      public fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = object:
          ResponseFieldMapper<SkillScoreTotal> {
        override fun map(reader: ResponseReader): SkillScoreTotal {
          return invoke(reader)
        }
      }
    }
  }

  public data class HeadToHeadScore(
    public val __typename: String = "HeadToHeadScore",
    public val self: Int,
    public val opponent: Int,
  ) {
    /**
     * Writes self and then opponent as required Ints, after __typename.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], self)
      writer.writeInt(RESPONSE_FIELDS[2], opponent)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("self", "self", null, false, null),
        ResponseField.forInt("opponent", "opponent", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): HeadToHeadScore = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // self and opponent are both non-nullable. A null for either one throws at its !! while
        // this object is being read.
        val self = readInt(RESPONSE_FIELDS[1])!!
        val opponent = readInt(RESPONSE_FIELDS[2])!!
        HeadToHeadScore(
          __typename = __typename,
          self = self,
          opponent = opponent
        )
      }

      public fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = object:
          ResponseFieldMapper<HeadToHeadScore> {
        override fun map(reader: ResponseReader): HeadToHeadScore {
          return invoke(reader)
        }
      }
    }
  }

  public companion object {
    /**
     * A fixed identifier that the request body composer can send for this operation.
     */
    public const val OPERATION_ID: String =
        "7ebc1e179afb0f3e074c1e3a082414d79368e1ced7ab18537fb238e00902c9a0"

    /**
     * Minified once when the companion object is initialized. The escaped \$ keeps $userId as
     * literal text and stops Kotlin from treating it as string interpolation.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
       //language=GraphQL
      "query GetOpponentInformationForChatWindow(\$userId:Int!) {\n  user(id: \$userId) {\n    __typename\n    userGuid\n    relationStatus\n    skillScoreTotal {\n      __typename\n      totalScore\n    }\n    headToHeadScore {\n      __typename\n      self\n      opponent\n    }\n  }\n}"
    )

    /**
     * Returns the same name as the one declared in the query document.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetOpponentInformationForChatWindow"
    }
  }
}
