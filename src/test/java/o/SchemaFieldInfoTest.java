package o;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.FieldType;
import org.junit.Test;

public class SchemaFieldInfoTest {

    @Test
    public void messageListFieldGivesItsMessageType() {
        SchemaFieldInfo info = new SchemaFieldInfo(null, null, false, 3, FieldType.MESSAGE_LIST, null, null, String.class, null, false, 0, null, null);

        assertEquals(String.class, info.getValueType());
    }
}
