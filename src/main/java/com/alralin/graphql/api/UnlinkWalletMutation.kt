/*
 * Defines a GraphQL mutation that sends six input values to the server's unlinkWallet field and
 * reads back a type name and a message. The constructor values serve as the operation variables,
 * exposed both as a name-to-value map and through a marshaller that writes them into the request.
 * The composeRequestBody overloads pass the whole operation to Apollo's request composer, which
 * uses the query document, the name and the variables. The parse overloads all lead to the
 * response parser, which uses responseFieldMapper to build Data and then UnlinkWallet from their
 * RESPONSE_FIELDS arrays. The marshallers write parsed objects back using the same field arrays.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as DocumentDecoder
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.BufferedSource as JsonReader
import okio.Buffer as JsonReaderFactory
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Being a data class, two instances are equal when all six inputs are equal, so each value counts
 * toward the operation's identity.
 */
data class UnlinkWalletMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val base64Request: String,
        val checksum: String,
        val walletName: Wallet
) : Mutation<UnlinkWalletMutation.Data, UnlinkWalletMutation.Data, Operation.Variables> {
    /**
     * The anonymous object reads the enclosing instance's properties each time it is called, so
     * the map and the marshaller always reflect this mutation's values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order, so the map lists the variables in the same order as
        // the query document declares them.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            this["merchantKey"] = this@UnlinkWalletMutation.merchantKey
            this["accountKey"] = this@UnlinkWalletMutation.accountKey
            this["customer"] = this@UnlinkWalletMutation.customer
            this["base64Request"] = this@UnlinkWalletMutation.base64Request
            this["checksum"] = this@UnlinkWalletMutation.checksum
            this["walletName"] = this@UnlinkWalletMutation.walletName
        }

        // The customer is written as a nested object through its own marshaller, while walletName
        // is written as its rawValue string rather than as the Wallet object that valueMap holds.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
                writer.writeString("walletName", walletName.rawValue)
            }
        }
    }

    /**
     * The raw and wrapped data types are both Data, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

    /**
     * This is the only overload that parses directly; every other parse overload converts its
     * input and delegates here.
     */
    override fun parse(jsonReader: JsonReader, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = ResponseParser.parse(jsonReader, this, scalarTypeAdapters)

    /**
     * An okio Buffer is a BufferedSource, so writing the bytes into a fresh Buffer lets them be
     * read through the reader-based overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(JsonReaderFactory().write(byteString), scalarTypeAdapters)

    override fun parse(jsonReader: JsonReader): Response<Data> = parse(jsonReader, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, as the parameter names on the
     * three-argument overload show, the body carries the full query text rather than a
     * persisted-query hash.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    data class Data(
            val unlinkWallet: UnlinkWallet
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], unlinkWallet.marshaller()) }

        companion object {
            /**
             * Each argument entry marks a variable reference by name, so the field's arguments
             * resolve to the same variables the request sends; false marks the field as
             * non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("unlinkWallet", "unlinkWallet", mapOf(
                            "merchantKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "merchantKey"
                            ),
                            "accountKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "accountKey"
                            ),
                            "customer" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "customer"
                            ),
                            "checksum" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "checksum"
                            ),
                            "base64Request" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "base64Request"
                            ),
                            "walletName" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "walletName"
                            ),
                            "version" to ""
                    ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws NullPointerException if the response has no unlinkWallet object,
                // so a missing field fails the parse instead of yielding null.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> UnlinkWallet(reader) }!!)
            }
        }
    }

    data class UnlinkWallet(
            val __typename: String,
            val message: String
    ) {
        /**
         * Writes go in the same index order as RESPONSE_FIELDS, which matches the field order in
         * the query's selection set.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@UnlinkWallet.__typename)
            writer.writeString(RESPONSE_FIELDS[1], message)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * Both strings are declared non-optional, so a null from the reader raises
             * NullPointerException here.
             */
            operator fun invoke(reader: ResponseReader): UnlinkWallet = UnlinkWallet(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        /**
         * minify runs once, when the companion loads. In this document, version is passed as the
         * literal V2 instead of a variable, so callers cannot change it.
         */
        private val QUERY_DOCUMENT: String = DocumentDecoder.minify("mutation UnlinkWallet(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$walletName: Wallet!) {\n  unlinkWallet(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, version: V2) {\n    __typename\n    message\n  }\n}")

        /**
         * This name matches the operation name in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UnlinkWallet"
        }
    }
}
