/*
 * Sends the cardBinDetails GraphQL query for a card BIN and turns the reply into a tree of
 * immutable data classes. The tree covers the card type and its artwork, a health block, a
 * down-health policy, consent flags and two tokenisation detail blocks. Five required strings and
 * an optional paymentFlow go out through the variables object, and paymentFlow is left out
 * entirely unless the caller defines it. A response parser enters through responseFieldMapper into
 * Data.invoke, which descends into CardBinDetails and then into each nested type. Every type reads
 * and writes by index through its own RESPONSE_FIELDS array, so each array's order must match both
 * its marshaller and its invoke.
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
import com.alralin.graphql.type.BinDetailsPaymentFlow
import com.alralin.graphql.type.ConsentType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class CardBinEligibilityQuery(
  val merchantKey: String,
  val accountKey: String,
  val bin: String,
  val checksum: String,
  val base64Request: String,
  val paymentFlow: Input<BinDetailsPaymentFlow> = Input.absent()
) : Query<CardBinEligibilityQuery.Data, CardBinEligibilityQuery.Data, Operation.Variables> {
  /**
   * Holds the six request variables. The five strings are always present; paymentFlow is an Input,
   * whose defined flag decides whether its key appears at all, so an optional variable can be left
   * out rather than sent as null.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["bin"] = bin
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      // Example: with the default Input.absent(), defined is false and the map has five keys. With
      // a defined Input holding null, it has six keys and paymentFlow maps to null. With a defined
      // enum value, the enum object itself is stored, not its raw string.
      if (paymentFlow.defined) {
        result["paymentFlow"] = paymentFlow.value
      }
      return result
    }

    // Mirrors valueMap but writes wire values; the same defined check keeps both views agreeing on
    // whether paymentFlow exists.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeString("bin", bin)
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          if (paymentFlow.defined) {
            // value?.rawValue turns a defined-but-null Input into a null string write and a set
            // enum into its raw string, matching the nullable BinDetailsPaymentFlow variable in
            // the document.
            writer.writeString("paymentFlow", paymentFlow.value?.rawValue)
          }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Raw and wrapped data are the same Data type, so this is an identity pass-through.
   */
  override fun wrapData(data: CardBinEligibilityQuery.Data?): CardBinEligibilityQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Parsing starts here: the parser passes its reader to Data.invoke, which builds CardBinDetails
   * and everything nested under it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> CardBinEligibilityQuery.Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CardBinEligibilityQuery.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload can parse them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CardBinEligibilityQuery.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<CardBinEligibilityQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Without explicit adapters, both one-argument parse overloads use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<CardBinEligibilityQuery.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * autoCast false and withNullValues true are fixed here and in the no-argument overload; the
   * three-argument form below is the only way to change them.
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
   * Top-level result of the query. bin and type are required and non-null once parsed. Every other
   * property is nullable and stays null when the server sends null, so callers must check the
   * health, consent and tokenisation properties before use.
   */
  data class CardBinDetails(
    val __typename: String,
    val bin: String,
    val issuer: String?,
    val type: Type,
    val health: Health?,
    val downHealthPolicy: DownHealthPolicy?,
    val supportsSubscription: Boolean?,
    val consentType: ConsentType?,
    val preSelectConsent: Boolean?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], bin)
      writer.writeString(RESPONSE_FIELDS[2], issuer)
      // type is written without a safe call because it is non-null; the nested objects after it
      // write a null object when absent.
      writer.writeObject(RESPONSE_FIELDS[3], type.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], health?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], downHealthPolicy?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[6], supportsSubscription)
      // The enum is written as its rawValue string, the same form invoke reads back before
      // converting it with safeValueOf.
      writer.writeString(RESPONSE_FIELDS[7], consentType?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[8], preSelectConsent)
      writer.writeObject(RESPONSE_FIELDS[9], tokenisationMessages?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], tokenisationKnowMoreDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], tokenisationEnforcedConsentDetails?.marshaller())
    }

    companion object {
      /**
       * Twelve entries, one per constructor property, in the order marshaller and invoke index
       * them; moving an entry changes what every later index refers to. The optional flag is false
       * for __typename, bin and type and true for the rest. consentType uses forEnum, and the
       * nested blocks use forObject.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("bin", "bin", null, false, null),
          ResponseField.forString("issuer", "issuer", null, true, null),
          ResponseField.forObject("type", "type", null, false, null),
          ResponseField.forObject("health", "health", null, true, null),
          ResponseField.forObject("downHealthPolicy", "downHealthPolicy", null, true, null),
          ResponseField.forBoolean("supportsSubscription", "supportsSubscription", null, true, null),
          ResponseField.forEnum("consentType", "consentType", null, true, null),
          ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true, null),
          ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
          ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true, null),
          ResponseField.forObject("tokenisationEnforcedConsentDetails", "tokenisationEnforcedConsentDetails", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CardBinDetails {
        // The !! on __typename, bin and type turns a null in any of them into a
        // NullPointerException. A single malformed card response therefore fails the whole parse
        // instead of yielding a partly filled object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val bin = reader.readString(RESPONSE_FIELDS[1])!!
        val issuer = reader.readString(RESPONSE_FIELDS[2])
        val type = reader.readObject<Type>(RESPONSE_FIELDS[3]) { reader ->
          Type(reader)
        }!!
        val health = reader.readObject<Health>(RESPONSE_FIELDS[4]) { reader ->
          Health(reader)
        }
        val downHealthPolicy = reader.readObject<DownHealthPolicy>(RESPONSE_FIELDS[5]) { reader ->
          DownHealthPolicy(reader)
        }
        val supportsSubscription = reader.readBoolean(RESPONSE_FIELDS[6])
        // The enum arrives as a string: readString fetches it and ConsentType.safeValueOf converts
        // it. A null string short-circuits the let, so consentType stays null without calling the
        // conversion.
        val consentType = reader.readString(RESPONSE_FIELDS[7])?.let { ConsentType.safeValueOf(it) }
        val preSelectConsent = reader.readBoolean(RESPONSE_FIELDS[8])
        val tokenisationMessages = reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[9]) { reader ->
          TokenisationMessages(reader)
        }
        val tokenisationKnowMoreDetails = reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[10]) { reader ->
          TokenisationKnowMoreDetails(reader)
        }
        val tokenisationEnforcedConsentDetails = reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[11]) { reader ->
          TokenisationEnforcedConsentDetails(reader)
        }
        return CardBinDetails(
            __typename = __typename,
            bin = bin,
            issuer = issuer,
            type = type,
            health = health,
            downHealthPolicy = downHealthPolicy,
            supportsSubscription = supportsSubscription,
            consentType = consentType,
            preSelectConsent = preSelectConsent,
            tokenisationMessages = tokenisationMessages,
            tokenisationKnowMoreDetails = tokenisationKnowMoreDetails,
            tokenisationEnforcedConsentDetails = tokenisationEnforcedConsentDetails
        )
      }
    }
  }

  /**
   * Card type description. All five properties are required, including three lists whose items are
   * also non-null.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val cvvLength: List<Int>,
    val validLength: List<Int>,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      // writeList passes the list to the lambda, which writes each element through the item
      // writer. value?. guards the call even though these list properties are non-null.
      writer.writeList(RESPONSE_FIELDS[2], cvvLength) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeInt(item) }
      }
      writer.writeList(RESPONSE_FIELDS[3], validLength) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeInt(item) }
      }
      // Each artwork element is written as a nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[4], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("cvvLength", "cvvLength", null, false, null),
          ResponseField.forList("validLength", "validLength", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // Two layers of null checks: the inner readInt()!! throws if any element is null, and the
        // outer !! throws if the list itself is null; map { it!! } then only retypes List<Int?> to
        // List<Int>. Example: [3, 4] becomes listOf(3, 4), [3, null] throws inside the lambda, and
        // a null list throws at the outer !!.
        val cvvLength = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader ->
          reader.readInt()!!
        }!!.map { it!! }
        val validLength = reader.readList<Int>(RESPONSE_FIELDS[3]) { reader ->
          reader.readInt()!!
        }!!.map { it!! }
        // Each element is decoded through Artwork.invoke. Unlike the Int lists, the lambda has no
        // !!, so a null element passes it and then fails at map { it!! }.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }
        return Type(
            __typename = __typename,
            name = name,
            cvvLength = cvvLength,
            validLength = validLength,
            artwork = artwork
        )
      }
    }
  }

  /**
   * Image description with a required src and optional size and type. Icon, Artwork1 and Artwork2
   * have exactly the same properties and field table but are separate classes, one per place this
   * selection appears in the query. An Artwork therefore cannot be passed where an Icon is
   * expected without copying its fields.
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

    /**
     * height and width are optional Int fields; a null from the server stays null rather than
     * becoming zero.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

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
   * Health block for the card. Only __typename is required; message, the disablePayment flag, the
   * icon and both colour strings are nullable and stored exactly as sent.
   */
  data class Health(
    val __typename: String,
    val message: String?,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String?,
    val backgroundColor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      // A null icon writes a null object; a present one nests Icon's own fields.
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

      operator fun invoke(reader: ResponseReader): Health {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])
        val disablePayment = reader.readBoolean(RESPONSE_FIELDS[2])
        // Icon.invoke runs only when the icon object is present; otherwise icon stays null.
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
   * Image shape used under health; it has the same fields and null rules as Artwork but decodes
   * through its own field table.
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
   * Holds a single optional shouldBlock flag next to the required __typename.
   */
  data class DownHealthPolicy(
    val __typename: String,
    val shouldBlock: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], shouldBlock)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("shouldBlock", "shouldBlock", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DownHealthPolicy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val shouldBlock = reader.readBoolean(RESPONSE_FIELDS[1])
        return DownHealthPolicy(
            __typename = __typename,
            shouldBlock = shouldBlock
        )
      }
    }
  }

  /**
   * Tokenisation message texts and colours. Every property except __typename is a nullable string,
   * so any subset may be missing.
   */
  data class TokenisationMessages(
    val __typename: String,
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], consentMessage)
      writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
      writer.writeString(RESPONSE_FIELDS[3], disableMessage)
      writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      writer.writeString(RESPONSE_FIELDS[6], textColor)
    }

    companion object {
      /**
       * Seven entries, and marshaller and invoke both rely on this order: consentMessage is index
       * 1 and textColor is index 6.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("consentMessage", "consentMessage", null, true, null),
          ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
          ResponseField.forString("disableMessage", "disableMessage", null, true, null),
          ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
          ResponseField.forString("textColor", "textColor", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TokenisationMessages {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val consentMessage = reader.readString(RESPONSE_FIELDS[1])
        val consentInfoText = reader.readString(RESPONSE_FIELDS[2])
        val disableMessage = reader.readString(RESPONSE_FIELDS[3])
        val pennyDropInfoText = reader.readString(RESPONSE_FIELDS[4])
        val backgroundColor = reader.readString(RESPONSE_FIELDS[5])
        val textColor = reader.readString(RESPONSE_FIELDS[6])
        return TokenisationMessages(
            __typename = __typename,
            consentMessage = consentMessage,
            consentInfoText = consentInfoText,
            disableMessage = disableMessage,
            pennyDropInfoText = pennyDropInfoText,
            backgroundColor = backgroundColor,
            textColor = textColor
        )
      }
    }
  }

  /**
   * Know-more block: headerText is required, each of the two string lists may be null as a whole,
   * and artwork uses the Artwork1 shape.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      // A null longMessages is passed to writeList as null, and value?. then writes no items for
      // it.
      writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeString(item) }
      }
      writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeString(item) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerText", "headerText", null, false, null),
          ResponseField.forList("longMessages", "longMessages", null, true, null),
          ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
          ResponseField.forObject("artwork", "artwork", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerText = reader.readString(RESPONSE_FIELDS[1])!!
        // Unlike Type's lists, the outer call uses ?.map, so a null longMessages list is kept as
        // null, while readString()!! inside still throws on a null element. Example: null gives
        // null, ["a", "b"] gives listOf("a", "b"), and ["a", null] throws NullPointerException.
        val longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()!!
        }?.map { it!! }
        val bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()!!
        }?.map { it!! }
        // artwork is optional; Artwork1.invoke runs only when the object is present.
        val artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
          Artwork1(reader)
        }
        return TokenisationKnowMoreDetails(
            __typename = __typename,
            headerText = headerText,
            longMessages = longMessages,
            bulletPointers = bulletPointers,
            artwork = artwork
        )
      }
    }
  }

  /**
   * Artwork shape used under tokenisationKnowMoreDetails, with the same fields and null rules as
   * Artwork.
   */
  data class Artwork1(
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

      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(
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
   * Enforced-consent block. It has the same header, lists and artwork as the know-more block,
   * using the Artwork2 shape, plus an optional finalAppealDetails object.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails: FinalAppealDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeString(item) }
      }
      writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeString(item) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      // finalAppealDetails is written last, matching its index 5 in the field table.
      writer.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerText", "headerText", null, false, null),
          ResponseField.forList("longMessages", "longMessages", null, true, null),
          ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerText = reader.readString(RESPONSE_FIELDS[1])!!
        // Same null rules as in TokenisationKnowMoreDetails: a null list stays null, and a null
        // element throws.
        val longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()!!
        }?.map { it!! }
        val bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()!!
        }?.map { it!! }
        val artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { reader ->
          Artwork2(reader)
        }
        // finalAppealDetails stays null unless the server returns the object.
        val finalAppealDetails = reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { reader ->
          FinalAppealDetails(reader)
        }
        return TokenisationEnforcedConsentDetails(
            __typename = __typename,
            headerText = headerText,
            longMessages = longMessages,
            bulletPointers = bulletPointers,
            artwork = artwork,
            finalAppealDetails = finalAppealDetails
        )
      }
    }
  }

  /**
   * Artwork shape used under tokenisationEnforcedConsentDetails.
   */
  data class Artwork2(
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

      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork2(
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
   * Optional title and message; only __typename is required.
   */
  data class FinalAppealDetails(
    val __typename: String,
    val title: String?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): FinalAppealDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        return FinalAppealDetails(
            __typename = __typename,
            title = title,
            message = message
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val cardBinDetails: CardBinDetails?
  ) : Operation.Data {
    /**
     * Writes cardBinDetails as a nested object, or as a null object when the query returned no
     * details.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], cardBinDetails?.marshaller())
    }

    companion object {
      /**
       * One field with six arguments. Each is declared kind Variable with the same variable name,
       * so its value is taken from the variables map when the field's arguments are resolved
       * rather than stored in this table. paymentFlow is listed even when its variable is absent
       * from the map.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("cardBinDetails", "cardBinDetails", mapOf<String, Any>(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "bin" to mapOf(
            "kind" to "Variable",
            "variableName" to "bin"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "paymentFlow" to mapOf(
            "kind" to "Variable",
            "variableName" to "paymentFlow"
          )
      ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // cardBinDetails is nullable: a null field yields null without running
        // CardBinDetails.invoke, and Data holds that null.
        val cardBinDetails = reader.readObject<CardBinDetails>(RESPONSE_FIELDS[0]) { reader ->
          CardBinDetails(reader)
        }
        return Data(
            cardBinDetails = cardBinDetails
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * paymentFlow is declared as BinDetailsPaymentFlow without !, the only optional variable,
     * matching the Input parameter; the others are String!. The selection mirrors the data
     * classes, with the repeated image selections mapped to Artwork, Icon, Artwork1 and Artwork2.
     * After trimMargin and minify, this text is what composeRequestBody sends.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |query cardBinDetails(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}bin: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}paymentFlow: BinDetailsPaymentFlow) {
        |  cardBinDetails(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, bin: ${'$'}bin, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, paymentFlow: ${'$'}paymentFlow) {
        |    __typename
        |    bin
        |    issuer
        |    type {
        |      __typename
        |      name
        |      cvvLength
        |      validLength
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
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
        |    downHealthPolicy {
        |      __typename
        |      shouldBlock
        |    }
        |    supportsSubscription
        |    consentType
        |    preSelectConsent
        |    tokenisationMessages {
        |      __typename
        |      consentMessage
        |      consentInfoText
        |      disableMessage
        |      pennyDropInfoText
        |      backgroundColor
        |      textColor
        |    }
        |    tokenisationKnowMoreDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |    }
        |    tokenisationEnforcedConsentDetails {
        |      __typename
        |      headerText
        |      longMessages
        |      bulletPointers
        |      artwork {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      finalAppealDetails {
        |        __typename
        |        title
        |        message
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns cardBinDetails, the operation name declared in QUERY_DOCUMENT, which differs from
     * the class name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "cardBinDetails"
    }
  }
}
