package o;

import android.content.Context;

/**
 * Server texts that name a string resource are shown in the app's language: a text that is the
 * name of a string resource resolves to that string, any other text stays as it is.
 */
public final class MessageResourceTable {
    private MessageResourceTable() {
    }

    public static String resolve(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        int id = context.getResources().getIdentifier(text, "string", context.getPackageName());
        return id == 0 ? text : context.getString(id);
    }

    public static String getLocalisedString(Context context, String enKey) {
        return resolve(context, enKey);
    }
}
