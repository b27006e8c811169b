/*
 * Sends one GraphQL query for a single saved card and turns the JSON reply into a tree of
 * immutable data classes, using the Apollo runtime. The six constructor strings are the query
 * variables. variables() exposes them both as a map and as a marshaller, and composeRequestBody
 * hands the query, its document text and its name to OperationRequestBodyComposer. Every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper; that builds
 * Data, and Data reads savedCard and each nested object through its companion invoke. Each nested
 * class pairs a RESPONSE_FIELDS array with an invoke reader and a marshaller writer, and all three
 * rely on the same index order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.ConsentType
import okio.ByteString
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException

/**
 * Only the six constructor strings take part in the generated equals, hashCode, copy and toString.
 * The variables object is a body property, so two queries with equal strings compare equal.
 */
data class GetSavedCardDetailQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val token: String,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardDetailQuery.Data, GetSavedCardDetailQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh mutable map on each call. The keys are exactly the $-variable names declared
    // in QUERY_DOCUMENT, because GraphQL binds variables by name. None of the values can be null,
    // since every constructor parameter is a non-null String.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["token"] = token
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Writes the same six values under the same names as valueMap, in declaration order. Renaming
    // a key here without renaming it in QUERY_DOCUMENT would leave that declared variable without
    // a value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", this@GetSavedCardDetailQuery.merchantKey)
      writer.writeString("accountKey", this@GetSavedCardDetailQuery.accountKey)
      writer.writeString("customerId", this@GetSavedCardDetailQuery.customerId)
      writer.writeString("token", this@GetSavedCardDetailQuery.token)
      writer.writeString("base64Request", this@GetSavedCardDetailQuery.base64Request)
      writer.writeString("checksum", this@GetSavedCardDetailQuery.checksum)
    }
  }

  /**
   * Returns the shared companion constant rather than computing anything from this instance.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns its argument unchanged. The query declares Data as both its data type and its wrapped
   * type, so no conversion is needed.
   */
  override fun wrapData(data: GetSavedCardDetailQuery.Data?): GetSavedCardDetailQuery.Data? = data

  /**
   * Returns the same object on every call. Only its valueMap allocates anew each time.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the point where the response parser enters this file's classes. Each call with a
   * reader positioned on the "data" object produces a Data through its companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetSavedCardDetailQuery.Data> =
      ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The other three parse overloads all delegate here. SimpleOperationResponseParser reads the
   * JSON from the source with the given adapters and uses responseFieldMapper to build the data
   * part of the Response.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetSavedCardDetailQuery.Data> = SimpleOperationResponseParser.parse(bufferedSource,
      this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetSavedCardDetailQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Defaults are enough here because every field this query reads is a String, Int, Boolean, enum,
   * object or list.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<GetSavedCardDetailQuery.Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  /**
   * Same default adapters as the BufferedSource overload. It routes through the
   * ByteString-with-adapters overload, which wraps the bytes in a Buffer.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetSavedCardDetailQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the full
   * query text, its name and its variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  /**
   * The only overload that lets the caller choose both flags. The two overloads above fix them to
   * false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the parsed result. It holds exactly one non-null savedCard, so a reply without a card
   * cannot be represented and fails in invoke instead.
   */
  data class Data(
    val savedCard: SavedCard
  ) : Operation.Data {
    // Writes savedCard back out under the same ResponseField used for reading. This keeps a
    // marshalled Data symmetric with what invoke reads.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], savedCard.marshaller())
    }

    companion object {
      /**
       * Describes the single root field. It is not optional (the false flag), and its arguments
       * map names each argument's source: an entry of kind "Variable" points at a key of valueMap,
       * so the argument values can be resolved from this query's variables. The array has one
       * entry, so index 0 is the only valid index in both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("savedCard",
          "savedCard", mapOf(Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "merchantKey"))), Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "accountKey"))), Pair("customerId", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "customerId"))), Pair("token", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "token"))), Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "base64Request"))), Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "checksum"))), Pair("version", "")), false, null))

      /**
       * readObject returns null when savedCard is null in the JSON. The !! turns that into a
       * NullPointerException, so parsing fails rather than producing a Data without a card.
       */
      operator fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Data {
        val savedCard = reader.readObject<SavedCard>(RESPONSE_FIELDS[0]) { reader ->
          SavedCard(reader)
        }!!
        return Data(
            savedCard = savedCard
        )
      }
    }
  }

  /**
   * Constructor parameters follow the same order as RESPONSE_FIELDS, indices 0 to 12. Nullable
   * parameters line up with the entries whose optional flag is true, and the rest are required.
   */
  data class SavedCard(
    val __typename: String,
    val cardNumber: String,
    val expiry: Expiry,
    val type: Type,
    val issuer: String?,
    val category: CardCategory,
    val nickname: String?,
    val nameOnCard: String?,
    val consentType: ConsentType?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
    val preSelectConsent: Boolean?
  ) {
    /**
     * Enums are written back as their rawValue strings, mirroring how invoke reads them. Null
     * optional objects pass a null marshaller, and null scalars are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      writer.writeObject(RESPONSE_FIELDS[2], expiry.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], issuer)
      writer.writeString(RESPONSE_FIELDS[5], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[6], nickname)
      writer.writeString(RESPONSE_FIELDS[7], nameOnCard)
      writer.writeString(RESPONSE_FIELDS[8], consentType?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[9], tokenisationMessages?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], tokenisationKnowMoreDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], tokenisationEnforcedConsentDetails?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[12], preSelectConsent)
    }

    companion object {
      /**
       * The fourth argument of each entry is the optional flag. Enums use forEnum here but are
       * read and written as plain strings. Both invoke and marshaller address these entries by
       * number, so inserting a field means shifting every later index in both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cardNumber", "cardNumber", null, false, null),
          ResponseField.forObject("expiry", "expiry", null, false, null),
          ResponseField.forObject("type", "type", null, false, null),
          ResponseField.forString("issuer", "issuer", null, true, null),
          ResponseField.forEnum("category", "category", null, false, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
          ResponseField.forEnum("consentType", "consentType", null, true, null),
          ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
          ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null,
          true, null), ResponseField.forObject("tokenisationEnforcedConsentDetails",
          "tokenisationEnforcedConsentDetails", null, true, null),
          ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true, null)
      )

      /**
       * Reads the fields in index order. Each required entry is followed by !!, so a null or
       * missing value throws NullPointerException; optional entries pass null straight into the
       * constructor.
       */
      operator fun invoke(reader: ResponseReader): SavedCard {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cardNumber = reader.readString(RESPONSE_FIELDS[1])!!
        // expiry and type are required objects. Their nested invoke runs only when the object is
        // present, and the trailing !! rejects a null.
        val expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[2]) { reader ->
          Expiry(reader)
        }!!
        val type = reader.readObject<Type>(RESPONSE_FIELDS[3]) { reader ->
          Type(reader)
        }!!
        val issuer = reader.readString(RESPONSE_FIELDS[4])
        // The enum arrives as a string. The !! makes a null category throw before
        // CardCategory.safeValueOf ever sees it.
        val category = reader.readString(RESPONSE_FIELDS[5])!!.let {
          CardCategory.safeValueOf(it)
        }
        val nickname = reader.readString(RESPONSE_FIELDS[6])
        val nameOnCard = reader.readString(RESPONSE_FIELDS[7])
        // The safe call skips the conversion when consentType is null, so a missing value stays
        // null instead of reaching ConsentType.safeValueOf.
        val consentType = reader.readString(RESPONSE_FIELDS[8])?.let { ConsentType.safeValueOf(it) }
        // The three tokenisation objects are optional. A null in the JSON gives a null property,
        // and the nested invoke is not called.
        val tokenisationMessages = reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[9]) {
            reader ->
          TokenisationMessages(reader)
        }
        val tokenisationKnowMoreDetails =
            reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[10]) { reader ->
          TokenisationKnowMoreDetails(reader)
        }
        val tokenisationEnforcedConsentDetails =
            reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[11]) { reader ->
          TokenisationEnforcedConsentDetails(reader)
        }
        // Kept as a nullable Boolean, so the value can be true, false or absent.
        val preSelectConsent = reader.readBoolean(RESPONSE_FIELDS[12])
        return SavedCard(
            __typename = __typename,
            cardNumber = cardNumber,
            expiry = expiry,
            type = type,
            issuer = issuer,
            category = category,
            nickname = nickname,
            nameOnCard = nameOnCard,
            consentType = consentType,
            tokenisationMessages = tokenisationMessages,
            tokenisationKnowMoreDetails = tokenisationKnowMoreDetails,
            tokenisationEnforcedConsentDetails = tokenisationEnforcedConsentDetails,
            preSelectConsent = preSelectConsent
        )
      }
    }
  }

  /**
   * year and month are kept as the strings the server sends, with no numeric parsing. isExpired is
   * a required, non-null Boolean.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    /**
     * Writes the four values back at indices 0 to 3, matching RESPONSE_FIELDS.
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
       * Every field of Expiry is required. For example, a reply whose expiry lacks month throws at
       * the month read, before the Expiry is built.
       */
      operator fun invoke(reader: ResponseReader): Expiry {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val year = reader.readString(RESPONSE_FIELDS[1])!!
        val month = reader.readString(RESPONSE_FIELDS[2])!!
        // readBoolean yields Boolean?. The !! both enforces presence and gives the non-null
        // Boolean the constructor needs.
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
   * artwork is a required list of non-null Artwork. It can be empty, but it cannot be null or hold
   * null items.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val artwork: List<Artwork>
  ) {
    /**
     * The list callback receives a nullable list type, hence the safe call, even though artwork
     * itself is never null here. Each item writes its own fields through Artwork.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Reads __typename and name as required strings before the artwork list.
       */
      operator fun invoke(reader: ResponseReader): Type {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // The outer !! rejects a null list, and map { it!! } rejects null items while narrowing
        // List<Artwork?> to List<Artwork>. For example, [] gives an empty list, while [{...},
        // null] throws on the second element.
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
   * Artwork1 and Artwork2 have the same fields but are separate types, each tied to one of the
   * three artwork selections in QUERY_DOCUMENT. Changing one of those selections requires changing
   * its own class.
   */
  data class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * height and width are written as nullable Ints, so an absent size stays null.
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
       * Only __typename and src are required. height, width and type may each be null
       * independently.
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
   * Everything except __typename is optional. The two colour fields are kept as raw strings with
   * no parsing.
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
    /**
     * Writes all seven values at indices 0 to 6, including nulls for absent messages.
     */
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("consentMessage", "consentMessage", null, true, null),
          ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
          ResponseField.forString("disableMessage", "disableMessage", null, true, null),
          ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
          ResponseField.forString("textColor", "textColor", null, true, null)
      )

      /**
       * Reads every message as a nullable string, so any subset may be missing without failing.
       */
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
   * The two lists are optional as a whole, but any list that is present must not contain nulls.
   * headerText is required.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    /**
     * Each present list is written item by item as strings. A null list reaches the callback as
     * null, and the safe call writes no items.
     */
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
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerText", "headerText", null, false, null),
          ResponseField.forList("longMessages", "longMessages", null, true, null),
          ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
          ResponseField.forObject("artwork", "artwork", null, true, null)
      )

      /**
       * Reads the required __typename and headerText before the optional lists and artwork.
       */
      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerText = reader.readString(RESPONSE_FIELDS[1])!!
        // A missing list gives null, because the ?.map is skipped. A present list has each item
        // passed through readString()!!, so ["a", null] throws on the second item, and map { it!!
        // } narrows the element type to String.
        val longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()!!
        }?.map { it!! }
        val bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()!!
        }?.map { it!! }
        // artwork is optional here, unlike the required list in Type. A null value skips Artwork1
        // construction.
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
   * Built only from the artwork inside tokenisationKnowMoreDetails, with the same optional height,
   * width and type as Artwork.
   */
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Same write order as Artwork.marshaller, against this class's own RESPONSE_FIELDS.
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
       * Requires __typename and src, and leaves the other three nullable.
       */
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
   * Shares its first five fields with TokenisationKnowMoreDetails and adds finalAppealDetails at
   * index 5. It is a separate class, so changes to one selection set do not carry over to the
   * other.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String,
    val headerText: String,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails: FinalAppealDetails?
  ) {
    /**
     * Writes at indices 0 to 5. The two optional objects pass a null marshaller when absent.
     */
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

      /**
       * Follows the same read order and null rules as TokenisationKnowMoreDetails.invoke, with one
       * more optional object read at the end.
       */
      operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerText = reader.readString(RESPONSE_FIELDS[1])!!
        // A present list must have no null items, or readString()!! throws. An absent list stays
        // null.
        val longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
          reader.readString()!!
        }?.map { it!! }
        val bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()!!
        }?.map { it!! }
        val artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { reader ->
          Artwork2(reader)
        }
        // finalAppealDetails itself may be null, but once it is present its title and message are
        // required by FinalAppealDetails.invoke.
        val finalAppealDetails = reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { reader
            ->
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
   * Built only from the artwork inside tokenisationEnforcedConsentDetails, with the same shape as
   * Artwork and Artwork1.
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

      /**
       * Same rules as the other artwork readers: __typename and src are required, and the rest may
       * be null.
       */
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
   * All three fields are required. Since the parent field is optional, a reply either omits this
   * object entirely or supplies all three strings.
   */
  data class FinalAppealDetails(
    val __typename: String,
    val title: String,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Any null among the three strings throws NullPointerException, which aborts parsing of the
       * whole SavedCard.
       */
      operator fun invoke(reader: ResponseReader): FinalAppealDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        return FinalAppealDetails(
            __typename = __typename,
            title = title,
            message = message
        )
      }
    }
  }

  /**
   * Constants shared by every instance and read through operationId, queryDocument and name.
   */
  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Built and minified once, when the companion is initialized. Inside the raw string, ${'$'}
     * yields a literal $, because a bare $ would start a Kotlin template. trimMargin strips each
     * line's indentation up to the | mark. The selection set must list the same names as the
     * RESPONSE_FIELDS arrays, because the reader finds response values by those names. version is
     * written as a literal in the document and is not one of the six variables.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """query GetSavedCardDetailQuery(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  savedCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, token: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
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
        |    consentType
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
        |    preSelectConsent
        |  }
        |}""".trimMargin()
    )

    /**
     * The value returned here matches the operation name written in QUERY_DOCUMENT.
     * OperationRequestBodyComposer sends it alongside the query text.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardDetailQuery"
    }
  }
}
