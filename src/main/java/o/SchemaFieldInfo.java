/*
 * Holds one protobuf message field's schema data: number, FieldType, reflective fields, default
 * value, enum validator and map-entry data. Every value is set by the constructor and never
 * reassigned afterwards, only read through getters. Instances sort by position, and getValueType
 * picks a class according to the field type.
 */
package o;

import com.google.protobuf.FieldType;
import com.google.protobuf.Internal;

import java.lang.reflect.Field;

final class SchemaFieldInfo implements Comparable
{
    private Field cachedField;
    private Object defaultValue;
    private boolean enforceUtf8;
    private int fieldNumber;
    private FieldType fieldType;
    private Class<?> messageClass;
    private MapEntryInfo.Entry mapEntry;
    private Class<?> messageType;
    private Field oneofField;
    private boolean required;
    private int position;
    private Field field;
    private Internal.EnumVerifier validator;
    
    /**
     * Stores each argument as given, with no checks; getValueType copes with a null field.
     */
    SchemaFieldInfo(final Field cachedField, final Object defaultValue, final boolean enforceUtf8, final int fieldNumber, final FieldType fieldType, final Class<?> messageClass, final MapEntryInfo.Entry mapEntry, final Class<?> messageType, final Field oneofField, final boolean required, final int position, final Field field, final Internal.EnumVerifier validator) {
        this.cachedField = cachedField;
        this.defaultValue = defaultValue;
        this.enforceUtf8 = enforceUtf8;
        this.fieldNumber = fieldNumber;
        this.fieldType = fieldType;
        this.messageClass = messageClass;
        this.mapEntry = mapEntry;
        this.messageType = messageType;
        this.oneofField = oneofField;
        this.required = required;
        this.position = position;
        this.field = field;
        this.validator = validator;
    }
    
    /**
     * Orders ascending by position; passing anything other than a SchemaFieldInfo throws
     * ClassCastException.
     */
    @Override
    public int compareTo(final Object o) {
        return this.comparePosition((SchemaFieldInfo)o);
    }
    
    public int getPosition() {
        return this.position;
    }
    
    public Field getField() {
        return this.field;
    }
    
    public FieldType getFieldType() {
        return this.fieldType;
    }
    
    public Internal.EnumVerifier getValidator() {
        return this.validator;
    }
    
    public MapEntryInfo.Entry getMapEntry() {
        return this.mapEntry;
    }
    
    /**
     * Example: positions 3 and 7 give -4, so the field at 3 sorts first.
     */
    public int comparePosition(final SchemaFieldInfo fieldInfo) {
        return this.position - fieldInfo.position;
    }
    
    public Field getOneofField() {
        return this.oneofField;
    }
    
    public Object getDefaultValue() {
        return this.defaultValue;
    }
    
    public int getFieldNumber() {
        return this.fieldNumber;
    }
    
    public boolean isRequired() {
        return this.required;
    }
    
    public boolean isEnforceUtf8() {
        return this.enforceUtf8;
    }
    
    public Field getCachedField() {
        return this.cachedField;
    }
    
    /**
     * MESSAGE and GROUP return the declared type of field when it is set, else messageClass; the
     * list kinds return messageType; every other type returns null. Example: a MESSAGE whose field
     * is null yields messageClass.
     */
    public Class<?> getValueType() {
        switch (this.fieldType) {
            case MESSAGE:
            case GROUP: {
                final Field field = this.field;
                if (field != null) {
                    return field.getType();
                }
                return this.messageClass;
            }
            case MESSAGE_LIST:
            case GROUP_LIST: {
                return this.messageType;
            }
            default: {
                return null;
            }
        }
    }
}
