package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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
import java.io.IOException

data class DeclineAndBlockRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<`ComponentActivity$3`.Instrument, DeclineAndBlockRequestMutation.Data, `ComponentActivity$3`.values> {
  @Transient
  private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values {
      override fun valueMap(): Map<String, Any?> =mapOf("channelUrl" to channelUrl, 
          "guid" to guid,
          )

      override fun marshaller(): OnBackPressedCallback = object : OnBackPressedCallback {
          override fun marshal(writer: initializeReflectiveFields) {
              writer.valueOf("channelUrl", channelUrl)
              writer.valueOf("guid", guid)
          }
      }
  }


  override fun wrapData(data: `ComponentActivity$3`.Instrument?): Data? =wrapData(data as Data?)

  fun wrapData(data:Data?):Data?  = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): `ComponentActivity$3`.values = variables

  override fun name(): onStateChanged = OPERATION_NAME

  override fun responseFieldMapper(): handleOnBackPressed<Data> = Data.Mapper()

  @Throws(IOException::class)
  fun parse(source: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`):
      `ComponentActivity$2$1`<Data> = OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`):
      `ComponentActivity$2$1`<Data> = parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: setFocusGain): `ComponentActivity$2$1`<Data> = parse(source,
      `ComponentActivity$7`.InstrumentAction_4)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> = parse(byteString, `ComponentActivity$7`.InstrumentAction_4)

  fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): ByteString = ImmLeaksCleaner.Instrument(this, false, true,
      `ComponentActivity$7`.InstrumentAction_4)

  override fun composeRequestBody(
    persistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: `ComponentActivity$7`
  ): ByteString = ImmLeaksCleaner.Instrument(this, persistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val declineAndBlockV2:DeclineAndBlockV2?
  ) : `ComponentActivity$3`.Instrument {
    override fun marshaller(): removeCancellable = object : removeCancellable {
        override fun marshal(writer: setEnabled) {
            writer.valueOf(RESPONSE_FIELDS[0], declineAndBlockV2?.marshaller())
        }
    }

    companion object {
        private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
          ResponseField.values_2.`HaptikSDK$a`("declineAndBlockV2", "declineAndBlockV2", 
              mapOf<String, Any?>("channelUrl" to mapOf<String, Any?>("kind" to "Variable", 
              "variableName" to "channelUrl"), "userGuid" to mapOf<String, Any?>("kind" to
              "Variable", "variableName" to "guid")), true, null)
        )

        operator fun invoke(reader: remove): Data {
            return Data(declineAndBlockV2 = reader.Instrument<DeclineAndBlockV2>(RESPONSE_FIELDS[0]) { reader ->
                    DeclineAndBlockV2(reader)
                }
          )
        }

        fun Mapper(): handleOnBackPressed<Data> = object : handleOnBackPressed<Data> {
            override fun map(responseReader: remove): Data = invoke(responseReader)
        }
    }
  }

  data class DeclineAndBlockV2(
    val __typename: String  = "GeneralResponse",
    val message:String,
    val status:MyConnectionStatus
  ) {
    fun marshaller(): removeCancellable = object : removeCancellable {
        override fun marshal(writer: setEnabled) {
            writer.Instrument(RESPONSE_FIELDS[0], __typename)
            writer.Instrument(RESPONSE_FIELDS[1], message)
            writer.Instrument(RESPONSE_FIELDS[2], status.rawValue)
        }
    }

    companion object {
        private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
          ResponseField.values_2.toString("__typename", "__typename", null,
              false, null),
          ResponseField.values_2.toString("message", "message", null, false, 
              null),
          ResponseField.values_2.Instrument("status", "status", null, false, 
              null)
        )

        operator fun invoke(reader: remove): DeclineAndBlockV2 = com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation.DeclineAndBlockV2(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!, message = reader.Instrument(RESPONSE_FIELDS[1])!!,
            status = reader.Instrument(RESPONSE_FIELDS[2])!!.let{ MyConnectionStatus.safeValueOf(it)
            })

        fun Mapper(): handleOnBackPressed<DeclineAndBlockV2> = object : handleOnBackPressed<DeclineAndBlockV2> {
          override fun map(responseReader: remove): DeclineAndBlockV2 = invoke(responseReader)
        }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument(
        """
        |mutation DeclineAndBlockRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {
        |  declineAndBlockV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid) {
        |    __typename
        |    message
        |    status
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: onStateChanged = object : onStateChanged {
        override fun name(): String = "DeclineAndBlockRequest"
    }
  }
}
