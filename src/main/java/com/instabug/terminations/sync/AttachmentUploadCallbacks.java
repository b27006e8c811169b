/*
 * Adapts a request's raw callbacks for a termination attachment upload. It logs each outcome, then
 * passes it on to the wrapped callbacks, reporting the attachment itself on success instead of the
 * server response.
 */
package com.instabug.terminations.sync;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.library.model.Attachment;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

public final class AttachmentUploadCallbacks implements Request.Callbacks {
    final Request.Callbacks callbacks;
    final Attachment attachment;

    AttachmentUploadCallbacks(Request.Callbacks callbacks, Attachment attachment) {
        this.callbacks = callbacks;
        this.attachment = attachment;
    }

    public void handleSucceeded(RequestResponse response) {
        ExtensionsKt.logVerbose("Uploading termination attachment succeeded");
        // The response is dropped; callers get the same attachment they supplied, so they can tell
        // which upload finished.
        callbacks.onSucceeded(attachment);
    }

    public void handleFailed(Throwable throwable) {
        // A null throwable is logged as "null" and still forwarded unchanged.
        ExtensionsKt.logVerbose("Uploading termination attachment failed with error " + ((throwable == null) ? null : throwable.getMessage()));
        callbacks.onFailed(throwable);
    }

    @Override
    public void onSucceeded(Object obj) {
        // The cast assumes the request layer delivers a RequestResponse; any other type throws
        // ClassCastException.
        handleSucceeded((RequestResponse) obj);
    }

    @Override
    public void onFailed(Object obj) {
        handleFailed((Throwable) obj);
    }
}
