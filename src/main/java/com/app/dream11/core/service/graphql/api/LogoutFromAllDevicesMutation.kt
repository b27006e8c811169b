/*
 * Describes a GraphQL mutation that asks the server to log the user out on all devices, optionally
 * passing app information, and reads back a nullable Boolean. The appInfo input travels in an
 * Input wrapper, so the variables sent can leave it out entirely, send an explicit null, or send
 * an object. The request body is composed from QUERY_DOCUMENT and those variables, and parse maps
 * the response's single field into Data.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Logs the user out on every device; the answer says whether it was done.
 */
data class LogoutFromAllDevicesMutation(
  val appInfo: Input<AppInfoRequest?>
) : Mutation<LogoutFromAllDevicesMutation.Data, LogoutFromAllDevicesMutation.Data, Operation.Variables> {
  /**
   * An anonymous Variables object tied to this instance; valueMap and marshaller apply the same
   * defined check, so the map and the written JSON agree.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // When appInfo is undefined, the key is absent and the variable is not sent at all; when it
      // is defined with a null value, the key maps to null.
      if (this@LogoutFromAllDevicesMutation.appInfo.defined) {
        result["appInfo"] = this@LogoutFromAllDevicesMutation.appInfo.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (this@LogoutFromAllDevicesMutation.appInfo.defined) {
        // value?.marshaller() passes null for a defined but null appInfo, so the field is written
        // as null rather than skipped.
        it.writeObject("appInfo", this@LogoutFromAllDevicesMutation.appInfo.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Builds a new mapper on each call that does what Data.Mapper does.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * null is distinct from false here; it comes from a null field in the response.
   */
  data class Data(
    val logoutFromAllDevices: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.logoutFromAllDevices)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("logoutFromAllDevices", "logoutFromAllDevices", mapOf<String, Any>("appInfo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "appInfo")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        logoutFromAllDevices = reader.readBoolean(RESPONSE_FIELDS[0])
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * $appInfo has no !, so the variable may be omitted or null, which is why the constructor
     * takes it wrapped in Input.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation LogoutFromAllDevicesMutation(\$appInfo: AppInfoRequest) {\n" +
        "  logoutFromAllDevices(appInfo: \$appInfo)\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LogoutFromAllDevicesMutation"
    }
  }
}
