/*
 * Sends the applyCoupon GraphQL query with one ApplyCouponInput and maps the reply into a tree of
 * data classes rooted at Logout. Variables come from QueryValues, built from this query when it is
 * constructed. Parsing runs through SimpleOperationResponseParser with State as the root field
 * mapper. Each response class pairs a RESPONSE_FIELDS table with a marshaller that writes the
 * fields in table order and an invoke(reader) that reads them in that same order. Nested objects
 * are read through per-type reader classes and written by the child's own marshaller. Required
 * fields are read with !!, so a null for any of them fails with NullPointerException during
 * parsing.
 */
package com.alneren.payment

import com.alneren.payment.type.ApplyCouponInput
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Applies a coupon to a pass purchase. The response root is [Logout] (read by [State]); its
 * variables, readers and list writer are the files in the ApplyCouponQuery folder.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
data class ApplyCouponQuery(
  val input: ApplyCouponInput
) : Query<ApplyCouponQuery.Logout, ApplyCouponQuery.Logout, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = QueryValues(this)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Logout is both the raw and the wrapped data type, so data passes through unchanged.
   */
  override fun wrapData(data: Logout?): Logout? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper is created on each call, so no reading state is shared between parses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Logout> = State()

  /**
   * The other parse overloads all end here, passing this query so the parser can reach its mapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Logout> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Logout> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Logout> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Logout> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flag pair false, true is the default, the same pair RefreshTokenMutation uses. The
   * three-argument overload forwards its own flags in these positions.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoCast: Boolean,
    withNullValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoCast, withNullValues, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The response root has a single nullable applyCoupon field.
   */
  data class Logout(
    val applyCoupon: Event?
  ) : Operation.Data {
    /**
     * Writes a null object when applyCoupon is absent. Otherwise the Event's marshaller writes the
     * nested fields.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], applyCoupon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("applyCoupon", "applyCoupon", null, true, null)
      )

      /**
       * The operator invoke lets Logout(reader) be called like a constructor. It reads field 0
       * through EventReader.
       */
      operator fun invoke(reader: ResponseReader): Logout = Logout(
          applyCoupon = reader.readObject(RESPONSE_FIELDS[0], EventReader())
      )
    }
  }

  /**
   * Only __typename is required. Every section below it may be absent and is then null.
   */
  data class Event(
    val __typename: String,
    val status: Status?,
    val action: Action?,
    val price: Price?,
    val reward: Reward?,
    val feedback: Feedback?,
    val settings: Settings?,
    val signup: Signup?
  ) {
    /**
     * Writes in the order of RESPONSE_FIELDS, one writeObject per section, passing null for any
     * missing section.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], status?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], action?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], price?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], reward?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], feedback?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], settings?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], signup?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("status", "status", null, true, null),
          ResponseField.forObject("action", "action", null, true, null),
          ResponseField.forObject("price", "price", null, true, null),
          ResponseField.forObject("reward", "reward", null, true, null),
          ResponseField.forObject("feedback", "feedback", null, true, null),
          ResponseField.forObject("settings", "settings", null, true, null),
          ResponseField.forObject("signup", "signup", null, true, null)
      )

      /**
       * A missing __typename throws NullPointerException through !!. Each optional section becomes
       * null when the reply omits it.
       */
      operator fun invoke(reader: ResponseReader): Event = Event(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readObject(RESPONSE_FIELDS[1], StatusReader()),
          action = reader.readObject(RESPONSE_FIELDS[2], ActionReader()),
          price = reader.readObject(RESPONSE_FIELDS[3], PriceReader()),
          reward = reader.readObject(RESPONSE_FIELDS[4], RewardReader()),
          feedback = reader.readObject(RESPONSE_FIELDS[5], FeedbackReader()),
          settings = reader.readObject(RESPONSE_FIELDS[6], SettingsReader()),
          signup = reader.readObject(RESPONSE_FIELDS[7], SignupReader())
      )
    }
  }

  /**
   * isApplied is required. readBoolean returns a nullable Boolean, so the !! below turns a null
   * into a parse failure.
   */
  data class Status(
    val __typename: String,
    val isApplied: Boolean,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isApplied)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isApplied", "isApplied", null, false, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Status = Status(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isApplied = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          message = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * label and couponMode are optional, and couponMode is a nested object with its own reader.
   */
  data class Action(
    val __typename: String,
    val label: String?,
    val couponMode: CouponMode?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], label)
      writer.writeObject(RESPONSE_FIELDS[2], couponMode?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forObject("couponMode", "couponMode", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Action = Action(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          label = reader.readString(RESPONSE_FIELDS[1]),
          couponMode = reader.readObject(RESPONSE_FIELDS[2], CouponModeReader())
      )
    }
  }

  /**
   * Both fields are required, so a coupon mode without a mode string fails to parse.
   */
  data class CouponMode(
    val __typename: String,
    val mode: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], mode)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("mode", "mode", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CouponMode = CouponMode(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          mode = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * finalAmount is an optional Double, and coupons is an optional list of nested objects.
   */
  data class Price(
    val __typename: String,
    val finalAmount: Double?,
    val coupons: List<Coupon>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], finalAmount)
      // CouponListWriter receives the coupons list to write each element. The list itself may be
      // null.
      writer.writeList(RESPONSE_FIELDS[2], coupons, CouponListWriter())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("finalAmount", "finalAmount", null, true, null),
          ResponseField.forList("coupons", "coupons", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Price = Price(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          finalAmount = reader.readDouble(RESPONSE_FIELDS[1]),
          coupons = reader.readList(RESPONSE_FIELDS[2], ItemReader())?.map { it!! }
      )
    }
  }

  /**
   * code is required. detail and discount are optional nested objects.
   */
  data class Coupon(
    val __typename: String,
    val code: String,
    val detail: Detail?,
    val discount: Discount?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeObject(RESPONSE_FIELDS[2], detail?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], discount?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forObject("detail", "detail", null, true, null),
          ResponseField.forObject("discount", "discount", null, true, null)
      )

      /**
       * Reads in table order: __typename, code, then the two nested objects through their readers.
       */
      operator fun invoke(reader: ResponseReader): Coupon = Coupon(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          code = reader.readString(RESPONSE_FIELDS[1])!!,
          detail = reader.readObject(RESPONSE_FIELDS[2], DetailReader()),
          discount = reader.readObject(RESPONSE_FIELDS[3], DiscountReader())
      )
    }
  }

  data class Detail(
    val __typename: String,
    val title: String?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Detail = Detail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1]),
          description = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * amount is required, so a Discount always carries a number, while type may be null.
   */
  data class Discount(
    val __typename: String,
    val amount: Double,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * readDouble returns a nullable Double, so !! makes a missing amount a parse failure.
       */
      operator fun invoke(reader: ResponseReader): Discount = Discount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          type = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * amount is optional here, unlike Discount, and error is an optional nested object.
   */
  data class Reward(
    val __typename: String,
    val amount: Double?,
    val error: Error?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeObject(RESPONSE_FIELDS[2], error?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forObject("error", "error", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Reward = Reward(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1]),
          error = reader.readObject(RESPONSE_FIELDS[2], ErrorReader())
      )
    }
  }

  /**
   * code is required and message is optional.
   */
  data class Error(
    val __typename: String,
    val code: String,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Error = Error(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          code = reader.readString(RESPONSE_FIELDS[1])!!,
          message = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * Both title and message are optional. Only __typename must be present.
   */
  data class Feedback(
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

      operator fun invoke(reader: ResponseReader): Feedback = Feedback(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * The entries list is optional, and each element is a SettingsEntry object.
   */
  data class Settings(
    val __typename: String,
    val entries: List<SettingsEntry>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Uses an inline list writer instead of a named class: each entry is written as an object
      // item through its own marshaller, and list?.forEach writes nothing for a null list.
      writer.writeList(RESPONSE_FIELDS[1], entries, { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it.marshaller()) } })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("entries", "entries", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Settings = Settings(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          entries = reader.readList(RESPONSE_FIELDS[1], { it.readObject(SettingsEntryReader()) })?.map { it!! }
      )
    }
  }

  /**
   * key is required and value is optional, so an entry can exist without a value.
   */
  data class SettingsEntry(
    val __typename: String,
    val key: String,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], key)
      writer.writeString(RESPONSE_FIELDS[2], value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("key", "key", null, false, null),
          ResponseField.forString("value", "value", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SettingsEntry = SettingsEntry(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          key = reader.readString(RESPONSE_FIELDS[1])!!,
          value = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * isRequired is an optional Boolean, unlike Status.isApplied, and mode is an optional nested
   * object.
   */
  data class Signup(
    val __typename: String,
    val isRequired: Boolean?,
    val mode: Mode?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isRequired)
      writer.writeObject(RESPONSE_FIELDS[2], mode?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isRequired", "isRequired", null, true, null),
          ResponseField.forObject("mode", "mode", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Signup = Signup(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isRequired = reader.readBoolean(RESPONSE_FIELDS[1]),
          mode = reader.readObject(RESPONSE_FIELDS[2], ModeReader())
      )
    }
  }

  /**
   * Both fields are required.
   */
  data class Mode(
    val __typename: String,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Mode = Mode(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Inside the raw string, ${'$'} produces a literal $ where a bare $input would be read as a
     * template. trimMargin strips each line up to its |. The result is minified once and must list
     * exactly the fields in the RESPONSE_FIELDS tables above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query applyCoupon(${'$'}input: ApplyCouponInput!) {
        |  applyCoupon(input: ${'$'}input) {
        |    __typename
        |    status { __typename isApplied message }
        |    action { __typename label couponMode { __typename mode } }
        |    price { __typename finalAmount coupons { __typename code detail { __typename title description } discount { __typename amount type } } }
        |    reward { __typename amount error { __typename code message } }
        |    feedback { __typename title message }
        |    settings { __typename entries { __typename key value } }
        |    signup { __typename isRequired mode { __typename name } }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns "applyCoupon", the same name that QUERY_DOCUMENT gives the query.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "applyCoupon"
    }
  }
}
