/*
 * Requests and decodes one user's mini profile, keyed by the userId and isSpector variables.
 * Requests pair the minified QUERY_DOCUMENT with these two variables. Replies pass through
 * SimpleOperationResponseParser into Data; Data's reader builds User, and User builds its nested
 * pictures, channel info, career stats, awards with their image lists, and skill score. Each
 * nested class reads and writes its fields by index into its own private RESPONSE_FIELDS array, so
 * that array, its marshaller and its invoke must change together. List fields here keep null
 * elements instead of rejecting them.
 */
package com.app.dream11.core.service.graphql.api.profile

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
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A user's mini profile: names, pictures, relation, chat channel, location, career stats, awards
 * and skill score.
 */
data class MiniProfileQuery(
  val userId: Int,
  val isSpector: Boolean
) : Query<MiniProfileQuery.Data, MiniProfileQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match $userId and $isSpector in QUERY_DOCUMENT; the argument map in Data
    // refers to the variables by these exact names.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userId"] = this@MiniProfileQuery.userId
      result["isSpector"] = this@MiniProfileQuery.isSpector
      return result
    }

    // Writes both variables with their GraphQL types, Int and Boolean, matching the declarations
    // in the document header.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeInt("userId", this@MiniProfileQuery.userId)
      it.writeBoolean("isSpector", this@MiniProfileQuery.isSpector)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser hands the top-level reader to this mapper, which builds Data and from it the whole
   * User tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh okio Buffer and parsed through the BufferedSource
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both adapter-less overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document without the persisted-query form: by the parameter order of the
   * three-argument overload, autoPersistQueries is false and withQueryDocument is true.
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
    val user: User
  ) : Operation.Data {
    /**
     * user is non-null in this class, so its marshaller is always called and written.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.user.marshaller())
    }

    companion object {
      /**
       * The server field's id argument takes the userId variable, and its isSpectator argument
       * takes the variable named isSpector. optional is false, so the field is treated as
       * non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId"), "isSpectator" to mapOf<String, Any>("kind" to "Variable", "variableName" to "isSpector")), false, null)
      )

      /**
       * A null user in the reply makes the !! throw while decoding, instead of producing a Data
       * with no user.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        user = reader.readObject<User>(RESPONSE_FIELDS[0]) { User(it) }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds one entry of the officialTick list: a type name and a nullable src.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OfficialTick.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@OfficialTick.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, true, null)
      )

      /**
       * Only __typename is required; a missing src decodes to null instead of failing.
       */
      operator fun invoke(reader: ResponseReader): OfficialTick = OfficialTick(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape and rules as OfficialTick, used for the profilePic list.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ProfilePic.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ProfilePic.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePic = ProfilePic(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Chat channel details. customType is an enum carried over the wire as its raw string.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String?,
    val customType: ChannelCustomType?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
      // A null customType writes null; otherwise its rawValue is written, the same string that
      // invoke passes to safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, true, null),
        ResponseField.forEnum("customType", "customType", null, true, null)
      )

      /**
       * A customType string is converted only when present, so an absent value stays null without
       * calling safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): ChannelInfo = ChannelInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        channelUrl = reader.readString(RESPONSE_FIELDS[1]),
        customType = reader.readString(RESPONSE_FIELDS[2])?.let { ChannelCustomType.safeValueOf(it) }
      )

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One career statistic. opp is the only required Int; statName may be null.
   */
  data class CareerStat(
    val __typename: String = "CareerStat",
    val statName: String?,
    val opp: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CareerStat.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CareerStat.statName)
      writer.writeInt(RESPONSE_FIELDS[2], this@CareerStat.opp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("statName", "statName", null, true, null),
        ResponseField.forInt("opp", "opp", null, false, null)
      )

      /**
       * opp uses !!, so a stat without opp throws while this stat is decoded, even though the
       * surrounding careerStats list accepts null elements.
       */
      operator fun invoke(reader: ResponseReader): CareerStat = CareerStat(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        statName = reader.readString(RESPONSE_FIELDS[1]),
        opp = reader.readInt(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One award image: a type name and a nullable src, nested under Edge.
   */
  data class Image(
    val __typename: String = "Artwork",
    val src: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Image.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Image = Image(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One award entry, holding a nullable list of images that may itself contain null items.
   */
  data class Edge(
    val __typename: String = "Award",
    val image: List<Image?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      // Null list items are written as null objects through it?.marshaller(), so a list such as
      // [img, null] keeps its length of 2 when written.
      writer.writeList(RESPONSE_FIELDS[1], this@Edge.image) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("image", "image", null, true, null)
      )

      /**
       * readList handles the list element by element; null elements stay null, so image can be
       * null, empty, or contain null entries.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        image = reader.readList<Image>(RESPONSE_FIELDS[1]) { it.readObject<Image> { r -> Image(r) } }
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * totalAwards is required and edges optional, so a decoded Awards can have a non-zero
   * totalAwards with edges null.
   */
  data class Awards(
    val __typename: String = "Awards",
    val totalAwards: Int,
    val edges: List<Edge?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Awards.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Awards.totalAwards)
      // Each edge is written through its own marshaller, which in turn writes its nested image
      // list.
      writer.writeList(RESPONSE_FIELDS[2], this@Awards.edges) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      /**
       * totalAwards uses !!, so a reply without it throws here; edges is decoded with the same
       * null-keeping list read as Edge.image.
       */
      operator fun invoke(reader: ResponseReader): Awards = Awards(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        totalAwards = reader.readInt(RESPONSE_FIELDS[1])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { it.readObject<Edge> { r -> Edge(r) } }
      )

      fun Mapper(): ResponseFieldMapper<Awards> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * totalScore is nullable, so a reply can carry the skillScoreTotal object with no score. That
   * decodes differently from skillScoreTotal itself being null.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScore",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SkillScoreTotal.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@SkillScoreTotal.totalScore)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SkillScoreTotal = SkillScoreTotal(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        totalScore = reader.readInt(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Only __typename, id and isMobileVerified are required. Every other field may be null, and the
   * list fields may also hold null items.
   */
  data class User(
    val __typename: String = "User",
    val id: Int,
    val name: String?,
    val userType: UserType?,
    val teamName: String?,
    val isMobileVerified: Boolean,
    val userGuid: String?,
    val officialTick: List<OfficialTick?>?,
    val profilePic: List<ProfilePic?>?,
    val relationStatus: MyConnectionStatus?,
    val channelInfo: ChannelInfo?,
    val userLocation: String?,
    val careerStats: List<CareerStat?>?,
    val awards: Awards?,
    val skillScoreTotal: SkillScoreTotal?
  ) {
    /**
     * Writes the fifteen fields in RESPONSE_FIELDS order. Enums go out as rawValue strings, and
     * nested objects and list items go through their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@User.id)
      writer.writeString(RESPONSE_FIELDS[2], this@User.name)
      writer.writeString(RESPONSE_FIELDS[3], this@User.userType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], this@User.teamName)
      writer.writeBoolean(RESPONSE_FIELDS[5], this@User.isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[6], this@User.userGuid)
      writer.writeList(RESPONSE_FIELDS[7], this@User.officialTick) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      writer.writeList(RESPONSE_FIELDS[8], this@User.profilePic) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      // relationStatus is written as its raw string, the form invoke reads back through
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[9], this@User.relationStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[10], this@User.channelInfo?.marshaller())
      writer.writeString(RESPONSE_FIELDS[11], this@User.userLocation)
      writer.writeList(RESPONSE_FIELDS[12], this@User.careerStats) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      writer.writeObject(RESPONSE_FIELDS[13], this@User.awards?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], this@User.skillScoreTotal?.marshaller())
    }

    companion object {
      /**
       * Indices 0 to 14 are shared by marshaller and invoke; inserting a field shifts every later
       * index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forString("userLocation", "userLocation", null, true, null),
        ResponseField.forList("careerStats", "careerStats", null, true, null),
        ResponseField.forObject("awards", "awards", null, true, null),
        ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null)
      )

      /**
       * Non-null fields use !!, so a reply missing id or isMobileVerified throws here. Enum
       * strings are converted only when present, and absent objects and lists stay null.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2]),
        userType = reader.readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) },
        teamName = reader.readString(RESPONSE_FIELDS[4]),
        isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[5])!!,
        userGuid = reader.readString(RESPONSE_FIELDS[6]),
        officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[7]) { it.readObject<OfficialTick> { r -> OfficialTick(r) } },
        profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[8]) { it.readObject<ProfilePic> { r -> ProfilePic(r) } },
        relationStatus = reader.readString(RESPONSE_FIELDS[9])?.let { MyConnectionStatus.safeValueOf(it) },
        channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[10]) { ChannelInfo(it) },
        userLocation = reader.readString(RESPONSE_FIELDS[11]),
        careerStats = reader.readList<CareerStat>(RESPONSE_FIELDS[12]) { it.readObject<CareerStat> { r -> CareerStat(r) } },
        awards = reader.readObject<Awards>(RESPONSE_FIELDS[13]) { Awards(it) },
        skillScoreTotal = reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[14]) { SkillScoreTotal(it) }
      )

      /**
       * Gives a ResponseFieldMapper for reading a User on its own, delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * \$ keeps the variable markers literal in the Kotlin string. Each nested selection has a
     * matching data class whose RESPONSE_FIELDS lists the same fields, so editing the document
     * means editing that class too.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query MiniProfileQuery(\$userId: Int!, \$isSpector: Boolean!) {\n" +
        "  user(id: \$userId, isSpectator: \$isSpector) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    userType\n" +
        "    teamName\n" +
        "    isMobileVerified\n" +
        "    userGuid\n" +
        "    officialTick {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    profilePic {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    relationStatus\n" +
        "    channelInfo {\n" +
        "      __typename\n" +
        "      channelUrl\n" +
        "      customType\n" +
        "    }\n" +
        "    userLocation\n" +
        "    careerStats {\n" +
        "      __typename\n" +
        "      statName\n" +
        "      opp\n" +
        "    }\n" +
        "    awards {\n" +
        "      __typename\n" +
        "      totalAwards\n" +
        "      edges {\n" +
        "        __typename\n" +
        "        image {\n" +
        "          __typename\n" +
        "          src\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "    skillScoreTotal {\n" +
        "      __typename\n" +
        "      totalScore\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Must equal the operation name in QUERY_DOCUMENT, MiniProfileQuery.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MiniProfileQuery"
    }
  }
}
