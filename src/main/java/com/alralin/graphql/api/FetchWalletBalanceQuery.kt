/*
 * Runs the walletFetchBalance GraphQL query for one wallet and maps the reply into typed objects,
 * including partner metadata chosen by the object's __typename. The required strings and the
 * Wallet enum are always sent. deviceId, transactionAmount and walletVersionCode are Input
 * wrappers, sent only when defined. Parsing runs from Data to WalletFetchBalance to
 * PaymentPartnerMeta, which reads __typename and then tries two inline fragments, filling at most
 * one of AsPhonePeMeta and AsAlraLinWalletMeta. Each class reads and writes through its own
 * RESPONSE_FIELDS array, so the indexes in invoke and marshaller must stay in step with that
 * array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as OperationComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocumentNormalizer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.BufferedSource as ResponseSource
import okio.Buffer as ResponseSourceFactory
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet

/**
 * The three Input fields default to Input.absent() and may be left out. walletName has no default
 * even though it sits between them, so a caller that skips deviceId must pass it by name.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class FetchWalletBalanceQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String,
  val deviceId: Input<String> = Input.absent(),
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Query<FetchWalletBalanceQuery.Data, FetchWalletBalanceQuery.Data, Operation.Variables> {
  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it. Each copy builds its
   * own object that reads that copy's values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Required values always go in, while an Input goes in only when defined. An absent Input
    // leaves its key out, whereas Input.optional(null) adds the key with a null value. Example:
    // with only transactionAmount defined as 250.0, the map holds the six required entries plus
    // transactionAmount, seven in all.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      // The guard checks defined, not null, and that is what separates an omitted deviceId from
      // one explicitly sent as null.
      if (deviceId.defined) {
        result["deviceId"] = deviceId.value
      }
      result["walletName"] = walletName
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      return result
    }

    // Repeats valueMap's defined checks, so the request body and the variables map always agree on
    // which optional variables exist.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeString("customerId", customerId)
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          if (deviceId.defined) {
            writer.writeString("deviceId", deviceId.value)
          }
          // The enum is written as its rawValue string, whereas valueMap holds the enum object
          // itself.
          writer.writeString("walletName", walletName.rawValue)
          if (transactionAmount.defined) {
            // Written as a Double to match the Float type the query declares for
            // transactionAmount.
            writer.writeDouble("transactionAmount", transactionAmount.value)
          }
          if (walletVersionCode.defined) {
            writer.writeInt("walletVersionCode", walletVersionCode.value)
          }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: FetchWalletBalanceQuery.Data?): FetchWalletBalanceQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Called by the Apollo parser with a reader on the reply's data object; Data.invoke builds the
   * nested tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> FetchWalletBalanceQuery.Data.invoke(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<FetchWalletBalanceQuery.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<FetchWalletBalanceQuery.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<FetchWalletBalanceQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<FetchWalletBalanceQuery.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fills the two flags with false and true, in the positions the three-argument overload takes
   * from its caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoCast: Boolean,
    withNullValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationComposer.compose(this, autoCast, withNullValues, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Apart from __typename, every field is nullable and marked optional in RESPONSE_FIELDS. A reply
   * may therefore carry no linkage flag, balance or partner metadata at all.
   */
  data class WalletFetchBalance(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Writes the fields back in RESPONSE_FIELDS order. A null paymentPartnerMeta is written as
     * null, not through a nested marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
      writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null),
          ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): WalletFetchBalance {
        // Only __typename is forced with !!. The other three reads keep whatever null the reply
        // holds.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isLinked = reader.readBoolean(RESPONSE_FIELDS[1])
        val balance = reader.readDouble(RESPONSE_FIELDS[2])
        // A null paymentPartnerMeta in the reply gives null here. Otherwise the lambda builds a
        // PaymentPartnerMeta from the nested reader.
        val paymentPartnerMeta = reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[3]) { reader ->
          PaymentPartnerMeta(reader)
        }
        return WalletFetchBalance(
            __typename = __typename,
            isLinked = isLinked,
            balance = balance,
            paymentPartnerMeta = paymentPartnerMeta
        )
      }
    }
  }

  /**
   * A polymorphic object: __typename decides which of the two fragment holders is filled. For a
   * type that matches neither condition, both holders stay null and only __typename is kept.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * Writes __typename, then hands each fragment holder's marshaller to writeFragment, passing
     * null for a holder that was not filled on read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asPhonePeMeta?.marshaller())
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries reuse __typename as their name. The type condition, PhonePeMeta or
       * AlraLinWalletMeta, is what tells them apart, and it is checked against the object's
       * __typename on read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))))
      )

      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Example: a reply whose __typename is PhonePeMeta fills asPhonePeMeta and leaves
        // asAlraLinWalletMeta null.
        val asPhonePeMeta = reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[1]) { reader ->
          AsPhonePeMeta(reader)
        }
        val asAlraLinWalletMeta = reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[2]) { reader ->
          AsAlraLinWalletMeta(reader)
        }
        return PaymentPartnerMeta(
            __typename = __typename,
            asPhonePeMeta = asPhonePeMeta,
            asAlraLinWalletMeta = asAlraLinWalletMeta
        )
      }
    }
  }

  /**
   * The fields of the PhonePeMeta fragment. All but __typename are nullable, so a missing flag
   * reads as null rather than false.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
      writer.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      /**
       * Only __typename is required. The two flags and displayMessage are marked optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val debitPossible = reader.readBoolean(RESPONSE_FIELDS[1])
        val topupPossible = reader.readBoolean(RESPONSE_FIELDS[2])
        val displayMessage = reader.readString(RESPONSE_FIELDS[3])
        return AsPhonePeMeta(
            __typename = __typename,
            debitPossible = debitPossible,
            topupPossible = topupPossible,
            displayMessage = displayMessage
        )
      }
    }
  }

  /**
   * The fields of the AlraLinWalletMeta fragment. accountStatus and startSignupFlow are required,
   * while the two limits and displayMessage may be null.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // accountStatus is written as its rawValue string, the same string form that invoke reads it
      // back from.
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
          ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
          ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
          ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum arrives as a string. The !! requires it to be present, and
        // AlraLinAccountStatus.safeValueOf turns it into the enum.
        val accountStatus = reader.readString(RESPONSE_FIELDS[1])!!.let { AlraLinAccountStatus.safeValueOf(it) }
        // The !! applies to a Boolean here, so a null startSignupFlow throws instead of defaulting
        // to false.
        val startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3])
        val debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4])
        val displayMessage = reader.readString(RESPONSE_FIELDS[5])
        return AsAlraLinWalletMeta(
            __typename = __typename,
            accountStatus = accountStatus,
            startSignupFlow = startSignupFlow,
            creditLimitAvailable = creditLimitAvailable,
            debitLimitAvailable = debitLimitAvailable,
            displayMessage = displayMessage
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val walletFetchBalance: WalletFetchBalance
  ) : Operation.Data {
    /**
     * Writes the required walletFetchBalance through its own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletFetchBalance.marshaller())
    }

    companion object {
      /**
       * Each argument points at the variable of the same name, except version, which maps to the
       * literal V2 to match the fixed version: V2 argument in QUERY_DOCUMENT. optional is false,
       * so walletFetchBalance must be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletFetchBalance", "walletFetchBalance", mapOf<String, Any>(
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "customerId" to mapOf(
            "kind" to "Variable",
            "variableName" to "customerId"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "deviceId" to mapOf(
            "kind" to "Variable",
            "variableName" to "deviceId"
          ),
          "walletName" to mapOf(
            "kind" to "Variable",
            "variableName" to "walletName"
          ),
          "transactionAmount" to mapOf(
            "kind" to "Variable",
            "variableName" to "transactionAmount"
          ),
          "walletVersionCode" to mapOf(
            "kind" to "Variable",
            "variableName" to "walletVersionCode"
          ),
          "version" to "V2"
      ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! enforces the required field, so a null walletFetchBalance in the reply makes
        // building Data throw.
        val walletFetchBalance = reader.readObject<WalletFetchBalance>(RESPONSE_FIELDS[0]) { reader ->
          WalletFetchBalance(reader)
        }!!
        return Data(
            walletFetchBalance = walletFetchBalance
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The optional variables are declared without !, matching their Input wrappers. version is
     * fixed to V2 in the text rather than passed as a variable. ${'$'} yields the literal dollar
     * signs, and trimMargin removes the | margins before minifying.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |query walletFetchBalance(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}deviceId: String, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {
        |  walletFetchBalance(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, deviceId: ${'$'}deviceId, walletName: ${'$'}walletName, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
        |    __typename
        |    isLinked
        |    balance
        |    paymentPartnerMeta {
        |      __typename
        |      ... on PhonePeMeta {
        |        debitPossible
        |        topupPossible
        |        displayMessage
        |      }
        |      ... on AlraLinWalletMeta {
        |        accountStatus
        |        startSignupFlow
        |        creditLimitAvailable
        |        debitLimitAvailable
        |        displayMessage
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "walletFetchBalance"
    }
  }
}
