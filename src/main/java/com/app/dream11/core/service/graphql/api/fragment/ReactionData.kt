/*
 * Converts the ReactionData GraphQL fragment between Apollo readers and writers: the companion
 * invoke builds an instance from a ResponseReader, and marshaller writes it back. Both use
 * RESPONSE_FIELDS by index, so reading and writing stay in step. Each topReaction element and the
 * single userReaction are nested wrappers that read __typename, then hand the same reader to a
 * Fragments holder that parses this package's UserReaction fragment from that same object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ReactionData(
  val __typename: String = "TopReactions",
  val topReaction: List<TopReaction?>?,
  val count: Int?,
  val userReaction: UserReaction?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null element is passed to writeObject as null rather than skipped, so the written list
      // keeps its length.
      writer.writeList(RESPONSE_FIELDS[1], topReaction) { value, listItemWriter ->
        if (value != null) {
        	for (value_ in value) {
            listItemWriter.writeObject(value_?.marshaller())
          }
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], count)
      writer.writeObject(RESPONSE_FIELDS[3], userReaction?.marshaller())
    }
  }

  companion object {
  	/**
  	 * Indices 0 to 3 are shared by marshaller and invoke, so reordering entries means updating
  	 * both. Only __typename is declared non-optional.
  	 */
  	private val RESPONSE_FIELDS: Array < ResponseField > = arrayOf(
  	  ResponseField.forString("__typename", "__typename", null, false, null),
  	  ResponseField.forList("topReaction", "topReaction", null, true, null),
  	  ResponseField.forInt("count", "count", null, true, null),
  	  ResponseField.forObject("userReaction", "userReaction", null, true, null)
    )
  	/**
  	 * Both topReaction and userReaction spread the UserReaction fragment inside an inline fragment
  	 * on Reactions, which is what the Fragments holders below parse.
  	 */
  	val FRAGMENT_DEFINITION: String = "fragment ReactionData on TopReactions {\n"+"  __typename\n"+"  topReaction {\n"+"    __typename\n"+"    ... on Reactions {\n"+"      ...UserReaction\n"+"    }\n"+"  }\n"+"  count\n"+"  userReaction {\n"+"    __typename\n"+"    ... on Reactions {\n"+"      ...UserReaction\n"+"    }\n"+"  }\n"+"}"

  	/**
  	 * A missing __typename makes the !! throw NullPointerException, while the other three fields
  	 * stay null when absent. Each list element is read as an object through TopReaction.invoke.
  	 */
  	operator fun invoke(reader: ResponseReader): ReactionData {
    	return ReactionData(
    	  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
    	  topReaction = reader.readList(RESPONSE_FIELDS[1]) { reader ->
    	    reader.readObject {reader -> TopReaction(reader) } 
    	  },
    	  count = reader.readInt(RESPONSE_FIELDS[2]),
    	  userReaction = reader.readObject(RESPONSE_FIELDS[3]) {reader -> UserReaction(reader) }
    	)
  	}

  	/**
  	 * Adapts invoke to Apollo's ResponseFieldMapper interface.
  	 */
  	fun Mapper(): ResponseFieldMapper<ReactionData> = ResponseFieldMapper { responseReader ->
  	  invoke(responseReader)
  	}
  }

  /**
   * The full package name is used in Fragments because this nested class shares the simple name
   * UserReaction and would otherwise shadow the fragment class.
   */
  data class UserReaction(val __typename: String = "Reactions", val fragments: Fragments) {
  	fun marshaller(): ResponseFieldMarshaller {
    	return ResponseFieldMarshaller { writer ->
      	writer.writeString(RESPONSE_FIELDS[0], __typename)
      	// The fragment's fields go into the same writer, not under a new key, so they sit beside
      	// __typename in one object.
      	fragments.marshaller().marshal(writer)
    	}
  	}

  	companion object {
  	  private val RESPONSE_FIELDS: Array < ResponseField > = arrayOf(
  	    ResponseField.forString("__typename", "__typename", null, false, null),
  	    ResponseField.forString("__typename", "__typename", null, false, null)
      )
  	  operator fun invoke(reader: ResponseReader): UserReaction {
    	  return UserReaction(
    	    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
    	    fragments = Fragments(reader)
    	  )
  	  }

  	  fun Mapper(): ResponseFieldMapper<UserReaction> = ResponseFieldMapper { responseReader ->
  	    invoke(responseReader)
  	  }
  	}

  	data class Fragments(val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction) {
    	fun marshaller(): ResponseFieldMarshaller {
      	return ResponseFieldMarshaller { writer ->
        	writer.writeFragment(userReaction.marshaller())
      	}
    	}

    	companion object {
    	  private val RESPONSE_FIELDS: Array < ResponseField > = arrayOf(
    	    ResponseField.forFragment("__typename", "__typename", null)
        )
    	  operator fun invoke(reader: ResponseReader): Fragments {
      	  return Fragments(
      	    userReaction = reader.readFragment(RESPONSE_FIELDS[0]) {reader -> com.app.dream11.core.service.graphql.api.fragment.UserReaction(reader) }!!
      	  )
    	  }

    	  fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
    	    invoke(responseReader)
    	  }
  	}
  	}
  }

  /**
   * Same shape and parsing as the nested UserReaction above, built once for each element read from
   * topReaction.
   */
  data class TopReaction(val __typename: String = "Reactions", val fragments: Fragments) {
  	fun marshaller(): ResponseFieldMarshaller {
    	return ResponseFieldMarshaller { writer ->
      	writer.writeString(RESPONSE_FIELDS[0], __typename)
      	fragments.marshaller().marshal(writer)
    	}
  	}

  	companion object {
  	  private val RESPONSE_FIELDS: Array < ResponseField > = arrayOf(
  	    ResponseField.forString("__typename", "__typename", null, false, null),
  	    ResponseField.forString("__typename", "__typename", null, false, null)
      )
  	  operator fun invoke(reader: ResponseReader): TopReaction {
    	  return TopReaction(
    	    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
    	    fragments = Fragments(reader)
    	  )
  	  }

  	  fun Mapper(): ResponseFieldMapper<TopReaction> = ResponseFieldMapper { responseReader ->
  	    invoke(responseReader)
  	  }
  	}

  	data class Fragments(val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction) {
    	fun marshaller(): ResponseFieldMarshaller {
      	return ResponseFieldMarshaller { writer ->
        	writer.writeFragment(userReaction.marshaller())
      	}
    	}

    	companion object {
    	  private val RESPONSE_FIELDS: Array < ResponseField > = arrayOf(
    	    ResponseField.forFragment("__typename", "__typename", null)
        )
    	  operator fun invoke(reader: ResponseReader): Fragments {
      	  return Fragments(
      	    userReaction = reader.readFragment(RESPONSE_FIELDS[0]) {reader -> com.app.dream11.core.service.graphql.api.fragment.UserReaction(reader) }!!
      	  )
    	  }

    	  fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
    	    invoke(responseReader)
    	  }
  	}
  	}
  }
}
