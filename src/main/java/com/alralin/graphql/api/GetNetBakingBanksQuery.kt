/*
 * Models the GraphQL query that lists netbanking banks and converts its reply into Kotlin values.
 * merchantKey, accountKey, customerId and checksum are plain strings. bankType and base64Request
 * are Input wrappers that default to absent, matching the two nullable variables in the document.
 * The variables object is built from the query's own properties at construction, and a reply is
 * parsed through responseFieldMapper into Data, whose list items become NetbankingBank values with
 * an optional Artwork. Each RESPONSE_FIELDS array is indexed by position from both its reader and
 * its marshaller.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.BankType
import com.apollographql.apollo.api.Input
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
 * The banks offered for netbanking, optionally of one bank type. Its variables, list reader and
 * writer, artwork reader and response mapper are the files beside it.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
data class GetNetBakingBanksQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val bankType: Input<BankType> = Input.absent(),
  val checksum: String,
  val base64Request: Input<String> = Input.absent()
) : Query<GetNetBakingBanksQuery.Data, GetNetBakingBanksQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = GetNetBakingBanksQueryVariables(this)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Creates a new instance on every call. The Apollo interface is imported here under the
   * ApolloResponseFieldMapper alias, so this unqualified ResponseFieldMapper refers to a different
   * class.
   */
  override fun responseFieldMapper(): ApolloResponseFieldMapper<Data> = ResponseFieldMapper()

  /**
   * The ByteString overloads and the default-adapter overloads all funnel into this one, which
   * hands this query to the Apollo parser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer before delegating to the stream overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the parameterless one fix the flags at false, then true. The three-argument
   * overload passes the caller's choices through unchanged.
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
   * Image for a bank. __typename and src are required; height, width and type may be null.
   */
  data class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    /**
     * Writes the five fields in RESPONSE_FIELDS order, so index 1 is always src.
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
       * A missing __typename or src throws a NullPointerException; a missing size or type becomes
       * null.
       */
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!,
          height = reader.readInt(RESPONSE_FIELDS[2]),
          width = reader.readInt(RESPONSE_FIELDS[3]),
          type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * One bank row. bankType is a required enum that is stored as BankType here but carried in the
   * reply as a string.
   */
  data class NetbankingBank(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      // Writes the enum as its rawValue string, which is the form invoke reads it from.
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }

    companion object {
      /**
       * bankType is declared with forEnum and optional false, so invoke unwraps it with !! before
       * converting it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
       * Reads the descriptors in index order. The bankType string is unwrapped first, so a missing
       * value throws a NullPointerException before BankType.safeValueOf sees it.
       */
      operator fun invoke(reader: ResponseReader): NetbankingBank = NetbankingBank(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          bankType = BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
          artwork = reader.readObject(RESPONSE_FIELDS[4], ArtworkReader),
          errorMessage = reader.readString(RESPONSE_FIELDS[5]),
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
          promotionText = reader.readString(RESPONSE_FIELDS[7])
      )
    }
  }

  data class Data(
    val netbankingBanks: List<NetbankingBank>?
  ) : Operation.Data {
    /**
     * Writes the list through NetbankingBanksWriter under the same descriptor that invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], netbankingBanks, NetbankingBanksWriter)
    }

    companion object {
      /**
       * Records each argument of netbankingBanks as a reference to the variable of the same name.
       * The map holds only names, not values, so it is identical for every query instance. The
       * true marks the list itself as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("netbankingBanks", "netbankingBanks", mapOf<String, Any>(
            "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
            "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
            "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"),
            "bankType" to mapOf("kind" to "Variable", "variableName" to "bankType"),
            "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
            "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request")),
            true, null)
      )

      /**
       * A null list stays null through the safe call, an empty list stays empty, and a null
       * element throws a NullPointerException in it!!.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          netbankingBanks = reader.readList(RESPONSE_FIELDS[0], NetbankingBanksReader)?.map { it!! }
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * bankType and base64Request are declared without !, so they may be left out, while the other
     * four are required strings. The selection set matches the NetbankingBank and Artwork
     * descriptors.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query netbankingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}bankType: BankType, ${'$'}checksum: String!, ${'$'}base64Request: String) {
        |  netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, bankType: ${'$'}bankType, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
        |    __typename
        |    name
        |    code
        |    bankType
        |    artwork {
        |      __typename
        |      src
        |      height
        |      width
        |      type
        |    }
        |    errorMessage
        |    isAvailable
        |    promotionText
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns netbankingBanks, which matches the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "netbankingBanks"
    }
  }
}
