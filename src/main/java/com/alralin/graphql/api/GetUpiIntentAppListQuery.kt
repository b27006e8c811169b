/*
 * Describes a GraphQL query that sends five required arguments (four strings and a customer
 * object) and reads back a nullable list of apps, each with an optional health record that can
 * hold an icon. The outer class gives the Apollo runtime its variables, minified document and
 * operation name, and composeRequestBody turns those into a request body. A response goes through
 * parse, then SimpleOperationResponseParser, then responseFieldMapper, then Data.invoke, which
 * hands each list element to UpiIntentApp.invoke, then Health.invoke, then Icon.invoke. Each
 * nested class reads and writes its fields by position in its own private RESPONSE_FIELDS array,
 * so each array, its reader, its marshaller and the document's selection set must list the same
 * fields in the same order.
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
import com.alralin.graphql.type.Customer

/**
 * Each constructor property becomes a GraphQL variable of the same name. All five are non-null,
 * matching the String! and Customer! declarations in QUERY_DOCUMENT, so renaming one means
 * changing valueMap, marshaller and the document together.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class GetUpiIntentAppListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val checksum: String,
  val base64Request: String
) : Query<GetUpiIntentAppListQuery.Data, GetUpiIntentAppListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call, keyed by the variable names the document declares. customer
    // is stored as the Customer object itself, not as its marshalled fields.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      return result
    }

    // Writes the five values for the request body, with customer nested through its own
    // marshaller. If a key differs from its $-name in QUERY_DOCUMENT, that required variable is
    // left unset.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Query data and result data are the same type, so the value is returned as it is, null
   * included.
   */
  override fun wrapData(data: GetUpiIntentAppListQuery.Data?): GetUpiIntentAppListQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The runtime calls this to build the top-level result. It delegates to Data.invoke, which reads
   * the single field listed in Data.RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> GetUpiIntentAppListQuery.Data.invoke(responseReader)
  }

  /**
   * Every parse overload ends here. The ByteString ones first copy the bytes into a new okio
   * Buffer, and the ones without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetUpiIntentAppListQuery.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetUpiIntentAppListQuery.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<GetUpiIntentAppListQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetUpiIntentAppListQuery.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Uses autoCast false and withNullValues true, the same flags as the no-argument overload. Only
   * the three-argument overload lets a caller choose them.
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
   * One element of the response list. __typename and isBlacklisted are required, while name and
   * health may be null, matching the optional flags in RESPONSE_FIELDS.
   */
  data class UpiIntentApp(
    val __typename: String,
    val name: String?,
    val isBlacklisted: Boolean,
    val health: Health?
  ) {
    /**
     * Writes the fields back in RESPONSE_FIELDS order. A null health is written as null because
     * health?.marshaller() yields null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeBoolean(RESPONSE_FIELDS[2], isBlacklisted)
      writer.writeObject(RESPONSE_FIELDS[3], health?.marshaller())
    }

    companion object {
      /**
       * The fourth ResponseField argument is the optional flag: false for __typename and
       * isBlacklisted, true for name and health. invoke and marshaller rely on this index order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forBoolean("isBlacklisted", "isBlacklisted", null, false, null),
          ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Reads the fields by index. The !! on __typename and isBlacklisted throws
       * NullPointerException when either is null, so {"isBlacklisted": null} aborts the whole
       * parse, while a null name or health just gives null.
       */
      operator fun invoke(reader: ResponseReader): UpiIntentApp {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        val isBlacklisted = reader.readBoolean(RESPONSE_FIELDS[2])!!
        // The lambda's reader is scoped to the nested health object, and Health.invoke builds the
        // value from it.
        val health = reader.readObject<Health>(RESPONSE_FIELDS[3]) { reader ->
          Health(reader)
        }
        return UpiIntentApp(
            __typename = __typename,
            name = name,
            isBlacklisted = isBlacklisted,
            health = health
        )
      }
    }
  }

  /**
   * Status record for an app. Every field but __typename may be null, including disablePayment,
   * which is a nullable Boolean unlike isBlacklisted.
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
     * Mirrors invoke field for field. A null icon is written as null through icon?.marshaller().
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
      /**
       * Only __typename is non-optional here, and icon is the only nested object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forString("textColor", "textColor", null, true, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, true, null)
      )

      /**
       * Follows the same pattern as UpiIntentApp.invoke: one !! for __typename, the other values
       * passed through as read, and icon parsed by Icon.invoke.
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
   * Image description. src is required alongside __typename, while height, width and type may be
   * null.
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
       * Both __typename and src are forced with !!. An icon whose src is null aborts parsing,
       * whereas Health accepts a null icon as a whole.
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
    val upiIntentApps: List<UpiIntentApp>?
  ) : Operation.Data {
    /**
     * Writes each list element through its own marshaller. A null upiIntentApps is passed to
     * writeList as null, and value?.forEach then writes nothing.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], upiIntentApps) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
    }

    companion object {
      /**
       * The argument map records each field argument as a reference ("kind" "Variable") to the
       * operation variable of the same name. The list is marked optional (true), which matches the
       * nullable upiIntentApps.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("upiIntentApps", "upiIntentApps", mapOf<String, Any>(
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
          )
      ), true, null)
      )

      /**
       * readList gives null for a null list. Otherwise each item is read as an UpiIntentApp, and
       * map { it!! } turns List<UpiIntentApp?> into List<UpiIntentApp>, so a response such as
       * [{...}, null] throws on the null element.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val upiIntentApps = reader.readList<UpiIntentApp>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<UpiIntentApp> { reader ->
            UpiIntentApp(reader)
          }
        }?.map { it!! }
        return Data(
            upiIntentApps = upiIntentApps
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once, when the companion object is initialized. ${'$'} puts a literal $ into the
     * raw string, and trimMargin strips everything up to each |. The selection set must match the
     * RESPONSE_FIELDS arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |query upiIntentApps(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
        |  upiIntentApps(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
        |    __typename
        |    name
        |    isBlacklisted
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
     * Returns the operation name written in QUERY_DOCUMENT, not the class name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "upiIntentApps"
    }
  }
}
