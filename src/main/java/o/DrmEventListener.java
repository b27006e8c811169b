/*
 * Receives MediaDrm events and forwards the callback, the session id bytes and the event type to
 * clickPressedItem.access$5000, without passing on the extra and data arguments.
 */
package o;

import android.media.MediaDrm;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final getOpticalInsets.values callback;
    public final clickPressedItem item;

    public DrmEventListener(clickPressedItem item2, getOpticalInsets.values values) {
        this.item = item2;
        this.callback = values;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i2, byte[] bArr2) {
        clickPressedItem.access$5000(this.callback, bArr, i);
    }
}
