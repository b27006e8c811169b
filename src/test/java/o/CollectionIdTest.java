package o;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class CollectionIdTest {

    @Test
    public void collectionIdsWithTheSameValueMatchInASet() {
        Set<CollectionId> ids = new HashSet<>();
        ids.add(new CollectionId("weekend-mega"));

        assertTrue(ids.contains(new CollectionId("weekend-mega")));
    }
}
