/*
 * Turns a push message into a Bundle by parsing its content string and logs the success or failure
 * of the parse.
 */
package o;

import android.os.Bundle;

import com.xiaomi.mipush.sdk.MiPushMessage;

public class PushMessageToBundle implements BundleMapper {
    @Override
    public Bundle map(Object obj) {
        return toBundle((MiPushMessage) obj);
    }

    public Bundle toBundle(MiPushMessage message) {
        try {
            Bundle bundle = PushPayloadParser.parse(message.getContent());
            String TAG = PushLogTags.TAG;
            PushLog.success();
            return bundle;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String TAG2 = PushLogTags.TAG;
            PushLog.failure();
            return null;
        }
    }
}
