package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.ImmLeaksCleaner
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setEnabled
import o.setFocusGain
import okio.ByteString
import java.io.IOException

class MessageRequestCountQuery
public constructor() : Query<MessageRequestCountQuery.Data, MessageRequestCountQuery.Data, `ComponentActivity$3`.values> {
  override fun operationId(): String = OPERATION_ID

  override fun wrapData(
    `data`: Data?,
  ): Data? = `data`

  public data class Data(
    public val messageRequestCount: Int?,
  ) : `ComponentActivity$3`.Instrument {
    override fun marshaller(): removeCancellable = 
	object : removeCancellable {
            override fun marshal(
              writer: setEnabled,
            ) {
              writer.`$values`(RESPONSE_FIELDS[0], messageRequestCount)
            }
          }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.values("messageRequestCount", "messageRequestCount", null, true, null))
      public operator fun invoke(reader: remove): Data {
        val messageRequestCount = reader.values(RESPONSE_FIELDS[0])
        return Data(
          messageRequestCount
        )
      }

      public fun Mapper(): handleOnBackPressed<Data> = MessageRequestCountQueryDataCompanionMapper()
    }
  }

  public companion object {
    public const val OPERATION_ID: String = ""

    public val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument(
        "query MessageRequestCountQuery {\n  messageRequestCount\n}"
        )

    public val OPERATION_NAME: onStateChanged = object : onStateChanged {
      override fun name(): String = "MessageRequestCountQuery"
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  fun composeRequestBody(): ByteString = ImmLeaksCleaner.Instrument(this, false, true,
      `ComponentActivity$7`.InstrumentAction_4)

  fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(persistQuery: Boolean, includeDocument: Boolean, scalarTypeAdapters: `ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(this, persistQuery, includeDocument,
      scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> =
      parse(byteString, `ComponentActivity$7`.InstrumentAction_4)


  @Throws(IOException::class)
  fun parse(bufferedSourceLike: setFocusGain): `ComponentActivity$2$1`<Data> =
      parse(bufferedSourceLike, `ComponentActivity$7`.InstrumentAction_4)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      parse(isValidFocusGain().Instrument(byteString) as setFocusGain, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(bufferedSourceLike: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`):
      `ComponentActivity$2$1`<Data> = OnBackPressedDispatcher.valueOf(bufferedSourceLike,
      this, scalarTypeAdapters)

  override fun variables(): `ComponentActivity$3`.values = `ComponentActivity$3`.Instrument_3

  override fun name(): onStateChanged = OPERATION_NAME

  override fun responseFieldMapper(): handleOnBackPressed<Data> =
          MessageRequestCountQueryResponseFieldMapper()
}
