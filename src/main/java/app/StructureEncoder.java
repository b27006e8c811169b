/*
 * Declares the writes an encoder performs for one structured value described by a
 * kotlinx.serialization SerialDescriptor. Each write takes the descriptor and the element's index
 * within it. There are typed methods for primitives and strings and serializer-driven methods for
 * nested values, including nullable ones. finishStructure ends the structure, and Defaults
 * provides a static shouldWriteDefaults for implementations to delegate to.
 */
package app;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.SerializationStrategy;

public interface StructureEncoder {

	<T> void writeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value);

	void writeByteElement(SerialDescriptor descriptor, int index, byte value);

	void writeCharElement(SerialDescriptor descriptor, int index, char value);

	<T> void writeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value);

	void finishStructure(SerialDescriptor descriptor);

	boolean shouldWriteDefaults(SerialDescriptor descriptor);

	void writeDoubleElement(SerialDescriptor descriptor, int index, double value);

	void writeIntElement(SerialDescriptor descriptor, int index, int value);

	void writeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

	void writeFloatElement(SerialDescriptor descriptor, int index, float value);

	void writeLongElement(SerialDescriptor descriptor, int index, long value);

	void writeStringElement(SerialDescriptor descriptor, int index, String value);

	void writeShortElement(SerialDescriptor descriptor, int index, short value);

	/** Default implementations of the encoder's methods. */
	final class Defaults {

		/**
		 * Both arguments are ignored, so an encoder that delegates here always writes elements
		 * that hold default values.
		 */
		public static boolean shouldWriteDefaults(StructureEncoder encoder, SerialDescriptor descriptor) {
			return true;
		}

	}

}
