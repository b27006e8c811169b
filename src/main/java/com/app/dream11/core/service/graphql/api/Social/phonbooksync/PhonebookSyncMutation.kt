/*
 * Wraps the GraphQL mutation that sends a list of phone numbers and reads back a nested object.
 * The reply is a PhoneBookSyncV1 holding a list of Edge entries, each with user fields, a
 * connection status and a list of Artwork images. On the way out, the variables object writes the
 * optional phoneNumbers list for composeRequestBody. On the way back,
 * SimpleOperationResponseParser drives responseFieldMapper, and Data, PhoneBookSyncV1, Edge and
 * Artwork each read their own fields through companion invoke functions. Each class also has a
 * marshaller writing the same fields, and each RESPONSE_FIELDS array must stay index-aligned with
 * both.
 */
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
import okio.ByteString.Companion.encodeUtf8

/**
 * Sends the phonebook's numbers; the answer lists the users those numbers belong to.
 */
data class PhonebookSyncMutation(
  val phoneNumbers: Input<List<String>> = Input.absent()
) : Mutation<PhonebookSyncMutation.Data, PhonebookSyncMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // LinkedHashMap keeps insertion order. With the default Input.absent() the map is empty and no
    // phoneNumbers variable is sent, which the nullable [String] declaration allows.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      if (this@PhonebookSyncMutation.phoneNumbers.defined) {
        this["phoneNumbers"] = this@PhonebookSyncMutation.phoneNumbers.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@PhonebookSyncMutation.phoneNumbers.defined) {
        // A defined list is written item by item as strings, so an empty list goes out as an empty
        // JSON array. A defined null skips the ListWriter and writes null for the variable.
        writer.writeList("phoneNumbers", this@PhonebookSyncMutation.phoneNumbers.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { listItemWriter.writeString(it) }
          }
        })
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data's companion invoke, which starts the nested reads for PhoneBookSyncV1, Edge
   * and Artwork.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The __typename default only applies when code builds an instance directly. A parsed instance
   * holds whatever type name the server returned.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, true, null)
          )

      /**
       * __typename is declared non-nullable, so a missing value throws NullPointerException at the
       * !!. src may be null.
       */
      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        Artwork(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          src = readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  /**
   * id and artwork are non-nullable, while every other user field may be null. myConnectionStatus
   * is the only enum-typed field.
   */
  data class Edge(
    val __typename: String = "PhoneBookUser",
    val id: Int,
    val mobileNumber: String?,
    val userGuid: String?,
    val teamName: String?,
    val userFullName: String?,
    val myConnectionStatus: MyConnectionStatus?,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Edge.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Edge.mobileNumber)
      writer.writeString(RESPONSE_FIELDS[3], this@Edge.userGuid)
      writer.writeString(RESPONSE_FIELDS[4], this@Edge.teamName)
      writer.writeString(RESPONSE_FIELDS[5], this@Edge.userFullName)
      // The enum is written back as its rawValue string, and a null status stays null.
      writer.writeString(RESPONSE_FIELDS[6], this@Edge.myConnectionStatus?.rawValue)
      // Each Artwork is written as a nested object through its own marshaller. The value?. guard
      // covers the writer's nullable list parameter.
      writer.writeList(RESPONSE_FIELDS[7], this@Edge.artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forString("userFullName", "userFullName", null, true, null),
          ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, true, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
          )

      /**
       * Reads follow RESPONSE_FIELDS order. A null __typename, id or artwork throws
       * NullPointerException at the !!, and map { it!! } also throws on any null item inside
       * artwork. A null myConnectionStatus string stays null without calling safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        Edge(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readInt(RESPONSE_FIELDS[1])!!,
          mobileNumber = readString(RESPONSE_FIELDS[2]),
          userGuid = readString(RESPONSE_FIELDS[3]),
          teamName = readString(RESPONSE_FIELDS[4]),
          userFullName = readString(RESPONSE_FIELDS[5]),
          myConnectionStatus = readString(RESPONSE_FIELDS[6])?.let { MyConnectionStatus.safeValueOf(it) },
          artwork = readList<Artwork>(RESPONSE_FIELDS[7]) { listItemReader ->
            listItemReader.readObject<Artwork> { Artwork(it) }
          }!!.map { it!! }
        )
      }
    }
  }

  data class PhoneBookSyncV1(
    val __typename: String = "PhoneBookSyncResponse",
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PhoneBookSyncV1.__typename)
      // Null entries are passed on as a null object marshaller, so their positions in the list are
      // kept.
      writer.writeList(RESPONSE_FIELDS[1], this@PhoneBookSyncV1.edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null)
          )

      /**
       * edges must be present, or the !! throws, but its entries may be null, which is why the
       * list holds Edge?. A reply with edges [] gives an empty list.
       */
      operator fun invoke(reader: ResponseReader): PhoneBookSyncV1 = reader.run {
        PhoneBookSyncV1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          edges = readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Edge> { Edge(it) }
          }!!
        )
      }
    }
  }

  data class Data(
    val phoneBookSyncV1: PhoneBookSyncV1?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.phoneBookSyncV1?.marshaller())
    }

    companion object {
      /**
       * phoneBookSyncV1 is nullable and takes its phoneNumbers argument from the variable of the
       * same name.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("phoneBookSyncV1", "phoneBookSyncV1", mapOf<String, Any>(
                "phoneNumbers" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "phoneNumbers")), true, null)
          )

      /**
       * The block that builds PhoneBookSyncV1 is used only when the object is present. A null
       * field gives Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          phoneBookSyncV1 = readObject<PhoneBookSyncV1>(RESPONSE_FIELDS[0]) { PhoneBookSyncV1(it) }
        )
      }
    }
  }

  companion object {
    /**
     * The selection set mirrors the nesting the companion invoke functions read. Adding a field
     * means changing the document, the data class, its RESPONSE_FIELDS, its reader and its
     * marshaller together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation PhonebookSyncMutation(${'$'}phoneNumbers: [String]) {\n  phoneBookSyncV1(phoneNumbers: ${'$'}phoneNumbers) {\n    __typename\n    edges {\n      __typename\n      id\n      mobileNumber\n      userGuid\n      teamName\n      userFullName\n      myConnectionStatus\n      artwork {\n        __typename\n        src\n      }\n    }\n  }\n}"
        )

    /**
     * Must stay below QUERY_DOCUMENT because companion properties initialise top to bottom. The
     * result is the 64-character lowercase hex SHA-256 of the minified document.
     */
    val OPERATION_ID: String = QUERY_DOCUMENT.let { document ->
      document.encodeUtf8().sha256().hex()
    }

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PhonebookSyncMutation"
    }
  }
}
