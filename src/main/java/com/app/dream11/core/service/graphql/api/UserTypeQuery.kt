package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UserType
import o.`ComponentActivity$1`
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.ImmLeaksCleaner
import o.OnBackPressedCallback
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.initializeReflectiveFields
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setFocusGain
import okio.ByteString
import java.io.IOException

data class UserTypeQuery(
	val userId: `ComponentActivity$1`<Int> = `ComponentActivity$1`.values()
) : Query<UserTypeQuery.Data, UserTypeQuery.Data, `ComponentActivity$3`.values> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun wrapData(data: Data): Data = data

	@Transient
	private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values() {
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			if (this@UserTypeQuery.userId.Instrument) {
				put("userId", this@UserTypeQuery.userId.InstrumentAction)
			}
		}

		override fun marshaller(): OnBackPressedCallback = object : OnBackPressedCallback {
			override fun marshal(writer: initializeReflectiveFields) {
				if (this@UserTypeQuery.userId.Instrument) {
					writer.`$values`("userId", this@UserTypeQuery.userId.InstrumentAction)
				}
			}
		}
	}

	override fun variables(): `ComponentActivity$3`.values = variables

	fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
			composeRequestBody(false, true, scalarTypeAdapters)

	fun composeRequestBody(): ByteString = composeRequestBody(false, true,
	`ComponentActivity$7`.InstrumentAction_4)

	override fun name(): onStateChanged = OPERATION_NAME

	override fun responseFieldMapper(): handleOnBackPressed<Data> = handleOnBackPressed { Data(it) }

	@Throws(IOException::class)
	fun parse(
		source: setFocusGain,
		scalarTypeAdapters: `ComponentActivity$7`
	): `ComponentActivity$2$1`<Data> = OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> {
		return parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	fun parse(source: setFocusGain): `ComponentActivity$2$1`<Data> = parse(source, `ComponentActivity$7`.InstrumentAction_4)

	@Throws(IOException::class)
	fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> {
		return parse(byteString, `ComponentActivity$7`.InstrumentAction_4)
	}

	override fun composeRequestBody(
		optimizePayloadSize: Boolean,
		autoPersistQueries: Boolean,
		scalarTypeAdapters: `ComponentActivity$7`
	): ByteString {
		return ImmLeaksCleaner.Instrument(this, optimizePayloadSize, autoPersistQueries,
				scalarTypeAdapters)
	}

	data class Data(
		val user: User
	) : `ComponentActivity$3`.Instrument {
		override fun marshaller(): removeCancellable = removeCancellable { writer ->
			writer.valueOf(RESPONSE_FIELDS[0], this@Data.user.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.`HaptikSDK$a`("user", "user", mapOf<String, Any>(
			          "" to mapOf<String, Any>(
			            "kind" to "Variable",
			            "variableName" to "userId")
			        ), false, null)
			)

			operator fun invoke(reader: remove): Data {
				return Data(
					user = reader.Instrument<User>(RESPONSE_FIELDS[0]) { reader ->
						User(reader)
					}!!
				)
			}

			fun Mapper(): handleOnBackPressed<Data> = handleOnBackPressed { Data(it) }
		}
	}

	data class User(
		val __typename: String = "Opponent",
		val userGuid: String?,
		val id: Int,
		val userType: UserType?,
		val teamName: String?
	) {
		fun marshaller(): removeCancellable = removeCancellable { writer ->
			writer.Instrument(RESPONSE_FIELDS[0], this@User.__typename)
			writer.Instrument(RESPONSE_FIELDS[1], this@User.userGuid)
			writer.`$values`(RESPONSE_FIELDS[2], this@User.id)
			writer.Instrument(RESPONSE_FIELDS[3], this@User.userType?.rawValue)
			writer.Instrument(RESPONSE_FIELDS[4], this@User.teamName)
		}

		override fun toString(): String = "User(__typename=" + __typename + ", userGuid=" + userGuid +
				"" + id + ", userType=" + userType + ", teamName=" + teamName + ")"

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.toString("__typename", "__typename", null, false, null),
				ResponseField.toString("userGuid", "userGuid", null, true, null),
				ResponseField.values("", "", null, false, null),
				ResponseField.Instrument("userType", "userType", null, true, null),
				ResponseField.toString("teamName", "teamName", null, true, null)
			)

			operator fun invoke(reader: remove): User {
				return User(
					__typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
					userGuid = reader.Instrument(RESPONSE_FIELDS[1]),
					id = reader.values(RESPONSE_FIELDS[2])!!,
					userType = reader.Instrument(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) },
					teamName = reader.Instrument(RESPONSE_FIELDS[4])
				)
			}

			fun Mapper(): handleOnBackPressed<User> = handleOnBackPressed { User(it) }
		}
	}

	companion object {
		const val OPERATION_ID: String =
				""

		val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument(
				"query UserTypeQuery(\$userId: Int) {\n  user(id: \$userId) {\n    __typename\n    userGuid\n    id\n    userType\n    teamName\n  }\n}")

		val OPERATION_NAME: onStateChanged = object : onStateChanged {
			override fun name(): String = "UserTypeQuery"
		}
	}
}
