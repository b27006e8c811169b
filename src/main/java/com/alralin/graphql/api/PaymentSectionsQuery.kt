package com.alralin.graphql.api

import com.apollographql.apollo.api.Query

import java.io.IOException

import runtime.ByteStringReaderFactory
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import runtime.JsonReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.ScalarTypeAdapters
import runtime.ScrambledStrings
import runtime.Scrambler

import okio.ByteString

class PaymentSectionsQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            this["merchantKey"] = this@PaymentSectionsQuery.merchantKey
            this["accountKey"] = this@PaymentSectionsQuery.accountKey
            this["customerId"] = this@PaymentSectionsQuery.customerId
            this["checksum"] = this@PaymentSectionsQuery.checksum
            this["base64Request"] = this@PaymentSectionsQuery.base64Request
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("merchantKey", this@PaymentSectionsQuery.merchantKey)
            writer.writeString("accountKey", this@PaymentSectionsQuery.accountKey)
            writer.writeString("customerId", this@PaymentSectionsQuery.customerId)
            writer.writeString("checksum", this@PaymentSectionsQuery.checksum)
            writer.writeString("base64Request", this@PaymentSectionsQuery.base64Request)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data): Data = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    @Throws(IOException::class)
    fun parse(reader: JsonReader, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        ResponseParser.parse(reader, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(ByteStringReaderFactory().create(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(reader: JsonReader): Response<Data> = parse(reader, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        RequestComposer.compose(this, false, true, scalarTypeAdapters)

    fun composeRequestBody(): ByteString =
        RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        persistQueries: Boolean,
        sendQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = RequestComposer.compose(this, persistQueries, sendQueryDocument, scalarTypeAdapters)

    data class Data(
        val paymentSections: List<PaymentSection>
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { writer ->
                writer.writeList(RESPONSE_FIELDS[0], this.paymentSections) { value, listItemWriter ->
                    value.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }

        data class PaymentSection(
            val __typename: String,
            val title: String,
            val paymentTypes: List<PaymentType?>
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller.invoke { writer ->
                    writer.writeString(RESPONSE_FIELDS[1], this.__typename)
                    writer.writeString(RESPONSE_FIELDS[2], this.title)
                    writer.writeList(RESPONSE_FIELDS[3], this.paymentTypes) { value, listItemWriter ->
                        value.forEach { value ->
                            listItemWriter.writeObject(value?.marshaller())
                        }
                    }
                }

            data class PaymentType(
                val __typename: String,
                val type: String?,
                val displayName: String,
                val description: String?,
                val icon: Icon?,
                val isAvailable: Boolean?,
                val errorMessage: String?,
                val promotionText: String?,
                val options: List<Option?>?,
                val actions: List<Action?>?,
                val health: Health?,
                val viewType: String?,
                val numberOfOptionsToDisplay: Int?
            ) {
                fun marshaller(): ResponseFieldMarshaller =
                    ResponseFieldMarshaller.invoke { writer ->
                        writer.writeString(RESPONSE_FIELDS[4], this.__typename)
                        writer.writeString(RESPONSE_FIELDS[5], this.type)
                        writer.writeString(RESPONSE_FIELDS[6], this.displayName)
                        writer.writeString(RESPONSE_FIELDS[7], this.description)
                        writer.writeObject(RESPONSE_FIELDS[8], this.icon?.marshaller())
                        writer.writeBoolean(RESPONSE_FIELDS[9], this.isAvailable)
                        writer.writeString(RESPONSE_FIELDS[10], this.errorMessage)
                        writer.writeString(RESPONSE_FIELDS[11], this.promotionText)
                        writer.writeList(RESPONSE_FIELDS[12], this.options) { value, listItemWriter ->
                            value.forEach { value ->
                                listItemWriter.writeObject(value?.marshaller())
                            }
                        }
                        writer.writeList(RESPONSE_FIELDS[13], this.actions) { value, listItemWriter ->
                            value.forEach { value ->
                                listItemWriter.writeObject(value?.marshaller())
                            }
                        }
                        writer.writeObject(RESPONSE_FIELDS[14], this.health?.marshaller())
                        writer.writeString(RESPONSE_FIELDS[15], this.viewType)
                        writer.writeInt(RESPONSE_FIELDS[16], this.numberOfOptionsToDisplay)
                    }

                data class Health(
                    val __typename: String,
                    val disablePayment: Boolean?,
                    val message: String?,
                    val icon: Icon?,
                    val textColor: String?,
                    val backgroundColor: String?
                ) {
                    fun marshaller(): ResponseFieldMarshaller =
                        ResponseFieldMarshaller.invoke { writer ->
                            writer.writeString(RESPONSE_FIELDS[17], this.__typename)
                            writer.writeBoolean(RESPONSE_FIELDS[18], this.disablePayment)
                            writer.writeString(RESPONSE_FIELDS[19], this.message)
                            writer.writeObject(RESPONSE_FIELDS[20], this.icon?.marshaller())
                            writer.writeString(RESPONSE_FIELDS[21], this.textColor)
                            writer.writeString(RESPONSE_FIELDS[22], this.backgroundColor)
                        }

                    data class Icon(
                        val __typename: String,
                        val src: String?
                    ) {
                        fun marshaller(): ResponseFieldMarshaller =
                            ResponseFieldMarshaller.invoke { writer ->
                                writer.writeString(RESPONSE_FIELDS[23], this.__typename)
                                writer.writeString(RESPONSE_FIELDS[24], this.src)
                            }
                    }
                }

                data class Icon(
                    val __typename: String,
                    val src: String?,
                    val height: Int?,
                    val width: Int?,
                    val type: String?
                ) {
                    fun marshaller(): ResponseFieldMarshaller =
                        ResponseFieldMarshaller.invoke { writer ->
                            writer.writeString(RESPONSE_FIELDS[25], this.__typename)
                            writer.writeString(RESPONSE_FIELDS[26], this.src)
                            writer.writeInt(RESPONSE_FIELDS[27], this.height)
                            writer.writeInt(RESPONSE_FIELDS[28], this.width)
                            writer.writeString(RESPONSE_FIELDS[29], this.type)
                        }
                }

                data class Action(
                    val __typename: String,
                    val type: String?,
                    val displayName: String?,
                    val icon: Icon?,
                    val isAvailable: Boolean?,
                    val errorMessage: String?,
                    val promotionText: String?
                ) {
                    fun marshaller(): ResponseFieldMarshaller =
                        ResponseFieldMarshaller.invoke { writer ->
                            writer.writeString(RESPONSE_FIELDS[30], this.__typename)
                            writer.writeString(RESPONSE_FIELDS[31], this.type)
                            writer.writeString(RESPONSE_FIELDS[32], this.displayName)
                            writer.writeObject(RESPONSE_FIELDS[33], this.icon?.marshaller())
                            writer.writeBoolean(RESPONSE_FIELDS[34], this.isAvailable)
                            writer.writeString(RESPONSE_FIELDS[35], this.errorMessage)
                            writer.writeString(RESPONSE_FIELDS[36], this.promotionText)
                        }

                    data class Icon(
                        val __typename: String,
                        val src: String?
                    ) {
                        fun marshaller(): ResponseFieldMarshaller =
                            ResponseFieldMarshaller.invoke { writer ->
                                writer.writeString(RESPONSE_FIELDS[37], this.__typename)
                                writer.writeString(RESPONSE_FIELDS[38], this.src)
                            }
                    }
                }

                data class Option(
                    val __typename: String,
                    val cardNumber: String?,
                    val category: String?,
                    val token: String?,
                    val expiry: Expiry?,
                    val issuer: String?,
                    val type1: Type1?,
                    val nickname: String?,
                    val name: String?,
                    val code: String?,
                    val bankType: BankType?,
                    val artwork: Artwork?,
                    val errorMessage: String?,
                    val isAvailable: Boolean?,
                    val promotionText: String?,
                    val isLinkable: Boolean?,
                    val isRechargeable: Boolean?,
                    val health: Health?,
                    val appName: String?,
                    val vpa: String?
                ) {
                    fun marshaller(): ResponseFieldMarshaller =
                        ResponseFieldMarshaller.invoke { writer ->
                            writer.writeString(RESPONSE_FIELDS[39], this.__typename)
                            writer.writeString(RESPONSE_FIELDS[40], this.cardNumber)
                            writer.writeString(RESPONSE_FIELDS[41], this.category)
                            writer.writeString(RESPONSE_FIELDS[42], this.token)
                            writer.writeObject(RESPONSE_FIELDS[43], this.expiry?.marshaller())
                            writer.writeString(RESPONSE_FIELDS[44], this.issuer)
                            writer.writeObject(RESPONSE_FIELDS[45], this.type1?.marshaller())
                            writer.writeString(RESPONSE_FIELDS[46], this.nickname)
                            writer.writeString(RESPONSE_FIELDS[47], this.name)
                            writer.writeString(RESPONSE_FIELDS[48], this.code)
                            writer.writeString(RESPONSE_FIELDS[49], this.bankType?.rawValue)
                            writer.writeObject(RESPONSE_FIELDS[50], this.artwork?.marshaller())
                            writer.writeString(RESPONSE_FIELDS[51], this.errorMessage)
                            writer.writeBoolean(RESPONSE_FIELDS[52], this.isAvailable)
                            writer.writeString(RESPONSE_FIELDS[53], this.promotionText)
                            writer.writeBoolean(RESPONSE_FIELDS[54], this.isLinkable)
                            writer.writeBoolean(RESPONSE_FIELDS[55], this.isRechargeable)
                            writer.writeObject(RESPONSE_FIELDS[56], this.health?.marshaller())
                            writer.writeString(RESPONSE_FIELDS[57], this.appName)
                            writer.writeString(RESPONSE_FIELDS[58], this.vpa)
                        }

                    data class Expiry(
                        val __typename: String,
                        val year: Int,
                        val month: Int,
                        val isExpired: Boolean
                    ) {
                        fun marshaller(): ResponseFieldMarshaller =
                            ResponseFieldMarshaller.invoke { writer ->
                                writer.writeString(RESPONSE_FIELDS[59], this.__typename)
                                writer.writeInt(RESPONSE_FIELDS[60], this.year)
                                writer.writeInt(RESPONSE_FIELDS[61], this.month)
                                writer.writeBoolean(RESPONSE_FIELDS[62], this.isExpired)
                            }
                    }

                    data class Type1(
                        val __typename: String,
                        val name: String,
                        val pattern: String?,
                        val validLength: String?,
                        val cvvLength: String?,
                        val artwork: Artwork?
                    ) {
                        fun marshaller(): ResponseFieldMarshaller =
                            ResponseFieldMarshaller.invoke { writer ->
                                writer.writeString(RESPONSE_FIELDS[63], this.__typename)
                                writer.writeString(RESPONSE_FIELDS[64], this.name)
                                writer.writeString(RESPONSE_FIELDS[65], this.pattern)
                                writer.writeString(RESPONSE_FIELDS[66], this.validLength)
                                writer.writeString(RESPONSE_FIELDS[67], this.cvvLength)
                                writer.writeObject(RESPONSE_FIELDS[68], this.artwork?.marshaller())
                            }

                        data class Artwork(
                            val __typename: String,
                            val src: String?,
                            val height: Int?,
                            val width: Int?,
                            val type: String?
                        ) {
                            fun marshaller(): ResponseFieldMarshaller =
                                ResponseFieldMarshaller.invoke { writer ->
                                    writer.writeString(RESPONSE_FIELDS[69], this.__typename)
                                    writer.writeString(RESPONSE_FIELDS[70], this.src)
                                    writer.writeInt(RESPONSE_FIELDS[71], this.height)
                                    writer.writeInt(RESPONSE_FIELDS[72], this.width)
                                    writer.writeString(RESPONSE_FIELDS[73], this.type)
                                }
                        }
                    }

                    data class Artwork(
                        val __typename: String,
                        val src: String?
                    ) {
                        fun marshaller(): ResponseFieldMarshaller =
                            ResponseFieldMarshaller.invoke { writer ->
                                writer.writeString(RESPONSE_FIELDS[74], this.__typename)
                                writer.writeString(RESPONSE_FIELDS[75], this.src)
                            }
                    }

                    data class Health(
                        val __typename: String,
                        val disablePayment: Boolean?,
                        val message: String?,
                        val icon: Icon?,
                        val textColor: String?,
                        val backgroundColor: String?
                    ) {
                        fun marshaller(): ResponseFieldMarshaller =
                            ResponseFieldMarshaller.invoke { writer ->
                                writer.writeString(RESPONSE_FIELDS[76], this.__typename)
                                writer.writeBoolean(RESPONSE_FIELDS[77], this.disablePayment)
                                writer.writeString(RESPONSE_FIELDS[78], this.message)
                                writer.writeObject(RESPONSE_FIELDS[79], this.icon?.marshaller())
                                writer.writeString(RESPONSE_FIELDS[80], this.textColor)
                                writer.writeString(RESPONSE_FIELDS[81], this.backgroundColor)
                            }

                        data class Icon(
                            val __typename: String,
                            val src: String?
                        ) {
                            fun marshaller(): ResponseFieldMarshaller =
                                ResponseFieldMarshaller.invoke { writer ->
                                    writer.writeString(RESPONSE_FIELDS[82], this.__typename)
                                    writer.writeString(RESPONSE_FIELDS[83], this.src)
                                }
                        }
                    }

                    data class BankType(
                        val rawValue: String
                    )
                }
            }
        }
    }

    companion object {
        private val cipherTable: IntArray = intArrayOf()

        const val OPERATION_ID: String = ""

        val QUERY_DOCUMENT: String =
            ScrambledStrings.stringOf("query PaymentSections(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String!) {\n  paymentSections(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, paymentFlow: normal, version: V2) {\n    __typename\n    title\n    paymentTypes {\n      __typename\n      type\n      displayName\n      description\n      icon {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      isAvailable\n      errorMessage\n      promotionText\n      options {\n        __typename\n        ... on CardDetails {\n          cardNumber\n          category\n          token\n          expiry {\n            __typename\n            year\n            month\n            isExpired\n          }\n          issuer\n          type {\n            __typename\n            name\n            pattern\n            validLength\n            cvvLength\n            artwork {\n              __typename\n              src\n              height\n              width\n              type\n            }\n          }\n          nickname\n          nameOnCard\n          isAvailable\n          errorMessage\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on NetbankingBanks {\n          name\n          code\n          bankType\n          artwork {\n            __typename\n            src\n            height\n            width\n            type\n          }\n          errorMessage\n          isAvailable\n          promotionText\n        }\n        ... on WalletDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          isLinkable\n          isRechargeable\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on UPIDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          appName\n          vpa\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n      }\n      actions {\n        __typename\n        type\n        displayName\n        icon {\n          __typename\n          src\n        }\n        isAvailable\n        errorMessage\n        promotionText\n      }\n      health {\n        __typename\n        disablePayment\n        message\n        icon {\n          __typename\n          src\n        }\n        textColor\n        backgroundColor\n      }\n      viewType\n      numberOfOptionsToDisplay\n    }\n  }\n}")

        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "PaymentSections"
            }

        // Block cipher over pairs of ints, two chars each; the result is cut to the given length.
        private fun decode(data: IntArray, length: Int): String {
            synchronized(Scrambler.lock) {
                val block = CharArray(4)
                val out = CharArray(data.size shl 1)
                val key = cipherTable.clone()
                Scrambler.index = 0
                while (Scrambler.index < data.size) {
                    block[0] = (data[Scrambler.index] shr 16).toChar()
                    block[1] = data[Scrambler.index].toChar()
                    block[2] = (data[Scrambler.index + 1] shr 16).toChar()
                    block[3] = data[Scrambler.index + 1].toChar()
                    Scrambler.left = (block[0].code shl 16) + block[1].code
                    Scrambler.right = (block[2].code shl 16) + block[3].code
                    Scrambler.mixKey(key)
                    for (step in 0 until 16) {
                        Scrambler.left = Scrambler.left xor key[step]
                        Scrambler.right = Scrambler.feistel(Scrambler.left) xor Scrambler.right
                        val swap = Scrambler.left
                        Scrambler.left = Scrambler.right
                        Scrambler.right = swap
                    }
                    val swap = Scrambler.left
                    Scrambler.left = Scrambler.right
                    Scrambler.right = swap
                    Scrambler.right = swap xor key[16]
                    Scrambler.left = Scrambler.left xor key[17]
                    block[0] = (Scrambler.left ushr 16).toChar()
                    block[1] = Scrambler.left.toChar()
                    block[2] = (Scrambler.right ushr 16).toChar()
                    block[3] = Scrambler.right.toChar()
                    Scrambler.mixKey(key)
                    out[Scrambler.index shl 1] = block[0]
                    out[(Scrambler.index shl 1) + 1] = block[1]
                    out[(Scrambler.index shl 1) + 2] = block[2]
                    out[(Scrambler.index shl 1) + 3] = block[3]
                    Scrambler.index += 2
                }
                return String(out, 0, length)
            }
        }
    }
}
