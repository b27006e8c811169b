/*
 * Describes a GraphQL query that fetches the list of report-abuse reasons for one entity type and
 * turns the JSON reply back into typed objects. The constructor's entityType becomes the single
 * query variable. Outgoing requests are built by OperationRequestBodyComposer from the operation,
 * its variables and QUERY_DOCUMENT. Incoming bytes go through SimpleOperationResponseParser, which
 * calls responseFieldMapper, then Data.invoke, which in turn calls ReportAbuseReason.invoke for
 * each list element. Each RESPONSE_FIELDS array is indexed by position, so its order must stay in
 * step with the matching marshaller and invoke.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.InputFieldWriter
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.BufferedSource
import okio.ByteString

public data class GetReportAbuseReasonsQuery(
  public val entityType: EntityType
) : Query<GetReportAbuseReasonsQuery.Data, GetReportAbuseReasonsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the EntityType enum itself, while the marshaller below writes only its rawValue
    // string.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
        it["entityType"] = this@GetReportAbuseReasonsQuery.entityType
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // entityType is non-null, so the raw value is always written.
        writer.writeString("entityType", this@GetReportAbuseReasonsQuery.entityType.rawValue)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's data and its wrapped form are the same Data type, so nothing is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Uses the same defaults as the three-argument overload: autoPersistQueries false and
   * withQueryDocument true, so the full query text is sent.
   */
  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
  )

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so both parse overloads share the BufferedSource path.
   */
  public override fun parse(string: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(string), scalarTypeAdapters)

  /**
   * The parser calls this mapper to build the Data result from the response reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  public data class Data(
    public val reportAbuseReasons: List<ReportAbuseReason>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The list is written one element at a time through each reason's own marshaller, and a
        // null list writes nothing inside the lambda.
        writer.writeList(RESPONSE_FIELDS[0], this@Data.reportAbuseReasons) { value, listItemWriter ->
          value?.forEach { reason ->
            listItemWriter.writeObject(reason.marshaller())
          }
        }
      }
    }

    public companion object {
      /**
       * The entityType argument refers to the operation variable by name, not by value, so the
       * field matches the query whatever entityType is.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          "reportAbuseReasons",
          "reportAbuseReasons",
          mapOf(
            "entityType" to mapOf(
              "kind" to "Variable",
              "variableName" to "entityType"
            )
          ),
          true,
          null
        )
      )

      /**
       * A null list stays null. A null element fails the !! with a NullPointerException, which
       * ends the whole read.
       */
      public operator fun invoke(reader: ResponseReader): Data = Data(
          reportAbuseReasons = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject { objectReader -> ReportAbuseReason.invoke(objectReader) }
          }?.map { it!! }
      )

      public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to the schema type name, so reasons built in code need not pass it.
   */
  public data class ReportAbuseReason(
    public val __typename: String = "ReportReason",
    public val reason: String?,
    public val id: Int?,
    public val entityType: EntityType?,
    public val shortDescription: String?,
    public val descriptionHeader: String?,
    public val descriptionContent: String?
  ) {
    /**
     * The write order follows RESPONSE_FIELDS: index 3 carries entityType as its raw string, or
     * null when entityType is absent.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@ReportAbuseReason.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ReportAbuseReason.reason)
        writer.writeInt(RESPONSE_FIELDS[2], this@ReportAbuseReason.id)
        writer.writeString(RESPONSE_FIELDS[3], this@ReportAbuseReason.entityType?.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], this@ReportAbuseReason.shortDescription)
        writer.writeString(RESPONSE_FIELDS[5], this@ReportAbuseReason.descriptionHeader)
        writer.writeString(RESPONSE_FIELDS[6], this@ReportAbuseReason.descriptionContent)
      }
    }

    // The id is appended right after the reason, without a label of its own.
    override fun toString(): String =
        "ReportAbuseReason(__typename=" + __typename + ", reason=" + reason + "" + id +
            ", entityType=" + entityType + ", shortDescription=" + shortDescription +
            ", descriptionHeader=" + descriptionHeader + ", descriptionContent=" + descriptionContent + ")"

    public companion object {
      /**
       * Only __typename is declared non-optional (false). The other six fields allow null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "reason",
          "reason",
          null,
          true,
          null
        ),
        ResponseField.forInt(
          "id",
          "id",
          null,
          true,
          null
        ),
        ResponseField.forEnum(
          "entityType",
          "entityType",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "shortDescription",
          "shortDescription",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "descriptionHeader",
          "descriptionHeader",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "descriptionContent",
          "descriptionContent",
          null,
          true,
          null
        )
      )

      /**
       * __typename is required by its field, hence the !!. entityType is read as a string and
       * handed to EntityType.safeValueOf, so the mapping from text to enum is decided there.
       */
      public operator fun invoke(reader: ResponseReader): ReportAbuseReason = ReportAbuseReason(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          reason = reader.readString(RESPONSE_FIELDS[1]),
          id = reader.readInt(RESPONSE_FIELDS[2]),
          entityType = reader.readString(RESPONSE_FIELDS[3])?.let { EntityType.safeValueOf(it) },
          shortDescription = reader.readString(RESPONSE_FIELDS[4]),
          descriptionHeader = reader.readString(RESPONSE_FIELDS[5]),
          descriptionContent = reader.readString(RESPONSE_FIELDS[6])
      )

      /**
       * Gives callers a mapper for reading a single reason on its own, apart from the Data path.
       */
      public fun Mapper(): ResponseFieldMapper<ReportAbuseReason> = object : ResponseFieldMapper<ReportAbuseReason> {
        override fun map(responseReader: ResponseReader): ReportAbuseReason = ReportAbuseReason.invoke(responseReader)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String = ""

    /**
     * The $ signs are escaped so the variable reference reaches the server as $entityType. The
     * selected fields match ReportAbuseReason's RESPONSE_FIELDS one for one.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetReportAbuseReasons(\$entityType: EntityType!) {\n  reportAbuseReasons(entityType: \$entityType) {\n    __typename\n    reason\n    id\n    entityType\n    shortDescription\n    descriptionHeader\n    descriptionContent\n  }\n}")

    /**
     * Supplies the operation name that name() returns, matching the name in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "GetReportAbuseReasons"
    }
  }
}
