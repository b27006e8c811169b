/*
 * Builds an Apollo GraphQL query that asks the server for a theme: a logo source, header and
 * button colours and a brand name. The request takes merchant, account and customer keys, an
 * optional base64Request and a checksum. The constructor values become operation variables through
 * valueMap and the variables marshaller, and composeRequestBody sends them with the full minified
 * query text. On a response, ResponseParser calls responseFieldMapper, which builds Data; Data
 * reads Theme and Theme reads Logo. Each type reads and writes its fields through its own
 * RESPONSE_FIELDS array, so the indices in invoke and marshaller must stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as ObjectMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller
import okio.ByteString

/**
 * base64Request defaults to Input.absent(), so it is left out of the variables entirely; an Input
 * that is defined with a null value is still put into the map, as null.
 */
data class GetThemeQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: Input<String?> = Input.absent(),
  val checksum: String
) : Query<GetThemeQuery.Data, GetThemeQuery.Data, Operation.Variables> {
  /**
   * Marks the field transient on the JVM, so Java serialization skips this anonymous object. It
   * captures this@GetThemeQuery and reads the immutable constructor vals, so every call sees the
   * same values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variable names in QUERY_DOCUMENT and the variableName entries in
    // Data.RESPONSE_FIELDS. mutableMapOf keeps insertion order, so the map follows declaration
    // order.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("merchantKey", this@GetThemeQuery.merchantKey)
      put("accountKey", this@GetThemeQuery.accountKey)
      put("customerId", this@GetThemeQuery.customerId)
      // Checks defined rather than null, which keeps "not sent" apart from "sent as null".
      if (base64Request.defined) {
        put("base64Request", base64Request.value)
      }
      put("checksum", this@GetThemeQuery.checksum)
    }

    // Writes the same keys in the same order as valueMap; a new variable has to be added to both.
    override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", this@GetThemeQuery.merchantKey)
        writer.writeString("accountKey", this@GetThemeQuery.accountKey)
        writer.writeString("customerId", this@GetThemeQuery.customerId)
        if (base64Request.defined) {
          writer.writeString("base64Request", base64Request.value)
        }
        writer.writeString("checksum", this@GetThemeQuery.checksum)
      }
    }
  }

  /**
   * The data type and the wrapped type are both Data here, so there is nothing to convert.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point of the parse chain: the reader for the root object goes to Data.invoke, which
   * descends into Theme and then Logo.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
    }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer so that every overload ends up in the BufferedSource form that
   * calls ResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. The schema here uses
   * only String fields.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the body carries the whole query
   * text rather than relying on a persisted id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Both fields are required. The !! in invoke throws a NullPointerException if the reader returns
   * null for either field.
   */
  data class Logo(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ObjectMarshaller = object : ObjectMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Logo.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Logo.src)
      }
    }

    companion object {
      /**
       * Arguments are response name, field name, arguments, optional flag and conditions. false
       * marks each field here as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Logo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Logo(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  /**
   * Only __typename is required; logo and all the colour and text fields may be null.
   */
  data class Theme(
    val __typename: String,
    val logo: Logo?,
    val headerColor: String?,
    val headerTextColor: String?,
    val brandName: String?,
    val buttonPrimaryColor: String?,
    val buttonPrimaryTextColor: String?
  ) {
    fun marshaller(): ObjectMarshaller = object : ObjectMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Theme.__typename)
        // A null logo passes a null marshaller, so a null object is written for that field.
        writer.writeObject(RESPONSE_FIELDS[1], this@Theme.logo?.marshaller())
        writer.writeString(RESPONSE_FIELDS[2], this@Theme.headerColor)
        writer.writeString(RESPONSE_FIELDS[3], this@Theme.headerTextColor)
        writer.writeString(RESPONSE_FIELDS[4], this@Theme.brandName)
        writer.writeString(RESPONSE_FIELDS[5], this@Theme.buttonPrimaryColor)
        writer.writeString(RESPONSE_FIELDS[6], this@Theme.buttonPrimaryTextColor)
      }
    }

    companion object {
      /**
       * The true in the fourth argument marks every field after __typename as optional, matching
       * the nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("logo", "logo", null, true, null),
          ResponseField.forString("headerColor", "headerColor", null, true, null),
          ResponseField.forString("headerTextColor", "headerTextColor", null, true, null),
          ResponseField.forString("brandName", "brandName", null, true, null),
          ResponseField.forString("buttonPrimaryColor", "buttonPrimaryColor", null, true, null),
          ResponseField.forString("buttonPrimaryTextColor", "buttonPrimaryTextColor", null, true,
              null)
        )

      operator fun invoke(reader: ResponseReader): Theme = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The lambda gets a reader for the nested logo object and builds it through Logo's
        // companion invoke.
        val logo = readObject<Logo>(RESPONSE_FIELDS[1]) { reader ->
          Logo(reader)
        }
        val headerColor = readString(RESPONSE_FIELDS[2])
        val headerTextColor = readString(RESPONSE_FIELDS[3])
        val brandName = readString(RESPONSE_FIELDS[4])
        val buttonPrimaryColor = readString(RESPONSE_FIELDS[5])
        val buttonPrimaryTextColor = readString(RESPONSE_FIELDS[6])
        Theme(
          __typename = __typename,
          logo = logo,
          headerColor = headerColor,
          headerTextColor = headerTextColor,
          brandName = brandName,
          buttonPrimaryColor = buttonPrimaryColor,
          buttonPrimaryTextColor = buttonPrimaryTextColor
        )
      }
    }
  }

  /**
   * theme is nullable, so a response with a null theme still parses, to Data(theme = null).
   */
  data class Data(val theme: Theme?) : Operation.Data {
    override fun marshaller(): ObjectMarshaller = object : ObjectMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.theme?.marshaller())
      }
    }

    companion object {
      /**
       * Each "Variable" entry maps an argument of theme to the operation variable of that name.
       * This lets the reader and writer resolve the field's arguments from variables().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("theme", "theme", mapOf(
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
            "base64Request" to mapOf(
                "kind" to "Variable",
                "variableName" to "base64Request"
            ),
            "checksum" to mapOf(
                "kind" to "Variable",
                "variableName" to "checksum"
            ),
            "version" to ""
          ), true, null)
        )

      /**
       * Reads only the theme field. All deeper fields are read by Theme.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val theme = readObject<Theme>(RESPONSE_FIELDS[0]) { reader ->
          Theme(reader)
        }
        Data(
          theme = theme
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * ${'$'} puts a literal $ into the raw string and trimMargin strips the leading | margins;
     * minify then compacts the text. base64Request is the only variable without !, matching its
     * Input type. version: V2 is fixed in the text and is not a variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query getTheme(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}base64Request: String, ${'$'}checksum: String!) {
        |  theme(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    logo {
        |      __typename
        |      src
        |    }
        |    headerColor
        |    headerTextColor
        |    brandName
        |    buttonPrimaryColor
        |    buttonPrimaryTextColor
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name must match the operation name "getTheme" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getTheme"
    }
  }
}
