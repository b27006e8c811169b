package com.amazon.apay.hardened.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** WorkManager runs the probe. */
@RunWith(RobolectricTestRunner.class)
public class StorePackageVersionWorkerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WorkManager.initialize(context, new Configuration.Builder().build());
    }

    private WorkInfo runProbe() throws Exception {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(StorePackageVersionWorker.class);
        WorkManager.getInstance(context).enqueue(request).getResult().get();
        long end = System.currentTimeMillis() + 60_000;
        WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(request.getId()).get();
        while (!info.getState().isFinished() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            info = WorkManager.getInstance(context).getWorkInfoById(request.getId()).get();
        }
        return info;
    }

    @Test
    public void recordsTheInstalledShoppingAppVersion() throws Exception {
        PackageInfo shopping = new PackageInfo();
        shopping.packageName = "in.amazon.mShop.android.shopping";
        shopping.versionName = "26.4.0.100";
        shadowOf(context.getPackageManager()).installPackage(shopping);

        WorkInfo info = runProbe();

        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsLogger")) {
            logged.add(item.msg);
        }
        assertTrue(logged.toString(), logged.contains("appId=" + context.getPackageName()));
        assertTrue(logged.toString(), logged.contains("amazonShoppingIndiaAppVersion=26.4.0.100"));
    }
}
