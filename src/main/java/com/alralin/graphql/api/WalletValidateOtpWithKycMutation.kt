/*
 * Defines the walletValidateOtpWithKyc GraphQL mutation, which sends the OTP, tokens, wallet
 * choice and KYC details as variables and parses the wallet-link result. Constructor values flow
 * out through variables(), whose valueMap and marshaller both skip absent optional Inputs, into
 * the request bodies built by composeRequestBody. Responses come back through parse, which hands
 * the reader to Data, then WalletValidateOtpWithKyc, then PaymentPartnerMeta, whose two
 * type-conditioned fragments become AsPhonePeMeta or AsAlraLinWalletMeta. Each nested class has a
 * RESPONSE_FIELDS array whose indices its invoke reader and marshaller writer share, and that
 * array must stay in step with QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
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
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.Wallet

/**
 * Each required constructor value is a non-null mutation variable; transactionAmount,
 * walletVersionCode and meta are Inputs that default to absent and are then left out of the
 * request. Data is both the raw and the wrapped result type, so wrapData returns it unchanged.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
data class WalletValidateOtpWithKycMutation(
  val accountKey: String,
  val merchantKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val deviceId: String,
  val checksum: String,
  val base64Request: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent(),
  val kycInfo: KYCInfo,
  val meta: Input<HashMap<String, Any>> = Input.absent()
) : Mutation<WalletValidateOtpWithKycMutation.Data, WalletValidateOtpWithKycMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call, with keys named as the document's variables; the required
    // ones are always set.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["customer"] = customer
      result["otp"] = otp
      result["validateToken"] = validateToken
      result["deviceId"] = deviceId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["walletName"] = walletName
      // An absent Input leaves its key out, while one defined with a null value adds the key
      // mapped to null; Input.absent() for transactionAmount therefore sends no transactionAmount
      // at all.
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      result["kycInfo"] = kycInfo
      if (meta.defined) {
        result["meta"] = meta.value
      }
      return result
    }

    // Writes the same variables as valueMap through typed writers, again skipping absent optional
    // Inputs.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
          writer.writeString("accountKey", accountKey)
          writer.writeString("merchantKey", merchantKey)
          // Input objects go out through their own marshallers, so Customer and KYCInfo decide
          // which of their fields appear.
          writer.writeObject("customer", customer.marshaller())
          writer.writeString("otp", otp)
          writer.writeString("validateToken", validateToken)
          writer.writeString("deviceId", deviceId)
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          // Enums are sent by rawValue, so Wallet.PHONEPE_WALLET goes out as the string
          // PHONEPE_WALLET.
          writer.writeString("walletName", walletName.rawValue)
          if (transactionAmount.defined) {
            writer.writeDouble("transactionAmount", transactionAmount.value)
          }
          if (walletVersionCode.defined) {
            writer.writeInt("walletVersionCode", walletVersionCode.value)
          }
          writer.writeObject("kycInfo", kycInfo.marshaller())
          if (meta.defined) {
            // meta is written as the JSONObject custom scalar, so the adapter registered for
            // CustomType.JSONOBJECT in the ScalarTypeAdapters in use encodes the map.
            writer.writeCustom("meta", CustomType.JSONOBJECT, meta.value)
          }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: WalletValidateOtpWithKycMutation.Data?): WalletValidateOtpWithKycMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser uses this mapper to turn the root data object into Data; nested objects
   * are then built through each companion's invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader -> WalletValidateOtpWithKycMutation.Data.invoke(responseReader)
  }

  /**
   * The other three parse overloads all end here; the parser builds Data through
   * responseFieldMapper and decodes custom scalars with the given adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<WalletValidateOtpWithKycMutation.Data> = ResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, which is a BufferedSource, so byte input takes the
   * same path as streamed input.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<WalletValidateOtpWithKycMutation.Data> = parse(ResponseSourceFactory().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: ResponseSource): Response<WalletValidateOtpWithKycMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<WalletValidateOtpWithKycMutation.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass false and then true as the two flags of compose; only the
   * three-argument overload lets the caller choose them.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Forwards the caller's two flags to compose in the order given, without checking them.
   */
  override fun composeRequestBody(
    autoCast: Boolean,
    withNullValues: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationComposer.compose(this, autoCast, withNullValues, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The mutation's result object; only __typename is required, while isLinked, balance,
   * displayMessage and paymentPartnerMeta are nullable both here and in RESPONSE_FIELDS.
   */
  data class WalletValidateOtpWithKyc(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val displayMessage: String?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Writes the fields at the same RESPONSE_FIELDS indices that invoke reads, so a parsed result
     * can be written out again in its response shape.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
      writer.writeString(RESPONSE_FIELDS[3], displayMessage)
      writer.writeObject(RESPONSE_FIELDS[4], paymentPartnerMeta?.marshaller())
    }

    companion object {
      /**
       * Indices are positional, because invoke and marshaller both address fields as
       * RESPONSE_FIELDS[n], so inserting a field shifts every later index in both. The fourth
       * argument says whether the field may be null, and only __typename has false.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null),
          ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKyc {
        // __typename is required, so a null from the reader throws NullPointerException at !!
        // instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isLinked = reader.readBoolean(RESPONSE_FIELDS[1])
        val balance = reader.readDouble(RESPONSE_FIELDS[2])
        val displayMessage = reader.readString(RESPONSE_FIELDS[3])
        // The nested object is read with its own reader; a null paymentPartnerMeta in the response
        // yields null without calling PaymentPartnerMeta.
        val paymentPartnerMeta = reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[4]) { reader ->
          PaymentPartnerMeta(reader)
        }
        return WalletValidateOtpWithKyc(
            __typename = __typename,
            isLinked = isLinked,
            balance = balance,
            displayMessage = displayMessage,
            paymentPartnerMeta = paymentPartnerMeta
        )
      }
    }
  }

  /**
   * Wraps the paymentPartnerMeta object. Its partner-specific fields live in the two fragment
   * properties, and for a given __typename at most one of them is filled.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * Fragments are not nested objects: their marshallers write into the same writer, so their
     * fields land beside __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asPhonePeMeta?.marshaller())
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * The two fragment entries share the __typename name and differ only in their type
       * condition, which the reader compares with the response's __typename.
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
        // readFragment builds a fragment only when __typename is listed in its condition.
        // PhonePeMeta fills asPhonePeMeta and leaves asAlraLinWalletMeta null, and any other type
        // leaves both null. Both constructors read from this same reader.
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
   * Fields from the PhonePeMeta branch; every field except __typename may be null.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * Reads from the same reader PaymentPartnerMeta used, so __typename here is that object's
       * own __typename, read a second time.
       */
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
   * Fields from the AlraLinWalletMeta branch: accountStatus and startSignupFlow are required,
   * while the two limits, displayMessage and meta may be null.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?,
    val meta: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes rawValue, so a status parsed as UNKNOWN__ goes back out as the string UNKNOWN__,
      // not the value the server sent.
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
      // The cast is needed because writeCustom takes a CustomTypeField while the array is typed as
      // ResponseField; index 6 must stay the forCustomType entry, or the cast throws
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, meta)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
          ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
          ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
          ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null),
          ResponseField.forCustomType("meta", "meta", null, true, CustomType.JSONOBJECT, null)
      )

      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The server string goes through safeValueOf, so any raw value not among
        // AlraLinAccountStatus's rawValues becomes UNKNOWN__ instead of throwing, while a null
        // still throws at !!.
        val accountStatus = reader.readString(RESPONSE_FIELDS[1])!!.let { AlraLinAccountStatus.safeValueOf(it) }
        // The model holds a non-null Boolean here, so a null startSignupFlow throws.
        val startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3])
        val debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4])
        val displayMessage = reader.readString(RESPONSE_FIELDS[5])
        // Decoded with the adapter registered for CustomType.JSONOBJECT, whose class name is
        // kotlin.Any, hence the Any type argument.
        val meta = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
        return AsAlraLinWalletMeta(
            __typename = __typename,
            accountStatus = accountStatus,
            startSignupFlow = startSignupFlow,
            creditLimitAvailable = creditLimitAvailable,
            debitLimitAvailable = debitLimitAvailable,
            displayMessage = displayMessage,
            meta = meta
        )
      }
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val walletValidateOtpWithKyc: WalletValidateOtpWithKyc
  ) : Operation.Data {
    /**
     * Writes the single root field, with the result's own marshaller nested inside.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletValidateOtpWithKyc.marshaller())
    }

    companion object {
      /**
       * Mirrors the field's arguments in QUERY_DOCUMENT: each one maps to the same-named operation
       * variable, and version is the literal V2, so renaming a variable means changing its entry
       * here and in the document together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletValidateOtpWithKyc", "walletValidateOtpWithKyc", mapOf<String, Any>(
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "customer" to mapOf(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "otp" to mapOf(
            "kind" to "Variable",
            "variableName" to "otp"
          ),
          "validateToken" to mapOf(
            "kind" to "Variable",
            "variableName" to "validateToken"
          ),
          "deviceId" to mapOf(
            "kind" to "Variable",
            "variableName" to "deviceId"
          ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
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
          "kycInfo" to mapOf(
            "kind" to "Variable",
            "variableName" to "kycInfo"
          ),
          "meta" to mapOf(
            "kind" to "Variable",
            "variableName" to "meta"
          ),
          "version" to "V2"
      ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The root field is required, so a null walletValidateOtpWithKyc in the response throws at
        // !!, and Data never holds a null result.
        val walletValidateOtpWithKyc = reader.readObject<WalletValidateOtpWithKyc>(RESPONSE_FIELDS[0]) { reader ->
          WalletValidateOtpWithKyc(reader)
        }!!
        return Data(
            walletValidateOtpWithKyc = walletValidateOtpWithKyc
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ in the raw string would start a Kotlin
     * template. trimMargin drops everything up to each |, and minify compacts the text once when
     * the companion is initialised. Field names and type conditions here must match the
     * RESPONSE_FIELDS arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentNormalizer.minify(
        """
        |mutation walletValidateOtpWithKyc(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}customer: Customer!, ${'$'}otp: String!, ${'$'}validateToken: String!, ${'$'}deviceId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int, ${'$'}kycInfo: KYCInfo!, ${'$'}meta: JSONObject) {
        |  walletValidateOtpWithKyc(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, otp: ${'$'}otp, validateToken: ${'$'}validateToken, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, kycInfo: ${'$'}kycInfo, meta: ${'$'}meta, version: V2) {
        |    __typename
        |    isLinked
        |    balance
        |    displayMessage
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
        |        meta
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the same name that the mutation declares in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "walletValidateOtpWithKyc"
    }
  }
}
