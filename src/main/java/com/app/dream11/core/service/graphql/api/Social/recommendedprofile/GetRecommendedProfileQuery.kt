/*
 * Wraps a GraphQL query for recommended users, filtered by an optional contest ID and screen,
 * whose result is read through a shared fragment. Variables go out through the variables object
 * and composeRequestBody. On the reply, SimpleOperationResponseParser hands a reader to
 * responseFieldMapper and Data reads the recommendedUsers object. RecommendedUsers then reads its
 * __typename and passes the same reader to Fragments, which builds a GRecommendedProfile from that
 * JSON object. QUERY_DOCUMENT appends the fragment's definition so the ...GRecommendedProfile
 * spread resolves on the server.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The users recommended to follow on a screen, read through the GRecommendedProfile fragment.
 */
data class GetRecommendedProfileQuery(
  val contestId: Input<Int?>,
  val screen: Input<ScreenEnum?>
) : Query<GetRecommendedProfileQuery.Data, GetRecommendedProfileQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both variables are optional: with Input.absent() neither key appears, while a defined null
    // stores an explicit null. The map keeps the ScreenEnum object itself, whereas the marshaller
    // sends its rawValue.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (this@GetRecommendedProfileQuery.contestId.defined) {
        result["contestId"] = this@GetRecommendedProfileQuery.contestId.value
      }
      if (this@GetRecommendedProfileQuery.screen.defined) {
        result["screen"] = this@GetRecommendedProfileQuery.screen.value
      }
      return result
    }

    // Neither Input has a default, so every caller must choose absent or defined for each. A
    // defined null screen writes null, because ?.rawValue short-circuits.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (this@GetRecommendedProfileQuery.contestId.defined) {
        it.writeInt("contestId", this@GetRecommendedProfileQuery.contestId.value)
      }
      if (this@GetRecommendedProfileQuery.screen.defined) {
        it.writeString("screen", this@GetRecommendedProfileQuery.screen.value?.rawValue)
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
   * Defaults pass autoPersistQueries = false and withQueryDocument = true, so the body includes
   * the query text together with the appended fragment definition.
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
    val recommendedUsers: RecommendedUsers?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.recommendedUsers?.marshaller())
    }

    companion object {
      /**
       * Both arguments are bound to same-named variables. The true flag makes recommendedUsers
       * nullable, so a null field produces Data(null).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("recommendedUsers", "recommendedUsers", mapOf<String, Any>("contestId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "contestId"), "screen" to mapOf<String, Any>("kind" to "Variable", "variableName" to "screen")), true, null)
      )

      /**
       * The block runs only for a present object and builds RecommendedUsers from a reader scoped
       * to that object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        recommendedUsers = reader.readObject<RecommendedUsers>(RESPONSE_FIELDS[0]) { RecommendedUsers(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the fragment's view of the same recommendedUsers object, so the fields selected by
   * GRecommendedProfile are reached here rather than on RecommendedUsers.
   */
  data class Fragments(
    val gRecommendedProfile: GRecommendedProfile
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(this@Fragments.gRecommendedProfile.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * The fragment is read from the reader positioned on the recommendedUsers object. The !!
       * makes a null result from readFragment throw NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Fragments = Fragments(
        gRecommendedProfile = reader.readFragment<GRecommendedProfile>(RESPONSE_FIELDS[0]) { GRecommendedProfile(it) }!!
      )
    }
  }

  data class RecommendedUsers(
    val __typename: String = "RecommendedUsers",
    val fragments: Fragments
  ) {
    /**
     * Fields are written back in the order they are read: __typename first, then the fragment's
     * own fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecommendedUsers.__typename)
      // The fragment's marshaller writes into the same writer, so its fields sit flat inside this
      // object, just as the spread places them in the document.
      this@RecommendedUsers.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * Both reads share one reader: __typename comes from index 0, then Fragments(reader) pulls
       * the fragment's fields from the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): RecommendedUsers = RecommendedUsers(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<RecommendedUsers> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The fragment definition is joined after a newline so one document holds both the operation
     * and the fragment it spreads. Any change to GRecommendedProfile's selection changes this text
     * as well.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetRecommendedProfileQuery(\$contestId: Int, \$screen: ScreenEnum) {\n" +
        "  recommendedUsers(contestId: \$contestId, screen: \$screen) {\n" +
        "    __typename\n" +
        "    ...GRecommendedProfile\n" +
        "  }\n" +
        "}" + "\n" + GRecommendedProfile.FRAGMENT_DEFINITION
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetRecommendedProfileQuery"
    }
  }
}
