/*
 * Declares a receiver for kotlinx.serialization registrations: serializers for a class, serializer
 * providers built from a list of serializers, subclasses under a base class, and fallback
 * strategies chosen from a value or from a nullable string.
 */
package o

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * Receives serializers registered for classes and their subclasses.
 */
interface ViewModelStores {

    fun <T : Any> registerSerializer(kClass: KClass<T>, serializer: KSerializer<T>) {
        // Wraps the fixed serializer in a provider that ignores the serializer list it is given.
        registerSerializerProvider(kClass) { serializer }
    }

    fun <Base : Any> registerDefaultSerializer(
        baseClass: KClass<Base>,
        defaultSerializerProvider: (Base) -> SerializationStrategy<Base>
    )

    fun <Base : Any> registerDeserializer(
        baseClass: KClass<Base>,
        defaultDeserializerProvider: (String?) -> DeserializationStrategy<Base>
    )

    fun <T : Any> registerSerializerProvider(
        kClass: KClass<T>,
        provider: (List<KSerializer<*>>) -> KSerializer<*>
    )

    fun <Base : Any, Sub : Base> registerSubclass(
        baseClass: KClass<Base>,
        actualClass: KClass<Sub>,
        actualSerializer: KSerializer<Sub>
    )
}
