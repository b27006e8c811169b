/*
 * Maps a GraphQL fragment on a Player to a Kotlin value and back, using Apollo's response reader
 * and writer interfaces. The outer class reads a required __typename and an optional nested lineup
 * status object, and the nested class reads four required fields, turning the status string into
 * an enum. Reading and writing both address fields by index into each class's RESPONSE_FIELDS
 * array, so the array order, the invoke reads and the marshaller writes must stay aligned.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.LineupStatusEnum
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.internal.ResponseWriter as FieldWriter

data class PlayerLineupStatus(
    val __typename: String = "Player",
    val lineupStatus: LineupStatus?
) {
    companion object {
        /**
         * Index 0 is declared non-null; index 1 is declared nullable (the true flag), which is
         * what lets lineupStatus be null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("lineupStatus", "lineupStatus", null, true, null)
        )
        /**
         * Selects the same three nested data fields, text, color and status, that LineupStatus
         * reads, each under its own __typename.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment PlayerLineupStatus on Player {\n" +
                "  __typename\n" +
                "  lineupStatus {\n" +
                "    __typename\n" +
                "    text\n" +
                "    color\n" +
                "    status\n" +
                "  }\n" +
                "}"

        operator fun invoke(reader: FieldReader): PlayerLineupStatus {
            // The !! throws if the response has no __typename, matching field 0 being declared
            // non-null.
            val identifier = reader.readString(RESPONSE_FIELDS[0])!!
            // The result is nullable, so a response without a lineupStatus object builds a
            // PlayerLineupStatus whose lineupStatus is null.
            val lineupStatus = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                LineupStatus(reader)
            }
            return PlayerLineupStatus(
                identifier,
                lineupStatus
            )
        }

        /**
         * Wraps invoke in a FieldMapper for callers that expect the interface form rather than the
         * operator.
         */
        fun Mapper(): FieldMapper<PlayerLineupStatus> {
            return object : FieldMapper<PlayerLineupStatus> {
                override fun map(responseReader: FieldReader): PlayerLineupStatus {
                    return invoke(responseReader)
                }
            }
        }
    }

    fun marshaller(): FieldMarshaller {
        return FieldMarshaller { writer: FieldWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null lineupStatus passes a null marshaller, so the object is written as absent.
            writer.writeObject(RESPONSE_FIELDS[1], lineupStatus?.marshaller())
        }
    }

    data class LineupStatus(
        val __typename: String = "LineupStatusTag",
        val text: String,
        val color: String,
        val status: LineupStatusEnum
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            operator fun invoke(reader: FieldReader): LineupStatus {
                // Each !! throws on a missing value, since all four nested fields are declared
                // non-null.
                val identifier = reader.readString(RESPONSE_FIELDS[0])!!
                val text = reader.readString(RESPONSE_FIELDS[1])!!
                val color = reader.readString(RESPONSE_FIELDS[2])!!
                // The enum field is read as a raw string and only converted when the object is
                // built below.
                val status = reader.readString(RESPONSE_FIELDS[3])!!
                return LineupStatus(
                    identifier,
                    text,
                    color,
                    LineupStatusEnum.safeValueOf(status)
                )
            }

            fun Mapper(): FieldMapper<LineupStatus> {
                return object : FieldMapper<LineupStatus> {
                    override fun map(responseReader: FieldReader): LineupStatus {
                        return invoke(responseReader)
                    }
                }
            }
        }

        fun marshaller(): FieldMarshaller {
            return FieldMarshaller { writer: FieldWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], text)
                writer.writeString(RESPONSE_FIELDS[2], color)
                // Writes the enum back as its rawValue string, the reverse of the string-to-enum
                // step in invoke.
                writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
            }
        }
    }
}
