package com.alneren.core

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.ImmLeaksCleaner
import o.OnBackPressedCallback
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setFocusGain
import okio.ByteString

data class GetUserInfoQuery(
    val accessToken: String
) :
    Query<GetUserInfoQuery.Data, GetUserInfoQuery.Data, `ComponentActivity$3`.values> {
    // Variables sent along with the query document
    @Transient
    private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["accessToken"] = accessToken
            return result
        }

        override fun marshaller(): OnBackPressedCallback {
            return OnBackPressedCallback { writer ->
                writer.valueOf("accessToken", accessToken)
            }
        }
    }

    override fun wrapData(data: Data?): Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): `ComponentActivity$3`.values = variables

    override fun name(): onStateChanged = OPERATION_NAME

    override fun responseFieldMapper(): handleOnBackPressed<Data> {
        return object :
            handleOnBackPressed<Data> {
            override fun map(responseReader: remove): Data {
                return Data.valueOf(responseReader)
            }

        }
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun parse(source: setFocusGain, scalarTypeAdapters: `ComponentActivity$7` =
        `ComponentActivity$7`.InstrumentAction_4): `ComponentActivity$2$1`<Data> {
        return OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7` =
        `ComponentActivity$7`.InstrumentAction_4): `ComponentActivity$2$1`<Data> {
        return parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)
    }

    @JvmOverloads
    fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7` =
        `ComponentActivity$7`.InstrumentAction_4): ByteString {
        return ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        shouldOptimize: Boolean,
        shouldAutoPersist: Boolean,
        scalarTypeAdapters: `ComponentActivity$7`
    ): ByteString {
        return ImmLeaksCleaner.Instrument(this, shouldOptimize, shouldAutoPersist,
            scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    data class Data(
        val getUserInfo: GetUserInfo
    ) : `ComponentActivity$3`.Instrument {
        override fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.valueOf(RESPONSE_FIELDS[0], getUserInfo.marshaller2())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.`HaptikSDK$a`(
                    "getUserInfo", "getUserInfo", mapOf<String, Any>("accessToken" to
                        mapOf<String, Any>("kind" to "Variable", "variableName" to "accessToken")),
                    false, null)
            )

            fun valueOf(reader: remove): Data {
                return Data(reader.Instrument(RESPONSE_FIELDS[0]) { objectReader: remove ->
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
        fun marshaller2(): removeCancellable {
            return removeCancellable { writer ->
                writer.Instrument(RESPONSE_FIELDS[0], __typename)
                writer.`$values`(RESPONSE_FIELDS[1], userId)
                writer.Instrument(RESPONSE_FIELDS[2], name)
                writer.Instrument(RESPONSE_FIELDS[3], mobileNo)
                writer.Instrument(RESPONSE_FIELDS[4], email)
                writer.Instrument(RESPONSE_FIELDS[5], profilePic)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.toString("__typename", "__typename", null, false, null),
                ResponseField.values("userId", "userId", null, false, null),
                ResponseField.toString("name", "name", null, false, null),
                ResponseField.toString("mobileNo", "mobileNo", null, true, null),
                ResponseField.toString("email", "email", null, true, null),
                ResponseField.toString("profilePic", "profilePic", null, false, null)
            )

            fun map(reader: remove): GetUserInfo {
                return GetUserInfo(
                    reader.Instrument(RESPONSE_FIELDS[0])!!,
                    reader.values(RESPONSE_FIELDS[1])!!.toInt(),
                    reader.Instrument(RESPONSE_FIELDS[2])!!,
                    reader.Instrument(RESPONSE_FIELDS[3]),
                    reader.Instrument(RESPONSE_FIELDS[4]),
                    reader.Instrument(RESPONSE_FIELDS[5])!!
                )
            }
        }

    }

    companion object {
        const val OPERATION_ID = ""
        val QUERY_DOCUMENT = `ComponentActivity$NonConfigurationInstances`.Instrument(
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
        val OPERATION_NAME = object :
            onStateChanged {
            override fun name(): String {
                return "GetUserInfo"
            }
        }
    }
}
