package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.ImmLeaksCleaner
import o.OnBackPressedCallback
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setFocusGain
import okio.ByteString

data class ExitChannelMutation(
  val userGuid: String
) : Mutation<ExitChannelMutation.Data, ExitChannelMutation.Data, `ComponentActivity$3`.values> {
  @Transient
  private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["userGuid"] = this@ExitChannelMutation.userGuid

      return result
    }

    override fun marshaller(): OnBackPressedCallback = OnBackPressedCallback {
      it.valueOf("userGuid", this@ExitChannelMutation.userGuid)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): `ComponentActivity$3`.values = variables

  override fun responseFieldMapper(): handleOnBackPressed<Data> = handleOnBackPressed { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      OnBackPressedDispatcher.valueOf(bufferedSource, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(bufferedSource: setFocusGain): `ComponentActivity$2$1`<Data> =
      parse(bufferedSource, `ComponentActivity$7`.InstrumentAction_4)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> =
      parse(byteString, `ComponentActivity$7`.InstrumentAction_4)

  override fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, `ComponentActivity$7`.InstrumentAction_4)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: `ComponentActivity$7`
  ): ByteString = ImmLeaksCleaner.Instrument(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): onStateChanged = OPERATION_NAME

  data class Data(
    val exitChannel: Boolean?
  ) : `ComponentActivity$3`.Instrument {
    override fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.InstrumentAction(RESPONSE_FIELDS[0], exitChannel)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`$values`("exitChannel", "exitChannel", mapOf<String, Any>(
          "userGuid" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "userGuid"
          )
          ), true, null)
      )

      operator fun invoke(reader: remove): Data {
        val exitChannel = reader.InstrumentAction(RESPONSE_FIELDS[0])
        return Data(exitChannel)
      }

      fun Mapper(): handleOnBackPressed<Data> = handleOnBackPressed { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument("mutation ExitChannel(\$userGuid: String!) {\n" +
        "  exitChannel(userGuid: \$userGuid)\n" +
        "}")

    val OPERATION_NAME: onStateChanged = object : onStateChanged {
      override fun name(): String = "ExitChannel"
    }
  }
}
