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

import common.AsyncSource;
import common.EventPayloads;
import common.MediaFileUtils;
import common.ReactContextProvider;
import common.ReactEventEmitter;
import common.SchedulerProvider;
import common.SubscriptionHandle;
import common.ValueConsumer;

public final class NativeVideoPickerActivity extends BaseActivity {
    private final int requestCode = 33;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), requestCode);
        } else {
            try {
                final SubscriptionHandle disposable = storagePermissionPolicy()
                        .subscribeOn(SchedulerProvider.scheduler())
                        .observeOn(SchedulerProvider.scheduler())
                        .subscribe((ValueConsumer<PermissionEnum>) pe -> {
                            if (pe == PermissionEnum.SUCCESS) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("video/*");
                                startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), requestCode);
                            } else {
                                sendEvent("NATIVE_PICKER_PERMISSION_MISSING");
                            }
                        });
                compositeDisposable.add(disposable);
            } catch (Exception e) {
                sendEvent("NATIVE_PICKER_EVENT_ERROR");
            }
        }

    }

    @Override
    public boolean shouldSetOrientation() {
        return Build.VERSION.SDK_INT != 26;
    }

    private static AsyncSource<PermissionEnum> storagePermissionPolicy() {
        AsyncSource<PermissionEnum> policy = ServiceFactory.getInstance().platformService
                .getPermissionHelper().requestStorageWritePermission();
        return policy;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Intent intent;
            if ((data != null) && requestCode == this.requestCode) {
                intent = data;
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
                String filePath = MediaFileUtils.resolvePath(baseContext, inputPath);
                ReactContext reactContext = ReactContextProvider.from((Context) this);
                WritableNativeMap writableArray = new WritableNativeMap();
                writableArray.putString("event", "NATIVE_PICKER_EVENT_SUCCESS");
                writableArray.putString("filePath", filePath);
                writableArray.putString("fileName", new File(filePath).getName());
                if (MediaFileUtils.getMimeType(filePath) != null) {
                    writableArray.putString("mime", MediaFileUtils.getMimeType(filePath));
                }
                writableArray.putString("fileSize", String.valueOf((float) (new File(filePath).length()) / 1000000));
                ReactEventEmitter.emitEvent(reactContext, "NATIVE_PICKER_EVENT", (EventPayloads.Payload) new EventPayloads.Payload.MapPayload(writableArray), false, 8);
                finish();
            } catch (Exception e) {
                sendEvent("NATIVE_PICKER_EVENT_ERROR");
            }
        }
    }

    private void sendEvent(String s) {
        ReactContext reactContext = ReactContextProvider.from((Context) this);
        WritableNativeMap writableArray = new WritableNativeMap();
        writableArray.putString("event", s);
        writableArray.putString("message", "User cancelled Video selection");
        ReactEventEmitter.emitEvent(reactContext, "NATIVE_PICKER_EVENT", (EventPayloads.Payload) new EventPayloads.Payload.MapPayload(writableArray), false, 8);
        finish();
    }
}
