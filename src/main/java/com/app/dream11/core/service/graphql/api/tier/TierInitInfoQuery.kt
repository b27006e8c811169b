/*
 * Describes one GraphQL query for the signed-in user's tier data and turns the JSON reply into
 * nested immutable Kotlin objects. The query carries a single Boolean variable. It is written into
 * the request both as a value map and through a marshaller, and the document uses it to include or
 * drop two fields of the current tier. Parsing runs from ByteString through an okio Buffer into
 * the response parser, which calls responseFieldMapper. That mapper starts at Data and descends
 * through Me, MyTier, CurrentTier, NextTier and Assets, each reading its fields in its
 * RESPONSE_FIELDS order. Each type's marshaller writes the same fields back in that same order.
 */
package com.app.dream11.core.service.graphql.api.tier

import android.graphics.Color
import android.os.Process
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.TierStateChangeEnum
import okio.Buffer
import o.DecodeState
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as OperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OperationVariablesMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource as Source
import okio.ByteString
import java.io.IOException

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveExplicitTypeArguments",
    "PropertyName")
data class TierInitInfoQuery (
  val isCbFlowEnabled: Boolean
) : Query<TierInitInfoQuery.Data, TierInitInfoQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A fresh map is made on each call, so a caller that changes the returned map does not
      // affect later calls.
      val result = mutableMapOf<String, Any?>()
      result["isCbFlowEnabled"] = isCbFlowEnabled
      return result
    }

    override fun marshaller(): OperationVariablesMarshaller {
      return object : OperationVariablesMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // The key must match the $isCbFlowEnabled variable in QUERY_DOCUMENT and the
          // booleanCondition names in CurrentTier, or the server and the reader will disagree on
          // which fields are present.
          writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The data type and its wrapped form are the same Data class here, so the value is passed
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * This mapper is what the response parser in the last parse overload uses to build the Data tree
   * from a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    // Every parse overload ends in the Source-plus-adapters version, and the default adapters are
    // used when none are given.
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, and goes straight to the
    // two-argument Source overload.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: Source): Response<Data> {
    // The message lambda runs only when source is null; its text is built by decode at that moment
    // and interned.
    checkNotNull(source) {
      decode(View.resolveSizeAndState(0, 0, 0) - 369763778,
          (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
          -65 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), Color.green(0).toByte(),
          -1528669036 - (ViewConfiguration.getTouchSlop() shr 8)).intern()
    }
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: Source, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    checkNotNull(source) {
      val complexValue = TypedValue.complexToFloat(0)
      decode((Process.myPid() shr 22) - 369763778,
          (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toShort(),
          -65 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getTapTimeout() shr 16).toByte(),
          MotionEvent.axisFromString("") - 1528669035).intern()
    }
    // The parser reads the JSON through responseFieldMapper and uses scalarTypeAdapters for any
    // custom scalar types.
    return OperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Per the three-argument overload's parameter names, false turns automatic persisted queries off
   * and true sends the full query document text.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Returns the fixed 64-hex-character id string from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Shows only the query variable, so the variables object is never printed.
   */
  override fun toString(): String = "TierInitInfoQuery(isCbFlowEnabled=$isCbFlowEnabled)"

  /**
   * Root of the response; me is required, so a null me ends parsing with an exception rather than
   * producing a Data.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * forObject arguments are response name, field name, field arguments, optional flag and
       * conditions; false here means the field must be present.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * readObject yields null for a null field, and the !! turns that into a NullPointerException
       * to keep the non-null me.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          me = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            Me.invoke(reader)
          }!!
      )

      /**
       * Gives the same result as invoke, wrapped as a mapper so this type can be read on its own.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default only applies when the class is built by hand; invoke always takes it
   * from the response.
   */
  data class Me(
    val __typename: String = "User",
    val myTier: MyTier
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], myTier.marshaller())
    }

    companion object {
      /**
       * The field arguments mirror the literal arguments given to myTier in QUERY_DOCUMENT, so
       * both must change together.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("myTier", "myTier", mapOf<String, Any>(
              "isProgressRequired" to "false",
              "isStateChangeRequired" to "true"
           ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Me = Me(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          myTier = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
            MyTier.invoke(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke { responseReader ->
        Me.invoke(responseReader)
      }
    }
  }

  /**
   * All three data fields are nullable and marked optional, so a missing or null value simply
   * stays null after reading.
   */
  data class MyTier(
    val __typename: String = "MyTier",
    val tierStateChange: TierStateChangeEnum?,
    val currentTier: CurrentTier?,
    val nextTier: NextTier?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its raw string; a null tierStateChange writes null.
      writer.writeString(RESPONSE_FIELDS[1], tierStateChange?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[2], currentTier?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], nextTier?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("tierStateChange", "tierStateChange", null, true, null),
          ResponseField.forObject("currentTier", "currentTier", null, true, null),
          ResponseField.forObject("nextTier", "nextTier", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MyTier = MyTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          tierStateChange = reader.readString(RESPONSE_FIELDS[1])?.let {
            // The mapping runs only when the string is non-null, so a null tierStateChange never
            // reaches safeValueOf.
            TierStateChangeEnum.safeValueOf(it)
          },
          currentTier = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
            CurrentTier.invoke(reader)
          },
          nextTier = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
            NextTier.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<MyTier> = ResponseFieldMapper.invoke { responseReader ->
        MyTier.invoke(responseReader)
      }
    }
  }

  /**
   * Only the last two fields depend on the query variable; the others are read the same way on
   * every call.
   */
  data class CurrentTier(
    val __typename: String = "TierDetails",
    /**
     * The name of the tier.
     */
    val name: String,
    /**
     * The ID of the tier.
     */
    val id: Int,
    val rank: Int,
    val paletteCode: String?,
    val assets: Assets,
    val isAllBenefitsClaimed: Boolean?,
    val numOfBenefitsInCurrentLevel: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeInt(RESPONSE_FIELDS[3], rank)
      writer.writeString(RESPONSE_FIELDS[4], paletteCode)
      writer.writeObject(RESPONSE_FIELDS[5], assets.marshaller())
      // When the query ran with isCbFlowEnabled = false these two values are null, and null is
      // written back.
      writer.writeBoolean(RESPONSE_FIELDS[6], isAllBenefitsClaimed)
      writer.writeInt(RESPONSE_FIELDS[7], numOfBenefitsInCurrentLevel)
    }

    companion object {
      /**
       * Each array index is the position used by both marshaller and invoke, so reordering entries
       * requires changing both.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forInt("rank", "rank", null, false, null),
          ResponseField.forString("paletteCode", "paletteCode", null, true, null),
          ResponseField.forObject("assets", "assets", null, false, null),
          ResponseField.forBoolean("isAllBenefitsClaimed", "isAllBenefitsClaimed", null, true,
              listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))
          ),
          ResponseField.forInt("numOfBenefitsInCurrentLevel", "numOfBenefitsInCurrentLevel", null,
              true, listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))
          )
      )

      /**
       * Required fields use !!, so a null name, id, rank or assets ends parsing with an exception;
       * paletteCode and the two conditional fields may be null.
       */
      operator fun invoke(reader: ResponseReader): CurrentTier = CurrentTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt(),
          rank = reader.readInt(RESPONSE_FIELDS[3])!!.toInt(),
          paletteCode = reader.readString(RESPONSE_FIELDS[4]),
          assets = reader.readObject(RESPONSE_FIELDS[5]) { reader ->
            Assets.invoke(reader)
          }!!,
          isAllBenefitsClaimed = reader.readBoolean(RESPONSE_FIELDS[6]),
          numOfBenefitsInCurrentLevel = reader.readInt(RESPONSE_FIELDS[7])
      )

      fun Mapper(): ResponseFieldMapper<CurrentTier> = ResponseFieldMapper.invoke { responseReader ->
        CurrentTier.invoke(responseReader)
      }
    }
  }

  /**
   * Holds only the name and id of the next tier, both required; the whole object may be null in
   * MyTier.
   */
  data class NextTier(
    val __typename: String = "TierMiniDetail",
    /**
     * The name of the tier.
     */
    val name: String,
    /**
     * The ID of the tier.
     */
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeInt(RESPONSE_FIELDS[2], id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NextTier = NextTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt()
      )

      fun Mapper(): ResponseFieldMapper<NextTier> = ResponseFieldMapper.invoke { responseReader ->
        NextTier.invoke(responseReader)
      }
    }
  }

  /**
   * The three image URL fields are optional and can each be null independently.
   */
  data class Assets(
    val __typename: String = "TierAssets",
    val upgradeImgUrl: String?,
    val downgradeImgUrl: String?,
    val unlockBenefitsImgUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], upgradeImgUrl)
      writer.writeString(RESPONSE_FIELDS[2], downgradeImgUrl)
      writer.writeString(RESPONSE_FIELDS[3], unlockBenefitsImgUrl)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("upgradeImgUrl", "upgradeImgUrl", null, true, null),
          ResponseField.forString("downgradeImgUrl", "downgradeImgUrl", null, true, null),
          ResponseField.forString("unlockBenefitsImgUrl", "unlockBenefitsImgUrl", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Assets = Assets(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          upgradeImgUrl = reader.readString(RESPONSE_FIELDS[1]),
          downgradeImgUrl = reader.readString(RESPONSE_FIELDS[2]),
          unlockBenefitsImgUrl = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Assets> = ResponseFieldMapper.invoke { responseReader ->
        Assets.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a fixed string and does not change with isCbFlowEnabled.
     */
    const val OPERATION_ID: String =
        "c6b4b451ce68955103237ecf4e521b290efc9f41d95bccc50cf5286114b81d2e"

    /**
     * Minified once when the companion is initialised, collapsing the newlines and indentation of
     * the readable text below.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query TierInitInfoQuery(\$isCbFlowEnabled: Boolean!) {\n  me {\n    __typename\n    myTier(isProgressRequired: false, isStateChangeRequired: true) {\n      __typename\n      tierStateChange\n      currentTier {\n        __typename\n        name\n        id\n        rank\n        paletteCode\n        assets {\n          __typename\n          upgradeImgUrl\n          downgradeImgUrl\n          unlockBenefitsImgUrl\n        }\n        isAllBenefitsClaimed @include(if: \$isCbFlowEnabled)\n        numOfBenefitsInCurrentLevel @include(if: \$isCbFlowEnabled)\n      }\n      nextTier {\n        __typename\n        name\n        id\n      }\n    }\n  }\n}"
    )

    /**
     * The name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TierInitInfoQuery"
    }

    /**
     * cipherOffset, charBase and indexBase are fixed offsets that decode adds to its seed
     * arguments.
     */
    private val cipherOffset: Int = 64

    private val charBase: Int = 369763893

    private val indexBase: Int = 1528669036

    private val cipherBytes: ByteArray? = byteArrayOf(-58, 2, -15, -3, 6, -4)

    private val cipherShorts: ShortArray? = null

    /**
     * Rebuilds an encoded string from the cipher table; each character is derived from the
     * previous one.
     */
    private fun decode(charSeed: Int, keyAdd: Short, lengthSeed: Int, keyXor: Byte, indexSeed: Int): String {
      // DecodeState's index, current, previous and count are shared mutable state, so the lock
      // keeps concurrent calls from mixing their positions and characters.
      synchronized(DecodeState.lock) {
        val builder = StringBuilder()
        // A computed length of exactly -1 means the real length is read from the table at position
        // indexBase + indexSeed.
        var length = lengthSeed + cipherOffset
        val lengthFromTable = length == -1
        if (lengthFromTable) {
          length = if (cipherBytes != null) {
            (cipherBytes[indexBase + indexSeed] + cipherOffset).toByte().toInt()
          } else {
            (cipherShorts!![indexBase + indexSeed] + cipherOffset).toShort().toInt()
          }
        }
        // A length of zero or less skips the loop and returns an empty string.
        if (length > 0) {
          // Sets the start to the last table entry for this string; reading then moves backwards.
          // For example, with indexSeed + indexBase = 0, length 3 and no table length, index
          // starts at 1 and entries 1 then 0 are read.
          DecodeState.index = indexSeed + length - 2 + indexBase + (if (lengthFromTable) 1 else 0)
          // The first character comes straight from the seed plus charBase; only the following
          // characters use the table.
          DecodeState.current = (charSeed + charBase).toChar()
          builder.append(DecodeState.current)
          DecodeState.previous = DecodeState.current
          DecodeState.count = 1
          while (DecodeState.count < length) {
            if (cipherBytes != null) {
              val value = cipherBytes[DecodeState.index--]
              // The sum is cut to a byte before the xor, so it wraps. For example, 120 + 10 = 130
              // becomes -126. The xor result is then added to the previous character's code.
              DecodeState.current = (DecodeState.previous.code
                  + ((value + keyAdd).toByte().toInt() xor keyXor.toInt())).toChar()
            } else {
              val value = cipherShorts!![DecodeState.index--]
              DecodeState.current = (DecodeState.previous.code
                  + ((value + keyAdd).toShort().toInt() xor keyXor.toInt())).toChar()
            }
            builder.append(DecodeState.current)
            DecodeState.previous = DecodeState.current
            DecodeState.count++
          }
        }
        // The result holds exactly length characters when length is positive.
        return builder.toString()
      }
    }
  }
}
