/*
 * Runs as a background job that logs two analytics values: this app's own package name, and the
 * version name of one other installed package looked up by a fixed package name. The constructor
 * stores both the package name and the package manager in static fields that doWork reads, so each
 * run uses whatever the latest worker construction set.
 */
package com.amazon.apay.hardened.worker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.AnalyticsLogger;

public class StorePackageVersionWorker extends Worker {
  public static String packageName;
  public static PackageManager packageManager;

  public StorePackageVersionWorker(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
    packageName = context.getPackageName();
    packageManager = context.getPackageManager();
  }

  @Override
  @NonNull
  public ListenableWorker.Result doWork() {

    AnalyticsLogger.log("appId", packageName);
    String versionName = null;
    try {
      PackageInfo info = packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0);
      versionName = info.versionName;
    } catch (PackageManager.NameNotFoundException nnf) {
      // Shopping app not installed; the version stays null.
    }
    // This is called even when the package is missing, in which case the value passed is null.
    AnalyticsLogger.log("amazonShoppingIndiaAppVersion", versionName);

    return ListenableWorker.Result.success();
  }
}
