/*
 * Defines a GraphQL query that sends one user GUID and reads back a startChat result made of
 * optional channel details and a connection status. Apollo gets the name, minified document,
 * variables and request body from the query class. Parsed responses go through responseFieldMapper
 * into Data, which reads StartChat, which in turn reads ChannelInfo. Each nested type keeps its
 * own RESPONSE_FIELDS array, and its invoke and marshaller both address fields by index in that
 * array. The companion also holds a character-pair decoding routine that shares a lock and a
 * cursor with StringDecoder.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import android.view.ViewConfiguration
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryText
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import o.DecoderState as StringDecoder
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equality and hashCode depend only on userGuid.
 */
data class ChannelAndConnectionInfoQuery(val userGuid: String) :
    Query<ChannelAndConnectionInfoQuery.Data, ChannelAndConnectionInfoQuery.Data, Operation.Variables> {
    companion object {
        /**
         * These four chars are mixed into every decoding round: keyA and keyC into the second-char
         * step, keyD and keyB into the first-char step.
         */
        private val keyB: Char = '\udac6'
        private val keyA: Char = '\u1e10'
        private val keyC: Char = '\u93d6'
        private val keyD: Char = '\ud44a'

        // Decrypts an obfuscated string with 16 rounds of a TEA-like cipher and keeps its first [int] chars.
        private fun decodeString(protected: CharArray, int: Int): String {

            // The loop cursor StringDecoder.index is a shared field, so holding StringDecoder.lock
            // keeps two concurrent decodes from moving each other's position.
            synchronized(StringDecoder.lock){
                val charArray = CharArray(protected.size)
                StringDecoder.index = 0
                val inner_result = CharArray(2)
                // Input is consumed two chars at a time, so protected.size must be even; an empty
                // array skips the loop entirely.
                while (StringDecoder.index < protected.size) {
                    inner_result[0] = protected[StringDecoder.index]
                    inner_result[1] = protected[StringDecoder.index + 1]
                    // Every pair starts from the same sum, which drops by 40503 after each round;
                    // for example, after the first round it is 58224 - 40503 = 17721.
                    var inner_sum: Int = 58224
                    for (inner_loops in 0..15) {
                        // toChar keeps only the low 16 bits, so all of this arithmetic wraps
                        // modulo 65536.
                        inner_result[1] = inner_result[1].code.minus(inner_result[0].code.plus(inner_sum) xor inner_result[0].code.shl(4).plus(keyA.code) xor inner_result[0].code.ushr(5).plus(keyC.code)).toChar()
                        // The first char is derived from the second char that was just updated, so
                        // these two steps cannot be swapped.
                        inner_result[0] = inner_result[0].code.minus(inner_result[1].code.plus(inner_sum) xor inner_result[1].code.shl(4).plus(keyD.code) xor inner_result[1].code.ushr(5).plus(keyB.code)).toChar()
                        inner_sum -= 40503
                    }

                    charArray[StringDecoder.index] = inner_result[0]
                    charArray[StringDecoder.index + 1] = inner_result[1]
                    StringDecoder.index += 2
                }

                // Only the first int chars are returned; an int larger than the array size makes
                // the String constructor throw.
                return String(charArray, 0, int)
            }
        }

        const val OPERATION_ID: String =
            ""
        /**
         * The document is minified once, when the companion is initialized; the fields it selects
         * must line up with the RESPONSE_FIELDS of the nested classes.
         */
        val QUERY_DOCUMENT: String = QueryText.minify("query ChannelAndConnectionInfoQuery(\$userGuid: String!) {\n  startChat(userGuid:\$userGuid) {\n    __typename\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n    connectionInfo\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ChannelAndConnectionInfoQuery"
            }
        }
    }

    @Transient
    private val variablesObject: Operation.Variables = object : Operation.Variables() {
        // The map has a single entry, and its key matches the $userGuid variable declared in the
        // document.
        override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>("userGuid" to userGuid)
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("userGuid", userGuid)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * Data is both the raw and the wrapped type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?) = data
    override fun variables(): Operation.Variables = variablesObject
    override fun name(): OperationName = OPERATION_NAME
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }
    /**
     * The source and this operation go to the response parser, which builds Data through
     * responseFieldMapper using the given adapters.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = decodeString(CharArray(0), android.os.Process.getGidForName("").plus(7)).let { ResponseParser.parse(source, this, scalarTypeAdapters) }
    /**
     * The ByteString is wrapped in a Buffer so that it can reuse the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>  = parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = decodeString(CharArray(0),6.plus(ViewConfiguration.getWindowTouchSlop().shr(8))).let { parse(source, ScalarTypeAdapters.DEFAULT) }
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The two no-flag overloads pass false and true and differ only in which scalar adapters they
     * supply.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString = RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(withOperationName: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestBodyComposer.compose(this, withOperationName, withQueryDocument, scalarTypeAdapters)

    data class Data(val startChat: StartChat): Operation.Data {
        companion object {
            /**
             * The userGuid argument is sent as a reference to the operation variable rather than
             * as a literal, and the field is declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("startChat", "startChat", mapOf<String, Any>(Pair("userGuid", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName", "userGuid")))), false, null))
            /**
             * The !! throws if the reader yields null for startChat.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                startChat = reader.readObject<StartChat>(RESPONSE_FIELDS[0]) { reader2 ->
                    StartChat.invoke(reader2)
                }!!
            )

            /**
             * This wraps invoke for callers that need a ResponseFieldMapper instead of a function.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }

        // This is the mirror of invoke: startChat is written back using its own marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], startChat.marshaller())
        }
    }

    override fun toString(): String = "ChannelAndConnectionInfoQuery(userGuid=$userGuid)"
    /**
     * channelInfo is nullable to match its optional field, while connectionInfo is a required
     * enum.
     */
    data class StartChat(val __typename: String = "ChannelAndConnectionInfo", val channelInfo: ChannelInfo?, val connectionInfo: MyConnectionStatus) {
        companion object {
            /**
             * The index order here (typename, channelInfo, connectionInfo) is shared by invoke and
             * marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("channelInfo", "channelInfo", null, true, null), ResponseField.forEnum("connectionInfo", "connectionInfo", null, false, null))
            /**
             * A null typename or connectionInfo makes !! throw; a null channelInfo is accepted.
             */
            operator fun invoke(reader: ResponseReader): StartChat = StartChat(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[1]) { reader ->
                        ChannelInfo.invoke(reader)
                        },
                    connectionInfo = MyConnectionStatus.safeValueOf(
                        reader.readString(RESPONSE_FIELDS[2])!!
                    )
            )
            fun Mapper(): ResponseFieldMapper<StartChat> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // When channelInfo is null, a null marshaller is written for the optional field.
            it.writeObject(RESPONSE_FIELDS[1], channelInfo?.marshaller())
            // The enum is written back in its rawValue string form.
            it.writeString(RESPONSE_FIELDS[2], connectionInfo.rawValue)
        }
    }

    /**
     * All three fields are non-null, so a missing value fails while parsing rather than later.
     */
    data class ChannelInfo(val __typename: String = "ChannelInfo", val channelUrl: String, val customType: ChannelCustomType) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], channelUrl)
            it.writeString(RESPONSE_FIELDS[2], customType.rawValue)
        }
        companion object {
            /**
             * invoke and marshaller both rely on this order: typename, channelUrl, customType.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("channelUrl", "channelUrl", null, false, null), ResponseField.forEnum("customType", "customType", null, false, null))
            /**
             * Each of the three reads uses !!, so any null in the response throws here.
             */
            operator fun invoke(reader: ResponseReader): ChannelInfo = ChannelInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                    customType = ChannelCustomType.safeValueOf(
                        reader.readString(RESPONSE_FIELDS[2])!!
                    )
            )
            /**
             * This exposes invoke as a ResponseFieldMapper, in the same way as the other Mapper
             * functions.
             */
            fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }
}
