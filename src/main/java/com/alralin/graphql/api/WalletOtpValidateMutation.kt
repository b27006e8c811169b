/*
 * Defines one GraphQL mutation that sends merchantKey, accountKey, customer, otp, validateToken,
 * base64Request, checksum, deviceId and walletName, plus two optional arguments, and maps the
 * reply into nested immutable data classes. The constructor properties are exposed through
 * variables_, both as a name-to-value map and as a marshaller that writes each argument. Request
 * bodies come from OperationRequestBodyComposer applied to this operation. Replies go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, which then builds
 * WalletOtpValidate, PaymentPartnerMeta and its two fragment classes. In each nested class, the
 * marshaller and the invoke reader look up fields by their index in a private RESPONSE_FIELDS
 * array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper as handleOnBackPressed
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader as remove
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as removeCancellable
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Variables for the walletOtpValidate mutation. Every argument is required except
 * transactionAmount and walletVersionCode, which default to Input.absent() and are
 * sent only when their defined flag is set.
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
        
        val transactionAmount: Input<Double> = Input.absent(),
        
        val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletOtpValidateMutation.Data, WalletOtpValidateMutation.Data, Operation.Variables> {
  /**
   * Created once per instance. Its methods read the immutable constructor properties on every
   * call, so valueMap and marshaller always report the same argument values.
   */
  @Transient
  private val variables_ = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // With the nine required arguments set, transactionAmount = Input.fromNullable(250.0) and
      // walletVersionCode left absent, the map holds 10 keys and has no walletVersionCode entry.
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
      // An absent Input adds no key at all, while a defined Input whose value is null adds the key
      // mapped to null. The server sees these two cases differently.
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      return result
    }

    // Writes the same arguments as valueMap. Any argument added to one of the two methods must be
    // added to the other, or the map and the request body will disagree.
    override fun marshaller(): OnBackPressedCallback = OnBackPressedCallback {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      // The customer input object is written through its own marshaller, so its nested fields are
      // serialized by Customer and not here.
      it.writeObject("customer", customer.marshaller())
      it.writeString("otp", otp)
      it.writeString("validateToken", validateToken)
      it.writeString("base64Request", base64Request)
      it.writeString("checksum", checksum)
      it.writeString("deviceId", deviceId)
      // The enum is sent as its rawValue string, whereas valueMap stores the Wallet value itself.
      it.writeString("walletName", walletName.rawValue)
      // Uses the same defined checks as valueMap, so an absent optional is left out of the written
      // variables entirely.
      if (transactionAmount.defined) {
        it.writeDouble("transactionAmount", transactionAmount.value)
      }
      if (walletVersionCode.defined) {
        it.writeInt("walletVersionCode", walletVersionCode.value)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified form held in QUERY_DOCUMENT, not the indented source text.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables_

  /**
   * Returns its argument unchanged, because Data serves as both the data type and the wrapped type
   * of this Mutation.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each reader passed in is turned into a Data through Data.invoke, which then reads the
   * walletOtpValidate object.
   */
  override fun responseFieldMapper(): handleOnBackPressed<Data> = handleOnBackPressed { Data(it) }

  /**
   * Core parse path. The other three parse overloads all end up here, with
   * SimpleOperationResponseParser reading the body through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a new Buffer, so that it can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters ScalarTypeAdapters.DEFAULT when none are given.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes ScalarTypeAdapters.DEFAULT to the ByteString overload, which then wraps the bytes in a
   * Buffer.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Uses the same flags as the overload above, with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets callers pick the persisted-query flag and whether the document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response. It holds one non-null walletOtpValidate object.
   */
  data class Data(
    val walletOtpValidate: WalletOtpValidate
  ) : Operation.Data {
    // Writes the root field back out through WalletOtpValidate's marshaller, using the same
    // RESPONSE_FIELDS entry that invoke reads.
    override fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletOtpValidate.marshaller())
    }

    companion object {
      /**
       * This argument map mirrors the argument list in QUERY_DOCUMENT. Each Variable entry names a
       * key of valueMap. The version entry is the literal V2, which matches the fixed argument
       * written in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletOtpValidate", "walletOtpValidate", mapOf(
          Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
          Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
          Pair("customer", mapOf(Pair("kind", "Variable"), Pair("variableName", "customer"))),
          Pair("otp", mapOf(Pair("kind", "Variable"), Pair("variableName", "otp"))),
          Pair("validateToken", mapOf(Pair("kind", "Variable"), Pair("variableName", "validateToken"))),
          Pair("deviceId", mapOf(Pair("kind", "Variable"), Pair("variableName", "deviceId"))),
          Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
          Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
          Pair("walletName", mapOf(Pair("kind", "Variable"), Pair("variableName", "walletName"))),
          Pair("transactionAmount", mapOf(Pair("kind", "Variable"), Pair("variableName", "transactionAmount"))),
          Pair("walletVersionCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "walletVersionCode"))),
          Pair("version", "V2")
          ), false, null)
      )

      operator fun invoke(reader: remove): Data = reader.run {
        // The field is declared non-optional. If the reader returns null, the !! throws
        // NullPointerException and Data is never built.
        val walletOtpValidate = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          WalletOtpValidate.invoke(reader)
        }!!
        Data(
          walletOtpValidate = walletOtpValidate
        )
      }
    }
  }

  /**
   * Payload of walletOtpValidate. Only __typename is required; isLinked, balance and
   * paymentPartnerMeta may each be null.
   */
  data class WalletOtpValidate(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order. A null paymentPartnerMeta passes a null
     * marshaller to writeObject.
     */
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
      writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      /**
       * The fourth argument of each entry is the optional flag: false only for __typename, and
       * true for the other three fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null),
          ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      operator fun invoke(reader: remove): WalletOtpValidate = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isLinked = reader.readBoolean(RESPONSE_FIELDS[1])
        val balance = reader.readDouble(RESPONSE_FIELDS[2])
        // Unlike the root field, this nested object is read without !!, so a missing or null
        // paymentPartnerMeta simply becomes null.
        val paymentPartnerMeta = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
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
   * Polymorphic object. Besides __typename, it holds one slot per type-conditioned fragment.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * Writes __typename and then each fragment's marshaller. A fragment slot that is null passes
     * null to writeFragment.
     */
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asPhonePeMeta?.marshaller())
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries are keyed on __typename and differ only in their type condition.
       * Because the two conditions name different types, a given typename can satisfy at most one
       * of them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf(
          "PhonePeMeta"
          )))),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf(
          "AlraLinWalletMeta"
          ))))
      )

      operator fun invoke(reader: remove): PaymentPartnerMeta = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readFragment checks the condition at index 1 against the response typename. When the
        // typename does not match, it yields null and AsPhonePeMeta.invoke is not called.
        val asPhonePeMeta = reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
          AsPhonePeMeta.invoke(reader)
        }
        // Same check as above, using the condition at index 2.
        val asAlraLinWalletMeta = reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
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
   * Filled only when the parent typename matches the first fragment condition. Every field except
   * __typename is nullable.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them.
     */
    fun marshaller(): removeCancellable = removeCancellable { writer ->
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

      operator fun invoke(reader: remove): AsPhonePeMeta = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val debitPossible = reader.readBoolean(RESPONSE_FIELDS[1])
        val topupPossible = reader.readBoolean(RESPONSE_FIELDS[2])
        val displayMessage = reader.readString(RESPONSE_FIELDS[3])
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
    /**
     * accountStatus is written as its rawValue string. invoke reads that string back and converts
     * it with safeValueOf, so the value round-trips through its raw string.
     */
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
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

      operator fun invoke(reader: remove): AsAlraLinWalletMeta = reader.run {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The enum is first read as a plain string and then converted by
        // AlraLinAccountStatus.safeValueOf. Only the null check comes from the !!.
        val accountStatus = AlraLinAccountStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        val startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3])
        val debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4])
        val displayMessage = reader.readString(RESPONSE_FIELDS[5])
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

  /**
   * Holds the fixed values returned by name, operationId and queryDocument. They are shared by
   * every instance of the mutation.
   */
  companion object {
    const val OPERATION_ID: String =
        "a8ec4c6e319c36bcd5a52b2f88534ef1d55b361634ab76b7e747982ca548d768"

    /**
     * Declares transactionAmount as Float and walletVersionCode as Int without the non-null
     * marker, which matches their Input types in the constructor. All other variables carry the
     * non-null marker, and version is written inline as V2 rather than passed as a variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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
     * Returns the same name used after the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletOtpValidateMutation"
    }
  }
}
