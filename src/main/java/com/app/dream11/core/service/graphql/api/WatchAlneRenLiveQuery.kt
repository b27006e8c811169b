/*
 * Builds a GraphQL query for one match's live video player state and maps the reply into a tree of
 * nested data classes. Data holds an optional Match, and Match holds an optional
 * AlneRenVideoPlayerLive. That object holds two optional groups of image lists, WatchNowPayLater
 * and UnclaimedSubscription. Each class reads itself through a companion invoke that walks its
 * RESPONSE_FIELDS by index and creates children through readObject or readList. Each class writes
 * itself back through a marshaller that uses the same indices. The variables come from
 * WatchAlneRenLiveQueryVariables, the root mapper is QueryDataResponseFieldMapper, and
 * composeRequestBody joins the variables with the minified document.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A match's live video player state: watch-now-pay-later images and unclaimed subscription images.
 */
data class WatchAlneRenLiveQuery(
  val site: String,
  val matchId: Int,
  val isVideoEnabled: Input<Boolean> = Input.absent()
) : Query<WatchAlneRenLiveQuery.Data, WatchAlneRenLiveQuery.Data, Operation.Variables> {
  /**
   * Built from this query instance by WatchAlneRenLiveQueryVariables. Being transient and outside
   * the constructor, it is skipped by serialization and plays no part in equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = WatchAlneRenLiveQueryVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a new QueryDataResponseFieldMapper on every call, typed to produce Data, the root
   * object of the reply.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = QueryDataResponseFieldMapper()

  /**
   * The other parse overloads funnel into this one: the ByteString forms go through an Okio
   * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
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

  /**
   * With autoPersistQueries false and withQueryDocument true, the body always carries the full
   * document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes the caller's flags straight to OperationRequestBodyComposer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * id is a required Int, while the player state may be missing.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val alneRenVideoPlayerLive: AlneRenVideoPlayerLive?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@Match.alneRenVideoPlayerLive?.marshaller())
    }

    companion object {
      /**
       * The isVideoEnabled argument is bound to the variable of the same name. With the
       * constructor default Input.absent(), the caller gives no value for it, and the document
       * declares it as a nullable Boolean.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forObject("alneRenVideoPlayerLive", "alneRenVideoPlayerLive", mapOf<String, Any>(
                "isVideoEnabled" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "isVideoEnabled")), true, null)
          )

      /**
       * Reads the fields in RESPONSE_FIELDS order. readInt returns Int?, so !! turns a null id
       * into a NullPointerException, while a null alneRenVideoPlayerLive simply yields a Match
       * with a null child.
       */
      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // The lambda's reader is a separate reader for the nested object and shadows the outer one
        // inside the block.
        val alneRenVideoPlayerLive = readObject<AlneRenVideoPlayerLive>(RESPONSE_FIELDS[2]) { reader ->
                AlneRenVideoPlayerLive(reader)
              }
        Match(
          __typename = __typename,
          id = id,
          alneRenVideoPlayerLive = alneRenVideoPlayerLive
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper for APIs that take a mapper rather than a function.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke {
        Match(it)
      }
    }
  }

  /**
   * Every field after __typename is optional, so a reply carrying only __typename still parses,
   * and isLive then stays null rather than false.
   */
  data class AlneRenVideoPlayerLive(
    val __typename: String = "VideoPlayerLive",
    val isLive: Boolean?,
    val watchNowPayLater: WatchNowPayLater?,
    val unclaimedSubscription: UnclaimedSubscription?
  ) {
    /**
     * Indices run 0 __typename, 1 isLive, 2 watchNowPayLater, 3 unclaimedSubscription. Reordering
     * RESPONSE_FIELDS without changing these indices would write values under the wrong fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AlneRenVideoPlayerLive.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@AlneRenVideoPlayerLive.isLive)
      writer.writeObject(RESPONSE_FIELDS[2], this@AlneRenVideoPlayerLive.watchNowPayLater?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@AlneRenVideoPlayerLive.unclaimedSubscription?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLive", "isLive", null, true, null),
          ResponseField.forObject("watchNowPayLater", "watchNowPayLater", null, true, null),
          ResponseField.forObject("unclaimedSubscription", "unclaimedSubscription", null, true, null)
          )

      /**
       * A null object field gives a null child here, so no !! is used after __typename.
       */
      operator fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isLive = readBoolean(RESPONSE_FIELDS[1])
        val watchNowPayLater = readObject<WatchNowPayLater>(RESPONSE_FIELDS[2]) { reader ->
                WatchNowPayLater(reader)
              }
        val unclaimedSubscription = readObject<UnclaimedSubscription>(RESPONSE_FIELDS[3]) { reader ->
                UnclaimedSubscription(reader)
              }
        AlneRenVideoPlayerLive(
          __typename = __typename,
          isLive = isLive,
          watchNowPayLater = watchNowPayLater,
          unclaimedSubscription = unclaimedSubscription
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AlneRenVideoPlayerLive> = ResponseFieldMapper.invoke {
        AlneRenVideoPlayerLive(it)
      }
    }
  }

  data class WatchNowPayLater(
    val __typename: String = "WatchNowPayLater",
    val wnplDisplayImgs: List<WnplDisplayImg>?
  ) {
    /**
     * A null list is passed to writeList as null. A non-null list writes each image through its
     * own marshaller, in list order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@WatchNowPayLater.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@WatchNowPayLater.wnplDisplayImgs) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("wnplDisplayImgs", "wnplDisplayImgs", null, true, null)
          )

      /**
       * The list may be null but its items may not: each item is unwrapped with !! and then mapped
       * with it!!. So a reply such as [{src: a}, null] throws NullPointerException. A missing list
       * gives null, and an empty list gives an empty list.
       */
      operator fun invoke(reader: ResponseReader): WatchNowPayLater = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val wnplDisplayImgs = readList<WnplDisplayImg>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<WnplDisplayImg> { reader ->
                  WnplDisplayImg(reader)
                }!!
              }?.map { it!! }
        WatchNowPayLater(
          __typename = __typename,
          wnplDisplayImgs = wnplDisplayImgs
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<WatchNowPayLater> = ResponseFieldMapper.invoke {
        WatchNowPayLater(it)
      }
    }
  }

  /**
   * Has the same two fields as ImageUrl but is a distinct type, so values of one cannot be passed
   * where the other is expected.
   */
  data class WnplDisplayImg(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@WnplDisplayImg.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@WnplDisplayImg.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * src is required, so a null src in any image fails the whole parse with
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): WnplDisplayImg = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        WnplDisplayImg(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<WnplDisplayImg> = ResponseFieldMapper.invoke {
        WnplDisplayImg(it)
      }
    }
  }

  data class UnclaimedSubscription(
    val __typename: String = "UnclaimedSubscription",
    val imageUrls: List<ImageUrl>?
  ) {
    /**
     * Follows the same list-writing rule as WatchNowPayLater: null stays null, and items are
     * written in order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UnclaimedSubscription.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@UnclaimedSubscription.imageUrls) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("imageUrls", "imageUrls", null, true, null)
          )

      /**
       * Applies the same null rules as WatchNowPayLater: an absent list becomes null, and a null
       * item inside a present list throws.
       */
      operator fun invoke(reader: ResponseReader): UnclaimedSubscription = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val imageUrls = readList<ImageUrl>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<ImageUrl> { reader ->
                  ImageUrl(reader)
                }!!
              }?.map { it!! }
        UnclaimedSubscription(
          __typename = __typename,
          imageUrls = imageUrls
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UnclaimedSubscription> = ResponseFieldMapper.invoke {
        UnclaimedSubscription(it)
      }
    }
  }

  data class ImageUrl(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ImageUrl.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ImageUrl.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Both __typename and src are unwrapped with !!, so each image in the reply must carry both.
       */
      operator fun invoke(reader: ResponseReader): ImageUrl = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        ImageUrl(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ImageUrl> = ResponseFieldMapper.invoke {
        ImageUrl(it)
      }
    }
  }

  /**
   * Root of the reply; match is null when the server returns no match for the given site and id.
   */
  data class Data(
    val match: Match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.match?.marshaller())
    }

    companion object {
      /**
       * The match field takes two arguments: site comes from the variable site, and id comes from
       * the variable matchId. So the GraphQL argument name and the variable name differ here, and
       * the variables must supply the key matchId, not id.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("match", "match", mapOf<String, Any>(
                "site" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "site"),
                "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "matchId")), true, null)
          )

      /**
       * Only match is read at the root; everything below it is built by Match's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val match = readObject<Match>(RESPONSE_FIELDS[0]) { reader ->
                Match(reader)
              }
        Data(
          match = match
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "285ae7b23065955bc90808230691d834a3279c9503997a876ef88a11bf980de2"

    /**
     * ${'$'} emits a literal dollar sign so the variable names are not read as Kotlin templates.
     * site and matchId are declared required, and isVideoEnabled is optional.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query WatchAlneRenLiveQuery(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}isVideoEnabled: Boolean) {\n  match(site: ${'$'}site, id: ${'$'}matchId) {\n    __typename\n    id\n    alneRenVideoPlayerLive(isVideoEnabled: ${'$'}isVideoEnabled) {\n      __typename\n      isLive\n      watchNowPayLater {\n        __typename\n        wnplDisplayImgs {\n          __typename\n          src\n        }\n      }\n      unclaimedSubscription {\n        __typename\n        imageUrls {\n          __typename\n          src\n        }\n      }\n    }\n  }\n}"
        )

    /**
     * The name returned here must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WatchAlneRenLiveQuery"
    }
  }
}
