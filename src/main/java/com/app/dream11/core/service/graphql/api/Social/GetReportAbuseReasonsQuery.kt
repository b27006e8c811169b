package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.EntityType
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.ImmLeaksCleaner
import o.OnBackPressedCallback
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.initializeReflectiveFields
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setEnabled
import o.setFocusGain
import okio.ByteString

public data class GetReportAbuseReasonsQuery(
  public val entityType: EntityType
) : Query<GetReportAbuseReasonsQuery.Data, GetReportAbuseReasonsQuery.Data, `ComponentActivity$3`.values> {
  @Transient
  private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
        it["entityType"] = this@GetReportAbuseReasonsQuery.entityType
    }

    override fun marshaller(): OnBackPressedCallback = object : OnBackPressedCallback {
      override fun marshal(writer: initializeReflectiveFields) {
        writer.valueOf("entityType", this@GetReportAbuseReasonsQuery.entityType.rawValue)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): `ComponentActivity$3`.values = variables

  public fun composeRequestBody(): ByteString = ImmLeaksCleaner.Instrument(
      this,
      false,
      true,
      `ComponentActivity$7`.InstrumentAction_4
  )

  public fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: `ComponentActivity$7`
  ): ByteString = ImmLeaksCleaner.Instrument(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  public fun parse(source: setFocusGain): `ComponentActivity$2$1`<Data> = parse(source,
      `ComponentActivity$7`.InstrumentAction_4)

  public fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> = parse(byteString,
      `ComponentActivity$7`.InstrumentAction_4)

  public fun parse(source: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`):
      `ComponentActivity$2$1`<Data> = OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)

  public fun parse(string: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      parse(isValidFocusGain().Instrument(string), scalarTypeAdapters)

  override fun responseFieldMapper(): handleOnBackPressed<Data> = object : handleOnBackPressed<Data> {
    override fun map(responseReader: remove): Data = Data.invoke(responseReader)
  }

  override fun name(): onStateChanged = OPERATION_NAME

  public data class Data(
    public val reportAbuseReasons: List<ReportAbuseReason>?
  ) : `ComponentActivity$3`.Instrument {
    override fun marshaller(): removeCancellable = object : removeCancellable {
      override fun marshal(writer: setEnabled) {
        writer.values(RESPONSE_FIELDS[0], this@Data.reportAbuseReasons) { value, listItemWriter ->
          value?.forEach { reason ->
            listItemWriter.InstrumentAction(reason.marshaller())
          }
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.values_2.valueOf(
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

      public operator fun invoke(reader: remove): Data = Data(
          reportAbuseReasons = reader.`$values`(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.values { objectReader -> ReportAbuseReason.invoke(objectReader) }
          }?.map { it!! }
      )

      public fun Mapper(): handleOnBackPressed<Data> = object : handleOnBackPressed<Data> {
        override fun map(responseReader: remove): Data = Data.invoke(responseReader)
      }
    }
  }

  public data class ReportAbuseReason(
    public val __typename: String = "ReportReason",
    public val reason: String?,
    public val id: Int?,
    public val entityType: EntityType?,
    public val shortDescription: String?,
    public val descriptionHeader: String?,
    public val descriptionContent: String?
  ) {
    public fun marshaller(): removeCancellable = object : removeCancellable {
      override fun marshal(writer: setEnabled) {
        writer.Instrument(RESPONSE_FIELDS[0], this@ReportAbuseReason.__typename)
        writer.Instrument(RESPONSE_FIELDS[1], this@ReportAbuseReason.reason)
        writer.`$values`(RESPONSE_FIELDS[2], this@ReportAbuseReason.id)
        writer.Instrument(RESPONSE_FIELDS[3], this@ReportAbuseReason.entityType?.rawValue)
        writer.Instrument(RESPONSE_FIELDS[4], this@ReportAbuseReason.shortDescription)
        writer.Instrument(RESPONSE_FIELDS[5], this@ReportAbuseReason.descriptionHeader)
        writer.Instrument(RESPONSE_FIELDS[6], this@ReportAbuseReason.descriptionContent)
      }
    }

    // The id is appended right after the reason, without a label of its own.
    override fun toString(): String =
        "ReportAbuseReason(__typename=" + __typename + ", reason=" + reason + "" + id +
            ", entityType=" + entityType + ", shortDescription=" + shortDescription +
            ", descriptionHeader=" + descriptionHeader + ", descriptionContent=" + descriptionContent + ")"

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.values_2.toString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.values_2.toString(
          "reason",
          "reason",
          null,
          true,
          null
        ),
        ResponseField.values_2.values(
          "",
          "",
          null,
          true,
          null
        ),
        ResponseField.values_2.Instrument(
          "entityType",
          "entityType",
          null,
          true,
          null
        ),
        ResponseField.values_2.toString(
          "shortDescription",
          "shortDescription",
          null,
          true,
          null
        ),
        ResponseField.values_2.toString(
          "descriptionHeader",
          "descriptionHeader",
          null,
          true,
          null
        ),
        ResponseField.values_2.toString(
          "descriptionContent",
          "descriptionContent",
          null,
          true,
          null
        )
      )

      public operator fun invoke(reader: remove): ReportAbuseReason = ReportAbuseReason(
          __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
          reason = reader.Instrument(RESPONSE_FIELDS[1]),
          id = reader.values(RESPONSE_FIELDS[2]),
          entityType = reader.Instrument(RESPONSE_FIELDS[3])?.let { EntityType.safeValueOf(it) },
          shortDescription = reader.Instrument(RESPONSE_FIELDS[4]),
          descriptionHeader = reader.Instrument(RESPONSE_FIELDS[5]),
          descriptionContent = reader.Instrument(RESPONSE_FIELDS[6])
      )

      public fun Mapper(): handleOnBackPressed<ReportAbuseReason> = object : handleOnBackPressed<ReportAbuseReason> {
        override fun map(responseReader: remove): ReportAbuseReason = ReportAbuseReason.invoke(responseReader)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String = ""

    public val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument("query GetReportAbuseReasons(\$entityType: EntityType!) {\n  reportAbuseReasons(entityType: \$entityType) {\n    __typename\n    reason\n    id\n    entityType\n    shortDescription\n    descriptionHeader\n    descriptionContent\n  }\n}")

    public val OPERATION_NAME: onStateChanged = object : onStateChanged {
      public override fun name(): String = "GetReportAbuseReasons"
    }
  }
}
