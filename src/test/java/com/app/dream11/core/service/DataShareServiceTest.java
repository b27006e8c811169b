/*
 * Checks that DataShareService answers a query with the stored access token, refresh token, mobile
 * and user id when the calling package is the partner app. Another installed package with a
 * different certificate gets null. The partner is recognised by the SHA-256 fingerprint of its
 * certificate, which partnerConfigured supplies through a ContextWrapper whose Resources answer
 * CALLER_SIGNATURE with it. Values are stored in DeviceProvider's settings and the session's pref
 * table before the provider is attached. Robolectric's ShadowContentProvider sets the calling
 * package before each query. The second test attaches the provider while the application's
 * coreComponent field is null, then checks it still reads the refresh token.
 */
package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentProvider;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.SignatureUtils;
import com.app.dream11.dream11.DreamApplication;
import common.Settings;
import o.DeviceProvider;

/** The token sharing provider answers the session's tokens and user id to the partner app whose signature the setting names, and to no other caller. */
@RunWith(RobolectricTestRunner.class)
public class DataShareServiceTest {
    /**
     * Resource id that the wrapped Resources in partnerConfigured answer with the partner
     * fingerprint; every other id falls through to the real resources.
     */
    private static final int CALLER_SIGNATURE = 2131886649;

    @Test
    public void onlyThePartnerAppGetsTheTokens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installed with a different certificate, so the refused caller below is a known package
        // whose signature does not match, not an unknown one.
        install(app, "com.other.app", "other certificate".getBytes(StandardCharsets.UTF_8));
        Settings settings = DeviceProvider.getInstance(app).getDatabase().getSettings();
        settings.putBoolean("is_sso_enabled", true);
        settings.putString("access_token", "access-1");
        settings.putString("refresh_token", "refresh-1");
        settings.putString("mobile", "9000000001");
        // The session keeps the signed-in user's id as text, as it stores every user field.
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", "1001");
        Context configured = partnerConfigured(app);

        DataShareService provider = new DataShareService();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.app.dream11Pro.datashare";
        provider.attachInfo(configured, info);
        ShadowContentProvider shadow = Shadow.extract(provider);
        Uri uri = Uri.parse("content://com.app.dream11Pro.datashare");
        // The assertions read columns by position, indexes 0 to 3, so the cursor must follow this
        // projection order.
        String[] projection = {"access_token", "refresh_token", "mobile", "user_id"};

        // The calling package is changed on the same provider between queries, so one instance is
        // checked for both callers.
        shadow.setCallingPackage("com.partner.app");
        // Try-with-resources closes the cursor after the assertions.
        try (Cursor cursor = provider.query(uri, projection, null, null, null)) {
            assertNotNull(cursor);
            assertTrue(cursor.moveToFirst());
            assertEquals("access-1", cursor.getString(0));
            assertEquals("refresh-1", cursor.getString(1));
            assertEquals("9000000001", cursor.getString(2));
            assertEquals("1001", cursor.getString(3));
        }

        shadow.setCallingPackage("com.other.app");
        // The refused caller gets null rather than an empty cursor.
        assertNull(provider.query(uri, projection, null, null, null));
    }

    @Test
    public void theProviderAndroidMakesBeforeTheAppStartsSharesTheTokens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Context configured = partnerConfigured(app);
        Settings settings = DeviceProvider.getInstance(app).getDatabase().getSettings();
        settings.putBoolean("is_sso_enabled", true);
        settings.putString("refresh_token", "refresh-2");

        // Android makes the manifest's providers before the application's onCreate builds its graph.
        Object graph = ReflectionHelpers.getField(app, "coreComponent");
        ReflectionHelpers.setField(app, "coreComponent", null);
        DataShareService provider = new DataShareService();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.app.dream11Pro.datashare";
        provider.attachInfo(configured, info);
        ReflectionHelpers.setField(app, "coreComponent", graph);

        ((ShadowContentProvider) Shadow.extract(provider)).setCallingPackage("com.partner.app");
        try (Cursor cursor = provider.query(Uri.parse("content://com.app.dream11Pro.datashare"),
                new String[] {"refresh_token"}, null, null, null)) {
            // moveToFirst must succeed, so the answer has a row even though only the refresh token
            // was stored in this test.
            assertTrue(cursor.moveToFirst());
            assertEquals("refresh-2", cursor.getString(0));
        }
    }

    /** Installs the partner app and gives a context whose setting names the partner's certificate. */
    private static Context partnerConfigured(Application app) throws Exception {
        byte[] partnerCertificate = "partner certificate".getBytes(StandardCharsets.UTF_8);
        install(app, "com.partner.app", partnerCertificate);
        // SHA-256 of the same bytes given to install, turned into text by SignatureUtils.toHex, so
        // the partner's installed signature and this value describe one certificate.
        String partnerFingerprint = SignatureUtils.toHex(MessageDigest.getInstance("SHA-256").digest(partnerCertificate));
        // Everything except resource strings comes from the application.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                Resources base = super.getResources();
                // A new Resources on the base assets, display metrics and configuration, so only
                // getString behaves differently.
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == CALLER_SIGNATURE ? partnerFingerprint : super.getString(id);
                    }
                };
            }
        };
    }

    /**
     * Registers the package in Robolectric's package manager with exactly one signature made from
     * the given bytes.
     */
    private static void install(Application app, String packageName, byte[] certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.signatures = new Signature[] {new Signature(certificate)};
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
