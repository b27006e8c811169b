/*
 * Defines the getOrders GraphQL query for one page of orders: it carries the page variable,
 * supplies the minified query document and operation name, and turns responses into typed data.
 * Parsing runs from parse through Apollo's response parser into DataMapper and Data.fromReader,
 * then OrdersReader and Orders.fromReader, with EdgeListItemReader and EdgeReader for each edge
 * and PageInfoReader for the paging fields. Each marshaller writes the same tree back through a
 * response writer. Each nested class keeps a private FIELDS array, and its reader and writer must
 * use the same indices for the same fields.
 */
package com.alneren.payment

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alneren.payment.type.OrderStatus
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
 * Response data and wrapped data are both Data; page is the only input and, as a constructor
 * property, is the only value in the data class equals and hashCode.
 */
data class GetOrdersQuery(
    val page: Int
) : Query<GetOrdersQuery.Data, GetOrdersQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): onStateChanged {
        return OPERATION_NAME
    }

    /**
     * Data and the wrapped type are the same, so data passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns a new DataMapper on each call; parsing uses it to build the root Data from the
     * reader.
     */
    override fun responseFieldMapper(): handleOnBackPressed<Data> {
        return DataMapper()
    }

    /**
     * The parse overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, and the
     * ByteString forms wrap the bytes and end in the BufferedSource form.
     */
    @Throws(IOException::class)
    override fun parse(source: setFocusGain): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Only this overload calls Apollo's simple response parser, passing this operation so the
     * result is built through responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: setFocusGain, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return OnBackPressedDispatcher.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in a buffer so they can be parsed as a source
        return parse(isValidFocusGain().write(byteString), scalarTypeAdapters)
    }

    /**
     * Default body: automatic persisted queries off (false) and the query document included
     * (true), with default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * All composeRequestBody variants end here and pass this operation and the flags to Apollo's
     * request body composer.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return ImmLeaksCleaner.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables =
        object : Operation.Variables() {
            override fun valueMap(): Map<String, Any> {
                // LinkedHashMap keeps insertion order; for GetOrdersQuery(page = 2) the map is
                // {page=2}.
                val result: MutableMap<String, Any> =
                    LinkedHashMap()
                result.put("page", this@GetOrdersQuery.page)
                return result
            }

            override fun marshaller(): OnBackPressedCallback {
                return VariablesMarshaller(this@GetOrdersQuery)
            }
        }

    /**
     * Root of the response; orders is required, so fromReader throws NullPointerException if the
     * reader returns null for it.
     */
    data class Data(
        val orders: Orders
    ) : Operation.Data {

        /**
         * Writes orders as a nested object through Orders.marshaller, using the same FIELDS[0]
         * that fromReader reads.
         */
        override fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.writeObject(
                    FIELDS[0],
                    orders.marshaller()
                )
            }
        }

        companion object {
            /**
             * The orders field takes one argument, page, given as a reference to the page
             * variable, so its value comes from the operation's variables and not from a literal.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "orders",
                    "orders",
                    mapOf<String, Any>(
                        "page" to mapOf<String, Any>("kind" to "Variable",
                            "variableName" to "page")
                    ),
                    false, null
                )
            )

            fun fromReader(reader: remove): Data {
                return Data(
                    reader.readObject(
                        FIELDS[0],
                        OrdersReader
                    )!!
                )
            }
        }
    }

    /**
     * All three fields are required; edges may be empty, but neither the list nor any element in
     * it may be null.
     */
    data class Orders(
        val __typename: String,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    ) {
        fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.writeString(FIELDS[0], __typename)
                // EdgeListWriter writes each Edge as a nested object through its own marshaller.
                writer.writeList(
                    FIELDS[1], edges,
                    EdgeListWriter()
                )
                writer.writeObject(
                    FIELDS[2],
                    pageInfo.marshaller()
                )
            }
        }

        companion object {
            /**
             * Index order is shared with marshaller and fromReader: 0 is __typename, 1 is edges
             * and 2 is pageInfo.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
            )

            /**
             * readList yields a list of nullable items, so map { it!! } turns it into List<Edge>
             * and throws if any element is null.
             */
            fun fromReader(reader: remove): Orders {
                return Orders(
                    reader.readString(FIELDS[0])!!,
                    reader.readList(
                        FIELDS[1],
                        EdgeListItemReader
                    )!!.map { it!! },
                    reader.readObject(
                        FIELDS[2],
                        PageInfoReader
                    )!!
                )
            }
        }
    }

    /**
     * One order row; every field except invoiceLink is non-null, and orderStatus is held as the
     * OrderStatus enum instead of its raw string.
     */
    data class Edge(
        val __typename: String,
        val orderId: String,
        val productId: String,
        val productName: String,
        val productType: String,
        val orderDate: String,
        val paymentMethod: String,
        val orderStatus: OrderStatus,
        val invoiceLink: String?
    ) {
        fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], orderId)
                writer.writeString(FIELDS[2], productId)
                writer.writeString(FIELDS[3], productName)
                writer.writeString(
                    FIELDS[4], productType
                )
                writer.writeString(
                    FIELDS[5], orderDate
                )
                writer.writeString(
                    FIELDS[6], paymentMethod
                )
                // The enum is written as its rawValue string; fromReader reads that string back
                // through OrderStatus.safeValueOf.
                writer.writeString(FIELDS[7], orderStatus.rawValue)
                // invoiceLink may be null, which matches the optional flag true on FIELDS[8].
                writer.writeString(FIELDS[8], invoiceLink)
            }
        }

        companion object {
            /**
             * Nine fields indexed 0 to 8; only invoiceLink at index 8 is optional, and orderStatus
             * is declared as an enum field but is read and written as a string.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("orderId", "orderId", null, false, null),
                ResponseField.forString("productId", "productId", null, false, null),
                ResponseField.forString("productName", "productName", null, false, null),
                ResponseField.forString("productType", "productType", null, false, null),
                ResponseField.forString("orderDate", "orderDate", null, false, null),
                ResponseField.forString("paymentMethod", "paymentMethod", null, false, null),
                ResponseField.forEnum("orderStatus", "orderStatus", null, false, null),
                ResponseField.forString("invoiceLink", "invoiceLink", null, true, null)
            )

            /**
             * Arguments follow the FIELDS index order; every read except FIELDS[8] is forced with
             * !!, so a null required field throws NullPointerException.
             */
            fun fromReader(reader: remove): Edge {
                return Edge(
                    reader.readString(FIELDS[0])!!, reader.readString(
                        FIELDS[1]
                    )!!, reader.readString(FIELDS[2])!!,
                    reader.readString(FIELDS[3])!!, reader.readString(
                        FIELDS[4]
                    )!!, reader.readString(FIELDS[5])!!,
                    reader.readString(FIELDS[6])!!,
                    OrderStatus.safeValueOf(
                        reader.readString(FIELDS[7])!!
                    ), reader.readString(FIELDS[8])
                )
            }
        }
    }

    /**
     * Paging data for the order list; previous and next are nullable Ints, so either may be absent
     * from a response.
     */
    data class PageInfo(
        val __typename: String,
        val previous: Int?,
        val next: Int?
    ) {
        fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1], previous)
                writer.writeInt(FIELDS[2], next)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("previous", "previous", null, true, null),
                ResponseField.forInt("next", "next", null, true, null)
            )

            /**
             * Only __typename is forced non-null; a missing previous or next stays null.
             */
            fun fromReader(reader: remove): PageInfo {
                return PageInfo(
                    reader.readString(FIELDS[0])!!,
                    reader.readInt(FIELDS[1]),
                    reader.readInt(FIELDS[2])
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        // Minified GraphQL document sent for this query
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getOrders(" +
                "\$page: Int!) {\n" +
                "  orders(page:" +
                "\$page) {\n" +
                "    __typename\n" +
                "    edges {\n" +
                "      __typename\n" +
                "      orderId\n" +
                "      productId\n" +
                "      productName\n" +
                "      productType\n" +
                "      orderDate\n" +
                "      paymentMethod\n" +
                "      orderStatus\n" +
                "      invoiceLink\n" +
                "    }\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      previous\n" +
                "      next\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )


        /**
         * Gives the name getOrders, the same name declared in QUERY_DOCUMENT, and name() returns
         * it.
         */
        private val OPERATION_NAME: onStateChanged =
            object : onStateChanged {
                override fun name(): String {
                    return "getOrders"
                }
            }
    }
}
