/*
 * Defines a GraphQL query, built on the Apollo runtime, that fetches the discount details list for
 * a single integer discount id. The query holds the id and exposes it two ways: as an ordered
 * variables map and as a marshaller that writes it as an Int. It also supplies the minified query
 * text and the operation name. To parse a response, the Apollo simple response parser calls
 * responseFieldMapper, which builds Data and then one DiscountDetail per list element from a
 * ResponseReader. Each type's marshaller writes its fields back using the indices of its own
 * RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryText
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

data class DiscountDetailsQuery(
    val discountId: Int
) : Query<DiscountDetailsQuery.Data, DiscountDetailsQuery.Data, Operation.Variables> {
    /**
     * Built once per query instance and marked transient, so Java serialization skips it. It reads
     * discountId through the closure, and because it is not a constructor parameter it plays no
     * part in the data class equals or hashCode.
     */
    @Transient
    private val variablesValue: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // The single key must match the $discountId variable name in QUERY_DOCUMENT and the
            // variableName in the discountDetails field arguments.
            val result = LinkedHashMap<String, Any>()
            result["discountId"] = discountId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Writes the same name and value as valueMap, as a non-null Int, which the
                    // Int! declaration in the query text requires.
                    writer.writeInt("discountId", discountId)
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variablesValue

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The ByteString overloads copy the bytes into an okio Buffer and land here. The
     * single-argument overloads pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(
        Buffer().write(byteString),
        scalarTypeAdapters
    )

    /**
     * The flags map to autoPersistQueries = false and withQueryDocument = true, matching the
     * parameter order of the three-argument overload. The body therefore always carries the full
     * query text.
     */
    override fun composeRequestBody(): ByteString = RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the parsed data unchanged, because the query's data type and wrapped type are the
     * same Data class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    data class Data(
        val discountDetails: List<DiscountDetail>
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The lambda's list may be null, so forEach runs behind a safe call. Each element
                // writes itself through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[0], discountDetails) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The argument map marks discountId as a Variable reference, so the value comes from
             * the operation variables rather than a literal. The false flag makes the field
             * non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "discountDetails", "discountDetails",
                    mapOf("discountId" to mapOf("kind" to "Variable", "variableName" to "discountId")), false, null
                )
            )

            /**
             * Both the list and each element are forced non-null. For example, a response list of
             * [object, null] throws a NullPointerException at it!! instead of yielding a shorter
             * list.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readList<DiscountDetail>(RESPONSE_FIELDS[0]) {
                reader ->
                reader.readObject<DiscountDetail> {
                        reader -> DiscountDetail.invoke(reader)
                }
            }!!.map { it!! })

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    /**
     * The "DiscountDetails" default applies only when this class is constructed directly; invoke
     * always passes the typename read from the response.
     */
    data class DiscountDetail(
        val __typename: String = "DiscountDetails",
        val globalAmountLimit: Int,
        val discountPercent: Int,
        val endTime: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], globalAmountLimit)
                writer.writeInt(RESPONSE_FIELDS[2], discountPercent)
                writer.writeString(RESPONSE_FIELDS[3], endTime)
            }
        }

        companion object {
            /**
             * The marshaller and invoke both address fields by index into this array, so changing
             * its order changes what each index reads and writes.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("globalAmountLimit", "globalAmountLimit", null, false, null),
                ResponseField.forInt("discountPercent", "discountPercent", null, false, null),
                ResponseField.forString("endTime", "endTime", null, false, null)
            )

            /**
             * Every field is forced with !!, so a missing or null field throws a
             * NullPointerException and fails the parse for the whole list.
             */
            operator fun invoke(reader: ResponseReader): DiscountDetail = DiscountDetail(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1])!!,
                reader.readInt(RESPONSE_FIELDS[2])!!,
                reader.readString(RESPONSE_FIELDS[3])!!
            )

            fun Mapper(): ResponseFieldMapper<DiscountDetail> = object : ResponseFieldMapper<DiscountDetail> {
                override fun map(responseReader: ResponseReader): DiscountDetail = DiscountDetail.invoke(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        /**
         * Minified once when the class loads; the \$ escapes stop Kotlin from treating $discountId
         * as a string template.
         */
        val QUERY_DOCUMENT: String = QueryText.minify("query DiscountDetailsQuery(\$discountId:Int!) {\n  discountDetails(discountId: \$discountId) {\n    __typename\n    globalAmountLimit\n    discountPercent\n    endTime\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DiscountDetailsQuery"
            }
        }
    }
}
