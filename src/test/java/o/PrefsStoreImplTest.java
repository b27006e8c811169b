/*
 * Checks that PrefsStoreImpl keeps values across fresh instances and that migrate copies values
 * into the table named d11_encrypted_prefs. Each store takes the application context, a Crypto, a
 * flag and a key. The second test shows that a store built with the flag true reads from the
 * encrypted table. Each test builds new instances on the same context, so the only state passed
 * between them goes through SharedPreferences.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preference store: values written through it are read back, and the plain table moves into the encrypted one. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encryptedValueIsReadBackAndNotStoredAsPlainText() {
        PrefsStoreImpl store = new PrefsStoreImpl(context, new Crypto(false, "legacy"), true, "store-key");
        store.putString("access_token", "token-123");
        store.putInt("user_id", 42);

        // A fresh instance with the same Crypto arguments and key must find both values through
        // storage, not through the first object's fields.
        PrefsStoreImpl reopened = new PrefsStoreImpl(context, new Crypto(false, "legacy"), true, "store-key");
        assertEquals("token-123", reopened.getAccessToken());
        assertEquals(42, reopened.getUserId());
        SharedPreferences encrypted = context.getSharedPreferences("d11_encrypted_prefs", Context.MODE_PRIVATE);
        assertTrue(encrypted.contains("access_token"));
        // The entry exists in the encrypted table, but its stored string must not contain the
        // plain token, so the value is transformed before it is written.
        assertFalse(encrypted.getString("access_token", "").contains("token-123"));
    }

    @Test
    public void migrateCopiesTheLegacyTableIntoTheEncryptedStore() {
        Crypto legacy = new Crypto(true, "legacy");
        PrefsStoreImpl before = new PrefsStoreImpl(context, legacy, false, "store-key");
        before.putString("team_name", "Strikers");
        before.putLong("last_seen", 99L);
        // This migrate runs on the instance built with the flag false.
        before.migrate();

        PrefsStoreImpl after = new PrefsStoreImpl(context, legacy, true, "store-key");
        // The earlier migrate left the encrypted table without team_name, so only the migrate on
        // the instance built with the flag true does the copy.
        assertFalse(after.contains("team_name"));
        after.migrate();

        assertTrue(after.contains("team_name"));
        assertEquals("Strikers", after.getTeamName());
        // The long written through putLong comes back as 99 through getLong, and its key lands in
        // the encrypted table.
        assertEquals(99L, after.getLong("last_seen", 0L));
        assertTrue(context.getSharedPreferences("d11_encrypted_prefs", Context.MODE_PRIVATE).contains("last_seen"));
    }
}
