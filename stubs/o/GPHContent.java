// Stand-in for the Giphy UI SDK's content request (not served): what a
// grid shows (trending, a search, emoji or the recently picked media) and, for the API's kinds, the
// HTTP request to the Giphy API that fetches it, and the lookup of one GIF by its id. The setting d11.giphyUrl (a system property) names
// the API's base URL (this machine unless set, as o.BaseUrls).
package o;

import android.net.Uri;

import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Images;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.ui.GPHRequestType;
import com.giphy.sdk.ui.Giphy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class GPHContent {
    private static final String BASE_URL_SETTING = "d11.giphyUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";
    private static final int PAGE_SIZE = 25;

    private MediaType mediaType = MediaType.gif;
    private GPHRequestType requestType = GPHRequestType.trending;
    private RatingType rating = RatingType.pg13;
    private String searchQuery = "";
    /** The API's base URL when this content was made: a page still queued later goes where it was asked. */
    private final String baseUrl = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);

    /** A search of the given kind of media. */
    public static GPHContent searchQuery(String search, MediaType mediaType) {
        GPHContent content = new GPHContent();
        content.requestType = GPHRequestType.search;
        content.searchQuery = search;
        content.mediaType = mediaType;
        return content;
    }

    /** The emoji set. */
    public static GPHContent emoji() {
        GPHContent content = new GPHContent();
        content.requestType = GPHRequestType.emoji;
        content.mediaType = MediaType.emoji;
        return content;
    }

    /** The media the user picked lately. */
    public static GPHContent recents() {
        GPHContent content = new GPHContent();
        content.requestType = GPHRequestType.recents;
        return content;
    }

    /** Sets the rating; r, unrated and nsfw are not offered and ask for pg13. */
    public GPHContent withRatingType(RatingType ratingType) {
        switch (ShortcutReporter.$SwitchMap$com$giphy$sdk$core$models$enums$RatingType[ratingType.ordinal()]) {
            case 1:
            case 2:
            case 3:
                this.rating = RatingType.pg13;
                break;
            default:
                this.rating = ratingType;
        }
        return this;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public GPHRequestType getRequestType() {
        return requestType;
    }

    public RatingType getRating() {
        return rating;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    /** Fetches one page from the offset (blocking): the API's media, or the recently picked ones. */
    public List<Media> query(int offset) throws IOException {
        Uri.Builder url = Uri.parse(baseUrl).buildUpon();
        switch (ShortcutReporter.$SwitchMap$com$giphy$sdk$ui$GPHRequestType[requestType.ordinal()]) {
            case 1:
                url.appendEncodedPath("v1/" + typePath() + "/trending");
                break;
            case 2:
                url.appendEncodedPath("v1/" + typePath() + "/search").appendQueryParameter("q", searchQuery);
                break;
            case 3:
                url.appendEncodedPath("v2/emoji");
                break;
            case 4:
                List<Media> recents = Giphy.recents.getMedia();
                return recents.subList(Math.min(offset, recents.size()), recents.size());
            default:
                url.appendEncodedPath("v1/text/animate").appendQueryParameter("m", searchQuery);
        }
        url.appendQueryParameter("rating", rating.name())
                .appendQueryParameter("offset", String.valueOf(offset))
                .appendQueryParameter("limit", String.valueOf(PAGE_SIZE));
        return parse(fetch(url.build().toString()));
    }

    /** Fetches one GIF by its media id (blocking), as the Giphy API's gifs/{id} answers it. */
    public static Media byId(String id) throws IOException {
        if (id.isEmpty()) {
            throw new IOException("No media id");
        }
        String url = Uri.parse(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL)).buildUpon()
                .appendEncodedPath("v1/gifs").appendPath(id).build().toString();
        List<Media> media = parse(fetch(url));
        if (media.isEmpty()) {
            throw new IOException("Giphy answer has no media " + id);
        }
        return media.get(0);
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Giphy request failed: HTTP " + connection.getResponseCode());
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private String typePath() {
        switch (mediaType) {
            case sticker:
                return "stickers";
            case text:
                return "text";
            case emoji:
                return "emoji";
            default:
                return "gifs";
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static List<Media> parse(String body) throws IOException {
        try {
            JSONObject answer = new JSONObject(body);
            // A search or list answers an array; a lookup by id answers the one media.
            JSONArray data = answer.optJSONObject("data") != null
                    ? new JSONArray().put(answer.getJSONObject("data")) : answer.optJSONArray("data");
            List<Media> media = new ArrayList<>();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                JSONObject original = item.optJSONObject("images") == null ? null
                        : item.getJSONObject("images").optJSONObject("original");
                Image image = original == null ? null : new Image(original.optString("url"),
                        original.optInt("width"), original.optInt("height"));
                MediaType type;
                try {
                    type = MediaType.valueOf(item.optString("type", "gif"));
                } catch (IllegalArgumentException unknown) {
                    type = MediaType.gif;
                }
                media.add(new Media(item.getString("id"), type, item.optString("title"), new Images(image)));
            }
            return media;
        } catch (JSONException e) {
            throw new IOException("Giphy answer not understood", e);
        }
    }
}
