/*
 * Describes one GraphQL mutation that takes a single user GUID, and turns its JSON reply into
 * typed Kotlin objects for the Apollo client. On the way out, the variables object writes userGuid
 * into the request, and the request body composer pairs it with the minified query document. On
 * the way in, the parser reads the reply through the response field mapper, which builds Data and
 * then the nested UnblockAndFollow from their RESPONSE_FIELDS arrays. Data and UnblockAndFollow
 * each have a marshaller that writes the same fields back in the same order, so reading and
 * writing stay symmetric.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class UnblockAndFollowMutation(
  val userGuid: String
) : Mutation<UnblockAndFollowMutation.Data, UnblockAndFollowMutation.Data, Operation.Variables>
    {
   override fun operationId(): String = OPERATION_ID

   override fun queryDocument(): String = QUERY_DOCUMENT

   /**
    * The operation's data type and its wrapped type are both Data, so the value is passed through
    * unchanged.
    */
   override fun wrapData(`data`: Data?): Data? = `data`

   override fun variables(): Operation.Variables = variables

   override fun name(): OperationName = OPERATION_NAME

   override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
      // Delegates to Data.invoke, which reads the single top-level field and then descends into
      // its nested object.
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
   }

   @Throws(IOException::class)
   override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
       ResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

   /**
    * Copies the bytes into an okio Buffer and reuses the BufferedSource overload, so every parse
    * path ends in the same parser.
    */
   @Throws(IOException::class)
   override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
       parse(Buffer().write(byteString), scalarTypeAdapters)

   /**
    * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, since the query
    * declares only a String variable.
    */
   @Throws(IOException::class)
   override fun parse(bufferedSource: BufferedSource): Response<Data> =
       parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

   @Throws(IOException::class)
   override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

   /**
    * Equivalent to the three-argument overload called with autoPersistQueries = false and
    * withQueryDocument = true, so the full query text is sent in the body.
    */
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
       RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

   override fun composeRequestBody(): ByteString =
       RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

   override fun composeRequestBody(
     autoPersistQueries: Boolean,
     withQueryDocument: Boolean,
     scalarTypeAdapters: ScalarTypeAdapters
   ): ByteString = RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
       scalarTypeAdapters)

   @Transient
   private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a new one-entry map on each call, keyed by the same name as the $userGuid variable
      // in QUERY_DOCUMENT.
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
         put("userGuid", userGuid)
      }

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
         // The key must match the query's String! variable name, or the server will not bind the
         // value.
         override fun marshal(writer: InputFieldWriter) {
            /* userGuid */
            writer.writeString("userGuid", userGuid)
         }
      }
   }

   data class Data(
     val unblockAndFollow: UnblockAndFollow
   ) : Operation.Data {
      /**
       * Writes unblockAndFollow under RESPONSE_FIELDS[0] by delegating to the nested object's own
       * marshaller.
       */
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
         writer.writeObject(RESPONSE_FIELDS[0], unblockAndFollow.marshaller())
      }

      companion object {
         /**
          * The arguments map tells the reader that the field's userGuid argument comes from the
          * operation variable named userGuid rather than from a literal. optional = false marks
          * the field as non-null.
          */
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
            responseName = "unblockAndFollow",
            fieldName = "unblockAndFollow",
            arguments = mapOf<String, Any>(
            "userGuid" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "userGuid"
            )
            ),
            optional = false,
            conditions = null
            )
            )

         /**
          * If readObject returns null, the !! throws a NullPointerException, so a reply without
          * unblockAndFollow fails to parse instead of yielding a partial Data.
          */
         operator fun invoke(reader: ResponseReader): Data = Data(
           unblockAndFollow = reader.readObject<UnblockAndFollow>(RESPONSE_FIELDS[0]) {
              UnblockAndFollow.invoke(it)
           }!!
         )

         fun Mapper() = object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
         }
      }
   }

   /**
    * Holds the mutation result. __typename defaults to "ActionResponse", and the constructor order
    * mirrors the RESPONSE_FIELDS indexes.
    */
   data class UnblockAndFollow(
     val __typename: String = "ActionResponse",
     val status: MyConnectionStatus,
     val responseMessage: String
   ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
         writer.writeString(RESPONSE_FIELDS[0], __typename)
         // The enum is written as its rawValue string, which is the inverse of the safeValueOf
         // conversion used when reading.
         writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
         writer.writeString(RESPONSE_FIELDS[2], responseMessage)
      }

      companion object {
         /**
          * invoke and marshaller both use indexes 0, 1 and 2. Reordering this array without
          * updating both would swap fields.
          */
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
            ),
            ResponseField.forEnum(
            responseName = "status",
            fieldName = "status",
            arguments = null,
            optional = false,
            conditions = null
            ),
            ResponseField.forString(
            responseName = "responseMessage",
            fieldName = "responseMessage",
            arguments = null,
            optional = false,
            conditions = null
            )
            )

         /**
          * Every readString result is forced with !!, so a null __typename, status or
          * responseMessage throws rather than producing an object.
          */
         operator fun invoke(reader: ResponseReader): UnblockAndFollow =
             UnblockAndFollow(
           __typename = reader.readString(RESPONSE_FIELDS[0])!!,
           status = reader.readString(RESPONSE_FIELDS[1])!!.let {
              // Status arrives as a raw string and is mapped to MyConnectionStatus through its
              // safeValueOf.
              MyConnectionStatus.safeValueOf(it)
           },
           responseMessage = reader.readString(RESPONSE_FIELDS[2])!!
         )

         fun Mapper() = object : ResponseFieldMapper<UnblockAndFollow> {
            override fun map(responseReader: ResponseReader): UnblockAndFollow =
                UnblockAndFollow.invoke(responseReader)
         }
      }
   }

   companion object {
      const val OPERATION_ID: String = ""

      /**
       * Minified once, when the companion object initializes. ${'$'} yields a literal $ because a
       * bare $userGuid would be read as a Kotlin string template. The selection set lists exactly
       * the three fields that UnblockAndFollow reads.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation UnblockAndFollowMutation(${'$'}userGuid: String!) {\n" +
          "  unblockAndFollow(userGuid: ${'$'}userGuid) {\n" +
          "    __typename\n" +
          "    status\n" +
          "    responseMessage\n" +
          "  }\n" +
          "}"
      )

      /**
       * This name must match the operation name declared in QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
         override fun name(): String = "UnblockAndFollowMutation"
      }
   }
}
