package app;

import com.google.api.client.util.ArrayMap;
import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Types;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataUtils {
    public static final Boolean DEFAULT_BOOLEAN = new Boolean(true);
    public static final String DEFAULT_STRING = new String();
    public static final Character DEFAULT_CHARACTER = new Character('\u0000');
    public static final Byte DEFAULT_BYTE = new Byte((byte) 0);
    public static final Short DEFAULT_SHORT = new Short((short) 0);
    public static final Integer DEFAULT_INTEGER = new Integer(0);
    public static final Float DEFAULT_FLOAT = new Float(0f);
    public static final Long DEFAULT_LONG = new Long(0);
    public static final Double DEFAULT_DOUBLE = new Double(0);
    public static final BigInteger DEFAULT_BIG_INTEGER = new BigInteger("0");
    public static final BigDecimal DEFAULT_BIG_DECIMAL = new BigDecimal("0");
    public static final DateTime DEFAULT_DATE_TIME = new DateTime(0);

    private static final ConcurrentHashMap<Class<?>, Object> DEFAULTS_BY_CLASS
            = new ConcurrentHashMap<Class<?>, Object>();

    static {
        DEFAULTS_BY_CLASS.put(Boolean.class, DEFAULT_BOOLEAN);
        DEFAULTS_BY_CLASS.put(String.class, DEFAULT_STRING);
        DEFAULTS_BY_CLASS.put(Character.class, DEFAULT_CHARACTER);
        DEFAULTS_BY_CLASS.put(Byte.class, DEFAULT_BYTE);
        DEFAULTS_BY_CLASS.put(Short.class, DEFAULT_SHORT);
        DEFAULTS_BY_CLASS.put(Integer.class, DEFAULT_INTEGER);
        DEFAULTS_BY_CLASS.put(Float.class, DEFAULT_FLOAT);
        DEFAULTS_BY_CLASS.put(Long.class, DEFAULT_LONG);
        DEFAULTS_BY_CLASS.put(Double.class, DEFAULT_DOUBLE);
        DEFAULTS_BY_CLASS.put(BigInteger.class, DEFAULT_BIG_INTEGER);
        DEFAULTS_BY_CLASS.put(BigDecimal.class, DEFAULT_BIG_DECIMAL);
        DEFAULTS_BY_CLASS.put(DateTime.class, DEFAULT_DATE_TIME);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T deepCopy(T out) {
        if (out == null || isSimpleType(out.getClass())) {
            return out;
        }

        if (out instanceof GenericData) return (T) ((GenericData) out).clone();
        else {
            Class<?> clazz = out.getClass();
            if (clazz.isArray()) {
                Object outNew = Array.newInstance(clazz.getComponentType(), Array.getLength(out));
                copyFields(out, outNew);
                return (T) outNew;
            } else if (out instanceof ArrayMap) {
                Object outNew = ((ArrayMap) out).clone();
                copyFields(out, outNew);
                return (T) outNew;
            } else if ("java.util.Arrays$ArrayList".equals(clazz.getName())) {
                Object[] arr = ((List) out).toArray();
                copyFields(arr, arr);
                return (T) Arrays.asList(arr);
            }
            Object outNew = Types.newInstance(clazz);
            copyFields(out, outNew);
            return (T) outNew;
        }
    }

    public static void copyFields(Object out, Object outNew) {
        Class<?> clazz = out.getClass();
        Class<?> outNewType = outNew.getClass();
        Checks.checkArgument(clazz == outNewType);
        int i;
        if (clazz.isArray()) {
            Checks.checkArgument(Array.getLength(out) == Array.getLength(outNew));
            i = 0;
            for (Object val : Types.iterableOf(out)) {
                Array.set(outNew, i++, deepCopy(val));
            }
        } else if (Collection.class.isAssignableFrom(clazz)) {
            Collection<?> collection = ((Collection<?>) out);
            if (ArrayList.class.isAssignableFrom(clazz)) ((ArrayList<?>) outNew).ensureCapacity(collection.size());
            @SuppressWarnings("unchecked")
            Collection<Object> outNewCollection = (Collection<Object>) outNew;
            for (Object val : collection) {
                outNewCollection.add(deepCopy(val));
            }
        } else if (GenericData.class.isAssignableFrom(clazz) || !Map.class.isAssignableFrom(clazz)) {
            ClassInfo classInfo;
            if (GenericData.class.isAssignableFrom(clazz)) {
                classInfo = ((GenericData) out).getClassInfo();
            } else {
                classInfo = ClassInfo.of(clazz);
            }

            for (String fieldName : classInfo.getNames()) {
                FieldInfo fieldInfo = classInfo.getFieldInfo(fieldName);
                if (!fieldInfo.isFinal() && (!GenericData.class.isAssignableFrom(clazz) || !fieldInfo.isPrimitive())) {
                    Object val = fieldInfo.getValue(out);
                    if (val != null) {
                        fieldInfo.setValue(outNew, deepCopy(val));
                    }
                }
            }
        } else {
            if (ArrayMap.class.isAssignableFrom(clazz)) {
                int j = 0;
                ArrayMap map = (ArrayMap) outNew;
                ArrayMap vector = (ArrayMap) out;
                int outNewSize = vector.size();
                while (j < outNewSize) {
                    map.set(j, deepCopy(vector.getValue(j)));
                    j++;
                }
            } else {
                @SuppressWarnings("unchecked")
                Map<Object, Object> outNewMap = (Map<Object, Object>) outNew;
                Map<?, ?> outMap = (Map<?, ?>) out;
                for (Map.Entry<?, ?> entry : outMap.entrySet()) {
                    outNewMap.put(entry.getKey(), deepCopy(entry.getValue()));
                }
            }
        }
    }

    public static boolean isSimpleType(Type maybeFieldType) {
        if (maybeFieldType instanceof WildcardType) {
            maybeFieldType = Types.getBound((WildcardType) maybeFieldType);
        }
        if (!(maybeFieldType instanceof Class<?>)) {
            return false;
        }

        Class<?> fieldType = (Class<?>) maybeFieldType;
        return fieldType.isPrimitive()
                || fieldType == Character.class
                || fieldType == String.class
                || fieldType == Integer.class
                || fieldType == Long.class
                || fieldType == Short.class
                || fieldType == Byte.class
                || fieldType == Float.class
                || fieldType == Double.class
                || fieldType == BigInteger.class
                || fieldType == BigDecimal.class
                || fieldType == DateTime.class
                || fieldType == Boolean.class;
    }
}
