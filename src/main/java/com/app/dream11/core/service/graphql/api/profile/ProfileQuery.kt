/*
 * Requests and decodes a user's full profile, driven by six variables: userId, sites, limit,
 * after, isAwardsEnabled and showSkillScore. The variables object is built by
 * ProfileQueryVariables from this query. Requests pair it with QUERY_DOCUMENT, which carries the
 * GRecentCommonMatch and GRecentPerformance fragment definitions. Replies go through
 * SimpleOperationResponseParser into Data, then User and its nested classes. List elements here
 * are non-null, and a null element makes decoding throw. Each class's RESPONSE_FIELDS order is
 * shared by its marshaller and its invoke, so the three change together.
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
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A user's profile: pictures, tags, badges, followers, connection status, stats, recent and
 * common matches and awards.
 */
data class ProfileQuery(
  val userId: Int,
  val sites: List<String>,
  val limit: Int,
  val after: String,
  val isAwardsEnabled: Boolean,
  val showSkillScore: Boolean
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = ProfileQueryVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser hands the top-level reader to this mapper; Data(it) is where decoding of a reply
   * starts.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the ByteString into a fresh okio Buffer and reuses the BufferedSource overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both adapter-less overloads default to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document: autoPersistQueries is false and withQueryDocument is true, by the
   * parameter order of the overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags through unchanged; the shorter forms above fix them to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Only __typename, id and name are required. All list fields are nullable, but their items are
   * not; every nested object may be absent.
   */
  data class User(
    val __typename: String = "User",
    val id: Int,
    val name: String,
    val profilePic: List<ProfilePic>?,
    val coverPic: List<CoverPic>?,
    val officialTick: List<OfficialTick>?,
    val tags: List<Tag>?,
    val badges: Badges?,
    val countOfFollowers: CountOfFollowers?,
    val countOfFollowing: CountOfFollowing?,
    val myConnectionStatus: MyConnectionStatus?,
    val channelInfo: ChannelInfo?,
    val skillScore: SkillScore?,
    val userTeamPrivacy: UserTeamPrivacy?,
    val careerStats: List<CareerStat>?,
    val commonMatchesStats: CommonMatchesStats?,
    val commonMatches: CommonMatches?,
    val recentCommonMatches: RecentCommonMatches?,
    val recentMatches: RecentMatches?,
    val recentPerformance: RecentPerformance?,
    val awards: List<AwardEdge>?
  ) {
    // Writes the 21 fields in RESPONSE_FIELDS order, 0 to 20. List items use value.marshaller()
    // without a null check, matching the non-null element types.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@User.id)
      writer.writeString(RESPONSE_FIELDS[2], this@User.name)
      // A null list writes null for the field; value?. skips the loop in that case.
      writer.writeList(RESPONSE_FIELDS[3], this@User.profilePic) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
      writer.writeList(RESPONSE_FIELDS[4], this@User.coverPic) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
      writer.writeList(RESPONSE_FIELDS[5], this@User.officialTick) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
      writer.writeList(RESPONSE_FIELDS[6], this@User.tags) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
      writer.writeObject(RESPONSE_FIELDS[7], this@User.badges?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this@User.countOfFollowers?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], this@User.countOfFollowing?.marshaller())
      // The connection status goes out as its rawValue string, the form invoke reads back.
      writer.writeString(RESPONSE_FIELDS[10], this@User.myConnectionStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[11], this@User.channelInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], this@User.skillScore?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], this@User.userTeamPrivacy?.marshaller())
      writer.writeList(RESPONSE_FIELDS[14], this@User.careerStats) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
      writer.writeObject(RESPONSE_FIELDS[15], this@User.commonMatchesStats?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[16], this@User.commonMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[17], this@User.recentCommonMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[18], this@User.recentMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[19], this@User.recentPerformance?.marshaller())
      writer.writeList(RESPONSE_FIELDS[20], this@User.awards) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      /**
       * Field arguments bind to operation variables by name. skillScore.show takes showSkillScore.
       * careerStats, commonMatchesStats, commonMatches and recentPerformance take sites. The two
       * paged fields take sites, limit and after, and awards.isEnabled takes isAwardsEnabled.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("profilePic", "profilePic", null, true, null),
          ResponseField.forList("coverPic", "coverPic", null, true, null),
          ResponseField.forList("officialTick", "officialTick", null, true, null),
          ResponseField.forList("tags", "tags", null, true, null),
          ResponseField.forObject("badges", "badges", null, true, null),
          ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
          ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
          ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, true, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
          ResponseField.forObject("skillScore", "skillScore", mapOf<String, Any>(
                "show" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "showSkillScore")), true, null),
          ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
          ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>(
                "sites" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "sites")), true, null),
          ResponseField.forObject("commonMatchesStats", "commonMatchesStats", mapOf<String, Any>(
                "sites" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "sites")), true, null),
          ResponseField.forObject("commonMatches", "commonMatches", mapOf<String, Any>(
                "sites" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "sites")), true, null),
          ResponseField.forObject("recentCommonMatches", "recentCommonMatches", mapOf<String, Any>(
                "sites" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "sites"),
                "limit" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "limit"),
                "after" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "after")), true, null),
          ResponseField.forObject("recentMatches", "recentMatches", mapOf<String, Any>(
                "sites" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "sites"),
                "limit" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "limit"),
                "after" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "after")), true, null),
          ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>(
                "sites" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "sites")), true, null),
          ResponseField.forList("awards", "awards", mapOf<String, Any>(
                "isEnabled" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "isAwardsEnabled")), true, null)
          )

      /**
       * reader.run lets the reads go without a receiver. The User is built only after all 21
       * values are read, so an exception in any read aborts the whole User.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // A null element throws, either at the !! inside the lambda or at map { it!! }, which also
        // narrows the list to List<ProfilePic>. A null list stays null through ?.map. Each nested
        // lambda names its parameter reader, shadowing the outer one.
        val profilePic = readList<ProfilePic>(RESPONSE_FIELDS[3]) { reader ->
                reader.readObject<ProfilePic> { reader ->
                  ProfilePic(reader)
                }!!
              }?.map { it!! }
        // Same element rules as profilePic: a cover picture list with a null item fails the
        // decode.
        val coverPic = readList<CoverPic>(RESPONSE_FIELDS[4]) { reader ->
                reader.readObject<CoverPic> { reader ->
                  CoverPic(reader)
                }!!
              }?.map { it!! }
        val officialTick = readList<OfficialTick>(RESPONSE_FIELDS[5]) { reader ->
                reader.readObject<OfficialTick> { reader ->
                  OfficialTick(reader)
                }!!
              }?.map { it!! }
        // Tags follow the same non-null element rule; each Tag requires text.
        val tags = readList<Tag>(RESPONSE_FIELDS[6]) { reader ->
                reader.readObject<Tag> { reader ->
                  Tag(reader)
                }!!
              }?.map { it!! }
        // A null badges object gives null without failing; a present one must carry a count.
        val badges = readObject<Badges>(RESPONSE_FIELDS[7]) { reader ->
                Badges(reader)
              }
        val countOfFollowers = readObject<CountOfFollowers>(RESPONSE_FIELDS[8]) { reader ->
                CountOfFollowers(reader)
              }
        val countOfFollowing = readObject<CountOfFollowing>(RESPONSE_FIELDS[9]) { reader ->
                CountOfFollowing(reader)
              }
        // safeValueOf is applied only when a string is present; a null status stays null.
        val myConnectionStatus = readString(RESPONSE_FIELDS[10])?.let { MyConnectionStatus.safeValueOf(it) }
        val channelInfo = readObject<ChannelInfo>(RESPONSE_FIELDS[11]) { reader ->
                ChannelInfo(reader)
              }
        // skillScore is requested with show bound to showSkillScore. A null reply value decodes to
        // null here.
        val skillScore = readObject<SkillScore>(RESPONSE_FIELDS[12]) { reader ->
                SkillScore(reader)
              }
        val userTeamPrivacy = readObject<UserTeamPrivacy>(RESPONSE_FIELDS[13]) { reader ->
                UserTeamPrivacy(reader)
              }
        // All fields bound to sites receive the same list. With sites = ["a", "b"], careerStats,
        // commonMatchesStats, commonMatches, recentCommonMatches, recentMatches and
        // recentPerformance all get ["a", "b"].
        val careerStats = readList<CareerStat>(RESPONSE_FIELDS[14]) { reader ->
                reader.readObject<CareerStat> { reader ->
                  CareerStat(reader)
                }!!
              }?.map { it!! }
        val commonMatchesStats = readObject<CommonMatchesStats>(RESPONSE_FIELDS[15]) { reader ->
                CommonMatchesStats(reader)
              }
        val commonMatches = readObject<CommonMatches>(RESPONSE_FIELDS[16]) { reader ->
                CommonMatches(reader)
              }
        // recentCommonMatches and recentMatches share limit and after. With limit = 10, both
        // fields receive 10 and the same after string, so changing either variable changes the
        // arguments of both.
        val recentCommonMatches = readObject<RecentCommonMatches>(RESPONSE_FIELDS[17]) { reader ->
                RecentCommonMatches(reader)
              }
        val recentMatches = readObject<RecentMatches>(RESPONSE_FIELDS[18]) { reader ->
                RecentMatches(reader)
              }
        // recentPerformance takes only sites, so limit and after do not change its arguments.
        val recentPerformance = readObject<RecentPerformance>(RESPONSE_FIELDS[19]) { reader ->
                RecentPerformance(reader)
              }
        // awards is requested with isEnabled bound to isAwardsEnabled and keeps the non-null
        // element rule of the other lists.
        val awards = readList<AwardEdge>(RESPONSE_FIELDS[20]) { reader ->
                reader.readObject<AwardEdge> { reader ->
                  AwardEdge(reader)
                }!!
              }?.map { it!! }
        // Arguments are passed by name, so reordering the constructor parameters does not change
        // this call.
        User(
          __typename = __typename,
          id = id,
          name = name,
          profilePic = profilePic,
          coverPic = coverPic,
          officialTick = officialTick,
          tags = tags,
          badges = badges,
          countOfFollowers = countOfFollowers,
          countOfFollowing = countOfFollowing,
          myConnectionStatus = myConnectionStatus,
          channelInfo = channelInfo,
          skillScore = skillScore,
          userTeamPrivacy = userTeamPrivacy,
          careerStats = careerStats,
          commonMatchesStats = commonMatchesStats,
          commonMatches = commonMatches,
          recentCommonMatches = recentCommonMatches,
          recentMatches = recentMatches,
          recentPerformance = recentPerformance,
          awards = awards
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        User(it)
      }
    }
  }

  /**
   * src is required here, so a picture without src fails at the !! in invoke.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ProfilePic.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ProfilePic.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both fields use !!, so a missing __typename or src throws and, through the list read in
       * User, aborts the whole profile.
       */
      operator fun invoke(reader: ResponseReader): ProfilePic = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        ProfilePic(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper.invoke {
        ProfilePic(it)
      }
    }
  }

  /**
   * Same fields and rules as ProfilePic, used for the cover picture list.
   */
  data class CoverPic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CoverPic.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CoverPic.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): CoverPic = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        CoverPic(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CoverPic> = ResponseFieldMapper.invoke {
        CoverPic(it)
      }
    }
  }

  /**
   * Same shape as ProfilePic, with src required.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OfficialTick.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@OfficialTick.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): OfficialTick = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        OfficialTick(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper.invoke {
        OfficialTick(it)
      }
    }
  }

  /**
   * text is required and color optional; a tag with no color decodes with color null.
   */
  data class Tag(
    val __typename: String = "Tag",
    val text: String,
    val color: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tag.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Tag.text)
      writer.writeString(RESPONSE_FIELDS[2], this@Tag.color)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, false, null),
          ResponseField.forString("color", "color", null, true, null)
          )

      /**
       * Only text and __typename use !!; color is read as is.
       */
      operator fun invoke(reader: ResponseReader): Tag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])!!
        val color = readString(RESPONSE_FIELDS[2])
        Tag(
          __typename = __typename,
          text = text,
          color = color
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper.invoke {
        Tag(it)
      }
    }
  }

  /**
   * count is required while images is optional, so a decoded Badges can have a non-zero count with
   * images null.
   */
  data class Badges(
    val __typename: String = "Badges",
    val count: Int,
    val images: List<Image>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Badges.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Badges.count)
      // Image items are written without a null check, since the list holds non-null Image values.
      writer.writeList(RESPONSE_FIELDS[2], this@Badges.images) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null),
          ResponseField.forList("images", "images", null, true, null)
          )

      /**
       * images uses the same element rules as the User lists, so a null Image element throws.
       */
      operator fun invoke(reader: ResponseReader): Badges = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])!!
        val images = readList<Image>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<Image> { reader ->
                  Image(reader)
                }!!
              }?.map { it!! }
        Badges(
          __typename = __typename,
          count = count,
          images = images
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Badges> = ResponseFieldMapper.invoke {
        Badges(it)
      }
    }
  }

  /**
   * One badge image; src is required.
   */
  data class Image(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Image.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Image = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Image(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke {
        Image(it)
      }
    }
  }

  /**
   * Has the same type name and fields as CountOfFollowing; each class serves one User field.
   */
  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CountOfFollowers.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@CountOfFollowers.count)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null)
          )

      /**
       * count uses !!, so a present countOfFollowers object without a count throws.
       */
      operator fun invoke(reader: ResponseReader): CountOfFollowers = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])!!
        CountOfFollowers(
          __typename = __typename,
          count = count
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CountOfFollowers> = ResponseFieldMapper.invoke {
        CountOfFollowers(it)
      }
    }
  }

  /**
   * Identical in shape to CountOfFollowers and read from the countOfFollowing field.
   */
  data class CountOfFollowing(
    val __typename: String = "Count",
    val count: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CountOfFollowing.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@CountOfFollowing.count)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): CountOfFollowing = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])!!
        CountOfFollowing(
          __typename = __typename,
          count = count
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CountOfFollowing> = ResponseFieldMapper.invoke {
        CountOfFollowing(it)
      }
    }
  }

  /**
   * Only channelUrl is selected here, and it may be null even when the object is present.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelUrl", "channelUrl", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): ChannelInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val channelUrl = readString(RESPONSE_FIELDS[1])
        ChannelInfo(
          __typename = __typename,
          channelUrl = channelUrl
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper.invoke {
        ChannelInfo(it)
      }
    }
  }

  /**
   * score is a Double and level a string; both may be null even when the SkillScore object is
   * present.
   */
  data class SkillScore(
    val __typename: String = "SkillScore",
    val score: Double?,
    val level: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SkillScore.__typename)
      // writeDouble takes the nullable score, so a null score writes null.
      writer.writeDouble(RESPONSE_FIELDS[1], this@SkillScore.score)
      writer.writeString(RESPONSE_FIELDS[2], this@SkillScore.level)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("score", "score", null, true, null),
          ResponseField.forString("level", "level", null, true, null)
          )

      /**
       * Only __typename is required; score and level are read without !!.
       */
      operator fun invoke(reader: ResponseReader): SkillScore = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val score = readDouble(RESPONSE_FIELDS[1])
        val level = readString(RESPONSE_FIELDS[2])
        SkillScore(
          __typename = __typename,
          score = score,
          level = level
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SkillScore> = ResponseFieldMapper.invoke {
        SkillScore(it)
      }
    }
  }

  /**
   * isPrivate is required, and its Boolean read uses !!.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivate: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserTeamPrivacy.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@UserTeamPrivacy.isPrivate)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPrivate", "isPrivate", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): UserTeamPrivacy = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isPrivate = readBoolean(RESPONSE_FIELDS[1])!!
        UserTeamPrivacy(
          __typename = __typename,
          isPrivate = isPrivate
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> = ResponseFieldMapper.invoke {
        UserTeamPrivacy(it)
      }
    }
  }

  /**
   * name and value are both required strings; value is kept as a string, not parsed to a number.
   */
  data class CareerStat(
    val __typename: String = "Stat",
    val name: String,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CareerStat.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CareerStat.name)
      writer.writeString(RESPONSE_FIELDS[2], this@CareerStat.value)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
          )

      /**
       * All three reads use !!, so a stat missing name or value throws.
       */
      operator fun invoke(reader: ResponseReader): CareerStat = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val value = readString(RESPONSE_FIELDS[2])!!
        CareerStat(
          __typename = __typename,
          name = name,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper.invoke {
        CareerStat(it)
      }
    }
  }

  /**
   * Wraps the commonStats list, whose elements are non-null CommonStat items.
   */
  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonStats: List<CommonStat>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CommonMatchesStats.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@CommonMatchesStats.commonStats) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("commonStats", "commonStats", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): CommonMatchesStats = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null CommonStat element throws; a null commonStats list stays null.
        val commonStats = readList<CommonStat>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<CommonStat> { reader ->
                  CommonStat(reader)
                }!!
              }?.map { it!! }
        CommonMatchesStats(
          __typename = __typename,
          commonStats = commonStats
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> = ResponseFieldMapper.invoke {
        CommonMatchesStats(it)
      }
    }
  }

  /**
   * Same fields and rules as CareerStat, used for the commonStats list.
   */
  data class CommonStat(
    val __typename: String = "Stat",
    val name: String,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CommonStat.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CommonStat.name)
      writer.writeString(RESPONSE_FIELDS[2], this@CommonStat.value)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): CommonStat = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val value = readString(RESPONSE_FIELDS[2])!!
        CommonStat(
          __typename = __typename,
          name = name,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CommonStat> = ResponseFieldMapper.invoke {
        CommonStat(it)
      }
    }
  }

  /**
   * count is required, while commonMatches itself may be null on User.
   */
  data class CommonMatches(
    val __typename: String = "CommonMatches",
    val count: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CommonMatches.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@CommonMatches.count)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): CommonMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])!!
        CommonMatches(
          __typename = __typename,
          count = count
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CommonMatches> = ResponseFieldMapper.invoke {
        CommonMatches(it)
      }
    }
  }

  /**
   * Holds the edges of recentCommonMatches. Each edge's content comes from the GRecentCommonMatch
   * fragment.
   */
  data class RecentCommonMatches(
    val __typename: String = "PaginatedRecentCommonMatches",
    val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentCommonMatches.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@RecentCommonMatches.edges) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): RecentCommonMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Edges follow the non-null element rule; each element is decoded by Edge, which in turn
        // needs the fragment.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<Edge> { reader ->
                  Edge(reader)
                }!!
              }?.map { it!! }
        RecentCommonMatches(
          __typename = __typename,
          edges = edges
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<RecentCommonMatches> = ResponseFieldMapper.invoke {
        RecentCommonMatches(it)
      }
    }
  }

  /**
   * One recent common match: its __typename plus the fragment data read from the same object.
   */
  data class Edge(
    val __typename: String = "RecentCommonMatch",
    val fragments: Fragments
  ) {
    /**
     * The fragment's marshaller writes into the same writer after __typename, so its fields land
     * beside __typename and not in a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      this@Edge.fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename first, then Fragments reads from this same reader, because the spread
       * sits at the edge's own level.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Edge(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        Edge(it)
      }
    }

    /**
     * Holds the fragment data for one edge; gRecentCommonMatch is required.
     */
    data class Fragments(
      val gRecentCommonMatch: GRecentCommonMatch
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.gRecentCommonMatch.marshaller())
      }

      companion object {
        /**
         * forFragment on __typename is the field descriptor that readFragment uses to read the
         * spread.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // readFragment builds the fragment through GRecentCommonMatch.invoke. The !! makes a
          // null result throw, so every decoded Edge carries its fragment.
          val gRecentCommonMatch = readFragment<GRecentCommonMatch>(RESPONSE_FIELDS[0]) { reader ->
            GRecentCommonMatch.invoke(reader)
          }!!
          Fragments(
            gRecentCommonMatch = gRecentCommonMatch
          )
        }
      }
    }
  }

  /**
   * Unlike recentCommonMatches, this object spreads the GRecentPerformance fragment directly at
   * its own level, with no edges list.
   */
  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentMatches.__typename)
      // Fragment fields are written into the same writer, at this object's level.
      this@RecentMatches.fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename, then decodes the GRecentPerformance fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): RecentMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        RecentMatches(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<RecentMatches> = ResponseFieldMapper.invoke {
        RecentMatches(it)
      }
    }

    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.gRecentPerformance.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null fragment result throws at the !!, so a present recentMatches always carries its
          // fragment.
          val gRecentPerformance = readFragment<GRecentPerformance>(RESPONSE_FIELDS[0]) { reader ->
            GRecentPerformance.invoke(reader)
          }!!
          Fragments(
            gRecentPerformance = gRecentPerformance
          )
        }
      }
    }
  }

  /**
   * Both values may be null even when recentPerformance is present: matchesPlayed is an Int and
   * averagePoints a Double.
   */
  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val matchesPlayed: Int?,
    val averagePoints: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentPerformance.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@RecentPerformance.matchesPlayed)
      writer.writeDouble(RESPONSE_FIELDS[2], this@RecentPerformance.averagePoints)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("matchesPlayed", "matchesPlayed", null, true, null),
          ResponseField.forDouble("averagePoints", "averagePoints", null, true, null)
          )

      /**
       * Only __typename uses !!; the two numbers are read as nullable.
       */
      operator fun invoke(reader: ResponseReader): RecentPerformance = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val matchesPlayed = readInt(RESPONSE_FIELDS[1])
        val averagePoints = readDouble(RESPONSE_FIELDS[2])
        RecentPerformance(
          __typename = __typename,
          matchesPlayed = matchesPlayed,
          averagePoints = averagePoints
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<RecentPerformance> = ResponseFieldMapper.invoke {
        RecentPerformance(it)
      }
    }
  }

  /**
   * One award with name required and src optional. awards on User is a plain list of these, with
   * no edges wrapper.
   */
  data class AwardEdge(
    val __typename: String = "Award",
    val name: String,
    val src: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AwardEdge.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AwardEdge.name)
      writer.writeString(RESPONSE_FIELDS[2], this@AwardEdge.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("src", "src", null, true, null)
          )

      /**
       * name uses !!, so an award without a name throws and, through the list read in User, fails
       * the profile.
       */
      operator fun invoke(reader: ResponseReader): AwardEdge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val src = readString(RESPONSE_FIELDS[2])
        AwardEdge(
          __typename = __typename,
          name = name,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AwardEdge> = ResponseFieldMapper.invoke {
        AwardEdge(it)
      }
    }
  }

  /**
   * user is nullable here, so a reply with user null decodes to Data(user = null) instead of
   * throwing.
   */
  data class Data(
    val user: User?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.user?.marshaller())
    }

    companion object {
      /**
       * Only id takes an argument at this level, bound to userId; the other five variables are
       * bound on User's nested fields.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "user", mapOf<String, Any>(
                "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "userId")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject gives null when the reply has no user, and the User lambda then builds
        // nothing.
        val user = readObject<User>(RESPONSE_FIELDS[0]) { reader ->
                User(reader)
              }
        Data(
          user = user
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "fe2cdb444365b0aed69e60131a712e773bf4ec3614726732bd993f7ecedbfcc1"

    /**
     * ${'$'} writes a literal $ into the Kotlin string. The fragment definitions are appended
     * after newlines because GraphQL needs every spread fragment defined in the same document;
     * minify then runs once over the combined text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query ProfileQuery(${'$'}userId: Int!, ${'$'}sites: [String!]!, ${'$'}limit: Int!, ${'$'}after: String!, ${'$'}isAwardsEnabled: Boolean!, ${'$'}showSkillScore: Boolean!) {\n  user(id: ${'$'}userId) {\n    __typename\n    id\n    name\n    profilePic {\n      __typename\n      src\n    }\n    coverPic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    tags {\n      __typename\n      text\n      color\n    }\n    badges {\n      __typename\n      count\n      images {\n        __typename\n        src\n      }\n    }\n    countOfFollowers {\n      __typename\n      count\n    }\n    countOfFollowing {\n      __typename\n      count\n    }\n    myConnectionStatus\n    channelInfo {\n      __typename\n      channelUrl\n    }\n    skillScore(show: ${'$'}showSkillScore) {\n      __typename\n      score\n      level\n    }\n    userTeamPrivacy {\n      __typename\n      isPrivate\n    }\n    careerStats(sites: ${'$'}sites) {\n      __typename\n      name\n      value\n    }\n    commonMatchesStats(sites: ${'$'}sites) {\n      __typename\n      commonStats {\n        __typename\n        name\n        value\n      }\n    }\n    commonMatches(sites: ${'$'}sites) {\n      __typename\n      count\n    }\n    recentCommonMatches(sites: ${'$'}sites, limit: ${'$'}limit, after: ${'$'}after) {\n      __typename\n      edges {\n        __typename\n        ...GRecentCommonMatch\n      }\n    }\n    recentMatches(sites: ${'$'}sites, limit: ${'$'}limit, after: ${'$'}after) {\n      __typename\n      ...GRecentPerformance\n    }\n    recentPerformance(sites: ${'$'}sites) {\n      __typename\n      matchesPlayed\n      averagePoints\n    }\n    awards(isEnabled: ${'$'}isAwardsEnabled) {\n      __typename\n      name\n      src\n    }\n  }\n}" + "\n" + GRecentCommonMatch.FRAGMENT_DEFINITION + "\n" + GRecentPerformance.FRAGMENT_DEFINITION
        )

    /**
     * Must match the operation name in the document, ProfileQuery.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProfileQuery"
    }
  }
}
