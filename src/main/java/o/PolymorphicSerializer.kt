/*
 * Provides the serialization descriptor for polymorphic values of one base class, built on first
 * access and then reused, with the supplied class annotations attached.
 */
package o

import kotlin.reflect.KClass

internal class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>,
    private val classAnnotations: List<Annotation>
) : PolymorphicBase<T>() {

    // Built on first use: a "type" string element plus a contextual "value" element for the base class.
    private val lazyDescriptor: Lazy<SerialDescriptor> = lazy {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", serializerOf(Serializers.STRING).descriptor)
            element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL
                )
            )
            // The annotations go on the outer descriptor only, not on the inner contextual value
            // descriptor.
            annotations = classAnnotations
        }.withBaseClass(baseClass)
    }

    override val descriptor: SerialDescriptor
        get() = lazyDescriptor.value

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
