package o;

import android.content.Context;

/**
 * What PathFactory provides, built from the context and the PathConfig; it holds nothing of its own.
 */
public class PathDataHolder {
    public PathDataHolder(Context context, PathConfig config) {
    }
}
