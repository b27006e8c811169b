/*
 * Reads the five UTM values from Settings on every getParams call. It returns them as name-value
 * pairs in a UTMParams, in the order source, medium, campaign, content, term.
 */
package o;

import com.app.dream11.dream11.UTMParams;
import com.app.dream11.utils.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import common.Settings;

/** The UTM parameters the app was opened with, as the attribution kept them in the settings. */
public final class UtmStore {
    private final Settings settings;

    public UtmStore(Settings settings) {
        this.settings = settings;
    }

    public UTMParams getParams() {
        // Nothing is cached, so a later change in the settings shows in the next call. No value is
        // checked before it is added.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new NameValuePair("utm_source", settings.getUtmSource()));
        pairs.add(new NameValuePair("utm_medium", settings.getUtmMedium()));
        pairs.add(new NameValuePair("utm_campaign", settings.getUtmCampaign()));
        pairs.add(new NameValuePair("utm_content", settings.getUtmContent()));
        pairs.add(new NameValuePair("utm_term", settings.getUtmTerm()));
        return new UTMParams(pairs);
    }
}
