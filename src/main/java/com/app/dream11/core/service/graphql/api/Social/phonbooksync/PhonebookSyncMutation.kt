package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Sends the phonebook numbers; the answer lists the users behind them (their numbers encrypted).
 */
data class PhonebookSyncMutation(
  val mobileNumbers: Input<List<String>?>
) : Mutation<PhonebookSyncMutation.Data, PhonebookSyncMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (this@PhonebookSyncMutation.mobileNumbers.defined) {
        result["mobileNumbers"] = this@PhonebookSyncMutation.mobileNumbers.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (this@PhonebookSyncMutation.mobileNumbers.defined) {
        it.writeList("mobileNumbers", this@PhonebookSyncMutation.mobileNumbers.value?.let { list ->
          InputFieldWriter.ListWriter { listItemWriter ->
            list.forEach { value -> listItemWriter.writeString(value) }
          }
        })
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val phoneBookSyncV1: PhoneBookSyncV1?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.phoneBookSyncV1?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("phoneBookSyncV1", "phoneBookSyncV1", mapOf<String, Any>("mobileNumbers" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mobileNumbers")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        phoneBookSyncV1 = reader.readObject<PhoneBookSyncV1>(RESPONSE_FIELDS[0]) { PhoneBookSyncV1(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Edge(
    val __typename: String = "PhoneBookUser",
    val mobileNumber: String?,
    val id: Int,
    val userGuid: String?,
    val teamName: String?,
    val userFullName: String?,
    val myConnectionStatus: MyConnectionStatus?,
    val artwork: List<Artwork?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Edge.mobileNumber)
      writer.writeInt(RESPONSE_FIELDS[2], this@Edge.id)
      writer.writeString(RESPONSE_FIELDS[3], this@Edge.userGuid)
      writer.writeString(RESPONSE_FIELDS[4], this@Edge.teamName)
      writer.writeString(RESPONSE_FIELDS[5], this@Edge.userFullName)
      writer.writeString(RESPONSE_FIELDS[6], this@Edge.myConnectionStatus?.rawValue)
      writer.writeList(RESPONSE_FIELDS[7], this@Edge.artwork) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("userFullName", "userFullName", null, true, null),
        ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, true, null),
        ResponseField.forList("artwork", "artwork", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        mobileNumber = reader.readString(RESPONSE_FIELDS[1]),
        id = reader.readInt(RESPONSE_FIELDS[2])!!,
        userGuid = reader.readString(RESPONSE_FIELDS[3]),
        teamName = reader.readString(RESPONSE_FIELDS[4]),
        userFullName = reader.readString(RESPONSE_FIELDS[5]),
        myConnectionStatus = reader.readString(RESPONSE_FIELDS[6])?.let { MyConnectionStatus.safeValueOf(it) },
        artwork = reader.readList<Artwork>(RESPONSE_FIELDS[7]) { it.readObject<Artwork> { r -> Artwork(r) } }
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class PhoneBookSyncV1(
    val __typename: String = "PhoneBookSync",
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PhoneBookSyncV1.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@PhoneBookSyncV1.edges) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PhoneBookSyncV1 = PhoneBookSyncV1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { it.readObject<Edge> { r -> Edge(r) } }!!
      )

      fun Mapper(): ResponseFieldMapper<PhoneBookSyncV1> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation PhonebookSyncMutation(\$mobileNumbers: [String!]) {\n" +
        "  phoneBookSyncV1(mobileNumbers: \$mobileNumbers) {\n" +
        "    __typename\n" +
        "    edges {\n" +
        "      __typename\n" +
        "      mobileNumber\n" +
        "      id\n" +
        "      userGuid\n" +
        "      teamName\n" +
        "      userFullName\n" +
        "      myConnectionStatus\n" +
        "      artwork {\n" +
        "        __typename\n" +
        "        src\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PhonebookSyncMutation"
    }
  }
}
