/*
 * Turns download-complete broadcasts into an RxJava stream of download ids. onReceive reads the
 * long extra "extra_download_id", drops a null intent or the -1 default, and passes the id to
 * emit, which pushes it into the PublishSubject that observe() returns. complete() ends that
 * stream for its current subscribers and releases it, so the next observe or emit starts a fresh
 * subject.
 */
package com.app.dream11.pdfviewer.pdfdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import shared.EventStream;

public final class PdfDownloadBroadcastReceiver extends BroadcastReceiver {
    private PublishSubject<Long> subject = PublishSubject.create();

    public final void complete() {
        PublishSubject<Long> publishSubject = getSubject();
        if (publishSubject != null) {
            publishSubject.onComplete();
        }
        subject = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Long downloadId = intent != null ? Long.valueOf(
                intent.getLongExtra("extra_download_id", -1)) : null;
        // -1 is the value getLongExtra returns when the extra is absent, so such broadcasts
        // produce no emission.
        if (downloadId != null && downloadId.longValue() != -1) {
            emit(downloadId.longValue());
        }
    }

    public final Observable<Long> observe() {
        return getSubject();
    }

    // Recreated lazily after complete() has released the previous subject.
    private final PublishSubject<Long> getSubject() {
        if (this.subject == null) {
            this.subject = PublishSubject.create();
        }
        return this.subject;
    }

    public final void emit(long downloadId) {
        PublishSubject<Long> publishSubject = getSubject();
        if (publishSubject != null) {
            publishSubject.onNext(Long.valueOf(downloadId));
        }
    }
}
