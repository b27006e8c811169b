/*
 * Maps the NetworkMemberTeam fragment on TeamsInNetwork to a data class and back. The companion
 * invoke reads __typename, an optional name and an optional list of ProfilePic objects, each built
 * by ProfilePic's own invoke. The marshaller writes the same fields in the same index order, and
 * FRAGMENT_DEFINITION holds the selection text that these field lists mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * One team of a user in the viewer's network (NetworkInfoFragment.networkMemberTeams).
 */
data class NetworkMemberTeam(
  val __typename: String = "TeamsInNetwork",
  val name: String?,
  val profilePic: List<ProfilePic?>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], name)
    // Both the list and its items may be null; a null item is written as a null object.
    writer.writeList(RESPONSE_FIELDS[2], profilePic) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * RESPONSE_FIELDS here resolves to ProfilePic's own companion array, which shadows the outer
     * one, so index 1 is src, not the outer name field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are unwrapped with !!, so a picture without src fails with
       * NullPointerException.
       */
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

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null)
    )

    /**
     * trimIndent strips the shared leading indentation, so the text begins at the fragment
     * keyword.
     */
    val FRAGMENT_DEFINITION: String = """
    fragment NetworkMemberTeam on TeamsInNetwork {
      __typename
      name
      profilePic {
        __typename
        src
      }
    }
  """.trimIndent()

    operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val name = reader.readString(RESPONSE_FIELDS[1])
      // Items are not unwrapped, so a null entry in the reply stays null in the list instead of
      // throwing, and a missing list gives null.
      val profilePic = reader.readList(RESPONSE_FIELDS[2]) {
        it.readObject<ProfilePic> { reader2 ->
          ProfilePic(reader2)
        }
      }
      return NetworkMemberTeam(
          __typename = __typename,
          name = name,
          profilePic = profilePic
      )
    }

    fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> = ResponseFieldMapper.invoke { responseReader ->
      invoke(responseReader)
    }
  }
}
