/*
 * Defines a GraphQL query with no variables that fetches the current user's chat user id and
 * token, and maps the JSON response into a small tree of immutable data classes. The query text is
 * minified once in the companion and turned into a request body by Apollo's composer. Responses
 * come back through the parse overloads, which all end in Apollo's simple response parser using
 * this operation's field mapper. Mapping descends from Data to Me to the nested token object. Each
 * level reads its fields by position in its own RESPONSE_FIELDS array, and each marshaller writes
 * them back in that same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocumentFormatter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response as Response2
import okio.Buffer as ResponseBuffer
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import okio.BufferedSource as ResponseSource
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return ChatAuthParamsQuery.OPERATION_ID
    }

    override fun queryDocument(): String {
        return ChatAuthParamsQuery.QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        // The query text declares no variables, so the shared empty variables object is returned
        // and the composed body carries no variable values.
        return Operation.EMPTY_VARIABLES
    }

    /**
     * The raw data type and the wrapped type are the same class, so the value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseMapper<Data> {
        return object : ResponseMapper<Data> {
            override fun map(responseReader: FieldReader): Data {
                // Delegates to Data's invoke so the root mapping lives in one place; Data.Mapper
                // builds an equivalent mapper.
                return Data.invoke(responseReader)
            }
        }
    }

    @Throws(IOException::class)
	override fun parse(source: ResponseSource): Response2<Data> {
		// Both the source and ByteString overloads end in the two-argument source overload,
		// supplying Apollo's default scalar adapters when none are given.
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

    @Throws(IOException::class)
	override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> {
		return ResponseParser.parse(source, this, scalarTypeAdapters)
	}

    @Throws(IOException::class)
	override fun parse(byteString: ByteString): Response2<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

    @Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> {
		// Copies the bytes into a fresh okio Buffer, which is itself a BufferedSource, so the
		// source-based parser can read them.
		return parse(ResponseBuffer().write(byteString), scalarTypeAdapters)
	}

    override fun composeRequestBody(): ByteString {
		// Defaults to no automatic persisted queries and includes the full query document in the
		// body.
		return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
	}

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return composeRequestBody(false, true, scalarTypeAdapters)
	}

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return ChatAuthParamsQuery.OPERATION_NAME
    }

    data class Data(
        val me: Me
    ) : Operation.Data {
        override fun marshaller(): FieldMarshaller {
            // Writes me at index 0, which must stay aligned with the RESPONSE_FIELDS array read by
            // invoke.
            return FieldMarshaller { writer ->
                writer.writeObject(ChatAuthParamsQuery.Data.RESPONSE_FIELDS[0], me.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: FieldReader): Data {
                // readObject yields null when "me" is absent or null, and the !! then throws
                // NullPointerException rather than building a Data, matching the field's
                // non-optional declaration.
                return ChatAuthParamsQuery.Data((reader.readObject<Me>(ChatAuthParamsQuery.Data.RESPONSE_FIELDS[0]){ me: FieldReader ->
                  Me.invoke(me)
                })!!)
            }

            fun Mapper(): ResponseMapper<Data> {
                return object : ResponseMapper<Data> {
                    override fun map(responseReader: FieldReader): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }

            /**
             * The forObject arguments are response name, field name, no arguments, not optional,
             * and no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("me","me",null,false,null))
        }
    }

    /**
     * __typename defaults only for hand-built instances; when read from a response, invoke passes
     * the server's value.
     */
    data class Me(
        val __typename: String = "User",
        val sendBirdToken: SendBirdToken
    ) {
        fun marshaller(): FieldMarshaller {
            return FieldMarshaller { writer ->
                writer.writeString(ChatAuthParamsQuery.Me.RESPONSE_FIELDS[0], __typename)
                writer.writeObject(ChatAuthParamsQuery.Me.RESPONSE_FIELDS[1], sendBirdToken.marshaller())
            }
        }

        companion object {
            fun Mapper(): ResponseMapper<Me> {
                return object : ResponseMapper<Me> {
                    override fun map(responseReader: FieldReader): Me {
                        return Me.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: FieldReader): Me {
                // Reads __typename and then the nested object in array order, and a missing value
                // in either fails its !! with NullPointerException.
                return ChatAuthParamsQuery.Me(reader.readString(ChatAuthParamsQuery.Me.RESPONSE_FIELDS[0])!!,
                        reader.readObject<SendBirdToken>(ChatAuthParamsQuery.Me.RESPONSE_FIELDS[1]) { sendBirdToken ->
                   SendBirdToken.invoke(sendBirdToken)
                }!!)
            }

            /**
             * Index 0 is __typename and index 1 is the nested token object; marshaller and invoke
             * both depend on these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename","__typename",null,false,null),
                ResponseField.forObject("sendBirdToken","sendBirdToken",null,false,null))
        }
    }

    /**
     * All three strings are required, and invoke rejects a response that lacks any of them.
     */
    data class SendBirdToken(
        val __typename: String = "SendBirdUserToken",
        val userId: String,
        val token: String
    ) {
        fun marshaller(): FieldMarshaller {
            return FieldMarshaller { writer ->
                writer.writeString(ChatAuthParamsQuery.SendBirdToken.RESPONSE_FIELDS[0], __typename)
                writer.writeString(ChatAuthParamsQuery.SendBirdToken.RESPONSE_FIELDS[1], userId)
                writer.writeString(ChatAuthParamsQuery.SendBirdToken.RESPONSE_FIELDS[2], token)
            }
        }

        companion object {
            fun Mapper(): ResponseMapper<SendBirdToken> {
                return object : ResponseMapper<SendBirdToken> {
                    override fun map(responseReader: FieldReader): SendBirdToken {
                        return SendBirdToken.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: FieldReader): SendBirdToken {
                // Constructor arguments are positional: index 0 maps to __typename, 1 to userId
                // and 2 to token. Because all three are strings, reordering RESPONSE_FIELDS
                // without changing this call would silently swap values instead of failing.
                return ChatAuthParamsQuery.SendBirdToken(reader.readString(ChatAuthParamsQuery.SendBirdToken.RESPONSE_FIELDS[0])!!,
                        reader.readString(ChatAuthParamsQuery.SendBirdToken.RESPONSE_FIELDS[1])!!, reader.readString(ChatAuthParamsQuery.SendBirdToken.RESPONSE_FIELDS[2])!!)
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename","__typename",null,false,null),
                ResponseField.forString("userId","userId",null,false,null),
                ResponseField.forString("token","token",null,false,null))
        }
    }

    companion object {
        const val OPERATION_ID = ""

        /**
         * Minified once, when the companion is initialized. The selection set mirrors the field
         * arrays, so adding a field means changing the text, the array, invoke and marshaller
         * together.
         */
        val QUERY_DOCUMENT = QueryDocumentFormatter.minify("query ChatAuthParams {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    sendBirdToken {\n" +
                "      __typename\n" +
                "      userId\n" +
                "      token\n" +
                "    }\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                // This name is what name() reports, separately from OPERATION_ID.
                return "ChatAuthParams"
            }
        }
    }
}
