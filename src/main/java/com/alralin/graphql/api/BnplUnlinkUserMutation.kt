/*
 * Defines one GraphQL mutation that sends six variables (merchant and account keys, a Customer
 * input, a BNPL enum value, an encoded request and a checksum) and reads back one bnplUnlinkUser
 * object with __typename and a nullable isDelinked flag. The outer class gives the Apollo runtime
 * the query text, operation name and variables. The runtime builds the request body through
 * OperationRequestBodyComposer and hands the response to SimpleOperationResponseParser. Parsing
 * goes through responseFieldMapper into Data's invoke, which builds BnplUnlinkUser from its own
 * RESPONSE_FIELDS. A private companion routine rebuilds a string from pairs of chars under a
 * shared lock.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import o.StringCipherState
import okio.ByteString
import java.io.IOException

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "RemoveExplicitTypeArguments", "MemberVisibilityCanBePrivate", "RedundantExplicitType")
data class BnplUnlinkUserMutation(
  public val merchantKey: String,
  public val accountKey: String,
  public val customer: Customer,
  public val bnplName: BNPL,
  public val base64Request: String,
  public val checksum: String
) : Mutation<BnplUnlinkUserMutation.Data, BnplUnlinkUserMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap keeps the raw objects, so Customer and BNPL stay as they are. The marshaller below
    // converts them instead: customer goes through its own marshaller and bnplName is written as
    // its rawValue string.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["bnplName"] = bnplName
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      it.writeObject("customer", customer.marshaller())
      it.writeString("bnplName", bnplName.rawValue)
      it.writeString("base64Request", base64Request)
      it.writeString("checksum", checksum)
    }
  }

  /**
   * The data and wrapped types are the same class, so wrapping returns its input unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each reader is mapped through Data's companion invoke, which throws if bnplUnlinkUser is
   * absent.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ Data(it)
      }

  @Throws(IOException::class)
  public override fun
      parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The ByteString and default-adapter overloads below all end up here, so a change to parsing
    // here affects all four.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  public override fun
      parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The flags false and true ask for no automatic persisted query and for the query document to
    // be included; the no-argument overload passes the same flags with the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Passes the caller's flags through unchanged, unlike the two overloads above.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun toString(): String = "BnplUnlinkUserMutation(merchantKey=$merchantKey, accountKey=$accountKey, customer=$customer$bnplName, base64Request=$base64Request, checksum=$checksum)"

  class Data(
    public val bnplUnlinkUser: BnplUnlinkUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], bnplUnlinkUser.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return bnplUnlinkUser == other.bnplUnlinkUser
    }

    override fun hashCode(): Int {
      return bnplUnlinkUser.hashCode()
    }

    public override fun toString(): String = "Data(bnplUnlinkUser=$bnplUnlinkUser)"

    public companion object {
      /**
       * Each argument is tied to the operation variable of the same name, with kind set to
       * Variable, so the runtime fills it from variables(). The false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplUnlinkUser", "bnplUnlinkUser",
        mutableMapOf<String, Any>(
        "merchantKey" to mutableMapOf<String, Any>("kind" to "Variable", "variableName" to
        "merchantKey"),
        "accountKey" to mutableMapOf<String, Any>("kind" to "Variable", "variableName" to
        "accountKey"),
        "customer" to mutableMapOf<String, Any>("kind" to "Variable", "variableName" to "customer"),
        "bnplName" to mutableMapOf<String, Any>("kind" to "Variable", "variableName" to "bnplName"),
        "checksum" to mutableMapOf<String, Any>("kind" to "Variable", "variableName" to
        "checksum"),
        "base64Request" to mutableMapOf<String, Any>("kind" to "Variable", "variableName" to
        "base64Request")), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The non-null assertion makes a null or missing bnplUnlinkUser throw a
        // NullPointerException instead of producing Data.
        val bnplUnlinkUser = readObject<BnplUnlinkUser>(RESPONSE_FIELDS[0]) { reader ->
          BnplUnlinkUser(reader)
        }!!
        Data(bnplUnlinkUser)
      }
    }
  }

  class BnplUnlinkUser(
    public val __typename: String,
    public val isDelinked: Boolean?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // isDelinked is written even when null, which matches its response field being declared
      // optional.
      it.writeBoolean(RESPONSE_FIELDS[1], isDelinked)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BnplUnlinkUser) return false
      if (__typename != other.__typename) return false
      if (isDelinked != other.isDelinked) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null isDelinked adds 0, so the result is 31 times the typename hash plus the flag's hash
      // or 0.
      result = 31 * result + (isDelinked?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "BnplUnlinkUser(__typename=$__typename, isDelinked=$isDelinked)"

    public companion object {
      /**
       * marshaller and invoke index this array by position: 0 is the required __typename and 1 is
       * the optional isDelinked, so reordering it breaks both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isDelinked", "isDelinked", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): BnplUnlinkUser = reader.run {
        // __typename is asserted non-null and throws if missing, while isDelinked is kept as a
        // nullable Boolean.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isDelinked = readBoolean(RESPONSE_FIELDS[1])
        BnplUnlinkUser(__typename, isDelinked)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        ""

    /**
     * Declares six required variables and passes each to bnplUnlinkUser by name. Arguments are
     * matched by name, so their order can differ from the declaration order. minify compacts the
     * whitespace before the text is sent.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplUnlinkUser($" + "merchantKey: String!, $" + "accountKey: String!, $" + "customer: Customer!, $" + "bnplName: BNPL!, $" + "base64Request: String!, $" + "checksum: String!) {\n" +
        "  bnplUnlinkUser(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request) {\n" +
        "    __typename\n" +
        "    isDelinked\n" +
        "  }\n" +
        "}")

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "bnplUnlinkUser"
    }

    /**
     * These four chars are used only by mobile, as the constants added in its mixing steps.
     */
    private val vector: Char = '\uee58'
    private val discover: Char = '\u31f9'
    private val google: Char = '\u7375'
    private val test: Char = '\u4964'

    // TEA-style decryption of an obfuscated char array, in pairs of chars
    private
      fun mobile(
        employer: CharArray,
        position: Int
      ):String {
        // All work runs under StringCipherState.lock because index is shared; without the lock,
        // two callers would reset and advance the same counter and mix their output.
        return synchronized(StringCipherState.lock) {
            val x = CharArray(employer.size)

            // index restarts at 0 on each call and moves by 2 per pair, so employer must have even
            // length. With an odd length, the read of index + 1 runs past the end and throws.
            StringCipherState.index = 0
            var g = CharArray(2)
            while (StringCipherState.index < employer.size) {
                g[0] = employer[StringCipherState.index]
                g[1] = employer[StringCipherState.index + 1]
                // Each pair gets 16 rounds. prog starts from this value and drops by 0x9E37 after
                // every round, and toChar cuts each half back to 16 bits at each step.
                var prog = 0xe370
                for (i in 0 until 0x10) {
                    // g[1] is updated first from g[0], then g[0] from the new g[1]. Each line
                    // reads the value the other just wrote, so swapping them changes the result.
                    g[1] = ((g[1].toInt() - (((g[0].toInt() shl 0x4) + discover.toInt()) xor (g[0].toInt() + prog) xor (((g[0].toInt() ushr 0x5) + google.toInt())))).toChar())
                    g[0] = ((g[0].toInt() - (((g[1].toInt() shl 0x4) + test.toInt()) xor (g[1].toInt() + prog) xor (((g[1].toInt() ushr 0x5) + vector.toInt())))).toChar())
                    prog -= 0x9E37
                }
            // The processed pair goes back into x at the same two positions it came from in
            // employer.
            x[StringCipherState.index] = g[0]
            x[StringCipherState.index + 1] = g[1]
            StringCipherState.index = StringCipherState.index + 2
            }
        // Only the first position chars are returned, so position must lie between 0 and
        // employer.size; any chars beyond it are dropped.
        String(x, 0, position)
    }
    }
  }
}
