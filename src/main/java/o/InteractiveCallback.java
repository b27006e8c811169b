/*
 * Receives an interactive result through onAction and a request record through onRecord.
 */
package o;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

public interface InteractiveCallback {

	void onAction(InteractiveResult tokenCallback);

	void onRecord(InteractiveRequestRecord recordCallBack);

}
