package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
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
import o.initializeReflectiveFields
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setEnabled
import o.setFocusGain
import okio.ByteString

data class DMChatCardDataQuery(
  val userId: Int
) : Query<DMChatCardDataQuery.Data, DMChatCardDataQuery.Data, `ComponentActivity$3`.values> {

  @Transient
  private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["userId"] = this@DMChatCardDataQuery.userId
    }

    override fun marshaller(): OnBackPressedCallback = object : OnBackPressedCallback {
      override fun marshal(writer: initializeReflectiveFields) {
        writer.`$values`("userId", this@DMChatCardDataQuery.userId)
      }
    }
  }

  override fun variables(): `ComponentActivity$3`.values = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): handleOnBackPressed<Data> = object : handleOnBackPressed<Data> {
    override fun map(responseReader: remove): Data = Data(responseReader)
  }

  override fun name(): onStateChanged = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  @Throws(IOException::class)
  fun parse(source: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      OnBackPressedDispatcher.valueOf(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: setFocusGain): `ComponentActivity$2$1`<Data> =
      parse(source, `ComponentActivity$7`.InstrumentAction_4)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> =
      parse(byteString, `ComponentActivity$7`.InstrumentAction_4)

  fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, `ComponentActivity$7`.InstrumentAction_4)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: `ComponentActivity$7`
  ): ByteString = ImmLeaksCleaner.Instrument(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val user: User
  ) : `ComponentActivity$3`.Instrument {
    override fun marshaller(): removeCancellable = object : removeCancellable {
      override fun marshal(writer: setEnabled) {
        writer.valueOf(RESPONSE_FIELDS[0], user.marshaller())
      }
    }

    companion object {
      // the "user" object field, with its argument bound to the userId variable
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.`HaptikSDK$a`(
          "user",
          "user",
          mapOf("" to mapOf(
              "kind" to "Variable",
              "variableName" to "userId"
          )),
          false,
          null
      ))

      operator fun invoke(reader: remove): Data = with(reader) {
        val user = Instrument<User>(RESPONSE_FIELDS[0]) { User(it) }!!
        Data(user)
      }

      fun Mapper(): handleOnBackPressed<Data> = object : handleOnBackPressed<Data> {
        override fun map(responseReader: remove): Data = Data(responseReader)
      }
    }
  }

  data class User(
    val __typename: String = "Opponent",
    val teamName: String?,
    val headToHeadScore: HeadToHeadScore?
  ) {
    fun marshaller(): removeCancellable = object : removeCancellable {
      override fun marshal(writer: setEnabled) {
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.Instrument(RESPONSE_FIELDS[1], teamName)
        writer.valueOf(RESPONSE_FIELDS[2], headToHeadScore?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.toString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),

          ResponseField.toString(
          "teamName",
          "teamName",
          null,
          true,
          null
      ),

          ResponseField.`HaptikSDK$a`(
          "headToHeadScore",
          "headToHeadScore",
          null,
          true,
          null
      )
      )

      operator fun invoke(reader: remove): User = with(reader) {
        User(Instrument(RESPONSE_FIELDS[0])!!, Instrument(RESPONSE_FIELDS[1]), Instrument<HeadToHeadScore>(RESPONSE_FIELDS[2]) { HeadToHeadScore(it) })
      }

      fun Mapper(): handleOnBackPressed<User> = object : handleOnBackPressed<User> {
        override fun map(responseReader: remove): User = User(responseReader)
      }
    }
  }

  data class HeadToHeadScore(
    val __typename: String = "HeadToHeadScore",
    val opponent: Int,
    val self: Int
  ) {
    fun marshaller(): removeCancellable = object : removeCancellable {
      override fun marshal(writer: setEnabled) {
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], opponent)
        writer.`$values`(RESPONSE_FIELDS[2], self)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.toString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),

          ResponseField.values(
          "opponent",
          "opponent",
          null,
          false,
          null
      ),

          ResponseField.values(
          "self",
          "self",
          null,
          false,
          null
      )
      )

      operator fun invoke(reader: remove): HeadToHeadScore = with(reader) {
        HeadToHeadScore(Instrument(RESPONSE_FIELDS[0])!!, values(RESPONSE_FIELDS[1])!!.toInt(), values(RESPONSE_FIELDS[2])!!.toInt())
      }

      fun Mapper(): handleOnBackPressed<HeadToHeadScore> = object : handleOnBackPressed<HeadToHeadScore> {
        override fun map(responseReader: remove): HeadToHeadScore = HeadToHeadScore(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument(
        "query DMChatCardDataQuery(\$userId: Int!) {\n  user(id: \$userId) {\n    __typename\n    teamName\n    headToHeadScore {\n      __typename\n      opponent\n      self\n    }\n  }\n}")

    val OPERATION_NAME: onStateChanged = object : onStateChanged {
      override fun name(): String = "DMChatCardDataQuery"
    }
  }
}
