package com.datadog.android.core.internal.net;

/**
 * Stand-in for the upload result of Datadog's Android SDK (com.datadoghq:dd-sdk-android, not
 * served): only SUCCESS, the status o.SuccessUploader answers.
 */
public enum UploadStatus {
    SUCCESS
}
