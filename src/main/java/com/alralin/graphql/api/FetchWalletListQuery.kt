/*
 * Describes one GraphQL query for wallets and turns its JSON reply into nested Kotlin values and
 * back. A caller builds the query from five required strings, and the variables object is made
 * from those properties once, when the query is constructed. The request body is composed from the
 * minified document together with those variables. A reply passes through parse, which gives this
 * query to the Apollo parser so the parser can reach responseFieldMapper; that reads Data, whose
 * list items become WalletList values, which in turn read Artwork, Health and Health's Icon. Each
 * nested type keeps a private RESPONSE_FIELDS array that both its reader and its marshaller index
 * by position, so those three must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ApolloResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The wallets the customer can link or pay with, each with its artwork and health. Its variables,
 * list reader and writer, mappers and response mapper are the files beside it.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
data class FetchWalletListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: String,
  val checksum: String
) : Query<FetchWalletListQuery.Data, FetchWalletListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = FetchWalletListQueryVariables(this)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the value unchanged, because this query's data type and its wrapped type are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Every call builds a new FetchWalletListQueryResponseFieldMapper and returns its result. The !!
   * turns a null mapping into a NullPointerException, so callers never get a null Data from this
   * mapper.
   */
  override fun responseFieldMapper(): ApolloResponseFieldMapper<Data> = ApolloResponseFieldMapper { reader ->
    FetchWalletListQueryResponseFieldMapper().map(reader)!!
  }

  /**
   * The other three parse overloads all end here. The Apollo parser reads the JSON reply from
   * source, maps it through this query's responseFieldMapper and uses scalarTypeAdapters for any
   * custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the stream-based overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters, since the document only uses built-in String, Int and Boolean
   * scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the parameterless one both pass false, then true, for the two flags. Only
   * the three-argument overload lets the caller choose them.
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
   * Root of the reply. walletList is null when the server sends null for it; when the list is
   * present, each of its elements must be non-null.
   */
  data class Data(
    val walletList: List<WalletList>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], walletList, WalletListListWriter)
    }

    companion object {
      /**
       * The only entry. The true marks walletList as optional, which matches the nullable property
       * and the safe call in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("walletList", "walletList", null, true, null)
      )

      /**
       * If the field is null, readList returns null and the safe call passes it through. A null
       * element inside a present list fails the it!! check with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          walletList = reader.readList(RESPONSE_FIELDS[0], WalletListListReader)?.map { it!! }
      )
    }
  }

  /**
   * One wallet entry. __typename, name and code are required, and the other seven properties may
   * be null.
   */
  data class WalletList(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork?,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. When artwork or health is null, the safe call
     * gives a null marshaller, so a null object is written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], isLinkable)
      writer.writeBoolean(RESPONSE_FIELDS[5], isRechargeable)
      writer.writeString(RESPONSE_FIELDS[6], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
      writer.writeString(RESPONSE_FIELDS[8], promotionText)
      writer.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
    }

    companion object {
      /**
       * Index order is shared by marshaller and invoke: for example, index 3 is artwork and index
       * 9 is health in all three places. Inserting a field therefore means shifting every later
       * index in both methods. The fourth argument is the optional flag, and it is false for
       * exactly the three fields that invoke unwraps with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

      /**
       * Reads each field through its descriptor. A missing __typename, name or code throws a
       * NullPointerException. The artwork and health objects are handed to ArtworkMapper and
       * HealthMapper.
       */
      operator fun invoke(reader: ResponseReader): WalletList = WalletList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          artwork = reader.readObject(RESPONSE_FIELDS[3], ArtworkMapper),
          isLinkable = reader.readBoolean(RESPONSE_FIELDS[4]),
          isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5]),
          errorMessage = reader.readString(RESPONSE_FIELDS[6]),
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[7]),
          promotionText = reader.readString(RESPONSE_FIELDS[8]),
          health = reader.readObject(RESPONSE_FIELDS[9], HealthMapper)
      )
    }
  }

  /**
   * Status details for a wallet. Only __typename is required; the message, the disablePayment
   * flag, the icon and both colour strings may all be null.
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
     * Uses the same positional pattern as WalletList; a null icon is written as a null object.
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
       * Only __typename is unwrapped with !!, so a Health that carries just its type name still
       * reads, with every other property null. The icon is read through IconMapper.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1]),
          disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
          icon = reader.readObject(RESPONSE_FIELDS[3], IconMapper),
          textColor = reader.readString(RESPONSE_FIELDS[4]),
          backgroundColor = reader.readString(RESPONSE_FIELDS[5])
      )
    }
  }

  /**
   * Has the same five fields as Artwork but is a separate class. Kotlin data-class equality
   * therefore treats an Icon and an Artwork with equal contents as unequal.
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
       * src and __typename are required. height, width and type stay null when the reply omits
       * them.
       */
      operator fun invoke(reader: ResponseReader): Icon = Icon(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!,
          height = reader.readInt(RESPONSE_FIELDS[2]),
          width = reader.readInt(RESPONSE_FIELDS[3]),
          type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Image reference for a wallet, with the same shape as Icon. src is required, and the size and
   * type may be null.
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

      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!,
          height = reader.readInt(RESPONSE_FIELDS[2]),
          width = reader.readInt(RESPONSE_FIELDS[3]),
          type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once, when the companion object loads. It declares all five variables as non-null
     * String and passes each one, under the same name, to the walletList field, so variables() has
     * to supply every one of them. Its selection set names the same fields as the RESPONSE_FIELDS
     * arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query walletList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  walletList(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
        |    __typename
        |    name
        |    code
        |    artwork { __typename src height width type }
        |    isLinkable
        |    isRechargeable
        |    errorMessage
        |    isAvailable
        |    promotionText
        |    health { __typename message disablePayment icon { __typename src height width type } textColor backgroundColor }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns walletList, which matches the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "walletList"
    }
  }
}
