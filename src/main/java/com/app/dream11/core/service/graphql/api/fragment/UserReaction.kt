/*
 * Converts a GraphQL reaction fragment (an id, a display name and a list of artwork sources)
 * between Apollo response readers and writers and Kotlin data classes. Reading goes through the
 * companion `invoke` or `Mapper`, which reads fields and builds nested `Artwork` objects. Writing
 * goes through `marshaller`, which emits the same fields at the same indices. Each class's
 * `RESPONSE_FIELDS` array is the schema that both directions index into, and a missing value on
 * read throws through `!!`.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UserReaction(
    val __typename: String = "Reactions",
    val id: Int,
    val displayName: String,
    val artwork: List<Artwork>
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            val `$writer` = it
            `$writer`.writeString(RESPONSE_FIELDS[0], __typename)
            `$writer`.writeInt(RESPONSE_FIELDS[1], id as kotlin.Int)
            `$writer`.writeString(RESPONSE_FIELDS[2], displayName)
            // Each artwork item is written as a nested object using its own `marshaller`, so the
            // item's fields follow `Artwork.RESPONSE_FIELDS`.
            `$writer`.writeList(RESPONSE_FIELDS[3], artwork) { value, listItemWriter ->
                value?.forEach {
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
        }
    }

    data class Artwork(
        val __typename: String = "Artwork",

        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                val `$writer` = it
                `$writer`.writeString(RESPONSE_FIELDS[0], __typename)
                `$writer`.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            /**
             * Index 0 is `__typename` and index 1 is `src`; both `marshaller` and `invoke` rely on
             * this order.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Artwork(
                    __typename = __typename,
                    src = src
                )
            }

            /**
             * Adapts `invoke` to Apollo's `ResponseFieldMapper` interface so the reader can be
             * passed where a mapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> {
                return object : ResponseFieldMapper<Artwork> {
                    override fun map(reader: ResponseReader): Artwork {
                        return invoke(reader)
                    }
                }
            }
        }

    }

    companion object {
        /**
         * The order here must match the indices 0 to 3 used in `marshaller` and `invoke`; swapping
         * entries would write or read values under the wrong field.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("displayName", "displayName", null, false, null),
            ResponseField.forList("artwork", "artwork", null, false, null)
        )

        /**
         * The query text selects the same fields that `RESPONSE_FIELDS` and
         * `Artwork.RESPONSE_FIELDS` read, including the nested artwork selection.
         */
        val FRAGMENT_DEFINITION: String = """
    fragment UserReaction on Reactions {
      __typename
      id
      displayName
      artwork {
        __typename
        src
      }
    }
  """.trimIndent()

        operator fun invoke(reader: ResponseReader): UserReaction {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
            val displayName = reader.readString(RESPONSE_FIELDS[2])!!
            // A null list or null item throws at `!!`, so the result is a non-null `List<Artwork>`
            // and an empty list stays empty.
            val artwork = reader.readList(RESPONSE_FIELDS[3]) {
                it.readObject<Artwork> { reader ->
                    Artwork(reader)
                }!!
            }!!.map { it!! }
            return UserReaction(
                __typename = __typename,
                id = id,
                displayName = displayName,
                artwork = artwork
            )
        }

        fun Mapper(): ResponseFieldMapper<UserReaction> {
            return object : ResponseFieldMapper<UserReaction> {
                override fun map(reader: ResponseReader): UserReaction {
                    return invoke(reader)
                }
            }
        }
    }
}
