/*
 * Single-method callback; implementers receive each event passed to onEvent.
 */
package o;

import ai.haptik.android.wrapper.sdk.a;

public interface SdkEventListener {

    void onEvent(a sdkEvent);

}
