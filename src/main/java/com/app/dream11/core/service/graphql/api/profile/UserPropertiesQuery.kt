/*
 * Defines a GraphQL query with no variables that fetches the signed-in `me` object and its nested
 * profile and balance fields, along with the Apollo hooks needed to send the query and read the
 * reply. Requests are built by composeRequestBody, which passes this operation, its id, its
 * minified document and its empty variables to the Apollo body composer. Responses go through
 * parse, which hands the bytes to the Apollo response parser. That parser calls
 * responseFieldMapper, which builds Data; Data reads Me, and Me reads UserProperties, each through
 * its own RESPONSE_FIELDS table. The marshaller methods walk the same tables in the same order to
 * write objects back out, so each table's index order must agree with its invoke and marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocumentFormatter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
class UserPropertiesQuery : Query<UserPropertiesQuery.Data, UserPropertiesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The document declares no arguments, so the shared empty variables object is enough and no
   * variable values go into the request body.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * This is an identity mapping, so a null argument comes back as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each call returns a fresh mapper that delegates to the Data companion invoke, which starts the
   * nested read of me and userProperties.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Every parse overload ends here. The Apollo parser reads the source and uses
   * responseFieldMapper to build the data section, and any IOException from reading propagates to
   * the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = ResponseParser
      .parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer so that the BufferedSource overload does the
   * actual work.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * No field in this query is a custom scalar (all are String, Int, Double or object), so the
   * default adapters are enough.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By default automatic persisted queries are off and the query document is on, so the body
   * carries the full minified document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false,
      true, ScalarTypeAdapters.DEFAULT)

  /**
   * Both flags are passed straight to the composer without checks. That composer decides which
   * parts of the body to include, using this operation's id, document and variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = RequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  /**
   * The me field is non-null, and the companion invoke enforces this at read time.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    // Writes me under its response field and delegates the nested object to Me.marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      val meField: ResponseField = RESPONSE_FIELDS[0]
      it.writeObject(meField, this.me.marshaller())
    }

    companion object {
      /**
       * The fourth argument, false, marks me as not optional, which matches its non-null property
       * type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("me", "me", null, false, null)
          )

      /**
       * If the response has a null me, the `!!` throws a NullPointerException, so parsing fails
       * instead of producing a Data without a user.
       */
      operator fun invoke(responseReader: ResponseReader): Data {
        val me = responseReader.readObject<Me>(RESPONSE_FIELDS[0]) {
          Me.invoke(it)
        }!!

        return Data(me)
      }

      /**
       * Builds the same Data as the outer responseFieldMapper and is kept for callers that need a
       * mapper from the companion.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The "User" default applies only when the class is built directly, because invoke always passes
   * the typename it read.
   */
  data class Me(
    val __typename: String = "User",
    val userProperties: UserProperties?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      // A null userProperties is written as a null field rather than being skipped.
      it.writeObject(RESPONSE_FIELDS[1], this.userProperties?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the required typename and index 1 is the optional userProperties. Both invoke
       * and marshaller rely on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("userProperties", "userProperties", null, true, null)
          )

      operator fun invoke(responseReader: ResponseReader): Me {
        // A missing __typename throws through `!!`, because the field is declared non-optional.
        val typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // This value stays nullable, matching the optional flag in the table, so a null
        // userProperties gives a Me whose userProperties is null rather than a failed parse.
        val userProperties =
            responseReader.readObject<UserProperties>(RESPONSE_FIELDS[1])
            {
              UserProperties.invoke(
                  it
              )
            }

        return Me(typename, userProperties)
      }

      fun Mapper(): ResponseFieldMapper<Me> = object : ResponseFieldMapper<Me> {
        override fun map(responseReader: ResponseReader): Me = Me.invoke(responseReader)
      }
    }
  }

  /**
   * Every field except __typename may be null. Flag-like values such as isMobileVerified are
   * carried as the nullable Int read from the response, not as Boolean.
   */
  data class UserProperties(
    val __typename: String = "UserProperties",
    val allowSmsNotification: Int?,
    val commEmailId: String?,
    val country: String?,
    val currentAccountBalance: Double?,
    val currentCashBonusBalance: Double?,
    val currentDepositBalance: Double?,
    val currentWinningsBalance: Double?,
    val dateOfBirth: String?,
    val firstName: String?,
    val email: String?,
    val familyId: Int?,
    val fpvScore: Double?,
    val isCommEmailVerified: Int?,
    val isMobileVerified: Int?,
    val phone: String?,
    val refId: Int?,
    val regFromWlsId: Int?,
    val registrationSource: String?,
    val state: String?,
    val teamName: String?,
    val userId: Int?,
    val userSegment: Int?,
    val utmFullString: String?
  ) {
    /**
     * Writes all 24 entries in index order 0 to 23. Adding a field means changing RESPONSE_FIELDS,
     * invoke, this marshaller, the constructor and QUERY_DOCUMENT together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeInt(RESPONSE_FIELDS[1], this.allowSmsNotification)
      it.writeString(RESPONSE_FIELDS[2], this.commEmailId)
      it.writeString(RESPONSE_FIELDS[3], this.country)
      it.writeDouble(RESPONSE_FIELDS[4], this.currentAccountBalance)
      it.writeDouble(RESPONSE_FIELDS[5], this.currentCashBonusBalance)
      it.writeDouble(RESPONSE_FIELDS[6], this.currentDepositBalance)
      it.writeDouble(RESPONSE_FIELDS[7], this.currentWinningsBalance)
      it.writeString(RESPONSE_FIELDS[8], this.dateOfBirth)
      it.writeString(RESPONSE_FIELDS[9], this.firstName)
      it.writeString(RESPONSE_FIELDS[10], this.email)
      it.writeInt(RESPONSE_FIELDS[11], this.familyId)
      it.writeDouble(RESPONSE_FIELDS[12], this.fpvScore)
      it.writeInt(RESPONSE_FIELDS[13], this.isCommEmailVerified)
      it.writeInt(RESPONSE_FIELDS[14], this.isMobileVerified)
      it.writeString(RESPONSE_FIELDS[15], this.phone)
      it.writeInt(RESPONSE_FIELDS[16], this.refId)
      it.writeInt(RESPONSE_FIELDS[17], this.regFromWlsId)
      it.writeString(RESPONSE_FIELDS[18], this.registrationSource)
      it.writeString(RESPONSE_FIELDS[19], this.state)
      it.writeString(RESPONSE_FIELDS[20], this.teamName)
      it.writeInt(RESPONSE_FIELDS[21], this.userId)
      it.writeInt(RESPONSE_FIELDS[22], this.userSegment)
      it.writeString(RESPONSE_FIELDS[23], this.utmFullString)
    }

    companion object {
      /**
       * The table order is the contract. For example, index 4 is currentAccountBalance, which
       * invoke reads with readDouble and marshaller writes with writeDouble. Inserting or moving
       * one entry shifts every later index, so names and types no longer line up.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("allowSmsNotification", "allowSmsNotification", null, true, null),
              ResponseField.forString("commEmailId", "commEmailId", null, true, null),
              ResponseField.forString("country", "country", null, true, null),
              ResponseField.forDouble("currentAccountBalance", "currentAccountBalance", null, true, null),
              ResponseField.forDouble("currentCashBonusBalance", "currentCashBonusBalance", null, true,
                  null),
              ResponseField.forDouble("currentDepositBalance", "currentDepositBalance", null, true, null),
              ResponseField.forDouble("currentWinningsBalance", "currentWinningsBalance", null, true,
                  null),
              ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
              ResponseField.forString("firstName", "firstName", null, true, null),
              ResponseField.forString("email", "email", null, true, null),
              ResponseField.forInt("familyId", "familyId", null, true, null),
              ResponseField.forDouble("fpvScore", "fpvScore", null, true, null),
              ResponseField.forInt("isCommEmailVerified", "isCommEmailVerified", null, true, null),
              ResponseField.forInt("isMobileVerified", "isMobileVerified", null, true, null),
              ResponseField.forString("phone", "phone", null, true, null),
              ResponseField.forInt("refId", "refId", null, true, null),
              ResponseField.forInt("regFromWlsId", "regFromWlsId", null, true, null),
              ResponseField.forString("registrationSource", "registrationSource", null, true, null),
              ResponseField.forString("state", "state", null, true, null),
              ResponseField.forString("teamName", "teamName", null, true, null),
              ResponseField.forInt("userId", "userId", null, true, null),
              ResponseField.forInt("userSegment", "userSegment", null, true, null),
              ResponseField.forString("utmFullString", "utmFullString", null, true, null)
          )

      /**
       * Only the typename is asserted non-null. Every other read keeps whatever null the reader
       * returns.
       */
      operator fun invoke(responseReader: ResponseReader): UserProperties {
        val typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val allowSmsNotification = responseReader.readInt(RESPONSE_FIELDS[1])
        val commEmailId = responseReader.readString(RESPONSE_FIELDS[2])
        val country = responseReader.readString(RESPONSE_FIELDS[3])
        val currentAccountBalance = responseReader.readDouble(RESPONSE_FIELDS[4])
        val currentCashBonusBalance = responseReader.readDouble(RESPONSE_FIELDS[5])
        val currentDepositBalance = responseReader.readDouble(RESPONSE_FIELDS[6])
        val currentWinningsBalance = responseReader.readDouble(RESPONSE_FIELDS[7])
        val dateOfBirth = responseReader.readString(RESPONSE_FIELDS[8])
        val firstName = responseReader.readString(RESPONSE_FIELDS[9])
        val email = responseReader.readString(RESPONSE_FIELDS[10])
        val familyId = responseReader.readInt(RESPONSE_FIELDS[11])
        val fpvScore = responseReader.readDouble(RESPONSE_FIELDS[12])
        val isCommEmailVerified = responseReader.readInt(RESPONSE_FIELDS[13])
        val isMobileVerified = responseReader.readInt(RESPONSE_FIELDS[14])
        val phone = responseReader.readString(RESPONSE_FIELDS[15])
        val refId = responseReader.readInt(RESPONSE_FIELDS[16])
        val regFromWlsId = responseReader.readInt(RESPONSE_FIELDS[17])
        val registrationSource = responseReader.readString(RESPONSE_FIELDS[18])
        val state = responseReader.readString(RESPONSE_FIELDS[19])
        val teamName = responseReader.readString(RESPONSE_FIELDS[20])
        val userId = responseReader.readInt(RESPONSE_FIELDS[21])
        val userSegment = responseReader.readInt(RESPONSE_FIELDS[22])
        val utmFullString = responseReader.readString(RESPONSE_FIELDS[23])

        // Arguments are matched by position, so their order must follow the constructor. Several
        // neighbours share a type (four Doubles in a row, for instance), so swapping two of them
        // still compiles and silently mislabels balances.
        return UserProperties(typename, allowSmsNotification, commEmailId, country, currentAccountBalance,
            currentCashBonusBalance, currentDepositBalance, currentWinningsBalance, dateOfBirth, firstName,
            email, familyId, fpvScore, isCommEmailVerified, isMobileVerified, phone, refId, regFromWlsId,
            registrationSource, state, teamName, userId, userSegment, utmFullString)
      }

      /**
       * Builds the same UserProperties as invoke and exposes it as a mapper object.
       */
      fun Mapper(): ResponseFieldMapper<UserProperties> = object : ResponseFieldMapper<UserProperties> {
        override fun map(responseReader: ResponseReader): UserProperties = UserProperties.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed value unchanged. Nothing here derives it from
     * QUERY_DOCUMENT, so editing the document does not update it.
     */
    const val OPERATION_ID: String =
        "0d4887c6c588bd23f5a85b8cae2a298980e9e7e28138bc2c7546a9f43747885c"

    /**
     * The document is minified once, when the companion is initialized. The newlines and
     * indentation are there only for readability. The selected field names must match the
     * RESPONSE_FIELDS entries of Me and UserProperties, or the reader looks up names the response
     * lacks.
     */
    val QUERY_DOCUMENT: String = QueryDocumentFormatter.minify("query UserPropertiesQuery {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    userProperties {\n" +
        "      __typename\n" +
        "      allowSmsNotification\n" +
        "      commEmailId\n" +
        "      country\n" +
        "      currentAccountBalance\n" +
        "      currentCashBonusBalance\n" +
        "      currentDepositBalance\n" +
        "      currentWinningsBalance\n" +
        "      dateOfBirth\n" +
        "      firstName\n" +
        "      email\n" +
        "      familyId\n" +
        "      fpvScore\n" +
        "      isCommEmailVerified\n" +
        "      isMobileVerified\n" +
        "      phone\n" +
        "      refId\n" +
        "      regFromWlsId\n" +
        "      registrationSource\n" +
        "      state\n" +
        "      teamName\n" +
        "      userId\n" +
        "      userSegment\n" +
        "      utmFullString\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * name() returns this single shared instance, whose text matches the operation name declared
     * in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserPropertiesQuery"
    }
  }
}
