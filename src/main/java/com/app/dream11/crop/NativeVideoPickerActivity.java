/*
 * Activity with no visible UI that lets the user pick a video through a system chooser and reports
 * the outcome to React Native. On API 30 and above it opens the chooser at once. Below that, it
 * first requests storage write permission and opens the chooser only on SUCCESS. The chosen URI is
 * resolved to a file path, and its name, MIME type and size go out in one NATIVE_PICKER_EVENT.
 * Every event it sends, success, cancel, missing permission or error, is followed by finish().
 */
package com.app.dream11.crop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.dream11.BaseActivity;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.File;

import io.reactivex.Observable;
import common.BridgeEvent;
import common.FileUtils;
import common.ReactContextHolder;
import common.EventEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import common.ReactEventEmitter;

public final class NativeVideoPickerActivity extends BaseActivity {
    /**
     * Matched in onActivityResult so only this chooser's result is handled.
     */
    private final int requestCode = 33;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // From API 30 the storage permission request is skipped and the chooser opens directly.
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), requestCode);
        } else {
            try {
                // Both subscription and callback run on the main thread, where starting the
                // chooser activity happens.
                final Disposable disposable = storagePermissionPolicy()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<PermissionEnum>) pe -> {
                            if (pe == PermissionEnum.SUCCESS) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("video/*");
                                startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), requestCode);
                            } else {
                                sendEvent("NATIVE_PICKER_PERMISSION_MISSING");
                            }
                        });
                // Kept in the inherited compositeDisposable alongside the activity's other
                // subscriptions.
                compositeDisposable.add(disposable);
            } catch (Exception e) {
                // A failure while setting up the permission request is reported as an error event,
                // which also finishes the activity.
                sendEvent("NATIVE_PICKER_EVENT_ERROR");
            }
        }

    }

    @Override
    public boolean shouldSetOrientation() {
        // Orientation is set on every SDK level except 26.
        return Build.VERSION.SDK_INT != 26;
    }

    private static Observable<PermissionEnum> storagePermissionPolicy() {
        Observable<PermissionEnum> policy = ServiceFactory.getInstance().platformService
                .get().permissions().requestStorageWritePermission();
        return policy;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with null data or another request code returns without sending any event or
        // finishing.
        if (resultCode == RESULT_OK) {
            Intent intent;
            if ((data != null) && requestCode == this.requestCode) {
                intent = data;
                // String.valueOf turns a null URI into the text "null", so handlePickedFile's null
                // check is never hit from here.
                String selectedVideoUri = String.valueOf(intent.getData());
                handlePickedFile(selectedVideoUri);
                return;
            }
        } else {
            sendEvent("NATIVE_PICKER_EVENT_CANCEL");
        }
    }

    private void handlePickedFile(String inputPath) {
        if (inputPath == null) {
            sendEvent("NATIVE_PICKER_EVENT_ERROR");
        } else {
            try {
                Context baseContext = getBaseContext();
                // Converts the content URI string into a file path, which the name, MIME type and
                // size below all depend on.
                String filePath = FileUtils.resolvePath(baseContext, inputPath);
                ReactContext reactContext = ReactContextHolder.reactContext((Context) this);
                WritableNativeMap writableArray = new WritableNativeMap();
                writableArray.putString("event", "NATIVE_PICKER_EVENT_SUCCESS");
                writableArray.putString("filePath", filePath);
                writableArray.putString("fileName", new File(filePath).getName());
                // The mime key is added only when a type is found, so the payload may lack it.
                if (FileUtils.mimeType(filePath) != null) {
                    writableArray.putString("mime", FileUtils.mimeType(filePath));
                }
                // Size in megabytes as bytes divided by 1,000,000, so 2,500,000 bytes gives "2.5".
                writableArray.putString("fileSize", String.valueOf((float) (new File(filePath).length()) / 1000000));
                EventEmitter.send(reactContext, "NATIVE_PICKER_EVENT", (BridgeEvent.Payload) new BridgeEvent.Payload.EventPayload(writableArray));
                finish();
            } catch (Exception e) {
                // Any exception during resolution or sending becomes an error event instead of a
                // success.
                sendEvent("NATIVE_PICKER_EVENT_ERROR");
            }
        }
    }

    /**
     * Sends a payload with the given event name and always the same cancel message, whatever the
     * event, then closes the activity.
     */
    private void sendEvent(String s) {
        ReactContext reactContext = ReactContextHolder.reactContext((Context) this);
        WritableNativeMap writableArray = new WritableNativeMap();
        writableArray.putString("event", s);
        writableArray.putString("message", "User cancelled Video selection");
        EventEmitter.send(reactContext, "NATIVE_PICKER_EVENT", (BridgeEvent.Payload) new BridgeEvent.Payload.EventPayload(writableArray));
        finish();
    }
}
