/*
 * Exposes platform services inherited from the base class for file downloads, storage-write
 * permission requests, PDF lookup and sharing, and download status, and stores long values in the
 * device preference store reached through the injected app data provider. Each method checks its
 * non-primitive arguments, then delegates with no caching or state of its own.
 */
package app;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.IAppDataProvider;

public final class PlatformServicesRepository extends BaseRepository {
    private final IAppDataProvider appDataProvider;

    public PlatformServicesRepository(ServiceProvider serviceProvider, IAppDataProvider appDataProvider) {
        super(appDataProvider, serviceProvider);
        Checks.checkParameter(serviceProvider, "serviceProvider");
        Checks.checkParameter(appDataProvider, "appDataProvider");
        this.appDataProvider = appDataProvider;
    }

    public final long downloadFile(String url) {
        Checks.checkParameter(url, "url");
        return platformServices.downloadFile(url);
    }

    public final AsyncResult<PermissionEnum> askForStorageWritePermission() {
        AsyncResult<PermissionEnum> permissionResult = platformServices.askForStorageWritePermission();
        // The permission result is asserted non-null before it is returned.
        Checks.checkExpressionValue(permissionResult, "platformServices.askForStorageWritePermission()");
        return permissionResult;
    }

    public final boolean sharePdf(PdfFile pdf) {
        Checks.checkParameter(pdf, "pdf");
        Boolean shared = platformServices.sharePdf(pdf);
        // The boxed result must be non-null; it is then unboxed to a primitive boolean.
        Checks.checkExpressionValue(shared, "platformServices.sharePdf(pdf)");
        return shared.booleanValue();
    }

    public final PdfFile getPdf(String url) {
        Checks.checkParameter(url, "url");
        return platformServices.getPdf(url);
    }

    public final int getDownloadStatus(long downloadId) {
        // The primitive id is boxed because the delegate takes a Long.
        return platformServices.getDownloadStatus(Long.valueOf(downloadId));
    }

    public final void saveLong(String key, long value) {
        Checks.checkParameter(key, "key");
        this.appDataProvider.getDevice().getStorage().getPreferences().putLong(key, value);
    }

    public final Long getLong(String key) {
        Checks.checkParameter(key, "key");
        PreferenceStore prefs = this.appDataProvider.getDevice().getStorage().getPreferences();
        Checks.checkExpressionValue(prefs, "sharePrefs");
        // Passes 0L as the fallback value for the lookup.
        return PreferenceStoreExtensions.getLongWithDefaults(prefs, key, 0L, 2, null);
    }
}
