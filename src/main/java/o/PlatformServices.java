package o;

import android.content.Context;
import android.content.Intent;

import com.app.dream11.dream11.DreamApplication;

/** What the features ask of the platform: the app's texts and the system share sheet. */
public interface PlatformServices {

    default Context getPlatformContext() {
        return DreamApplication.getInstance();
    }

    default String getString(int stringId) {
        return getPlatformContext().getString(stringId);
    }

    default String getString(int stringId, Object... format) {
        return getPlatformContext().getString(stringId, format);
    }

    /** Opens the system chooser to share the text, with the subject where the target takes one. */
    default void share(String subject, String text) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        getPlatformContext().startActivity(Intent.createChooser(send, subject)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
