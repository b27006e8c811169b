/*
 * Defines how named input fields are written. Each typed scalar method takes a field name and a
 * value, while lists go through a ListWriter callback that receives a ListItemWriter for the
 * elements. NestedHelper.writeNested wraps a Kotlin function block in such a ListWriter and passes
 * it to writeList, so an implementation can route writeNested through it.
 */
package o;

import com.apollographql.apollo.api.ScalarType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FieldWriter {
    void writeBoolean(String str, Boolean bool) throws IOException;

    void writeCallback(String str, InputFieldMarshaller onBackPressedCallback) throws IOException;

    void writeDouble(String str, Double d) throws IOException;

    void writeInt(String str, Integer num) throws IOException;

    void writeList(String str, ListWriter listWriter) throws IOException;

    /**
     * Unlike its siblings, this method declares no IOException; NestedHelper shows how it can be
     * carried out through writeList.
     */
    void writeNested(String str, Function1<? super ListItemWriter, Unit> block);

    void writeString(String str, String str2) throws IOException;

    void writeValue(String str, ScalarType valueHolder, Object obj) throws IOException;

    public interface ListItemWriter {
        void writeCallback(InputFieldMarshaller onBackPressedCallback) throws IOException;

        void writeInt(Integer num) throws IOException;

        void writeString(String str) throws IOException;

        void writeValue(ScalarType valueHolder, Object obj) throws IOException;
    }

    public interface ListWriter {
        /**
         * DEFAULT refers to a marker object with no methods; Default does not implement
         * ListWriter.
         */
        public static final Default DEFAULT = Default.INSTANCE;

        void write(ListItemWriter listItemWriter) throws IOException;

        public static final class Default {
            static final Default INSTANCE = new Default();

            private Default() {
            }
        }
    }

    public static final class NestedHelper {
        public static void writeNested(FieldWriter fieldWriter, String str, Function1<? super ListItemWriter, Unit> block) {
            try {
                Checks.checkParameterIsNotNull((Object) str, "fieldName");
                Checks.checkParameterIsNotNull(block, "block");
                // The block runs only when the implementation calls write on this ListWriter, and
                // it receives that call's ListItemWriter.
                fieldWriter.writeList(str, new ListWriter() {
                    @Override
                    public void write(ListItemWriter listItemWriter) {
                        Checks.checkParameterIsNotNull(listItemWriter, "listItemWriter");
                        block.invoke(listItemWriter);
                    }
                });
            } catch (Throwable throwable) {
                // Any failure, including a checked IOException from writeList, propagates
                // unchanged rather than wrapped, even though writeNested declares no exception.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T satisfies the compiler. At runtime the original throwable is thrown as
            // is, and the declared RuntimeException return is never produced.
            throw (T) thrown;
        }
    }
}
