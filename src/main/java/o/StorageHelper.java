/*
 * Helpers for a SQLite key/value table named catalystLocalStorage: building IN clauses, reading
 * one value, upserting, and merging JSON values. mergeValue reads the stored value with getValue,
 * deep-merges the incoming JSON object into it with mergeJson, and writes the result back with
 * insertValue.
 */
package o;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageHelper {
  public static String placeholders(int n){
    String[] arr = new String[n];
    Arrays.fill(arr, "?");
    // For n = 3 this gives "key IN (?, ?, ?)", one placeholder for each bound key.
    return "key IN (" + TextUtils.join(", ", arr) + ")";
  }

  public static String[] getStringArray(ReadableArray array, int start, int len){
    String[] values = new String[len];
    // Reads len strings starting at index start; the caller must keep start + len within the
    // array.
    for (int i = 0; i < len; i++)
      values[i] = array.getString(start + i);
    return values;
  }

  public static String getValue(SQLiteDatabase db, String key){
    Cursor cursor = db.query(
      "catalystLocalStorage",
      new String[] {"value"},
      "key=?",
      new String[] {key},
      null,
      null,
      null
    );

    try {
      // A missing key returns null; when there is more than one row, only the first one is read.
      if (!cursor.moveToFirst())
        return null;
      return cursor.getString(0);
    } finally {
      // The finally block closes the cursor on both the found and not-found paths.
      cursor.close();
    }
  }

  static boolean insertValue(SQLiteDatabase db, String key, String value){
    ContentValues contentValues = new ContentValues();
    contentValues.put("key", key);
    contentValues.put("value", value);
    // CONFLICT_REPLACE replaces a row that conflicts on a unique constraint, and
    // insertWithOnConflict returns -1 on error, which becomes false here.
    return -1L != db.insertWithOnConflict(
      "catalystLocalStorage",
      null,
      contentValues,
      SQLiteDatabase.CONFLICT_REPLACE
    );
  }

  public static boolean mergeValue(SQLiteDatabase db, String key, String value) throws JSONException {
    String existingValue = getValue(db, key);
    // With no stored value the new value is written as given, without being parsed; with one, both
    // strings must be JSON objects, or JSONException is thrown.
    if (existingValue != null) {
      JSONObject e = new JSONObject(existingValue);
      StorageHelper.mergeJson(e, new JSONObject(value));
      value = e.toString();
    }

    return StorageHelper.insertValue(db, key, value);
  }

  private static void mergeJson(JSONObject existing, JSONObject other) throws JSONException {
    Iterator<String> iterator = other.keys();

    while (iterator.hasNext()) {
      String key = iterator.next();
      JSONObject o = other.optJSONObject(key);
      JSONObject previous = existing.optJSONObject(key);
      // Nested objects present on both sides are merged recursively, while any other value, arrays
      // included, is overwritten. For example, {"a":{"x":1,"y":2}} merged with {"a":{"y":3},"b":4}
      // gives {"a":{"x":1,"y":3},"b":4}.
      if (o != null && previous != null) {
        StorageHelper.mergeJson(previous, o);
        existing.put(key, previous);
      } else {
        existing.put(key, other.get(key));
      }
    }
  }
}
