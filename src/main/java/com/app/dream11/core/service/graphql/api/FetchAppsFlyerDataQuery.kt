/*
 * Defines a GraphQL query that sends three string variables (id, eventType, device) and turns the
 * reply into nested Data, Appflyer and Install objects. The query class gives the Apollo runtime
 * its variables, minified document, operation id and name, and hands request building and response
 * parsing to Apollo helpers. Parsing goes through responseFieldMapper into Data(reader), which
 * reads appflyer through Appflyer(reader), which reads install through Install(reader). Each
 * level's marshaller writes the same fields back in the same order. Each nested class keeps a
 * private RESPONSE_FIELDS array that its reader and writer both index by position.
 */
package com.app.dream11.core.service.graphql.api

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.ByteString
import o.DecoderState
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as ObjectMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocumentFormatter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource as Source
import okio.Buffer

/**
 * The three constructor properties are the only input; equality and hashing of the query come from
 * them because it is a data class.
 */
data class FetchAppsFlyerDataQuery(
    val id: String,
    val eventType: String,
    val device: String,
) : Query<FetchAppsFlyerDataQuery.Data, FetchAppsFlyerDataQuery.Data, Operation.Variables> {
    /**
     * Holds no values of its own: valueMap and marshaller read the outer properties each time they
     * are called, so they always reflect this instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A new map is built on every call; its keys match the $-variables in QUERY_DOCUMENT,
            // so id "a1" gives {"id":"a1","eventType":…,"device":…}.
            val result = mutableMapOf<String, Any>()
            result["id"] = this@FetchAppsFlyerDataQuery.id
            result["eventType"] = this@FetchAppsFlyerDataQuery.eventType
            result["device"] = this@FetchAppsFlyerDataQuery.device
            return result
        }
    
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // All three are written as plain strings, matching the non-null String! types
                    // declared in the query document.
                    writer.writeString("id", id)
                    writer.writeString("eventType", eventType)
                    writer.writeString("device", device)
                }
            }
        }
    }
    
    override fun operationId(): String = OPERATION_ID
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    /**
     * Data is both the parsed type and the result type, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    
    override fun variables(): Operation.Variables = variables
    
    override fun name(): OperationName = OPERATION_NAME
    
    /**
     * Root of response parsing: the reader starts at the top-level data object, and Data(reader)
     * walks down from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }
    
    /**
     * Every other parse overload ends here: a ByteString is first copied into a Buffer, and
     * ScalarTypeAdapters.DEFAULT is used when no adapters are given.
     */
    override fun parse(source: Source, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            ResponseParser.parse(source, this, scalarTypeAdapters)
    
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)
    
    override fun parse(source: Source): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    
    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query text rather than relying on a persisted id.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            RequestComposer.compose(this, false, true, scalarTypeAdapters)
    
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    
    /**
     * __typename defaults to "Install"; the other four properties are nullable, matching the true
     * nullability flag on their ResponseField entries.
     */
    data class Install(
        val __typename: String = "Install",
        val campaign: String?,
        val content: String?,
        val medium: String?,
        val source: String?,
    ) {
        // Writes positions 0 to 4 of RESPONSE_FIELDS in the same order that invoke reads them.
        fun marshaller(): ObjectMarshaller {
            return object : ObjectMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], campaign)
                    writer.writeString(RESPONSE_FIELDS[2], content)
                    writer.writeString(RESPONSE_FIELDS[3], medium)
                    writer.writeString(RESPONSE_FIELDS[4], source)
                }
            }
        }
    
        companion object {
            /**
             * Multiplier in decodeString: character i is masked with i times this value, so index
             * 0 is masked by the key alone.
             */
            private val decodeKey: Long = -1810929194747088921L

            /**
             * Source characters for decodeString; there are six, so any offset plus length passed
             * to it must not exceed 6.
             */
            private val encodedChars: CharArray = charArrayOf('s', '\u2f88', '\u5fbb', '\u8fc7',
                    '\ubfff', '\uefe6')

            /**
             * Order matters: marshaller and invoke address these entries by index, so inserting or
             * reordering an entry shifts every later field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("campaign", "campaign", null, true, null),
                    ResponseField.forString("content", "content", null, true, null),
                    ResponseField.forString("medium", "medium", null, true, null),
                    run {
                        // The last field's names are stored encoded and decoded when the class loads
                        val responseName = decodeString(TextUtils.getTrimmedLength(""),
                                TextUtils.getTrimmedLength("") + 6,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()).intern()
                        // Offset, length and key for the response key are computed from platform
                        // calls; decodeString reads encodedChars[i + offset], so offset + length
                        // above 6 would throw ArrayIndexOutOfBoundsException.
                        val offset = android.os.Process.myTid() shr 22
                        val length = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val key = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        ResponseField.forString(responseName, decodeString(offset, length, key).intern(), null,
                                true, null)
                    }
            )

            /**
             * For each index i, the output char is encodedChars[offset + i] XOR (i * decodeKey)
             * XOR the key's code, cut to 16 bits by toInt().toChar(). The whole loop runs while
             * holding DecoderState.lock.
             */
            private fun decodeString(offset: Int, length: Int, key: Char): String {
                return synchronized(DecoderState.lock) {
                    val decoded = CharArray(length)
                    for (i in 0 until length) {
                        decoded[i] = (encodedChars[i + offset].code.toLong() xor (i.toLong() * decodeKey) xor
                                key.code.toLong()).toInt().toChar()
                    }
                    String(decoded)
                }
            }
    
            /**
             * The non-null assertion on __typename throws NullPointerException if the response
             * lacks it; the other four fields may come back null.
             */
            operator fun invoke(reader: ResponseReader) = Install(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
            )
    
            /**
             * Wraps invoke for callers that need a ResponseFieldMapper rather than a direct
             * constructor call.
             */
            fun Mapper(): ResponseFieldMapper<Install> = ResponseFieldMapper.invoke { reader ->
                    Install(reader)
            }
        }
    }
    
    /**
     * The __typename default is "DeviceEventData", the server type behind the appflyer field.
     */
    data class Appflyer(
        val __typename: String = "DeviceEventData",
        val install: Install?,
    ) {
        fun marshaller(): ObjectMarshaller {
            return object : ObjectMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // A null install produces a null marshaller, so the object field is written as
                    // null rather than skipped.
                    writer.writeObject(RESPONSE_FIELDS[1], this@Appflyer.install?.marshaller())
                }
            }
        }
    
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("install", "install", null, true, null)
            )
    
            /**
             * The nested reader for install is handed to Install(reader), so parsing recurses one
             * level down with Install's own field table.
             */
            operator fun invoke(reader: ResponseReader) = Appflyer(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject<Install>(RESPONSE_FIELDS[1]) { reader ->
                                    Install(reader)})
    
            fun Mapper(): ResponseFieldMapper<Appflyer> = ResponseFieldMapper.invoke { reader
                    -> Appflyer(reader) }
        }
    }
    
    /**
     * Root of the response tree; its single nullable field holds everything the query returns.
     */
    data class Data(
        val appflyer: Appflyer?,
    ) : Operation.Data {
        override fun marshaller(): ObjectMarshaller {
            return object : ObjectMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], this@Data.appflyer?.marshaller())
                }
            }
        }
    
        companion object {
            /**
             * The argument map links each appflyer argument to the operation variable of the same
             * name rather than to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("appflyer", "appflyer", mapOf<String,
            Any?>("device" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "device"
            ), "eventType" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
            "eventType"), "id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "id"
            )), true, null))
    
            /**
             * Reads appflyer through Appflyer(reader), which in turn reads install, building the
             * whole tree in one pass.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                    reader.readObject<Appflyer>(RESPONSE_FIELDS[0]) { reader ->
                                    Appflyer(reader)})
    
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
                    Data(reader)
            }
        }
    }
    
    companion object {
        /**
         * Fixed identifier returned by operationId().
         */
        const val OPERATION_ID: String =
                "9a0f8b1e1acfb9abe60916b94eb62027834eb935b5b759e143ced71c9a70a733"
    
        /**
         * Minified once when the class loads; the escaped \$ marks keep Kotlin from treating the
         * variable names as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentFormatter.minify(
                "query FetchAppsFlyerData(\$id: String!, \$eventType: String!, \$device:String!) {\n  appflyer(device : \$device, eventType : \$eventType, id: \$id) {\n    __typename\n    install {\n      __typename\n      campaign\n      content\n      medium\n      source\n    }\n  }\n}")

        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchAppsFlyerData"
        }
    }
}
