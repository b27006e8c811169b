/*
 * Maps one GraphQL player object to and from the Apollo response format. The companion `invoke`
 * reads each field through a `ResponseReader`, and `marshaller()` writes them back through a
 * `ResponseWriter`. Both use the same `RESPONSE_FIELDS` array, indexed by position. Each nested
 * type (squad, artwork, type, role, role artwork, fragments) repeats this pattern with its own
 * private field array, and the parent delegates to them for object-valued fields.
 * `FRAGMENT_DEFINITION` carries the query text that the field arrays mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshallable
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Immutable snapshot of one player. All fields are non-null except `role`, matching the single
 * `optional = true` entry in the companion's field array.
 */
data class GPlayer(
	val __typename: String = "Player",
	val id: Int,
	val name: String,
	val nameInitial: String,
	val playerProfileDisplay: String,
	val points: Double,
	val credits: Double,
	val artwork: List<Artwork>,
	val squad: Squad,
	val isSelected: Boolean,
	val role: Role?,
	val type: Type,
	val fragments: Fragments
) {
	/**
	 * Writes fields in the same index order that `invoke` reads them, so the two stay symmetric
	 * only while indices 0–11 line up with both the constructor properties and `RESPONSE_FIELDS`.
	 */
	fun marshaller(): Marshallable {
		return object: Marshallable {
			override fun marshal(fieldWriter: ResponseWriter) {
			 fieldWriter.writeString(RESPONSE_FIELDS[0], this@GPlayer.__typename)
			 fieldWriter.writeInt(RESPONSE_FIELDS[1], this@GPlayer.id)
			 fieldWriter.writeString(RESPONSE_FIELDS[2], this@GPlayer.name)
			 fieldWriter.writeString(RESPONSE_FIELDS[3], this@GPlayer.nameInitial)
			 fieldWriter.writeString(RESPONSE_FIELDS[4], this@GPlayer.playerProfileDisplay)
			 fieldWriter.writeDouble(RESPONSE_FIELDS[5], this@GPlayer.points)
			 fieldWriter.writeDouble(RESPONSE_FIELDS[6], this@GPlayer.credits)
			 // The lambda receives the whole list plus an item writer, and emits one object per
			 // element. For two artworks, `writeObject` runs twice, each time with that artwork's
			 // own marshaller.
			 fieldWriter.writeList(RESPONSE_FIELDS[7], this@GPlayer.artwork, { it, listItemWriter ->
			 				if (it != null) {
			 						it.forEach {
			 						listItemWriter.writeObject(it.marshaller())
			 						}
			 				}
			 		})
			 fieldWriter.writeObject(RESPONSE_FIELDS[8], this@GPlayer.squad.marshaller())
			 fieldWriter.writeBoolean(RESPONSE_FIELDS[9], this@GPlayer.isSelected)
			 // A missing `role` hands the writer `null` instead of a marshaller, matching the
			 // optional field definition at index 10.
			 fieldWriter.writeObject(RESPONSE_FIELDS[10], this@GPlayer.role?.marshaller())
			 fieldWriter.writeObject(RESPONSE_FIELDS[11], this@GPlayer.type.marshaller())
			 // Fragment data has no field slot of its own; its marshaller writes straight into the
			 // same writer after the plain fields.
			 val `$fragments` = this@GPlayer.fragments
			 `$fragments`.marshaller().marshal(fieldWriter)
			}
		}
	}

	/**
	 * Squad sub-object with a fixed four-field shape. `invoke` rejects any null field.
	 */
	data class Squad(
		val __typename: String = "Squad",
		val id: Int,
		val name: String,
		val shortName: String
	) {
		fun marshaller(): Marshallable {
			return object: Marshallable {
				override fun marshal(fieldWriter: ResponseWriter) {
				 fieldWriter.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
				 fieldWriter.writeInt(RESPONSE_FIELDS[1], this@Squad.id)
				 fieldWriter.writeString(RESPONSE_FIELDS[2], this@Squad.name)
				 fieldWriter.writeString(RESPONSE_FIELDS[3], this@Squad.shortName)
				}
			}
		}

		companion object {
			/**
			 * Positions here must match both the reads in `invoke` and the writes in
			 * `marshaller()`. Index 1 is an int, and the others are strings.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
				ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional = false, conditions = null),
				ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
				ResponseField.forString(responseName = "shortName", fieldName = "shortName", arguments = null, optional = false, conditions = null)
			)
			/**
			 * Each `!!` turns a null or absent value into a `NullPointerException`, so a partial
			 * squad fails the whole player read rather than yielding defaults.
			 */
			operator fun invoke(reader: ResponseReader): Squad {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val id = reader.readInt(RESPONSE_FIELDS[1])!!
				val name = reader.readString(RESPONSE_FIELDS[2])!!
				val shortName = reader.readString(RESPONSE_FIELDS[3])!!
				return Squad(
				__typename = __typename,
				id = id,
				name = name,
				shortName = shortName
				)
			}

			/**
			 * Wraps `invoke` so callers that expect a `ResponseMapper` can build a `Squad` from a
			 * reader.
			 */
			fun Mapper(): ResponseMapper<Squad> = object: ResponseMapper<Squad> {
				override fun map(responseReader: ResponseReader) = Squad(responseReader)
			}
		}
	}

	/**
	 * Artwork attached directly to the player. It is structurally identical to `Artwork1`, but the
	 * two are separate types and not interchangeable.
	 */
	data class Artwork(
		val __typename: String = "Artwork",
		val src: String
	) {
		fun marshaller(): Marshallable {
			return object: Marshallable {
				override fun marshal(fieldWriter: ResponseWriter) {
				 fieldWriter.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
				 fieldWriter.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
				ResponseField.forString(responseName = "src", fieldName = "src", arguments = null, optional = false, conditions = null)
			)
			operator fun invoke(reader: ResponseReader): Artwork {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val src = reader.readString(RESPONSE_FIELDS[1])!!
				return Artwork(
				__typename = __typename,
				src = src
				)
			}

			fun Mapper(): ResponseMapper<Artwork> = object: ResponseMapper<Artwork> {
				override fun map(responseReader: ResponseReader) = Artwork(responseReader)
			}
		}
	}

	/**
	 * Player type sub-object. It has the same shape and null rules as `Squad`, apart from its
	 * default `__typename`.
	 */
	data class Type(
		val __typename: String = "PlayerType",
		val id: Int,
		val name: String,
		val shortName: String
	) {
		fun marshaller(): Marshallable {
			return object: Marshallable {
				override fun marshal(fieldWriter: ResponseWriter) {
				 fieldWriter.writeString(RESPONSE_FIELDS[0], this@Type.__typename)
				 fieldWriter.writeInt(RESPONSE_FIELDS[1], this@Type.id)
				 fieldWriter.writeString(RESPONSE_FIELDS[2], this@Type.name)
				 fieldWriter.writeString(RESPONSE_FIELDS[3], this@Type.shortName)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
				ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional = false, conditions = null),
				ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
				ResponseField.forString(responseName = "shortName", fieldName = "shortName", arguments = null, optional = false, conditions = null)
			)
			operator fun invoke(reader: ResponseReader): Type {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val id = reader.readInt(RESPONSE_FIELDS[1])!!
				val name = reader.readString(RESPONSE_FIELDS[2])!!
				val shortName = reader.readString(RESPONSE_FIELDS[3])!!
				return Type(
				__typename = __typename,
				id = id,
				name = name,
				shortName = shortName
				)
			}

			fun Mapper(): ResponseMapper<Type> = object: ResponseMapper<Type> {
				override fun map(responseReader: ResponseReader) = Type(responseReader)
			}
		}
	}

	/**
	 * Holds the `PlayerLineupStatus` fragment spread into this player. It is read from the same
	 * reader as the player's own fields instead of from a nested object.
	 */
	data class Fragments(
		val playerLineupStatus: PlayerLineupStatus
	) {
		fun marshaller(): Marshallable {
			return object: Marshallable {
				override fun marshal(fieldWriter: ResponseWriter) {
				 // Delegates the whole write to the fragment's own marshaller through
				 // `writeFragment`, without a response field.
				 fieldWriter.writeFragment(this@Fragments.playerLineupStatus.marshaller())
				}
			}
		}

		companion object {
			/**
			 * A single fragment entry keyed on `__typename`, passed to `readFragment` so the
			 * reader can resolve the spread.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment(responseName = "__typename", fieldName = "__typename", conditions = null)
			)
			operator fun invoke(reader: ResponseReader): Fragments {
				// The fragment is built from the reader given to the lambda. The trailing `!!`
				// makes a missing fragment throw instead of producing a null `playerLineupStatus`.
				val playerLineupStatus = reader.readFragment<PlayerLineupStatus>(RESPONSE_FIELDS[0]) { reader -> PlayerLineupStatus(reader)
				}!!
				return Fragments(
				playerLineupStatus = playerLineupStatus
				)
			}

			fun Mapper(): ResponseMapper<Fragments> = object: ResponseMapper<Fragments> {
				override fun map(responseReader: ResponseReader) = Fragments(responseReader)
			}
		}
	}

	/**
	 * Role sub-object, present only when the response carries one. Unlike the player's artwork
	 * list, its `artwork` list element type is nullable.
	 */
	data class Role(
		val __typename: String = "PlayerRole",
		val id: Int,
		val pointMultiplier: Double,
		val name: String,
		val shortName: String,
		val artwork: List<Artwork1?>
	) {
		fun marshaller(): Marshallable {
			return object: Marshallable {
				override fun marshal(fieldWriter: ResponseWriter) {
				 fieldWriter.writeString(RESPONSE_FIELDS[0], this@Role.__typename)
				 fieldWriter.writeInt(RESPONSE_FIELDS[1], this@Role.id)
				 fieldWriter.writeDouble(RESPONSE_FIELDS[2], this@Role.pointMultiplier)
				 fieldWriter.writeString(RESPONSE_FIELDS[3], this@Role.name)
				 fieldWriter.writeString(RESPONSE_FIELDS[4], this@Role.shortName)
				 // Null elements are kept: `it?.marshaller()` passes `null` to `writeObject` for
				 // them, so a list of `[a, null]` is written back with two entries.
				 fieldWriter.writeList(RESPONSE_FIELDS[5], this@Role.artwork, { it, listItemWriter ->
				 	if (it != null) {
				 			it.forEach {
				 			listItemWriter.writeObject(it?.marshaller())
				 			}
				 	}
				 })
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
				ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional = false, conditions = null),
				ResponseField.forDouble(responseName = "pointMultiplier", fieldName = "pointMultiplier", arguments = null, optional = false, conditions = null),
				ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
				ResponseField.forString(responseName = "shortName", fieldName = "shortName", arguments = null, optional = false, conditions = null),
				ResponseField.forList(responseName = "artwork", fieldName = "artwork", arguments = null, optional = false, conditions = null)
			)
			operator fun invoke(reader: ResponseReader): Role {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val id = reader.readInt(RESPONSE_FIELDS[1])!!
				val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
				val name = reader.readString(RESPONSE_FIELDS[3])!!
				val shortName = reader.readString(RESPONSE_FIELDS[4])!!
				// Each element is read as an object. The `!!` only guards the list itself, so null
				// elements stay in `artwork` as nulls, unlike the player-level read that rejects
				// them.
				val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[5]) { reader -> reader.readObject<Artwork1> { reader -> Artwork1(reader)
				} }!!
				return Role(
				__typename = __typename,
				id = id,
				pointMultiplier = pointMultiplier,
				name = name,
				shortName = shortName,
				artwork = artwork
				)
			}

			fun Mapper(): ResponseMapper<Role> = object: ResponseMapper<Role> {
				override fun map(responseReader: ResponseReader) = Role(responseReader)
			}
		}
	}

	/**
	 * Artwork nested under a role. It reads and writes exactly like `Artwork`, through its own
	 * field array.
	 */
	data class Artwork1(
		val __typename: String = "Artwork",
		val src: String
	) {
		fun marshaller(): Marshallable {
			return object: Marshallable {
				override fun marshal(fieldWriter: ResponseWriter) {
				 fieldWriter.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
				 fieldWriter.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
				ResponseField.forString(responseName = "src", fieldName = "src", arguments = null, optional = false, conditions = null)
			)
			operator fun invoke(reader: ResponseReader): Artwork1 {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val src = reader.readString(RESPONSE_FIELDS[1])!!
				return Artwork1(
				__typename = __typename,
				src = src
				)
			}

			fun Mapper(): ResponseMapper<Artwork1> = object: ResponseMapper<Artwork1> {
				override fun map(responseReader: ResponseReader) = Artwork1(responseReader)
			}
		}
	}

	/**
	 * Shared reading entry points and query text for the player fragment.
	 */
	companion object {
		/**
		 * Indices 0–11 are consumed in order by `invoke` and `marshal`. `role` at index 10 is the
		 * only entry marked optional, which is why its read has no `!!`.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
			ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional = false, conditions = null),
			ResponseField.forString(responseName = "name", fieldName = "name", arguments = null, optional = false, conditions = null),
			ResponseField.forString(responseName = "nameInitial", fieldName = "nameInitial", arguments = null, optional = false, conditions = null),
			ResponseField.forString(responseName = "playerProfileDisplay", fieldName = "playerProfileDisplay", arguments = null, optional = false, conditions = null),
			ResponseField.forDouble(responseName = "points", fieldName = "points", arguments = null, optional = false, conditions = null),
			ResponseField.forDouble(responseName = "credits", fieldName = "credits", arguments = null, optional = false, conditions = null),
			ResponseField.forList(responseName = "artwork", fieldName = "artwork", arguments = null, optional = false, conditions = null),
			ResponseField.forObject(responseName = "squad", fieldName = "squad", arguments = null, optional = false, conditions = null),
			ResponseField.forBoolean(responseName = "isSelected", fieldName = "isSelected", arguments = null, optional = false, conditions = null),
			ResponseField.forObject(responseName = "role", fieldName = "role", arguments = null, optional = true, conditions = null),
			ResponseField.forObject(responseName = "type", fieldName = "type", arguments = null, optional = false, conditions = null),
			ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null)
		)

		/**
		 * Query text for the fragment selection. Its nested selections mirror the nested types'
		 * field arrays, and `...PlayerLineupStatus` corresponds to the `Fragments` holder.
		 */
		val FRAGMENT_DEFINITION: String = ("fragment GPlayer on Player {\n"
				+ "  __typename\n"
				+ "  id\n"
				+ "  name\n"
				+ "  nameInitial\n"
				+ "  playerProfileDisplay\n"
				+ "  points\n"
				+ "  credits\n"
				+ "  artwork {\n"
				+ "    __typename\n"
				+ "    src\n"
				+ "  }\n"
				+ "  squad {\n"
				+ "    __typename\n"
				+ "    id\n"
				+ "    name\n"
				+ "    shortName\n"
				+ "  }\n"
				+ "  isSelected\n"
				+ "  role {\n"
				+ "    __typename\n"
				+ "    id\n"
				+ "    pointMultiplier\n"
				+ "    name\n"
				+ "    shortName\n"
				+ "    artwork {\n"
				+ "      __typename\n"
				+ "      src\n"
				+ "    }\n"
				+ "  }\n"
				+ "  ...PlayerLineupStatus\n"
				+ "  type {\n"
				+ "    __typename\n"
				+ "    id\n"
				+ "    name\n"
				+ "    shortName\n"
				+ "  }\n"
				+ "}")

		/**
		 * Reads every plain field first and the fragment holder last. Any null in a required field
		 * throws before the object is constructed.
		 */
		operator fun invoke(reader: ResponseReader): GPlayer {
			val __typename = reader.readString(RESPONSE_FIELDS[0])!!
			val id = reader.readInt(RESPONSE_FIELDS[1])!!
			val name = reader.readString(RESPONSE_FIELDS[2])!!
			val nameInitial = reader.readString(RESPONSE_FIELDS[3])!!
			val playerProfileDisplay = reader.readString(RESPONSE_FIELDS[4])!!
			val points = reader.readDouble(RESPONSE_FIELDS[5])!!
			val credits = reader.readDouble(RESPONSE_FIELDS[6])!!
			// `readList` yields nullable elements. The trailing `map { it!! }` narrows them to
			// `List<Artwork>`: two non-null entries pass through unchanged, while a single null
			// entry throws.
			val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[7]) { reader -> reader.readObject<Artwork> { reader -> Artwork(reader)
			} }!!.map { it!! }
			val squad = reader.readObject<Squad>(RESPONSE_FIELDS[8]) { reader -> Squad(reader)
			}!!
			val isSelected = reader.readBoolean(RESPONSE_FIELDS[9])!!
			// There is no `!!` here, so an absent or null role becomes `null` in the result.
			val role = reader.readObject<Role>(RESPONSE_FIELDS[10]) { reader -> Role(reader)
			}
			val type = reader.readObject<Type>(RESPONSE_FIELDS[11]) { reader -> Type(reader)
			}!!
			// Passes the same reader used for the plain fields to read the fragment spread.
			val fragments = Fragments(reader)
			return GPlayer(
			__typename = __typename,
			id = id,
			name = name,
			nameInitial = nameInitial,
			playerProfileDisplay = playerProfileDisplay,
			points = points,
			credits = credits,
			artwork = artwork,
			squad = squad,
			isSelected = isSelected,
			role = role,
			type = type,
			fragments = fragments
			)
		}

		/**
		 * Adapts `invoke` to the `ResponseMapper` interface. Every call returns a fresh mapper
		 * object that holds no state.
		 */
		fun Mapper(): ResponseMapper<GPlayer> = object: ResponseMapper<GPlayer> {
			override fun map(responseReader: ResponseReader) = GPlayer(responseReader)
		}
	}
}
