package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import o.QueryText
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class VscDeEnrolMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val token: String,
    val cardType: String,
    val checksum: String,
    val base64Request: String
) : Mutation<VscDeEnrolMutation.Data, VscDeEnrolMutation.Data, Operation.Variables> {
  private val variables = object : Operation.Variables() {

    override fun valueMap() : Map<String, Any?> = mapOf(
        "merchantKey" to merchantKey,
        "accountKey" to accountKey,
        "customer" to customer,
        "token" to token,
        "cardType" to cardType,
        "checksum" to checksum,
        "base64Request" to base64Request
    )

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)

        writer.writeObject("customer", customer.marshaller())
        writer.writeString("token", token)
        writer.writeString("cardType", cardType)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper<Data> { responseReader ->
      Data(responseReader)
    }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return ResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return RequestComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  data class Data(val sfaDisenroll: SfaDisenroll) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], sfaDisenroll.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("sfaDisenroll", "sfaDisenroll",
          mapOf("merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
              "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
              "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
              "token" to mapOf("kind" to "Variable", "variableName" to "token"),
              "cardType" to mapOf("kind" to "Variable", "variableName" to "cardType"),
              "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
              "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request")), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject<SfaDisenroll>(Data.RESPONSE_FIELDS[0]){reader2->
            SfaDisenroll.invoke(reader2)
          }!!
        )
      }
    }
  }

  data class SfaDisenroll(val __typename: String, val success: Boolean, val message: String) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SfaDisenroll.__typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], success)
        writer.writeString(RESPONSE_FIELDS[2], message)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("success", "success", null, false, null),
          ResponseField.forString("message", "message", null, false, null))

      operator fun invoke(reader: ResponseReader): SfaDisenroll {
        return SfaDisenroll(reader.readString(SfaDisenroll.RESPONSE_FIELDS[0])!!,
            reader.readBoolean(SfaDisenroll.RESPONSE_FIELDS[1])!!,
            reader.readString(SfaDisenroll.RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = QueryText.normalize(
      """
          mutation VscDeEnrolMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}token: String!, ${'$'}cardType: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
            sfaDisenroll(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, token: ${'$'}token, cardType: ${'$'}cardType, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
              __typename
              success
              message
            }
          }
        """.trimIndent()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "VscDeEnrolMutation"
    }
  }
}
