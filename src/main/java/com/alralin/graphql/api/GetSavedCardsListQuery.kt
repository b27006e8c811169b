/*
 * Defines the GraphQL query for a customer's saved cards and the Kotlin types its reply maps into,
 * with the reading and writing of every type written out inline. Six required values, including a
 * Double amount that goes out as the document's Float, feed an anonymous variables object that
 * reads the query's properties when it is asked. Parsing goes through responseFieldMapper to
 * Data.invoke, which reads a list of SavedCard. Each card reads an Expiry, a Type with its list of
 * Artwork, and an optional Health with an optional Icon. Each type's RESPONSE_FIELDS array is
 * indexed by position from both its invoke and its marshaller, so the three must be changed
 * together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as OperationComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocumentNormalizer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.BufferedSource as ResponseSource
import okio.Buffer as ResponseSourceFactory
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.alralin.graphql.type.CardCategory

/**
 * Silences the warnings raised by the nested lambdas whose parameter named reader shadows the
 * outer reader, and by the double-underscore __typename properties.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class GetSavedCardsListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val amount: Double,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardsListQuery.Data, GetSavedCardsListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh mutable map on every call, so a caller that edits the result does not affect
    // later calls. The keys match the variable names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["amount"] = amount
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Writes the same six values in the same order as valueMap. amount uses writeDouble because
    // the document declares it as Float!, which this query holds as a Double.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeString("customerId", customerId)
          writer.writeDouble("amount", amount)
          writer.writeString("base64Request", base64Request)
          writer.writeString("checksum", checksum)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: GetSavedCardsListQuery.Data?): GetSavedCardsListQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Calls Data.invoke directly. Its return type is a non-null Data, so no !! is needed here,
   * unlike the other queries' mappers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> GetSavedCardsListQuery.Data.invoke(responseReader)
  }

  /**
   * Every parse overload lands here. ResponseParser is the Apollo SimpleOperationResponseParser
   * under an import alias, and ResponseSource and ResponseSourceFactory are aliases of okio
   * BufferedSource and Buffer.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetSavedCardsListQuery.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer before delegating to the stream overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetSavedCardsListQuery.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<GetSavedCardsListQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetSavedCardsListQuery.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the parameterless one fix the flags at false, then true. The three-argument
   * overload passes the caller's choices straight to OperationComposer.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoCast: Boolean,
    withNullValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationComposer.compose(this, autoCast, withNullValues, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * One stored card. token, cardNumber, expiry, type, category and isAvailable are required;
   * issuer, nickname, nameOnCard, errorMessage, promotionText and health may be null.
   */
  data class SavedCard(
    val __typename: String,
    val token: String,
    val cardNumber: String,
    val expiry: Expiry,
    val type: Type,
    val issuer: String?,
    val category: CardCategory,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean,
    val errorMessage: String?,
    val promotionText: String?,
    val health: Health?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. expiry and type are always written as objects, a
     * null health is written as a null object, and category goes out as its rawValue string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeString(RESPONSE_FIELDS[2], cardNumber)
      writer.writeObject(RESPONSE_FIELDS[3], expiry.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], issuer)
      writer.writeString(RESPONSE_FIELDS[6], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], nickname)
      writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], promotionText)
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }

    companion object {
      /**
       * Thirteen descriptors. optional is false on exactly the seven fields that invoke unwraps
       * with !!, and index 6 is declared with forEnum because category is a CardCategory.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, false, null),
          ResponseField.forString("cardNumber", "cardNumber", null, false, null),
          ResponseField.forObject("expiry", "expiry", null, false, null),
          ResponseField.forObject("type", "type", null, false, null),
          ResponseField.forString("issuer", "issuer", null, true, null),
          ResponseField.forEnum("category", "category", null, false, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Reads the fields one by one into locals before building the card. The first missing
       * required field therefore throws, and the fields after it are never read.
       */
      operator fun invoke(reader: ResponseReader): SavedCard {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val token = reader.readString(RESPONSE_FIELDS[1])!!
        val cardNumber = reader.readString(RESPONSE_FIELDS[2])!!
        // The inner reader shadows the outer one and reads inside the expiry object. The trailing
        // !! rejects a null expiry.
        val expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[3]) { reader ->
          Expiry(reader)
        }!!
        val type = reader.readObject<Type>(RESPONSE_FIELDS[4]) { reader ->
          Type(reader)
        }!!
        val issuer = reader.readString(RESPONSE_FIELDS[5])
        // The category string is unwrapped before conversion, so a null category throws a
        // NullPointerException instead of reaching CardCategory.safeValueOf.
        val category = reader.readString(RESPONSE_FIELDS[6])!!.let { CardCategory.safeValueOf(it) }
        val nickname = reader.readString(RESPONSE_FIELDS[7])
        val nameOnCard = reader.readString(RESPONSE_FIELDS[8])
        // The property is a non-null Boolean, so a null isAvailable in the reply throws here
        // instead of becoming false.
        val isAvailable = reader.readBoolean(RESPONSE_FIELDS[9])!!
        val errorMessage = reader.readString(RESPONSE_FIELDS[10])
        val promotionText = reader.readString(RESPONSE_FIELDS[11])
        // health is optional, so no !! follows; a null health field gives a null property.
        val health = reader.readObject<Health>(RESPONSE_FIELDS[12]) { reader ->
          Health(reader)
        }
        return SavedCard(
            __typename = __typename,
            token = token,
            cardNumber = cardNumber,
            expiry = expiry,
            type = type,
            issuer = issuer,
            category = category,
            nickname = nickname,
            nameOnCard = nameOnCard,
            isAvailable = isAvailable,
            errorMessage = errorMessage,
            promotionText = promotionText,
            health = health
        )
      }
    }
  }

  /**
   * Card expiry. year and month stay strings, so no numeric parsing or range check happens here.
   * isExpired is taken from the reply, not worked out by comparing year and month to a date.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    /**
     * Writes the four fields in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], year)
      writer.writeString(RESPONSE_FIELDS[2], month)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("year", "year", null, false, null),
          ResponseField.forString("month", "month", null, false, null),
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      /**
       * All four fields are required, and any null throws a NullPointerException in its !!.
       */
      operator fun invoke(reader: ResponseReader): Expiry {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val year = reader.readString(RESPONSE_FIELDS[1])!!
        val month = reader.readString(RESPONSE_FIELDS[2])!!
        val isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
        return Expiry(
            __typename = __typename,
            year = year,
            month = month,
            isExpired = isExpired
        )
      }
    }
  }

  /**
   * Card brand: a name plus a required list of Artwork images.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      // Writes each Artwork as one list item through that Artwork's own marshaller. The safe call
      // on value covers the nullable lambda parameter, although artwork itself is never null.
      writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      /**
       * artwork is declared with optional false, which matches the !! after readList in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // Reads each list item as an Artwork object. The first !! rejects a null list and it!!
        // rejects any null item, so an empty list passes and gives an empty artwork list.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }
        return Type(
            __typename = __typename,
            name = name,
            artwork = artwork
        )
      }
    }
  }

  /**
   * Has the same five-field shape as Icon but is a separate type, so equal contents in the two are
   * still unequal values.
   */
  data class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes the five fields in RESPONSE_FIELDS order, with a null height, width or type passed as
     * null.
     */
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
       * __typename and src are required, and the remaining three properties stay null when the
       * reply omits them.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork(
            __typename = __typename,
            src = src,
            height = height,
            width = width,
            type = type
        )
      }
    }
  }

  /**
   * Status details for a card. Every field except __typename is optional.
   */
  data class Health(
    val __typename: String,
    val message: String?,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String?,
    val backgroundColor: String?
  ) {
    /**
     * A null icon gives a null marshaller through the safe call, so the icon field is written as
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, true, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, true, null)
      )

      /**
       * Only __typename is unwrapped with !!, so a Health that carries just its type name reads
       * successfully with all other properties null.
       */
      operator fun invoke(reader: ResponseReader): Health {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[2])
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader ->
          Icon(reader)
        }
        val textColor = reader.readString(RESPONSE_FIELDS[4])
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])
        return Health(
            __typename = __typename,
            message = message,
            disablePayment = disablePayment,
            icon = icon,
            textColor = textColor,
            backgroundColor = backgroundColor
        )
      }
    }
  }

  /**
   * Small image for a Health, with the same shape as Artwork.
   */
  data class Icon(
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
       * A missing __typename or src throws a NullPointerException; a missing size or type becomes
       * null.
       */
      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Icon(
            __typename = __typename,
            src = src,
            height = height,
            width = width,
            type = type
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val savedCards: List<SavedCard>?
  ) : Operation.Data {
    /**
     * Writes each card through SavedCard.marshaller as one list item. The safe call inside the
     * lambda covers a null savedCards.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], savedCards) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      /**
       * Records each argument of savedCards as a reference to the variable of the same name. The
       * map holds only names, so it is the same for every instance, and the true marks the list
       * itself as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("savedCards", "savedCards", mapOf<String, Any>(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf(
            "kind" to "Variable",
            "variableName" to "customerId"
          ),
          "amount" to mapOf(
            "kind" to "Variable",
            "variableName" to "amount"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          )
      ), true, null)
      )

      /**
       * A null list stays null through the safe call, and an empty list gives an empty savedCards.
       * A null element throws a NullPointerException in it!!.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val savedCards = reader.readList<SavedCard>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<SavedCard> { reader ->
            SavedCard(reader)
          }
        }?.map { it!! }
        return Data(
            savedCards = savedCards
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once, when the companion object loads. Its selection set names the same fields, in
     * the same nesting and order, as the RESPONSE_FIELDS arrays above, so a field added to one
     * place must be added to the other.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |query savedCards(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  savedCards(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, amount: ${'$'}amount, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
        |    __typename
        |    token
        |    cardNumber
        |    expiry {
        |      __typename
        |      year
        |      month
        |      isExpired
        |    }
        |    type {
        |      __typename
        |      name
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
        |    issuer
        |    category
        |    nickname
        |    nameOnCard
        |    isAvailable
        |    errorMessage
        |    promotionText
        |    health {
        |      __typename
        |      message
        |      disablePayment
        |      icon {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      textColor
        |      backgroundColor
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns savedCards, which matches the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "savedCards"
    }
  }
}
