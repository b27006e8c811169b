package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the PhonePe Intent SDK (vendor repository, not served): the members the app calls.
 * The PhonePe app counts as present only when a package named com.phonepe.app is installed; a
 * transaction intent is handed to that app, which answers in the caller's onActivityResult. No
 * payment is ever completed here.
 */
public final class PhonePe {
    static final String PHONEPE_PACKAGE = "com.phonepe.app";

    private static Context context;

    private PhonePe() {
    }

    public static void init(Context context) {
        PhonePe.context = context.getApplicationContext();
    }

    private static boolean isAppInstalled() throws PhonePeInitException {
        if (context == null) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        try {
            context.getPackageManager().getPackageInfo(PHONEPE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Answers PHONEPE_APP_NOT_INSTALLED without the app; with it, whether a UPI account is set up (none here). */
    public static void checkAvailability(AvailabilityCheckRequest request, CheckPhonePeAvailabilityCallback callback)
            throws PhonePeInitException {
        if (!isAppInstalled()) {
            callback.onResponse(false, "PHONEPE_APP_NOT_INSTALLED");
        } else {
            callback.onResponse(false, "UPI_NOT_REGISTERED");
        }
    }

    /** No UPI account is registered in the stand-in. */
    public static void isUPIAccountRegistered(ShowPhonePeCallback callback) throws PhonePeInitException {
        isAppInstalled();
        callback.onResponse(false);
    }

    public static Intent getTransactionIntent(TransactionRequest request) throws PhonePeInitException {
        isAppInstalled();
        Intent intent = new Intent("com.phonepe.intent.action.TRANSACTION");
        intent.setPackage(PHONEPE_PACKAGE);
        intent.putExtra("data", request.getData());
        intent.putExtra("checksum", request.getChecksum());
        intent.putExtra("url", request.getUrl());
        for (java.util.Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            intent.putExtra("header_" + header.getKey(), header.getValue());
        }
        return intent;
    }
}
