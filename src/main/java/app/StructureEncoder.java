package app;

/**
 * Writes a structure one element at a time: each call names the descriptor and the element's index
 * within it, and finishStructure closes the structure.
 */
public interface StructureEncoder {

	<T> void writeSerializableElement(TypeDescriptor descriptor, int index, ValueSerializer<? super T> serializer, T value);

	void writeByteElement(TypeDescriptor descriptor, int index, byte value);

	void writeCharElement(TypeDescriptor descriptor, int index, char value);

	<T> void writeNullableSerializableElement(TypeDescriptor descriptor, int index, ValueSerializer<? super T> serializer, T value);

	void finishStructure(TypeDescriptor descriptor);

	boolean shouldWriteDefaults(TypeDescriptor descriptor);

	void writeDoubleElement(TypeDescriptor descriptor, int index, double value);

	void writeIntElement(TypeDescriptor descriptor, int index, int value);

	void writeBooleanElement(TypeDescriptor descriptor, int index, boolean value);

	void writeFloatElement(TypeDescriptor descriptor, int index, float value);

	void writeLongElement(TypeDescriptor descriptor, int index, long value);

	void writeStringElement(TypeDescriptor descriptor, int index, String value);

	void writeShortElement(TypeDescriptor descriptor, int index, short value);

	/** Default implementations of the encoder's methods. */
	final class Defaults {

		/**
		 * Always returns true whatever the descriptor, so implementations relying on this default
		 * write every element.
		 */
		public static boolean shouldWriteDefaults(StructureEncoder encoder, TypeDescriptor descriptor) {
			return true;
		}

	}

}
