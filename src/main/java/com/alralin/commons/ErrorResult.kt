/*
 * Keeps one error type that is both a Throwable and a JSON value. The secondary constructor folds
 * any failure into a code and a description. The companion builds the two fixed errors, unknown
 * and user-cancelled. JsonForm is the Gson adapter named by @JsonAdapter, and it reads and writes
 * the two-field object so that its field names stay independent of the Throwable's own state.
 */
package com.alralin.commons

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The SDK's error: a code (FExxx for client-side failures, the server's code otherwise) and a
 * description, which is also the Throwable's message. In a returned Intent it travels as
 * {"code": ..., "description": ...}.
 */
@JsonAdapter(ErrorResult.JsonForm::class)
class ErrorResult(val code: String, val description: String) : Throwable(description) {

    /** Wraps any failure: an ErrorResult keeps its own code, anything else becomes unknown. */
    constructor(throwable: Throwable) : this(
        (throwable as? ErrorResult)?.code ?: UNKNOWN_CODE,
        (throwable as? ErrorResult)?.description ?: (throwable.message ?: UNKNOWN_MESSAGE)
    )

    /**
     * Shows both code and description in logs, where Throwable's own toString gives only the class
     * name and the message.
     */
    override fun toString(): String = "ErrorResult(code=$code, description=$description)"

    companion object {
        /**
         * FE000 is used for any wrapped failure that is not already an ErrorResult, and as the
         * code when JSON lacks a "code" key.
         */
        const val UNKNOWN_CODE = "FE000"
        const val UNKNOWN_MESSAGE = "Something went wrong"
        const val USER_CANCELLED_CODE = "FE002"
        const val USER_CANCELLED_MESSAGE = "User cancelled the transaction"

        @JvmStatic
        fun unknown() = ErrorResult(UNKNOWN_CODE, UNKNOWN_MESSAGE)

        @JvmStatic
        fun userCancelled() = ErrorResult(USER_CANCELLED_CODE, USER_CANCELLED_MESSAGE)
    }

    class JsonForm : TypeAdapter<ErrorResult>() {
        /**
         * A null error is written as JSON null, not as an empty object, so read gives null back.
         */
        override fun write(out: JsonWriter, value: ErrorResult?) {
            if (value == null) {
                out.nullValue()
                return
            }
            out.beginObject()
            out.name("code").value(value.code)
            out.name("description").value(value.description)
            out.endObject()
        }

        /**
         * Missing keys keep their defaults and unknown keys are skipped, so {} reads back as FE000
         * with "Something went wrong", and {"code":"X"} keeps the generic description.
         */
        override fun read(reader: JsonReader): ErrorResult? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            var code = UNKNOWN_CODE
            var description = UNKNOWN_MESSAGE
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "code" -> code = reader.nextString()
                    "description" -> description = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return ErrorResult(code, description)
        }
    }
}
