/*
 * Models a GraphQL fragment on RecommendedUsers as nested Kotlin data classes and converts them to
 * and from Apollo response readers and writers. Reading starts at the outer companion invoke,
 * which reads its fields in RESPONSE_FIELDS order and hands each edge to Edge.invoke; that in turn
 * hands nested objects to the ProfilePic, OfficialTick, SkillScoreTotal and ChannelInfo readers.
 * Writing mirrors this path through each class's marshaller, and nested marshallers are passed to
 * writeObject. Each class keeps its own private RESPONSE_FIELDS array, and both directions index
 * it by position. Enum values travel as strings, via rawValue out and safeValueOf in.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType

/**
 * The list of recommended users: edges is a non-null list of non-null Edge values, while index and
 * totalCount may be absent.
 */
data class GRecommendedProfile(
  val __typename: String = "RecommendedUsers",
  val edges: List<Edge>,
  val index: List<Int?>?,
  val totalCount: Int?
) {
  /**
   * Writes the four fields in the same positional order as the companion RESPONSE_FIELDS, so
   * reordering that array without updating these indexes would pair values with the wrong field
   * definitions.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Each edge is written as an object through its own marshaller, so nested fields follow Edge's
    // field table.
    writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    // index holds nullable ints, so a null entry is passed to writeInt as null; a null list skips
    // the loop because of the safe call.
    writer.writeList(RESPONSE_FIELDS[2], index) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeInt(it) }
    }
    writer.writeInt(RESPONSE_FIELDS[3], totalCount)
  }

  /**
   * One recommended user. Only __typename and id are required; every other field may be null.
   */
  data class Edge(
    val __typename: String = "RecommendedUser",
    val id: Int,
    val userGuid: String?,
    val teamName: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val userType: UserType?,
    val connectionStatus: MyConnectionStatus?,
    val reason: String?,
    val skillScoreTotal: SkillScoreTotal?,
    val channelInfo: ChannelInfo?
  ) {
    /**
     * Writes eleven fields by position. For skillScoreTotal and channelInfo, a null value hands
     * writeObject a null marshaller instead of calling one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], userGuid)
      writer.writeString(RESPONSE_FIELDS[3], teamName)
      // Items may be null, so it?.marshaller() writes a null object for a null item rather than
      // throwing.
      writer.writeList(RESPONSE_FIELDS[4], profilePic) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[5], officialTick) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      // Enums are written as their rawValue string, and a null enum writes a null string.
      writer.writeString(RESPONSE_FIELDS[6], userType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], connectionStatus?.rawValue)
      writer.writeString(RESPONSE_FIELDS[8], reason)
      writer.writeObject(RESPONSE_FIELDS[9], skillScoreTotal?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], channelInfo?.marshaller())
    }

    companion object {
      /**
       * The fourth argument of each entry is Apollo's optional flag. The two entries marked false,
       * __typename and id, are the ones invoke reads with !!, and the array positions 0 to 10 must
       * match the indexes used in marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forList("profilePic", "profilePic", null, true, null),
          ResponseField.forList("officialTick", "officialTick", null, true, null),
          ResponseField.forEnum("userType", "userType", null, true, null),
          ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null),
          ResponseField.forString("reason", "reason", null, true, null),
          ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null)
      )

      /**
       * Reads the fields in table order. A missing __typename or id throws NullPointerException at
       * the !!, while optional fields simply become null.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val userGuid = reader.readString(RESPONSE_FIELDS[2])
        val teamName = reader.readString(RESPONSE_FIELDS[3])
        // Reads each list item as a nested object, and ProfilePic.invoke builds it from that
        // item's reader.
        val profilePic = reader.readList(RESPONSE_FIELDS[4]) {
          it.readObject<ProfilePic> { reader2 ->
            ProfilePic.invoke(reader2)
          }
        }
        val officialTick = reader.readList(RESPONSE_FIELDS[5]) {
          it.readObject<OfficialTick> { reader2 ->
            OfficialTick.invoke(reader2)
          }
        }
        // The raw string is converted through safeValueOf only when present; a null string gives a
        // null userType without calling it.
        val userType = reader.readString(RESPONSE_FIELDS[6])?.let { UserType.safeValueOf(it) }
        val connectionStatus =
            reader.readString(RESPONSE_FIELDS[7])?.let { MyConnectionStatus.safeValueOf(it) }
        val reason = reader.readString(RESPONSE_FIELDS[8])
        val skillScoreTotal = reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[9]) { reader2 ->
          SkillScoreTotal.invoke(reader2)
        }
        val channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[10]) { reader2 ->
          ChannelInfo.invoke(reader2)
        }
        return Edge(
            __typename = __typename,
            id = id,
            userGuid = userGuid,
            teamName = teamName,
            profilePic = profilePic,
            officialTick = officialTick,
            userType = userType,
            connectionStatus = connectionStatus,
            reason = reason,
            skillScoreTotal = skillScoreTotal,
            channelInfo = channelInfo
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object rather than a
       * function.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Image reference used for a profile picture; both fields are required and read with !!.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Same shape as ProfilePic, but kept as a separate type because it is selected under a different
   * field.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OfficialTick {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return OfficialTick(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Score wrapper whose totalScore may be absent, so only __typename is forced non-null on read.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], totalScore)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SkillScoreTotal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing totalScore yields null here rather than throwing.
        val totalScore = reader.readInt(RESPONSE_FIELDS[1])
        return SkillScoreTotal(
            __typename = __typename,
            totalScore = totalScore
        )
      }

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Channel details where all three fields are required, including the enum customType.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelUrl)
      writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val channelUrl = reader.readString(RESPONSE_FIELDS[1])!!
        // The !! runs before safeValueOf, so a missing customType throws instead of producing a
        // null enum.
        val customType =
            reader.readString(RESPONSE_FIELDS[2])!!.let { ChannelCustomType.safeValueOf(it) }
        return ChannelInfo(
            __typename = __typename,
            channelUrl = channelUrl,
            customType = customType
        )
      }

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * The GraphQL text of this fragment. Its selections mirror the RESPONSE_FIELDS arrays of the
     * outer class and each nested class, so adding a field here also needs a matching table entry,
     * a read and a write.
     */
    val FRAGMENT_DEFINITION: String = "fragment GRecommendedProfile on RecommendedUsers {\n" +
        "  __typename\n" +
        "  edges {\n" +
        "    __typename\n" +
        "    id\n" +
        "    userGuid\n" +
        "    teamName\n" +
        "    profilePic {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    officialTick {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    userType\n" +
        "    connectionStatus\n" +
        "    reason\n" +
        "    skillScoreTotal {\n" +
        "      __typename\n" +
        "      totalScore\n" +
        "    }\n" +
        "    channelInfo {\n" +
        "      __typename\n" +
        "      channelUrl\n" +
        "      customType\n" +
        "    }\n" +
        "  }\n" +
        "  index\n" +
        "  totalCount\n" +
        "}"

    /**
     * Outer field table; edges is marked required, while index and totalCount are optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forList("index", "index", null, true, null),
        ResponseField.forInt("totalCount", "totalCount", null, true, null)
    )

    /**
     * Builds the fragment from a reader positioned on a RecommendedUsers object, reading the four
     * fields in table order.
     */
    operator fun invoke(reader: ResponseReader): GRecommendedProfile {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The first !! fails when the whole list is missing, and map { it!! } fails on any null
      // item, which turns List<Edge?> into List<Edge>. For example, two edges where the second is
      // null throw NullPointerException instead of returning one edge.
      val edges = reader.readList(RESPONSE_FIELDS[1]) {
        it.readObject<Edge> { reader2 ->
          Edge.invoke(reader2)
        }
      }!!.map { it!! }
      // Items are read as nullable ints, so both the list and its entries keep nulls as they
      // arrive.
      val index = reader.readList(RESPONSE_FIELDS[2]) { it.readInt() }
      val totalCount = reader.readInt(RESPONSE_FIELDS[3])
      return GRecommendedProfile(
          __typename = __typename,
          edges = edges,
          index = index,
          totalCount = totalCount
      )
    }

    /**
     * Exposes invoke as a ResponseFieldMapper so this fragment can be parsed wherever Apollo
     * expects a mapper.
     */
    fun Mapper(): ResponseFieldMapper<GRecommendedProfile> = ResponseFieldMapper.invoke { responseReader ->
      invoke(responseReader)
    }
  }
}
