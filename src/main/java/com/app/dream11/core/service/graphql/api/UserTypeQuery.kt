/*
 * Defines a GraphQL query that fetches one user's guid, id, type and team name by an optional
 * integer id, and turns the JSON reply into typed Kotlin objects. The query object holds its
 * variables and writes them into the request body through OperationRequestBodyComposer.
 * SimpleOperationResponseParser calls responseFieldMapper to build Data, and Data in turn builds
 * User. Each nested class keeps a RESPONSE_FIELDS array whose positions are shared by its reader
 * and its marshaller, so the entries and both users of them must stay in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.InputFieldWriter
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * With the default Input.absent(), defined is false, so userId is left out of both valueMap and
 * the marshalled variables instead of being sent as a null value.
 */
data class UserTypeQuery(
	val userId: Input<Int> = Input.absent()
) : Query<UserTypeQuery.Data, UserTypeQuery.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun wrapData(data: Data?): Data? = data

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			// valueMap and marshal test defined in the same way. A defined userId that holds null
			// is still added under "userId" with a null value.
			if (this@UserTypeQuery.userId.defined) {
				put("userId", this@UserTypeQuery.userId.value)
			}
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				if (this@UserTypeQuery.userId.defined) {
					writer.writeInt("userId", this@UserTypeQuery.userId.value)
				}
			}
		}
	}

	override fun variables(): Operation.Variables = variables

	/**
	 * Both short overloads pass optimizePayloadSize false and autoPersistQueries true to the
	 * three-argument composeRequestBody below; this one passes its caller's adapters and the other
	 * uses ScalarTypeAdapters.DEFAULT.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			composeRequestBody(false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
	ScalarTypeAdapters.DEFAULT)

	override fun name(): OperationName = OPERATION_NAME

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

	@Throws(IOException::class)
	override fun parse(
		source: BufferedSource,
		scalarTypeAdapters: ScalarTypeAdapters
	): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The ByteString overloads copy the bytes into a new okio Buffer and then take the
	 * BufferedSource path. The overloads without adapters use ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(
		optimizePayloadSize: Boolean,
		autoPersistQueries: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(this, optimizePayloadSize, autoPersistQueries,
				scalarTypeAdapters)
	}

	data class Data(
		val user: User
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], this@Data.user.marshaller())
		}

		companion object {
			/**
			 * The argument map binds the user field's "id" argument to the operation variable
			 * userId. The false marks user as non-null.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("user", "user", mapOf<String, Any>(
			          "id" to mapOf<String, Any>(
			            "kind" to "Variable",
			            "variableName" to "userId")
			        ), false, null)
			)

			/**
			 * If the response has user as null, the !! throws a NullPointerException, matching the
			 * non-null field declared above.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
						User(reader)
					}!!
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
		}
	}

	data class User(
		val __typename: String = "Opponent",
		val userGuid: String?,
		val id: Int,
		val userType: UserType?,
		val teamName: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this@User.userGuid)
			writer.writeInt(RESPONSE_FIELDS[2], this@User.id)
			// userType is written as its rawValue string, the reverse of how invoke reads it.
			writer.writeString(RESPONSE_FIELDS[3], this@User.userType?.rawValue)
			writer.writeString(RESPONSE_FIELDS[4], this@User.teamName)
		}

		override fun toString(): String = "User(__typename=" + __typename + ", userGuid=" + userGuid +
				"" + id + ", userType=" + userType + ", teamName=" + teamName + ")"

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("userGuid", "userGuid", null, true, null),
				ResponseField.forInt("id", "id", null, false, null),
				ResponseField.forEnum("userType", "userType", null, true, null),
				ResponseField.forString("teamName", "teamName", null, true, null)
			)

			/**
			 * __typename and id are read with !!, so a response missing either one fails with a
			 * NullPointerException. The other three fields may be null.
			 */
			operator fun invoke(reader: ResponseReader): User {
				return User(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					userGuid = reader.readString(RESPONSE_FIELDS[1]),
					id = reader.readInt(RESPONSE_FIELDS[2])!!,
					userType = reader.readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) },
					teamName = reader.readString(RESPONSE_FIELDS[4])
				)
			}

			fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { User(it) }
		}
	}

	companion object {
		const val OPERATION_ID: String =
				""

		/**
		 * The query text is minified once, when the companion is initialized. Its selection set
		 * must list the same fields as User's RESPONSE_FIELDS.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"query UserTypeQuery(\$userId: Int) {\n  user(id: \$userId) {\n    __typename\n    userGuid\n    id\n    userType\n    teamName\n  }\n}")

		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "UserTypeQuery"
		}
	}
}
