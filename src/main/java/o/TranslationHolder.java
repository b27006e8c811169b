/*
 * Gson-mapped wrapper that reads the JSON key data into a TranslationData field, which stays null
 * when the key is absent.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TranslationHolder {
    @Expose
    @SerializedName(value = "data")
    private TranslationData data;

    public final TranslationData getData() {
        return data;
    }
}
