/*
 * Models the network info fragment of a GraphQL response and converts it to and from Apollo's
 * reader and writer. Reading starts at the companion invoke or Mapper and builds each team through
 * NetworkMemberTeam's invoke, which reads its nested fragment through Fragments. The marshaller
 * functions write the same path back out. At each level, reading and writing share the same
 * private RESPONSE_FIELDS indexes, so fields keep one fixed order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Network info data
 */
public data class NetworkInfoFragment(
  public val __typename: String = "MyNetworkInfo",
  public val networkMemberTeams: List<NetworkMemberTeam?>?,
  public val totalCount: Int?
) {
  public fun marshaller(): Marshaller {
    return Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each team is written by its own marshaller, and a null team becomes a null object item.
      writer.writeList(RESPONSE_FIELDS[1], networkMemberTeams) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], totalCount)
    }
  }

  /**
   * Network member team info
   */
  public data class NetworkMemberTeam(
    public val __typename: String = "TeamsInNetwork",
    public val fragments: Fragments
  ) {
    public fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The nested fragment's fields go into the same writer after __typename, in the same order
        // that invoke reads them back.
        fragments.marshaller().marshal(writer)
      }
    }

    public data class Fragments(
      public val networkMemberTeam: com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam
    ) {
      public fun marshaller(): Marshaller {
        return Marshaller { writer ->
          writer.writeFragment(networkMemberTeam.marshaller())
        }
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
            )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Parses the spread NetworkMemberTeam fragment from the current reader through that
          // fragment's own invoke.
          val networkMemberTeam = readFragment<com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam>(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam(reader)
          }

          // The !! makes a missing fragment throw a NullPointerException instead of building a
          // team without it.
          Fragments(
            networkMemberTeam!!
          )
        }

        public fun Mapper(): ResponseMapper<Fragments> = ResponseMapper {
          invoke(it)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
          )

      public operator fun invoke(reader: ResponseReader): NetworkMemberTeam = reader.run {
        // __typename is declared non-optional, and the !! throws if the response lacks it.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader rather than a nested one, because the fragment's
        // fields sit beside __typename in the team object.
        val fragments = Fragments(reader)

        NetworkMemberTeam(
          __typename = __typename,
          fragments = fragments
          )
      }

      public fun Mapper(): ResponseMapper<NetworkMemberTeam> = ResponseMapper {
        invoke(it)
      }
    }
  }

  public companion object {
    /**
     * This is the GraphQL text whose selections match what this class reads and writes:
     * __typename, the team list with a NetworkMemberTeam spread, and totalCount.
     */
    public val FRAGMENT_DEFINITION: String = "fragment NetworkInfoFragment on MyNetworkInfo {\n" +
        "  __typename\n" +
        "  networkMemberTeams {\n" +
        "    __typename\n" +
        "    ...NetworkMemberTeam\n" +
        "  }\n" +
        "  totalCount\n" +
        "}"

    /**
     * Both marshaller and invoke use these indexes. Only __typename is required, while the list
     * and the count may be absent and read as null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("networkMemberTeams", "networkMemberTeams", null, true, null),
      ResponseField.forInt("totalCount", "totalCount", null, true, null)
        )

    public fun Mapper(): ResponseMapper<NetworkInfoFragment> = ResponseMapper {
      invoke(it)
    }

    public operator fun invoke(reader: ResponseReader): NetworkInfoFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Each list element is read as a nested object and parsed by NetworkMemberTeam's companion
      // invoke.
      val networkMemberTeams = readList<NetworkMemberTeam> (RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<NetworkMemberTeam> {
          NetworkMemberTeam(it)
        }

      }
      val totalCount = readInt(RESPONSE_FIELDS[2])

      NetworkInfoFragment(
        __typename = __typename,
        networkMemberTeams = networkMemberTeams,
        totalCount = totalCount
        )
    }
  }
}
