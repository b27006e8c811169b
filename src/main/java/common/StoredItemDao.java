/*
 * DAO contract for StoredItem rows: clear all, read all or by id, key, name, type or long range,
 * map items to ids, and store key-value pairs.
 */
package common;

import java.util.List;

public interface StoredItemDao {
    void clear();

    List<StoredItem> getAll();

    List<StoredItem> getById(long id);

    List<Long> getIds(List<StoredItem> items);

    List<StoredItem> getByKey(String key);

    List<StoredItem> getByName(String name);

    List<StoredItem> getByRange(long start, long end);

    List<StoredItem> getByType(String type);

    void put(String key, String value);
}
