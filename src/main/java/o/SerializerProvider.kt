/*
 * Builds one SerializerProvider when its companion initializes. That provider hands out a single
 * ModelSerializer, so every caller shares one Gson instance for encoding and decoding.
 */
package o

import com.google.gson.Gson
import java.io.Serializable

/** Turns the models the preference store keeps into JSON text and back. */
class SerializerProvider private constructor() {

    class ModelSerializer(private val gson: Gson) {
        fun encode(model: Serializable?): String = gson.toJson(model)

        /**
         * Gson fills a new instance of the requested class from the text.
         */
        fun <M> decode(text: String, type: Class<M>): M? = gson.fromJson(text, type)
    }

    private val serializer = ModelSerializer(Gson())

    fun getSerializer(): ModelSerializer = serializer

    companion object {
        private val instance = SerializerProvider()

        @JvmStatic
        fun getInstance(): SerializerProvider = instance
    }
}
