/*
 * Describes a GraphQL query that asks for payment sections for one merchant, account and customer,
 * and the typed model its response is read into and written back from. The outer query class hands
 * the Apollo runtime its five string variables, the query text and the operation name; parse turns
 * a JsonReader or ByteString body into a Response<Data>, and composeRequestBody builds the request
 * body. Data is the root of a tree of nested models: sections hold payment types, and payment
 * types hold options, actions, icons and health banners. Options carry card, net banking, wallet
 * or UPI details through inline fragments. Each model pairs a RESPONSE_FIELDS array with a reading
 * invoke operator and a marshaller, and both index that same array, so its order is shared. The
 * companion also holds a decode routine that runs sixteen xor-and-swap rounds per block while
 * holding a lock on shared Scrambler state.
 */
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
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as remove
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as removeCancellable
import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory
import com.apollographql.apollo.api.internal.ResponseWriter
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType

/**
 * The five constructor values are the only inputs to the query; they are used in two places, the
 * variables map and the variables marshaller, and both must stay in step with the $-variables
 * declared in QUERY_DOCUMENT. All five are non-null Strings, which matches the String! types in
 * the query text.
 */
class PaymentSectionsQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // LinkedHashMap keeps insertion order, so the map lists the variables in the same order as
        // the query signature and the marshaller below. The keys must match the $-names in
        // QUERY_DOCUMENT exactly, or the server receives variables it cannot bind.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            this["merchantKey"] = this@PaymentSectionsQuery.merchantKey
            this["accountKey"] = this@PaymentSectionsQuery.accountKey
            this["customerId"] = this@PaymentSectionsQuery.customerId
            this["checksum"] = this@PaymentSectionsQuery.checksum
            this["base64Request"] = this@PaymentSectionsQuery.base64Request
        }

        // Writes the same five variables as plain strings when the request body is composed.
        // Adding a variable means adding it here, in valueMap, in the constructor and in the query
        // text, in matching order.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("merchantKey", this@PaymentSectionsQuery.merchantKey)
            writer.writeString("accountKey", this@PaymentSectionsQuery.accountKey)
            writer.writeString("customerId", this@PaymentSectionsQuery.customerId)
            writer.writeString("checksum", this@PaymentSectionsQuery.checksum)
            writer.writeString("base64Request", this@PaymentSectionsQuery.base64Request)
        }
    }

    /**
     * Returns the shared QUERY_DOCUMENT from the companion, so every instance sends the same text
     * and only the variables differ.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is already the type callers receive, so wrapping is the identity and the Query's first
     * two type arguments are both Data.
     */
    override fun wrapData(data: Data): Data = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The runtime calls this mapper with a reader positioned on the root of the response data;
     * Data's invoke then walks down through sections, payment types and options.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * The other three parse overloads end up here. SimpleOperationResponseParser reads the JSON
     * using this query's field mapper and the given scalar adapters, and returns the data together
     * with any errors in a Response.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        ResponseParser.parse(reader, this, scalarTypeAdapters)

    /**
     * Wraps the ByteString in a JsonReader from ByteStringReaderFactory and hands it to the reader
     * overload above, so both entry points share one parsing path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(ByteStringReaderFactory().create(byteString), scalarTypeAdapters)

    /**
     * The overloads without adapters pass ScalarTypeAdapters.DEFAULT, which is enough here because
     * every scalar in this query is a built-in String, Int or Boolean, or an enum read as a
     * string.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Response<Data> = parse(reader, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The two flags passed here are persistQueries = false and sendQueryDocument = true, as the
     * three-argument overload names them, so by default the full query text is sent and no
     * persisted query id is used.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        RequestComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Gives callers full control of both flags; the two shorter overloads are this call with false
     * and true fixed.
     */
    override fun composeRequestBody(
        persistQueries: Boolean,
        sendQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = RequestComposer.compose(this, persistQueries, sendQueryDocument, scalarTypeAdapters)

    /**
     * One action attached to a payment type. type and __typename are required, and the rest,
     * including the small Icon4 image, may be null.
     */
    data class Action(
      val __typename: String,
      val type: String,
      val displayName: String?,
      val icon: Icon4?,
      val isAvailable: Boolean?,
      val errorMessage: String?,
      val promotionText: String?
    ) {
      // Writes each property under the field at the same index in RESPONSE_FIELDS. A missing icon
      // passes a null marshaller, and the nullable scalars are written as they are, nulls
      // included.
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], type)
        writer.writeString(RESPONSE_FIELDS[2], displayName)
        writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[4], isAvailable)
        writer.writeString(RESPONSE_FIELDS[5], errorMessage)
        writer.writeString(RESPONSE_FIELDS[6], promotionText)
      }

      companion object {
        /**
         * The fourth argument of each ResponseField is its optional flag: false marks the fields
         * that invoke reads with !!, so a flag and the matching !! must change together.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forString("displayName", "displayName", null, true, null),
            ResponseField.forObject("icon", "icon", null, true, null),
            ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
            ResponseField.forString("errorMessage", "errorMessage", null, true, null),
            ResponseField.forString("promotionText", "promotionText", null, true, null)
            )

        /**
         * Reads the fields in array order. __typename and type throw NullPointerException if the
         * response omits them, while the nullable fields pass null through. The icon sub-object is
         * only built when it is present.
         */
        operator fun invoke(reader: ResponseReader): Action = Action(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2]),
            reader.readObject<Icon4>(RESPONSE_FIELDS[3]) { reader ->
              Icon4(reader)
            }, reader.readBoolean(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]),
            reader.readString(RESPONSE_FIELDS[6]))
      }
    }

    /**
     * Artwork entry for a card type, reached through Type.artwork. src is required, and height,
     * width and type are optional.
     */
    data class Artwork(
      val __typename: String,
      val src: String,
      val height: Int?,
      val width: Int?,
      val type: String?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("src", "src", null, false, null),
            ResponseField.forInt("height", "height", null, true, null),
            ResponseField.forInt("width", "width", null, true, null),
            ResponseField.forString("type", "type", null, true, null)
            )

        /**
         * For example, a response item with src set and no height yields Artwork with height =
         * null, while a missing src throws at the !! on the second read.
         */
        operator fun invoke(reader: ResponseReader): Artwork = Artwork(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!, reader.readInt(RESPONSE_FIELDS[2]),
            reader.readInt(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]))
      }
    }

    /**
     * Same fields as Artwork, used for net banking bank artwork. Its reader and writer go through
     * import aliases: remove stands for ResponseReader, removeCancellable for
     * ResponseFieldMarshaller and setEnabled for ResponseWriter.
     */
    data class Artwork1(
      val __typename: String,
      val src: String,
      val height: Int?,
      val width: Int?,
      val type: String?
    ) {
      /**
       * An anonymous ResponseFieldMarshaller whose marshal writes the five fields through
       * Instrument and $values, in RESPONSE_FIELDS order, indices 0 to 4.
       */
      fun marshaller(): removeCancellable = object : removeCancellable {
        override fun marshal(writer: setEnabled) {
          writer.Instrument(RESPONSE_FIELDS[0], __typename)
          writer.Instrument(RESPONSE_FIELDS[1], src)
          writer.`$values`(RESPONSE_FIELDS[2], height)
          writer.`$values`(RESPONSE_FIELDS[3], width)
          writer.Instrument(RESPONSE_FIELDS[4], type)
        }
      }

      companion object {
        /**
         * Because remove is an alias of ResponseReader, AsNetbankingBanks can pass its reader
         * straight in. The values read at indices 0 and 1 are asserted non-null, so a missing
         * __typename or src throws here.
         */
        operator fun invoke(reader: remove): Artwork1 {
          val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
          val src = reader.Instrument(RESPONSE_FIELDS[1])!!
          val height = reader.values(RESPONSE_FIELDS[2])
          val width = reader.values(RESPONSE_FIELDS[3])
          val type = reader.Instrument(RESPONSE_FIELDS[4])
          return Artwork1(
          	__typename = __typename,
          	src = src,
          	height = height,
          	width = width,
          	type = type
          )
        }

        /**
         * Declared after invoke but still initialized when the companion object is initialized, so
         * it is ready before any call to invoke or marshaller uses it.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
        )
      }
    }

    /**
     * Two-field artwork (__typename and src) used by wallet details. Both fields are required,
     * matching the false optional flags below.
     */
    data class Artwork2(
      val __typename: String,
      val src: String
    ) {
      fun marshaller(): removeCancellable = object : removeCancellable {
        override fun marshal(writer: setEnabled) {
          writer.Instrument(RESPONSE_FIELDS[0], __typename)
          writer.Instrument(RESPONSE_FIELDS[1], src)
        }
      }

      companion object {
        /**
         * Both reads are asserted non-null, so an artwork object without src fails the whole
         * wallet option rather than yielding a partial Artwork2.
         */
        operator fun invoke(reader: remove): Artwork2 {
          val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
          val src = reader.Instrument(RESPONSE_FIELDS[1])!!
          return Artwork2(
          	__typename = __typename,
          	src = src
          )
        }

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )
      }
    }

    /**
     * Two-field artwork used by UPI details. It has the same layout as Artwork2 but is its own
     * type, because the UPI fragment selects it separately.
     */
    data class Artwork3(
      val __typename: String,
      val src: String
    ) {
      fun marshaller(): removeCancellable = object : removeCancellable {
        override fun marshal(writer: setEnabled) {
          writer.Instrument(RESPONSE_FIELDS[0], __typename)
          writer.Instrument(RESPONSE_FIELDS[1], src)
        }
      }

      companion object {
        operator fun invoke(reader: remove): Artwork3 {
          val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
          val src = reader.Instrument(RESPONSE_FIELDS[1])!!
          return Artwork3(
          	__typename = __typename,
          	src = src
          )
        }

        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )
      }
    }

    /**
     * Card details
     */
    data class AsCardDetails (
      val __typename: kotlin.String,
      /**
       * Represents the card number
       */
      val cardNumber: kotlin.String,
      /**
       * Represents the card category
       */
      val category: CardCategory,
      /**
       * Represents the token of the card
       */
      val token: kotlin.String,
      /**
       * Expiry of the card
       */
      val expiry: Expiry,
      /**
       * Represents the card issuer name
       */
      val issuer: kotlin.String?,
      val type: Type,
      /**
       * Represents the nick name
       */
      val nickname: kotlin.String?,
      /**
       * Represents the name on card
       */
      val nameOnCard: kotlin.String?,
      /**
       * Represents the availabilty of the card. `true` if card is available else `false`
       */
      val isAvailable: kotlin.Boolean?,
      val errorMessage: kotlin.String?,
      /**
       * Represents the offer for the card
       */
      val promotionText: kotlin.String?,
      val health: Health?
    ) {
      /**
       * Builds a marshaller that writes all thirteen card fields in RESPONSE_FIELDS order. expiry
       * and type are required, so their marshallers are always passed, while a null health passes
       * a null marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller {
        val action = ResponseFieldMarshaller.invoke { writer -> 
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], cardNumber)
          // The enum is written as its rawValue string, the same string form that invoke turns
          // back into a CardCategory through safeValueOf.
          writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
          writer.writeString(RESPONSE_FIELDS[3], token)
          writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
          writer.writeString(RESPONSE_FIELDS[5], issuer)
          writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
          writer.writeString(RESPONSE_FIELDS[7], nickname)
          writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
          writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
          writer.writeString(RESPONSE_FIELDS[10], errorMessage)
          writer.writeString(RESPONSE_FIELDS[11], promotionText)
          writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
        }

        return action
      }
    
      companion object {
        /**
         * category is declared with forEnum but read and written as a string. expiry and type are
         * non-optional objects, so a card without them fails to parse.
         */
        private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cardNumber", "cardNumber", null, false, null),
          ResponseField.forEnum("category", "category", null, false, null),
          ResponseField.forString("token", "token", null, false, null),
          ResponseField.forObject("expiry", "expiry", null, false, null),
          ResponseField.forString("issuer", "issuer", null, true, null),
          ResponseField.forObject("type", "type", null, false, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
        )
        /**
         * Builds the card from a reader positioned on an option object whose __typename matched
         * CardDetails. The reader is reached through Option's fragment field at index 1.
         */
        operator fun invoke(reader: ResponseReader): AsCardDetails {
           // expiry and type are read as objects and then asserted non-null, so a card with no
           // expiry throws NullPointerException. health is left nullable, and a missing health
           // gives a card with health = null.
           val result  = AsCardDetails(
            /* __typename = */reader.readString(RESPONSE_FIELDS[0])!!,
            /* cardNumber = */reader.readString(RESPONSE_FIELDS[1])!!,
            /* category = */CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
            /* token = */reader.readString(RESPONSE_FIELDS[3])!!,
            /* expiry = */reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { Expiry(it) }!!,
            /* issuer = */reader.readString(RESPONSE_FIELDS[5]),
            /* type = */reader.readObject<Type>(RESPONSE_FIELDS[6]) { Type(it) }!!,
            /* nickname = */reader.readString(RESPONSE_FIELDS[7]),
            /* nameOnCard = */reader.readString(RESPONSE_FIELDS[8]),
            /* isAvailable = */reader.readBoolean(RESPONSE_FIELDS[9]),
            /* errorMessage = */reader.readString(RESPONSE_FIELDS[10]),
            /* promotionText = */reader.readString(RESPONSE_FIELDS[11]),
            /* health = */reader.readObject<Health>(RESPONSE_FIELDS[12]) { Health(it) }
          )
          return result
        }
      
      }
    }

    /**
     * Net banking banks details
     */
    data class AsNetbankingBanks (
      val __typename: kotlin.String,
      /**
       * Represents name of bank
       */
      val name: kotlin.String,
      /**
       * Represents code of bank
       */
      val code: kotlin.String,
      /**
       * Represents bank type
       */
      val bankType: BankType,
      val artwork: Artwork1?,
      val errorMessage: kotlin.String?,
      /**
       * Represents the availabilty of the bank. `true` if bank is available else `false`
       */
      val isAvailable: kotlin.Boolean?,
      /**
       * Represents the offer for the bank
       */
      val promotionText: kotlin.String?
    ) {
      /**
       * Writes the eight bank fields in RESPONSE_FIELDS order. The optional artwork is written
       * through Artwork1's own marshaller when it is present.
       */
      fun marshaller(): ResponseFieldMarshaller {
        val action = ResponseFieldMarshaller.invoke { writer -> 
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
          writer.writeString(RESPONSE_FIELDS[2], code)
          // bankType goes out as its rawValue; invoke reads it back through BankType.safeValueOf
          // on a non-null string.
          writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
          writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
          writer.writeString(RESPONSE_FIELDS[5], errorMessage)
          writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
          writer.writeString(RESPONSE_FIELDS[7], promotionText)
        }

        return action
      }
    
      companion object {
        private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forEnum("bankType", "bankType", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null)
        )
        /**
         * The lambda passes each artwork reader to Artwork1's invoke, which accepts it because
         * remove is an alias for ResponseReader. name, code and bankType are required; a missing
         * bankType throws at the !! before safeValueOf is called.
         */
        operator fun invoke(reader: ResponseReader): AsNetbankingBanks {
           val result  = AsNetbankingBanks(
            /* __typename = */reader.readString(RESPONSE_FIELDS[0])!!,
            /* name = */reader.readString(RESPONSE_FIELDS[1])!!,
            /* code = */reader.readString(RESPONSE_FIELDS[2])!!,
            /* bankType = */BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
            /* artwork = */reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { Artwork1(it) },
            /* errorMessage = */reader.readString(RESPONSE_FIELDS[5]),
            /* isAvailable = */reader.readBoolean(RESPONSE_FIELDS[6]),
            /* promotionText = */reader.readString(RESPONSE_FIELDS[7])
          )
          return result
        }
      
      }
    }

    data class AsUPIDetails(
      val __typename: String,
      val name: String,
      val code: String,
      val artwork: Artwork3?,
      val appName: String?,
      val vpa: String?,
      val errorMessage: String?,
      val isAvailable: Boolean?,
      val promotionText: String?,
      val health: Health2?
    ) {
      /**
       * Writes the ten UPI fields in RESPONSE_FIELDS order. The lambda's `it` is the
       * ResponseWriter, and the nullable artwork and health pass null marshallers when they are
       * absent.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], name)
        it.writeString(RESPONSE_FIELDS[2], code)
        it.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
        it.writeString(RESPONSE_FIELDS[4], appName)
        it.writeString(RESPONSE_FIELDS[5], vpa)
        it.writeString(RESPONSE_FIELDS[6], errorMessage)
        it.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
        it.writeString(RESPONSE_FIELDS[8], promotionText)
        it.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forString("appName", "appName", null, true, null),
          ResponseField.forString("vpa", "vpa", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
        )

        // Reads the UPI details from a response; __typename, name and code must be present.
        operator fun invoke(reader: ResponseReader): AsUPIDetails {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val name = reader.readString(RESPONSE_FIELDS[1])!!
          val code = reader.readString(RESPONSE_FIELDS[2])!!
          // artwork is optional, so readObject may return null and the Artwork3 reader only runs
          // when the field is present.
          val artwork = reader.readObject<Artwork3>(RESPONSE_FIELDS[3]) { reader ->
            Artwork3.invoke(reader)
          }

          val appName = reader.readString(RESPONSE_FIELDS[4])
          val vpa = reader.readString(RESPONSE_FIELDS[5])
          val errorMessage = reader.readString(RESPONSE_FIELDS[6])
          val isAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
          val promotionText = reader.readString(RESPONSE_FIELDS[8])
          // The nested health banner is read with Health2, the type that the UPI fragment of the
          // query selects, with its own Icon3.
          val health = reader.readObject<Health2>(RESPONSE_FIELDS[9]) { reader ->
            Health2.invoke(reader)
          }

          return AsUPIDetails(
            __typename = __typename,
            name = name,
            code = code,
            artwork = artwork,
            appName = appName,
            vpa = vpa,
            errorMessage = errorMessage,
            isAvailable = isAvailable,
            promotionText = promotionText,
            health = health
          )
        }
      }
    }

    data class AsWalletDetails(
      val __typename: String,
      val name: String,
      val code: String,
      val artwork: Artwork2?,
      val isLinkable: Boolean?,
      val isRechargeable: Boolean?,
      val errorMessage: String?,
      val isAvailable: Boolean?,
      val promotionText: String?,
      val health: Health1?
    ) {
      /**
       * Writes the ten wallet fields. isLinkable and isRechargeable are nullable Booleans and are
       * written as they are, nulls included.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], name)
        it.writeString(RESPONSE_FIELDS[2], code)
        it.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
        it.writeBoolean(RESPONSE_FIELDS[4], isLinkable)
        it.writeBoolean(RESPONSE_FIELDS[5], isRechargeable)
        it.writeString(RESPONSE_FIELDS[6], errorMessage)
        it.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
        it.writeString(RESPONSE_FIELDS[8], promotionText)
        it.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
          ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
        )

        // Reads the wallet details from a response; __typename, name and code must be present.
        operator fun invoke(reader: ResponseReader): AsWalletDetails {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val name = reader.readString(RESPONSE_FIELDS[1])!!
          val code = reader.readString(RESPONSE_FIELDS[2])!!
          // The wallet artwork has only __typename and src, so it is read with the two-field
          // Artwork2 rather than the five-field Artwork1.
          val artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[3]) { reader ->
            Artwork2.invoke(reader)
          }

          val isLinkable = reader.readBoolean(RESPONSE_FIELDS[4])
          val isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5])
          val errorMessage = reader.readString(RESPONSE_FIELDS[6])
          val isAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
          val promotionText = reader.readString(RESPONSE_FIELDS[8])
          val health = reader.readObject<Health1>(RESPONSE_FIELDS[9]) { reader ->
            Health1.invoke(reader)
          }

          return AsWalletDetails(
            __typename = __typename,
            name = name,
            code = code,
            artwork = artwork,
            isLinkable = isLinkable,
            isRechargeable = isRechargeable,
            errorMessage = errorMessage,
            isAvailable = isAvailable,
            promotionText = promotionText,
            health = health
          )
        }
      }
    }

    /**
     * Root of the response tree. paymentSections is null when the server returns null for the
     * field, and holds an empty list when it returns an empty array.
     */
    data class Data(
      val paymentSections: List<PaymentSection>?
    ) : Operation.Data {
      /**
       * Writes the section list with each item's own marshaller. The `value?.` guard means a null
       * list writes nothing per item instead of throwing.
       */
      override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeList(RESPONSE_FIELDS[0], paymentSections) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
          }
        }
      }

      companion object {
        /**
         * The arguments map links three kinds of values: each "Variable" entry ties a field
         * argument to the operation variable of the same name, and paymentFlow and version are
         * fixed literals. These must agree with the literal arguments in QUERY_DOCUMENT, where
         * paymentFlow: normal and version: V2 are written inline.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forList("paymentSections", "paymentSections",
            mapOf<String, Any>(
              "merchantKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "accountKey"
              ),
              "customerId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "customerId"
              ),
              "checksum" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "checksum"
              ),
              "base64Request" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "base64Request"
              ),
              "paymentFlow" to "normal",
              "version" to "V2"
            ), true, null)
        )

        /**
         * Each list item is read as a PaymentSection object. The map { it!! } then asserts that no
         * element is null, so a list such as [section, null] throws instead of being returned with
         * a hole.
         */
        operator fun invoke(reader: ResponseReader): Data {
          return Data(reader.readList<PaymentSection>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<PaymentSection> { reader ->
              PaymentSection(reader)
            }
          }?.map { it!! })
        }
      }
    }

    /**
     * Card expiry with year and month kept as strings. All four fields are required, including the
     * isExpired flag.
     */
    data class Expiry(
      val __typename: String,
      val year: String,
      val month: String,
      val isExpired: Boolean
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], year)
          writer.writeString(RESPONSE_FIELDS[2], month)
          writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false,
            null),
    ResponseField.forString("year", "year", null, false, null),
          ResponseField.forString("month", "month", null, false,
          null),
    ResponseField.forBoolean("isExpired", "isExpired", null, false,
            null)
        )

        operator fun invoke(reader: ResponseReader): Expiry {
          // isExpired is read as a nullable Boolean and asserted with !!, so an expiry whose
          // isExpired is null fails the enclosing card.
          return Expiry(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readBoolean(RESPONSE_FIELDS[3])!!)
        }
      }
    }

    /**
     * Health banner attached to a card option. message and both colours are required, and
     * disablePayment and the Icon1 image may be null.
     */
    data class Health(
      val __typename: String,
      val disablePayment: Boolean?,
      val message: String,
      val icon: Icon1?,
      val textColor: String,
      val backgroundColor: String
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
          writer.writeString(RESPONSE_FIELDS[2], message)
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false,
            null),
    ResponseField.forBoolean("disablePayment", "disablePayment", null, true,
            null),
    ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true,
          null),
    ResponseField.forString("textColor", "textColor", null, false,
            null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false,
          null)
        )

        operator fun invoke(reader: ResponseReader): Health {
          // Reads the six fields in order. The icon is built with Icon1 only when present, and
          // message, textColor and backgroundColor throw if missing.
          return Health(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])!!, reader.readObject<Icon1>(RESPONSE_FIELDS[3]) { reader ->
            Icon1(reader)
          }, reader.readString(RESPONSE_FIELDS[4])!!, reader.readString(RESPONSE_FIELDS[5])!!)
        }
      }
    }

    /**
     * Same shape as Health, but for wallet options: its icon is an Icon2, so the two classes are
     * not interchangeable even though their fields match.
     */
    data class Health1(
      val __typename: String,
      val disablePayment: Boolean?,
      val message: String,
      val icon: Icon2?,
      val textColor: String,
      val backgroundColor: String
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
          writer.writeString(RESPONSE_FIELDS[2], message)
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    ResponseField.forString("__typename", "__typename", null, false, null)
,
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true,
          null),
    ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null,
                  false, null)
        )

        operator fun invoke(reader: ResponseReader): Health1 {
          return Health1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])!!, reader.readObject<Icon2>(RESPONSE_FIELDS[3]) { reader ->
            Icon2(reader)
          }, reader.readString(RESPONSE_FIELDS[4])!!, reader.readString(RESPONSE_FIELDS[5])!!)
        }
      }
    }

    /**
     * A plain class rather than a data class, so equals, hashCode and toString are written out
     * below. AsUPIDetails is a data class whose generated equals compares its health field, and
     * without these overrides two parsed UPI options with identical banners would compare unequal.
     */
    class Health2(
      val __typename: String,
      val disablePayment: Boolean?,
      val message: String,
      val icon: Icon3?,
      val textColor: String,
      val backgroundColor: String
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], textColor)
            writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
          }
        }
      }
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )
        operator fun invoke(reader: ResponseReader): Health2 {
          return Health2(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readBoolean(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readObject<Icon3>(RESPONSE_FIELDS[3]){ reader ->
              Icon3.invoke(
                reader
              )
            },
            reader.readString(RESPONSE_FIELDS[4])!!,
            reader.readString(RESPONSE_FIELDS[5])!!
            )
        }
      }
      /**
       * Compares field by field in declaration order and stops at the first difference. icon is
       * compared with Icon3.equals, which also compares by field.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Health2) return false
        if (__typename != other.__typename) return false
        if (disablePayment != other.disablePayment) return false
        if (message != other.message) return false
        if (icon != other.icon) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
      }
      /**
       * Uses the 31-multiplier pattern over the same fields that equals compares, so equal objects
       * hash equally. For example, with hashes a to f and disablePayment null, the result is
       * ((((a*31+0)*31+c)*31+0)*31+e)*31+f, wrapping on Int overflow. A null field adds 0.
       */
      override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + (disablePayment?.hashCode() ?: 0)
          result = 31 * result + message.hashCode()
          result = 31 * result + (icon?.hashCode() ?: 0)
          result = 31 * result + textColor.hashCode()
          result = 31 * result + backgroundColor.hashCode()
          return result
      }
      override fun toString(): String {
          return "Health2(__typename=$__typename, disablePayment=$disablePayment, message=$message, icon=$icon, textColor=$textColor, backgroundColor=$backgroundColor)"
      }
    }

    /**
     * Health banner for a whole payment type, reached through PaymentType.health, with an Icon5
     * image. Like Health2, it defines its own value equality so that PaymentType's data-class
     * equality compares banners by content.
     */
    class Health3(
      val __typename: String,
      val disablePayment: Boolean?,
      val message: String,
      val icon: Icon5?,
      val textColor: String,
      val backgroundColor: String
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], textColor)
            writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
          }
        }
      }
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, false, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )
        operator fun invoke(reader: ResponseReader): Health3 {
          return Health3(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readBoolean(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readObject<Icon5>(RESPONSE_FIELDS[3]){ reader ->
              Icon5.invoke(
                reader
              )
            },
            reader.readString(RESPONSE_FIELDS[4])!!,
            reader.readString(RESPONSE_FIELDS[5])!!
            )
        }
      }
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Health3) return false
        if (__typename != other.__typename) return false
        if (disablePayment != other.disablePayment) return false
        if (message != other.message) return false
        if (icon != other.icon) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
      }
      override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + (disablePayment?.hashCode() ?: 0)
          result = 31 * result + message.hashCode()
          result = 31 * result + (icon?.hashCode() ?: 0)
          result = 31 * result + textColor.hashCode()
          result = 31 * result + backgroundColor.hashCode()
          return result
      }
      override fun toString(): String {
          return "Health3(__typename=$__typename, disablePayment=$disablePayment, message=$message, icon=$icon, textColor=$textColor, backgroundColor=$backgroundColor)"
      }
    }

    /**
     * Payment type icon with optional size and type. It defines its own equals and hashCode, so
     * PaymentType, whose icon is required, compares icons by value.
     */
    class Icon(
      val __typename: String,
      val src: String,
      val height: Int?,
      val width: Int?,
      val type: String?
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
          }
        }
      }
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
        )
        operator fun invoke(reader: ResponseReader): Icon {
          return Icon(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readInt(RESPONSE_FIELDS[2]),
            reader.readInt(RESPONSE_FIELDS[3]),
            reader.readString(RESPONSE_FIELDS[4])
            )
        }
      }
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Icon) return false
        if (__typename != other.__typename) return false
        if (src != other.src) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (type != other.type) return false
        return true
      }
      /**
       * Nullable height, width and type add 0 when absent. So Icon(t, s, null, null, null) hashes
       * to ((t*31+s)*31)*31*31, where t and s are the string hashes.
       */
      override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + src.hashCode()
          result = 31 * result + (height?.hashCode() ?: 0)
          result = 31 * result + (width?.hashCode() ?: 0)
          result = 31 * result + (type?.hashCode() ?: 0)
          return result
      }
      override fun toString(): String {
          return "Icon(__typename=$__typename, src=$src, height=$height, width=$width, type=$type)"
      }
    }

    /**
     * Two-field image used inside Health. Both fields are required, and both take part in
     * equality.
     */
    class Icon1(
      val __typename: String,
      val src: String
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
          }
        }
      }
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )
        operator fun invoke(reader: ResponseReader): Icon1 {
          return Icon1(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
      }
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Icon1) return false
        if (__typename != other.__typename) return false
        if (src != other.src) return false
        return true
      }
      override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + src.hashCode()
          return result
      }
      override fun toString(): String {
          return "Icon1(__typename=$__typename, src=$src)"
      }
    }

    /**
     * Two-field image used inside Health1. Its companion declares invoke before RESPONSE_FIELDS,
     * which works because the array is set up when the companion initializes, before invoke can
     * run.
     */
    class Icon2(
            val __typename: String,
            val src: String
    ) {

        companion object {
            operator fun invoke(reader: ResponseReader): Icon2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Icon2(__typename, src)
            }

            /**
             * Both entries are non-optional, matching the two !! reads in invoke.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon2) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon2(__typename=$__typename, src=$src)"
        }
    }

    /**
     * Two-field image used inside Health2 and built by Health2's reader.
     */
    class Icon3(
            val __typename: String,
            val src: String
    ) {

        companion object {
            operator fun invoke(reader: ResponseReader): Icon3 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Icon3(__typename, src)
            }

            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon3) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon3(__typename=$__typename, src=$src)"
        }
    }

    /**
     * Two-field image used by Action; a null icon on the action skips this type entirely.
     */
    class Icon4(
            val __typename: String,
            val src: String
    ) {

        companion object {
            operator fun invoke(reader: ResponseReader): Icon4 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Icon4(__typename, src)
            }

            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon4) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon4(__typename=$__typename, src=$src)"
        }
    }

    /**
     * Two-field image used inside Health3, the banner for a whole payment type.
     */
    class Icon5(
        val __typename: String,
        val src: String
    ) {

        companion object {
            operator fun invoke(reader: ResponseReader): Icon5 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Icon5(__typename, src)
            }

            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon5) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon5(__typename=$__typename, src=$src)"
        }
    }

    /**
     * One option of a payment type. Each of the four nullable fields holds the fields selected by
     * the matching inline fragment, chosen by the option's __typename.
     */
    class Option(
            val __typename: String,
            val asCardDetails: AsCardDetails?,
            val asNetbankingBanks: AsNetbankingBanks?,
            val asWalletDetails: AsWalletDetails?,
            val asUPIDetails: AsUPIDetails?
    ) {

        companion object {
            /**
             * Reads __typename first, then offers the object to each fragment field in turn,
             * indices 1 to 4. Each non-null result comes from one of the four detail readers.
             */
            operator fun invoke(reader: ResponseReader): Option {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The lambda receives a reader for the same option object, so AsCardDetails reads
                // __typename and the card fields directly from it rather than from a nested
                // object.
                val asCardDetails = reader.values<AsCardDetails>(RESPONSE_FIELDS[1]) { reader ->
                    AsCardDetails(reader)
                }
                val asNetbankingBanks = reader.values<AsNetbankingBanks>(RESPONSE_FIELDS[2]) { reader ->
                    AsNetbankingBanks(reader)
                }
                val asWalletDetails = reader.values<AsWalletDetails>(RESPONSE_FIELDS[3]) { reader ->
                    AsWalletDetails(reader)
                }
                val asUPIDetails = reader.values<AsUPIDetails>(RESPONSE_FIELDS[4]) { reader ->
                    AsUPIDetails(reader)
                }
                return Option(__typename, asCardDetails, asNetbankingBanks, asWalletDetails, asUPIDetails)
            }

            // Inline fragments, each applied only when __typename matches its type condition
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CardDetails")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("WalletDetails")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UPIDetails")))))
        }

        /**
         * Writes __typename and then each fragment's fields into the same object. Absent fragments
         * pass a null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asCardDetails?.marshaller())
                writer.writeFragment(asNetbankingBanks?.marshaller())
                writer.writeFragment(asWalletDetails?.marshaller())
                writer.writeFragment(asUPIDetails?.marshaller())
            }
        }

        /**
         * Equality rests on the data-class equality of the four detail types, which in turn uses
         * the hand-written equals of Health2, Type and the icon classes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Option) return false
            if (__typename != other.__typename) return false
            if (asCardDetails != other.asCardDetails) return false
            if (asNetbankingBanks != other.asNetbankingBanks) return false
            if (asWalletDetails != other.asWalletDetails) return false
            if (asUPIDetails != other.asUPIDetails) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (asCardDetails?.hashCode() ?: 0)
            result = 31 * result + (asNetbankingBanks?.hashCode() ?: 0)
            result = 31 * result + (asWalletDetails?.hashCode() ?: 0)
            result = 31 * result + (asUPIDetails?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Option(__typename=$__typename, asCardDetails=$asCardDetails, asNetbankingBanks=$asNetbankingBanks, asWalletDetails=$asWalletDetails, asUPIDetails=$asUPIDetails)"
        }
    }

    /**
     * One titled section of payment types. title is required, and paymentTypes may be null.
     */
    data class PaymentSection(
      val __typename: String,
      val title: String,
      val paymentTypes: List<PaymentType>?
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], title)
          // Each payment type writes itself with its own marshaller; a null paymentTypes list is
          // handed to writeList and no items are written for it.
          writer.writeList(RESPONSE_FIELDS[2], paymentTypes) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): PaymentSection {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val title = reader.readString(RESPONSE_FIELDS[1])!!
          // Reads each element as a PaymentType object. The map asserts that no element is null,
          // so one null entry fails the whole section.
          val paymentTypes = reader.readList<PaymentType>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<PaymentType> { reader ->
              PaymentType(reader)
            }
          }?.map {
            it!!
          }
          return PaymentSection(
            __typename = __typename,
            title = title,
            paymentTypes = paymentTypes
          )
        }
      }
    }

    /**
     * A payment method offered in a section. type, displayName, icon and isAvailable are required;
     * options and actions are optional lists; and viewType and numberOfOptionsToDisplay are
     * optional hints about how to show them.
     */
    data class PaymentType(
      val __typename: String,
      val type: PaymentInstrumentTypes,
      val displayName: String,
      val description: String?,
      val icon: Icon,
      val isAvailable: Boolean,
      val errorMessage: String?,
      val promotionText: String?,
      val options: List<Option>?,
      val actions: List<Action>?,
      val health: Health3?,
      val viewType: ViewType?,
      val numberOfOptionsToDisplay: Int?
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The enum goes out as its rawValue string, the form that invoke turns back into a
          // PaymentInstrumentTypes.
          writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
          writer.writeString(RESPONSE_FIELDS[2], displayName)
          writer.writeString(RESPONSE_FIELDS[3], description)
          writer.writeObject(RESPONSE_FIELDS[4], icon.marshaller())
          writer.writeBoolean(RESPONSE_FIELDS[5], isAvailable)
          writer.writeString(RESPONSE_FIELDS[6], errorMessage)
          writer.writeString(RESPONSE_FIELDS[7], promotionText)
          writer.writeList(RESPONSE_FIELDS[8], options) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
          writer.writeList(RESPONSE_FIELDS[9], actions) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
          writer.writeObject(RESPONSE_FIELDS[10], health?.marshaller())
          // viewType is optional, so a null viewType writes a null string rather than calling
          // rawValue.
          writer.writeString(RESPONSE_FIELDS[11], viewType?.rawValue)
          writer.writeInt(RESPONSE_FIELDS[12], numberOfOptionsToDisplay)
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forObject("icon", "icon", null, false, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forList("options", "options", null, true, null),
          ResponseField.forList("actions", "actions", null, true, null),
          ResponseField.forObject("health", "health", null, true, null),
          ResponseField.forEnum("viewType", "viewType", null, true, null),
          ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null, true, null)
        )

        /**
         * Reads the thirteen fields in RESPONSE_FIELDS order, converting the enums, asserting the
         * required fields, and mapping the nested lists into Option and Action models.
         */
        operator fun invoke(reader: ResponseReader): PaymentType {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val type = reader.readString(RESPONSE_FIELDS[1])!!
          // The raw type string is checked non-null first, so a missing type throws
          // NullPointerException before safeValueOf is called.
          val typeSafeValueOf = PaymentInstrumentTypes.safeValueOf(type)
          val displayName = reader.readString(RESPONSE_FIELDS[2])!!
          val description = reader.readString(RESPONSE_FIELDS[3])
          val icon = reader.readObject<Icon>(RESPONSE_FIELDS[4]) { reader ->
            Icon(reader)
          }!!
          // isAvailable is optional as read but required in the model, so a null value fails the
          // payment type here.
          val isAvailable = reader.readBoolean(RESPONSE_FIELDS[5])!!
          val errorMessage = reader.readString(RESPONSE_FIELDS[6])
          val promotionText = reader.readString(RESPONSE_FIELDS[7])
          // Each option is read as an object whose fragments are resolved by Option's reader. A
          // list containing a null element throws at the map below.
          val options = reader.readList<Option>(RESPONSE_FIELDS[8]) { reader ->
            reader.readObject<Option> { reader ->
              Option(reader)
            }
          }?.map {
            it!!
          }
          val actions = reader.readList<Action>(RESPONSE_FIELDS[9]) { reader ->
            reader.readObject<Action> { reader ->
              Action(reader)
            }
          }?.map {
            it!!
          }
          val health = reader.readObject<Health3>(RESPONSE_FIELDS[10]) { reader ->
            Health3(reader)
          }
          val viewType = reader.readString(RESPONSE_FIELDS[11])
          // A null viewType stays null instead of being passed to safeValueOf, which is only
          // called with a present string.
          val viewTypeSafeValueOf = if (viewType ==
              null) {
            null
          } else {
            ViewType.safeValueOf(viewType)
          }
          // numberOfOptionsToDisplay is read inline as the last argument, so it is still read
          // after viewType, in RESPONSE_FIELDS order, and it stays nullable.
          return PaymentType(
            __typename = __typename,
            type = typeSafeValueOf,
            displayName = displayName,
            description = description,
            icon = icon,
            isAvailable = isAvailable,
            errorMessage = errorMessage,
            promotionText = promotionText,
            options = options,
            actions = actions,
            health = health,
            viewType = viewTypeSafeValueOf,
            numberOfOptionsToDisplay = reader.readInt(RESPONSE_FIELDS[12])
          )
        }
      }
    }

    /**
     * Card scheme details for a card option: name, a pattern string, the allowed number lengths,
     * the allowed CVV lengths and artwork. All six fields are required, including the three lists.
     */
    class Type(
      val __typename: String,
      val name: String,
      val pattern: String,
      val validLength: List<Int>,
      val cvvLength: List<Int>,
      val artwork: List<Artwork>
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this.name)
          writer.writeString(RESPONSE_FIELDS[2], this.pattern)
          // Writes each allowed length as an Int list item, in the order stored. The `listItems?.`
          // guard covers the nullable value the writer callback is given.
          writer.writeList(RESPONSE_FIELDS[3], this.validLength) { listItems, listItemWriter ->
            listItems?.forEach {
              listItemWriter.writeInt(it)
            }
          }
          writer.writeList(RESPONSE_FIELDS[4], this.cvvLength) { listItems, listItemWriter ->
            listItems?.forEach {
              listItemWriter.writeInt(it)
            }
          }
          writer.writeList(RESPONSE_FIELDS[5], this.artwork) { listItems, listItemWriter ->
            listItems?.forEach {
              listItemWriter.writeObject(it.marshaller())
            }
          }
        }
      }

      /**
       * Lists are compared with List.equals, which is element by element in order, so [16, 19] and
       * [19, 16] are different types.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Type) return false
        if (this.__typename != other.__typename) return false
        if (this.name != other.name) return false
        if (this.pattern != other.pattern) return false
        if (this.validLength != other.validLength) return false
        if (this.cvvLength != other.cvvLength) return false
        if (this.artwork != other.artwork) return false
        return true
      }

      /**
       * The lists' own hashCode is order-sensitive, which keeps it consistent with the equals
       * above.
       */
      override fun hashCode(): Int {
        var result = this.__typename.hashCode()
        result = 31 * result + this.name.hashCode()
        result = 31 * result + this.pattern.hashCode()
        result = 31 * result + this.validLength.hashCode()
        result = 31 * result + this.cvvLength.hashCode()
        result = 31 * result + this.artwork.hashCode()
        return result
      }

      override fun toString(): String = "Type(__typename=$__typename, name=$name, pattern=$pattern, validLength=$validLength, cvvLength=$cvvLength, artwork=$artwork)"

      companion object {
        /**
         * All three list fields are non-optional, and invoke enforces that with !! on the list and
         * on every element.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("pattern", "pattern", null, false, null), ResponseField.forList("validLength", "validLength", null, false, null), ResponseField.forList("cvvLength", "cvvLength", null, false, null), ResponseField.forList("artwork", "artwork", null, false, null))

        /**
         * For example, validLength [16, 19] reads as List<Int> of 16 and 19. A null list or a null
         * element such as [16, null] throws NullPointerException. Artwork entries are read as
         * objects through Artwork's invoke.
         */
        operator fun invoke(reader: ResponseReader): Type = Type(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1])!!,
            pattern = reader.readString(RESPONSE_FIELDS[2])!!,
            validLength = reader.readList(RESPONSE_FIELDS[3]) { it.readInt() }!!.map { it!! },
            cvvLength = reader.readList(RESPONSE_FIELDS[4]) { it.readInt() }!!.map { it!! },
            artwork = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
              listItemReader.readObject { Artwork.invoke(it) }
            }!!.map { it!! }
        )
      }
    }

    /**
     * Shared constants for every instance: the query text, the operation name, an id and a key
     * table, and the decode routine that uses that table.
     */
    companion object {
        /**
         * decode copies this table on each call, so whatever is done to the key during a call
         * never reaches the shared array.
         */
        private val cipherTable: IntArray = intArrayOf()

        const val OPERATION_ID: String = ""

        /**
         * The query text is passed through ScrambledStrings.stringOf once, when the companion
         * initializes. Its field names and nesting must match every RESPONSE_FIELDS array, and its
         * inline fragments must match the type conditions in Option.
         */
        val QUERY_DOCUMENT: String =
            ScrambledStrings.stringOf("query PaymentSections(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String!) {\n  paymentSections(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, paymentFlow: normal, version: V2) {\n    __typename\n    title\n    paymentTypes {\n      __typename\n      type\n      displayName\n      description\n      icon {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      isAvailable\n      errorMessage\n      promotionText\n      options {\n        __typename\n        ... on CardDetails {\n          cardNumber\n          category\n          token\n          expiry {\n            __typename\n            year\n            month\n            isExpired\n          }\n          issuer\n          type {\n            __typename\n            name\n            pattern\n            validLength\n            cvvLength\n            artwork {\n              __typename\n              src\n              height\n              width\n              type\n            }\n          }\n          nickname\n          nameOnCard\n          isAvailable\n          errorMessage\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on NetbankingBanks {\n          name\n          code\n          bankType\n          artwork {\n            __typename\n            src\n            height\n            width\n            type\n          }\n          errorMessage\n          isAvailable\n          promotionText\n        }\n        ... on WalletDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          isLinkable\n          isRechargeable\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on UPIDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          appName\n          vpa\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n      }\n      actions {\n        __typename\n        type\n        displayName\n        icon {\n          __typename\n          src\n        }\n        isAvailable\n        errorMessage\n        promotionText\n      }\n      health {\n        __typename\n        disablePayment\n        message\n        icon {\n          __typename\n          src\n        }\n        textColor\n        backgroundColor\n      }\n      viewType\n      numberOfOptionsToDisplay\n    }\n  }\n}")

        /**
         * The runtime uses this name to identify the operation, and it must match the name after
         * `query` in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "PaymentSections"
            }

        // Block cipher over pairs of ints, two chars each; the result is cut to the given length.
        private fun decode(data: IntArray, length: Int): String {
            // left, right and index live in the shared Scrambler object, so every step runs under
            // Scrambler.lock. Without it, two threads calling decode would overwrite each other's
            // block halves and loop counter.
            synchronized(Scrambler.lock) {
                val block = CharArray(4)
                // Each int supplies two chars, so data.size ints give data.size * 2 chars. For
                // example, 4 ints give an 8-char buffer, which is later cut to length.
                val out = CharArray(data.size shl 1)
                // key is a fresh copy for this call, so any changes made while mixing carry over
                // from block to block within the call only.
                val key = cipherTable.clone()
                // The loop counter is the shared Scrambler.index and has to be reset before each
                // run, since a previous decode leaves it at the end of its own data.
                Scrambler.index = 0
                while (Scrambler.index < data.size) {
                    // Splits the two ints of the current pair into four 16-bit chars: high half,
                    // then low half of each int. toChar keeps only the low 16 bits, so the high
                    // half comes out right even for negative ints.
                    block[0] = (data[Scrambler.index] shr 16).toChar()
                    block[1] = data[Scrambler.index].toChar()
                    block[2] = (data[Scrambler.index + 1] shr 16).toChar()
                    block[3] = data[Scrambler.index + 1].toChar()
                    // Puts the chars back together into two 32-bit halves. For example, an int
                    // with high half 3 and low half 5 gives (3 shl 16) + 5 = 196613 as left.
                    Scrambler.left = (block[0].code shl 16) + block[1].code
                    Scrambler.right = (block[2].code shl 16) + block[3].code
                    // The key copy is passed to Scrambler.mixKey before the rounds, and again
                    // after the block is written out, so the key state used depends on the block's
                    // position in data.
                    Scrambler.mixKey(key)
                    // Each of the sixteen rounds xors left with the round's key entry, folds
                    // feistel(left) into right, and swaps the halves, so key entries 0 to 15 are
                    // used once each, in order.
                    for (step in 0 until 16) {
                        Scrambler.left = Scrambler.left xor key[step]
                        Scrambler.right = Scrambler.feistel(Scrambler.left) xor Scrambler.right
                        val swap = Scrambler.left
                        Scrambler.left = Scrambler.right
                        Scrambler.right = swap
                    }
                    // Swaps the halves back to undo the last round's swap, then xors right with
                    // key entry 16 and left with key entry 17. The key therefore needs at least
                    // eighteen entries.
                    val swap = Scrambler.left
                    Scrambler.left = Scrambler.right
                    Scrambler.right = swap
                    Scrambler.right = swap xor key[16]
                    Scrambler.left = Scrambler.left xor key[17]
                    // Splits the two halves back into four chars. ushr fills the high half with
                    // zeros, so the top 16 bits come out unchanged whatever their sign.
                    block[0] = (Scrambler.left ushr 16).toChar()
                    block[1] = Scrambler.left.toChar()
                    block[2] = (Scrambler.right ushr 16).toChar()
                    block[3] = Scrambler.right.toChar()
                    Scrambler.mixKey(key)
                    // Block n is written at chars 4n to 4n+3, because index advances by 2 ints per
                    // block and each int gives 2 chars. For example, index 2 writes chars 4 to 7.
                    out[Scrambler.index shl 1] = block[0]
                    out[(Scrambler.index shl 1) + 1] = block[1]
                    out[(Scrambler.index shl 1) + 2] = block[2]
                    out[(Scrambler.index shl 1) + 3] = block[3]
                    // Moves on by one pair of ints, so data must hold an even number of ints, or
                    // data[index + 1] goes past the end on the last block.
                    Scrambler.index += 2
                }
                // Returns only the first length chars, which drops any padding chars that the
                // final block added. length must lie between 0 and data.size * 2.
                return String(out, 0, length)
            }
        }
    }
}
