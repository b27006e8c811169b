package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import o.`ComponentActivity$1`
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.`Fragment$OnStartEnterTransitionListener`
import o.FragmentController
import o.ImmLeaksCleaner
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import o.OnBackPressedDispatcher
import com.apollographql.apollo.api.internal.ResponseFieldMapper as handleOnBackPressed
import o.isValidFocusGain
import o.loadAnimation
import o.onStateChanged
import com.apollographql.apollo.api.internal.ResponseReader as remove
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as removeCancellable
import o.setFocusGain
import okio.ByteString
import java.io.IOException

/**
 * Variables for the walletOtpValidate mutation. Every argument is required except
 * transactionAmount and walletVersionCode, which default to `ComponentActivity$1`.values() and are
 * sent only when their Instrument flag is set.
 */
data class WalletOtpValidateMutation(
        
        val merchantKey: String,
        
        val accountKey: String,
        
        val customer: Customer,
        
        val otp: String,
        
        val validateToken: String,
        
        val base64Request: String,
        
        val checksum: String,
        
        val deviceId: String,
        
        val walletName: Wallet,
        
        val transactionAmount: `ComponentActivity$1`<Double> = `ComponentActivity$1`.values(),
        
        val walletVersionCode: `ComponentActivity$1`<Int> = `ComponentActivity$1`.values()
) : Mutation<WalletOtpValidateMutation.Data, WalletOtpValidateMutation.Data, `ComponentActivity$3`.values> {
  /**
   * Kept out of Java serialization of the mutation. It reads the constructor properties, so it
   * always reflects this instance's values.
   */
  @Transient
  private val variables_ = object : `ComponentActivity$3`.values() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["otp"] = otp
      result["validateToken"] = validateToken
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result["deviceId"] = deviceId
      result["walletName"] = walletName
      // An unset optional variable is left out of the map entirely rather than stored as null, so
      // the server sees it as absent.
      if (transactionAmount.Instrument) {
        result["transactionAmount"] = transactionAmount.InstrumentAction
      }
      if (walletVersionCode.Instrument) {
        result["walletVersionCode"] = walletVersionCode.InstrumentAction
      }
      return result
    }

    // The writes follow the variable order of QUERY_DOCUMENT. Enum-like inputs are written as
    // rawValue here, while valueMap keeps the objects themselves.
    override fun marshaller(): OnBackPressedCallback = OnBackPressedCallback {
      it.onStateChanged("merchantKey", merchantKey)
      it.onStateChanged("accountKey", accountKey)
      it.onStateChanged("customer", customer.rawValue)
      it.onStateChanged("otp", otp)
      it.onStateChanged("validateToken", validateToken)
      it.onStateChanged("base64Request", base64Request)
      it.onStateChanged("checksum", checksum)
      it.onStateChanged("deviceId", deviceId)
      it.onStateChanged("walletName", walletName.rawValue)
      // This guard must match the one in valueMap, or the map and the serialized body would
      // disagree on whether the variable is present.
      if (transactionAmount.Instrument) {
        it.`$values`("transactionAmount", transactionAmount.InstrumentAction)
      }
      if (walletVersionCode.Instrument) {
        it.values("walletVersionCode", walletVersionCode.InstrumentAction)
      }
    }
  }

  override fun name(): onStateChanged = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): `ComponentActivity$3`.values = variables_

  /**
   * The data and wrapped types are both Data, so nothing is wrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): handleOnBackPressed<Data> = handleOnBackPressed { Data(it) }

  @Throws(IOException::class)
  override fun parse(bufferedSource: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      OnBackPressedDispatcher.valueOf(bufferedSource, this, scalarTypeAdapters)

  /**
   * Wraps the bytes and delegates to the source overload, so both overloads parse the same way.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> =
      parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters `ComponentActivity$7`.InstrumentAction_4 when none are given.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: setFocusGain): `ComponentActivity$2$1`<Data> =
      parse(bufferedSource, `ComponentActivity$7`.InstrumentAction_4)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> =
      parse(byteString, `ComponentActivity$7`.InstrumentAction_4)

  override fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)

  /**
   * Same as composeRequestBody(false, true, default adapters): the full query document goes into
   * the body and the auto-persist flag stays off.
   */
  override fun composeRequestBody(): ByteString =
      ImmLeaksCleaner.Instrument(this, false, true, `ComponentActivity$7`.InstrumentAction_4)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: `ComponentActivity$7`
  ): ByteString = ImmLeaksCleaner.Instrument(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response. walletOtpValidate is non-null, so a missing or null root field fails
   * parsing instead of yielding an empty Data.
   */
  data class Data(
    val walletOtpValidate: WalletOtpValidate
  ) : `ComponentActivity$3`.Instrument {
    override fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.valueOf(RESPONSE_FIELDS[0], walletOtpValidate.marshaller())
    }

    companion object {
      /**
       * These arguments list the fields in the order used inside QUERY_DOCUMENT, not the
       * constructor order: deviceId comes before checksum and base64Request. The version argument
       * is the literal V2, not a variable, so callers cannot change it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`HaptikSDK$a`("walletOtpValidate", "walletOtpValidate", FragmentController.values(
          `Fragment$OnStartEnterTransitionListener`.Instrument("merchantKey", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "merchantKey"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("accountKey", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "accountKey"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("customer", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "customer"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("otp", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "otp"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("validateToken", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "validateToken"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("deviceId", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "deviceId"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("checksum", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "checksum"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("base64Request", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "base64Request"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("walletName", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "walletName"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("transactionAmount", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "transactionAmount"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("walletVersionCode", FragmentController.values(`Fragment$OnStartEnterTransitionListener`.Instrument("kind", "Variable"), `Fragment$OnStartEnterTransitionListener`.Instrument("variableName", "walletVersionCode"))),
          `Fragment$OnStartEnterTransitionListener`.Instrument("version", "V2")
          ), false, null)
      )

      operator fun invoke(reader: remove): Data = reader.run {
        // The !! throws NullPointerException when the server returns null for walletOtpValidate.
        val walletOtpValidate = reader.Instrument(RESPONSE_FIELDS[0]) { reader ->
          WalletOtpValidate.invoke(reader)
        }!!
        Data(
          walletOtpValidate = walletOtpValidate
        )
      }
    }
  }

  /**
   * Only __typename is required. isLinked, balance and paymentPartnerMeta may each be null on
   * their own.
   */
  data class WalletOtpValidate(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Each write uses the same RESPONSE_FIELDS index as the matching read in invoke. If an entry
     * is reordered, both sides must change together.
     */
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.Instrument(RESPONSE_FIELDS[0], __typename)
      writer.InstrumentAction(RESPONSE_FIELDS[1], isLinked)
      writer.values(RESPONSE_FIELDS[2], balance)
      writer.valueOf(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.toString("__typename", "__typename", null, false, null),
          ResponseField.`$values`("isLinked", "isLinked", null, true, null),
          ResponseField.InstrumentAction("balance", "balance", null, true, null),
          ResponseField.`HaptikSDK$a`("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      operator fun invoke(reader: remove): WalletOtpValidate = reader.run {
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        val isLinked = reader.InstrumentAction(RESPONSE_FIELDS[1])
        val balance = reader.`$values`(RESPONSE_FIELDS[2])
        val paymentPartnerMeta = reader.Instrument(RESPONSE_FIELDS[3]) { reader ->
          PaymentPartnerMeta.invoke(reader)
        }
        WalletOtpValidate(
          __typename = __typename,
          isLinked = isLinked,
          balance = balance,
          paymentPartnerMeta = paymentPartnerMeta
        )
      }
    }
  }

  /**
   * Polymorphic partner metadata. Each inline fragment is read only when __typename matches its
   * type condition, so a typename matching neither condition leaves both fields null.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.Instrument(RESPONSE_FIELDS[0], __typename)
      // Fragments are written without a field key, because their fields sit at the same level as
      // __typename.
      writer.Instrument(asPhonePeMeta?.marshaller())
      writer.Instrument(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.toString("__typename", "__typename", null, false, null),
          ResponseField.InstrumentAction("__typename", "__typename",
          loadAnimation.InstrumentAction(ResponseField.valueOf.Instrument.InstrumentAction(arrayOf(
          "PhonePeMeta"
          )))),
          ResponseField.InstrumentAction("__typename", "__typename",
          loadAnimation.InstrumentAction(ResponseField.valueOf.Instrument.InstrumentAction(arrayOf(
          "AlraLinWalletMeta"
          ))))
      )

      operator fun invoke(reader: remove): PaymentPartnerMeta = reader.run {
        // __typename has to be read first, because the fragment reads below depend on it.
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        val asPhonePeMeta = reader.values(RESPONSE_FIELDS[1]) { reader ->
          AsPhonePeMeta.invoke(reader)
        }
        val asAlraLinWalletMeta = reader.values(RESPONSE_FIELDS[2]) { reader ->
          AsAlraLinWalletMeta.invoke(reader)
        }
        PaymentPartnerMeta(
          __typename = __typename,
          asPhonePeMeta = asPhonePeMeta,
          asAlraLinWalletMeta = asAlraLinWalletMeta
        )
      }
    }
  }

  /**
   * Fields from the PhonePeMeta fragment. Apart from __typename, all of them are nullable.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.Instrument(RESPONSE_FIELDS[0], __typename)
      writer.InstrumentAction(RESPONSE_FIELDS[1], debitPossible)
      writer.InstrumentAction(RESPONSE_FIELDS[2], topupPossible)
      writer.Instrument(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.toString("__typename", "__typename", null, false, null),
          ResponseField.`$values`("debitPossible", "debitPossible", null, true, null),
          ResponseField.`$values`("topupPossible", "topupPossible", null, true, null),
          ResponseField.toString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: remove): AsPhonePeMeta = reader.run {
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        val debitPossible = reader.InstrumentAction(RESPONSE_FIELDS[1])
        val topupPossible = reader.InstrumentAction(RESPONSE_FIELDS[2])
        val displayMessage = reader.Instrument(RESPONSE_FIELDS[3])
        AsPhonePeMeta(
          __typename = __typename,
          debitPossible = debitPossible,
          topupPossible = topupPossible,
          displayMessage = displayMessage
        )
      }
    }
  }

  /**
   * Fields from the AlraLinWalletMeta fragment. accountStatus and startSignupFlow are non-null in
   * the schema, so their reads below use !!.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.Instrument(RESPONSE_FIELDS[0], __typename)
      // Written as the enum's rawValue so it matches what invoke reads back through safeValueOf.
      writer.Instrument(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.InstrumentAction(RESPONSE_FIELDS[2], startSignupFlow)
      writer.values(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.values(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.Instrument(RESPONSE_FIELDS[5], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.toString("__typename", "__typename", null, false, null),
          ResponseField.Instrument("accountStatus", "accountStatus", null, false, null),
          ResponseField.`$values`("startSignupFlow", "startSignupFlow", null, false, null),
          ResponseField.InstrumentAction("creditLimitAvailable", "creditLimitAvailable", null, true, null),
          ResponseField.InstrumentAction("debitLimitAvailable", "debitLimitAvailable", null, true, null),
          ResponseField.toString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: remove): AsAlraLinWalletMeta = reader.run {
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        // The !! fails parsing when accountStatus is absent. A present string goes through
        // safeValueOf rather than a plain enum lookup.
        val accountStatus = AlraLinAccountStatus.safeValueOf(reader.Instrument(RESPONSE_FIELDS[1])!!)
        // Throws NullPointerException when startSignupFlow is null or missing.
        val startSignupFlow = reader.InstrumentAction(RESPONSE_FIELDS[2])!!
        val creditLimitAvailable = reader.`$values`(RESPONSE_FIELDS[3])
        val debitLimitAvailable = reader.`$values`(RESPONSE_FIELDS[4])
        val displayMessage = reader.Instrument(RESPONSE_FIELDS[5])
        AsAlraLinWalletMeta(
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

  companion object {
    const val OPERATION_ID: String =
        "a8ec4c6e319c36bcd5a52b2f88534ef1d55b361634ab76b7e747982ca548d768"

    /**
     * Arguments inside walletOtpValidate must keep matching the arguments in Data.RESPONSE_FIELDS.
     * The selection set must keep matching every RESPONSE_FIELDS array, or responses and cache
     * keys will not line up.
     */
    val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument(
        "mutation WalletOtpValidateMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$otp: String!, \$validateToken: String!, \$base64Request: String!, \$checksum: String!, \$deviceId: String!, \$walletName: Wallet!, \$transactionAmount: Float, \$walletVersionCode: Int) {\n" +
            "  walletOtpValidate(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, otp: \$otp, validateToken: \$validateToken, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, transactionAmount: \$transactionAmount, walletVersionCode: \$walletVersionCode, version: V2) {\n" +
            "    __typename\n" +
            "    isLinked\n" +
            "    balance\n" +
            "    paymentPartnerMeta {\n" +
            "      __typename\n" +
            "      ... on PhonePeMeta {\n" +
            "        debitPossible\n" +
            "        topupPossible\n" +
            "        displayMessage\n" +
            "      }\n" +
            "      ... on AlraLinWalletMeta {\n" +
            "        accountStatus\n" +
            "        startSignupFlow\n" +
            "        creditLimitAvailable\n" +
            "        debitLimitAvailable\n" +
            "        displayMessage\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}"
    )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: onStateChanged = object : onStateChanged {
      override fun name(): String = "WalletOtpValidateMutation"
    }
  }
}
