/*
 * Defines one GraphQL query that sends an access token and reads back a single user record, built
 * on Apollo's runtime interfaces. The variables object exposes the token in two ways: as a plain
 * map, and through a writer that emits it as a string. Every parse overload ends in the same path:
 * byte strings are first copied into an okio buffer, then the parser receives this query and calls
 * back into the field mapper, which builds Data and, inside it, GetUserInfo. Request bodies are
 * composed from this query's document, name and variables.
 */
package com.alneren.core

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as ImmLeaksCleaner
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as OnBackPressedDispatcher
import com.apollographql.apollo.api.internal.ResponseFieldMapper as handleOnBackPressed
import okio.Buffer as isValidFocusGain
import com.apollographql.apollo.api.OperationName as onStateChanged
import com.apollographql.apollo.api.internal.ResponseReader as remove
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as removeCancellable
import okio.BufferedSource as setFocusGain
import okio.ByteString

/**
 * Equality and hashing depend only on accessToken, because the variables object is a body property
 * rather than a constructor parameter.
 */
data class GetUserInfoQuery(
    val accessToken: String
) :
    Query<GetUserInfoQuery.Data, GetUserInfoQuery.Data, Operation.Variables> {
    // Variables sent along with the query document
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call, holding only the accessToken entry.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["accessToken"] = accessToken
            return result
        }

        override fun marshaller(): OnBackPressedCallback {
            return OnBackPressedCallback { writer ->
                writer.writeString("accessToken", accessToken)
            }
        }
    }

    /**
     * Returns the parsed data unchanged, so the wrapped type and the data type are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): onStateChanged = OPERATION_NAME

    override fun responseFieldMapper(): handleOnBackPressed<Data> {
        return object :
            handleOnBackPressed<Data> {
            /**
             * Delegates to Data.valueOf, which reads the single getUserInfo object field from the
             * reader.
             */
            override fun map(responseReader: remove): Data {
                return Data.valueOf(responseReader)
            }

        }
    }

    /**
     * The overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: setFocusGain): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: setFocusGain, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return OnBackPressedDispatcher.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new buffer so they can be read as a BufferedSource, then reuses
        // the source overload.
        return parse(isValidFocusGain().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false and then true for the two flags, the same positions the three-argument
        // overload fills with shouldOptimize and shouldAutoPersist.
        return ImmLeaksCleaner.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        shouldOptimize: Boolean,
        shouldAutoPersist: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return ImmLeaksCleaner.compose(this, shouldOptimize, shouldAutoPersist,
            scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    data class Data(
        val getUserInfo: GetUserInfo
    ) : Operation.Data {
        override fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getUserInfo.marshaller2())
            }
        }

        companion object {
            /**
             * The accessToken argument is a reference to the query variable of that name, not a
             * literal, so it is resolved from variables() when the request is built; the false
             * marks the field as non-null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "getUserInfo", "getUserInfo", mapOf<String, Any>("accessToken" to
                        mapOf<String, Any>("kind" to "Variable", "variableName" to "accessToken")),
                    false, null)
            )

            /**
             * The !! throws if the reader yields null for getUserInfo, which keeps the non-null
             * property type honest.
             */
            fun valueOf(reader: remove): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { objectReader: remove ->
                    GetUserInfo.map(objectReader)
                }!!)
            }
        }
    }

    data class GetUserInfo(
        val __typename: String,
        val userId: Int,
        val name: String,
        val mobileNo: String?,
        val email: String?,
        val profilePic: String
    ) {
        /**
         * Writes each property under the field at the matching RESPONSE_FIELDS index; the order
         * must stay aligned with that array.
         */
        fun marshaller2(): removeCancellable {
            return removeCancellable { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], userId)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], mobileNo)
                writer.writeString(RESPONSE_FIELDS[4], email)
                writer.writeString(RESPONSE_FIELDS[5], profilePic)
            }
        }

        companion object {
            /**
             * The fourth argument is nullability: only mobileNo and email are optional, matching
             * the nullable properties and the reads below that skip !!.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("userId", "userId", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("mobileNo", "mobileNo", null, true, null),
                ResponseField.forString("email", "email", null, true, null),
                ResponseField.forString("profilePic", "profilePic", null, false, null)
            )

            fun map(reader: remove): GetUserInfo {
                // A null or missing value for any field not marked optional throws on its !!. For
                // example, a response without name fails on the third read, before profilePic is
                // reached.
                return GetUserInfo(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!
                )
            }
        }

    }

    companion object {
        const val OPERATION_ID = ""
        /**
         * The \$ escapes keep Kotlin from treating $accessToken as a string template. The text is
         * minified once, when the companion object initializes.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetUserInfo(\$accessToken:String!) {\n" +
                    "  getUserInfo(accessToken: \$accessToken) {\n" +
                    "    __typename\n" +
                    "    userId\n" +
                    "    name\n" +
                    "    mobileNo\n" +
                    "    email\n" +
                    "    profilePic\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * Supplies the fixed operation name GetUserInfo, which matches the name in the query text.
         */
        val OPERATION_NAME = object :
            onStateChanged {
            override fun name(): String {
                return "GetUserInfo"
            }
        }
    }
}
