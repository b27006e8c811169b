package com.alneren.payment

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alneren.payment.type.OrderStatus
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

data class GetOrdersQuery(
    val page: Int
) : Query<GetOrdersQuery.Data, GetOrdersQuery.Data, `ComponentActivity$3`.values> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): onStateChanged {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): handleOnBackPressed<Data> {
        return DataMapper()
    }

    @Throws(IOException::class)
    fun parse(source: setFocusGain): `ComponentActivity$2$1`<Data> {
        return parse(source, `ComponentActivity$7`.InstrumentAction_4)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> {
        return parse(byteString, `ComponentActivity$7`.InstrumentAction_4)
    }

    @Throws(IOException::class)
    fun parse(source: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> {
        return OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> {
        // Wraps the bytes in a buffer so they can be parsed as a source
        return parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)
    }

    fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, `ComponentActivity$7`.InstrumentAction_4)
    }

    fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: `ComponentActivity$7`
    ): ByteString {
        return ImmLeaksCleaner.Instrument(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun variables(): `ComponentActivity$3`.values {
        return variables
    }

    @Transient
    private val variables =
        object : `ComponentActivity$3`.values {
            override fun valueMap(): Map<String, Any> {
                val result: MutableMap<String, Any> =
                    LinkedHashMap()
                result.put("page", this@GetOrdersQuery.page)
                return result
            }

            override fun marshaller(): OnBackPressedCallback {
                return VariablesMarshaller(this@GetOrdersQuery)
            }
        }

    data class Data(
        val orders: Orders
    ) : `ComponentActivity$3`.Instrument {

        override fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.valueOf(
                    FIELDS[0],
                    orders.marshaller()
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.`HaptikSDK$a`(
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
                    reader.Instrument(
                        FIELDS[0],
                        OrdersReader
                    )!!
                )
            }
        }
    }

    data class Orders(
        val __typename: String,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    ) {
        fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.Instrument(FIELDS[0], __typename)
                writer.values(
                    FIELDS[1], edges,
                    EdgeListWriter()
                )
                writer.valueOf(
                    FIELDS[2],
                    pageInfo.marshaller()
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.toString("__typename", "__typename", null, false, null),
                ResponseField.valueOf("edges", "edges", null, false, null),
                ResponseField.`HaptikSDK$a`("pageInfo", "pageInfo", null, false, null)
            )

            fun fromReader(reader: remove): Orders {
                return Orders(
                    reader.Instrument(FIELDS[0])!!,
                    reader.`$values`(
                        FIELDS[1],
                        EdgeListItemReader
                    )!!.map { it!! },
                    reader.Instrument(
                        FIELDS[2],
                        PageInfoReader
                    )!!
                )
            }
        }
    }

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
                writer.Instrument(FIELDS[0], __typename)
                writer.Instrument(FIELDS[1], orderId)
                writer.Instrument(FIELDS[2], productId)
                writer.Instrument(FIELDS[3], productName)
                writer.Instrument(
                    FIELDS[4], productType
                )
                writer.Instrument(
                    FIELDS[5], orderDate
                )
                writer.Instrument(
                    FIELDS[6], paymentMethod
                )
                writer.Instrument(FIELDS[7], orderStatus.rawValue)
                writer.Instrument(FIELDS[8], invoiceLink)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.toString("__typename", "__typename", null, false, null),
                ResponseField.toString("orderId", "orderId", null, false, null),
                ResponseField.toString("productId", "productId", null, false, null),
                ResponseField.toString("productName", "productName", null, false, null),
                ResponseField.toString("productType", "productType", null, false, null),
                ResponseField.toString("orderDate", "orderDate", null, false, null),
                ResponseField.toString("paymentMethod", "paymentMethod", null, false, null),
                ResponseField.Instrument("orderStatus", "orderStatus", null, false, null),
                ResponseField.toString("invoiceLink", "invoiceLink", null, true, null)
            )

            fun fromReader(reader: remove): Edge {
                return Edge(
                    reader.Instrument(FIELDS[0])!!, reader.Instrument(
                        FIELDS[1]
                    )!!, reader.Instrument(FIELDS[2])!!,
                    reader.Instrument(FIELDS[3])!!, reader.Instrument(
                        FIELDS[4]
                    )!!, reader.Instrument(FIELDS[5])!!,
                    reader.Instrument(FIELDS[6])!!,
                    OrderStatus.safeValueOf(
                        reader.Instrument(FIELDS[7])!!
                    ), reader.Instrument(FIELDS[8])
                )
            }
        }
    }

    data class PageInfo(
        val __typename: String,
        val previous: Int?,
        val next: Int?
    ) {
        fun marshaller(): removeCancellable {
            return removeCancellable { writer ->
                writer.Instrument(FIELDS[0], __typename)
                writer.`$values`(FIELDS[1], previous)
                writer.`$values`(FIELDS[2], next)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.toString("__typename", "__typename", null, false, null),
                ResponseField.values("previous", "previous", null, true, null),
                ResponseField.values("next", "next", null, true, null)
            )

            fun fromReader(reader: remove): PageInfo {
                return PageInfo(
                    reader.Instrument(FIELDS[0])!!,
                    reader.values(FIELDS[1]),
                    reader.values(FIELDS[2])
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        // Minified GraphQL document sent for this query
        private val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument(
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


        private val OPERATION_NAME: onStateChanged =
            object : onStateChanged {
                override fun name(): String {
                    return "getOrders"
                }
            }
    }
}
