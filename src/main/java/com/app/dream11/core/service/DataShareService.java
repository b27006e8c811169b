/*
 * Exposes the signed-in user's session fields, read from the app's preference store, to another
 * app through a read-only content provider. A query must use exactly the configured content URI
 * and supply a projection. The provider then reads the store and requires that the SSO flag is
 * set, that the caller's first signing-certificate hash matches a configured value, and that a
 * refresh token is stored. It answers with a single row holding the requested columns. Insert,
 * update and delete change nothing, and getType returns null.
 */
package com.app.dream11.core.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

import app.SignatureUtils;
import common.Settings;
import o.AppGraph;
import o.TextChecks;
import o.PreferenceStore;

public class DataShareService extends ContentProvider {
    /**
     * Stays empty if onCreate cannot load the resource.
     */
    private String expectedUri = "";

    /**
     * Null until the first accepted query, then reassigned on each one.
     */
    private Settings session;

    @Override
    public boolean onCreate() {
        try {
            // content URI this provider answers to
            expectedUri = getContext().getResources().getString(2131886425);
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The match is on the whole URI string, so an extra path segment or query parameter makes
        // the query return null.
        if (uri != null && projection != null && expectedUri.equals(uri.toString())) {
            // Read when asked: Android makes the provider before the application's onCreate builds the store.
            session = AppGraph.from(getContext()).coreComponent().preferenceStore();
            return buildCursor(projection);
        }
        return null;
    }

    private Cursor buildCursor(String[] projection) {
        // The SSO flag is read from session, which query assigns just before calling this method.
        if (isSsoEnabled() && isCallerAllowed()) {
            if (this.session != null) {
                // Without a stored refresh token no cursor is returned, even if other fields are
                // present.
                if (!TextChecks.isEmpty(this.session.getString("refresh_token", ""))) {
                    MatrixCursor cursor = new MatrixCursor(projection);
                    // Unrecognised column names keep a null cell, so projection {"user_id", "x"}
                    // yields {stored id or "0", null}.
                    String[] values = new String[projection.length];
                    for (int i = 0; i < values.length; i++) {
                        try {
                            switch (projection[i]) {
                                case "access_token":
                                    values[i] = this.session.getString("access_token", "");
                                    break;
                                case "refresh_token":
                                    values[i] = this.session.getString("refresh_token", "");
                                    break;
                                case "user_id":
                                    // Defaults to "0", unlike the other fields, which default to
                                    // an empty string.
                                    values[i] = this.session.getString("user_id", "0");
                                    break;
                                case "email_id":
                                    values[i] = this.session.getString("email_id", "");
                                    break;
                                case "team_name":
                                    values[i] = this.session.getString("team_name", "");
                                    break;
                                case "mobile":
                                    values[i] = this.session.getString("mobile", "");
                                    break;
                                case "user_full_name":
                                    values[i] = this.session.getString("user_full_name", "");
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    }
                    cursor.addRow(values);
                    return cursor;
                }
            }
            return null;
        }
        return null;
    }

    private boolean isCallerAllowed() {
        try {
            // value the calling package must match
            String expectedCallingPackage = getContext().getString(2131886649);
            // A null calling package denies access.
            if (getCallingPackage() != null) {
                ArrayList<String> packages = SignatureUtils.getSignatureHashes(getContext(), getCallingPackage());
                // Only the first hash is compared; an empty list denies access.
                if (packages.size() > 0 && expectedCallingPackage.equals(packages.get(0))) {
                    return true;
                }

                return false;
            }
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
        return false;
    }

    private boolean isSsoEnabled() {
        // An absent flag counts as disabled.
        return Boolean.valueOf(this.session.getBoolean("is_sso_enabled", false));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Write operations change nothing: delete and update report zero rows, and insert returns
        // null.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
