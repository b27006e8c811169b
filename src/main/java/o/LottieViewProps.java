/*
 * Buffers React Native prop values for a LottieAnimationView and pushes them to the view in one
 * apply call. Setters only record values. apply applies them in a fixed order: text replacements,
 * inline JSON, named animation, progress, looping, speed, scale type, render mode, image folder,
 * composition caching, then color filters. Most recorded values are cleared once applied, so a
 * later apply repeats only what was set since. Text delegate entries and color filters are not
 * cleared and are re-applied on every call.
 */
package o;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.TextDelegate;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.facebook.react.bridge.ColorPropConverter;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

// Collects property changes and applies them to the animation view in one pass
public class LottieViewProps {
    /**
     * Separate from animationName, so that setting a null name still triggers a setAnimation call.
     */
    private boolean animationPending;
    private ReadableArray colorFilters;
    private String imageAssetsFolder;
    private ReadableArray textDelegateEntries;
    /**
     * A null field means no change is pending for that property.
     */
    private Float progress = null;
    private String animationName = null;
    private String animationJson = null;
    private Float speed = null;
    private Boolean loop = null;
    private ImageView.ScaleType scaleType = null;
    private RenderMode renderMode = null;
    private Boolean cacheComposition = null;
    /**
     * Held weakly so that these props never keep the view alive; apply does nothing once the view
     * has been collected.
     */
    private final WeakReference<LottieAnimationView> animationView;

    public LottieViewProps(LottieAnimationView lottieAnimationView) {
        this.animationView = new WeakReference<>(lottieAnimationView);
    }

    public void setAnimation(String animationName) {
        this.animationName = animationName;
        this.animationPending = true;
    }

    public void setAnimationJson(String animationJson) {
        // No flag is needed here, because a non-null JSON string is itself the pending marker.
        this.animationJson = animationJson;
    }

    public void setProgress(Float progress) {
        this.progress = progress;
    }

    public void setSpeed(float speed) {
        this.speed = Float.valueOf(speed);
    }

    public void setLoop(boolean loop) {
        this.loop = Boolean.valueOf(loop);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
    }

    public void setImageAssetsFolder(String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }

    public void setCacheComposition(boolean cacheComposition) {
        this.cacheComposition = Boolean.valueOf(cacheComposition);
    }

    public void setColorFilters(ReadableArray colorFilters) {
        this.colorFilters = colorFilters;
    }

    public void setTextDelegateEntries(ReadableArray textDelegateEntries) {
        this.textDelegateEntries = textDelegateEntries;
    }

    public void apply() {
        LottieAnimationView lottieAnimationView = this.animationView.get();
        if (lottieAnimationView == null) {
            return;
        }
        ReadableArray entries = this.textDelegateEntries;
        // Shared index, used later by the color filter loop.
        int i = 0;
        if (entries != null && entries.size() > 0) {
            // A new TextDelegate is built on each apply, and every entry's find text is replaced
            // with its replace text.
            TextDelegate textDelegate = new TextDelegate(lottieAnimationView);
            for (int index = 0; index < this.textDelegateEntries.size(); index++) {
                ReadableMap entry = this.textDelegateEntries.getMap(index);
                textDelegate.setText(entry.getString("find"), entry.getString("replace"));
            }
            lottieAnimationView.setTextDelegate(textDelegate);
        }
        String json = this.animationJson;
        if (json != null) {
            // The JSON string's hashCode, written in decimal, serves as the cache key, so
            // identical JSON strings share a key.
            lottieAnimationView.setAnimationFromJson(json, Integer.toString(json.hashCode()));
            this.animationJson = null;
        }
        if (this.animationPending) {
            lottieAnimationView.setAnimation(this.animationName);
            this.animationPending = false;
        }
        Float newProgress = this.progress;
        if (newProgress != null) {
            lottieAnimationView.setProgress(newProgress.floatValue());
            this.progress = null;
        }
        Boolean newLoop = this.loop;
        if (newLoop != null) {
            // true maps to repeat count -1 (repeat forever) and false maps to 0 (play once).
            lottieAnimationView.setRepeatCount(newLoop.booleanValue() ? -1 : 0);
            this.loop = null;
        }
        Float newSpeed = this.speed;
        if (newSpeed != null) {
            lottieAnimationView.setSpeed(newSpeed.floatValue());
            this.speed = null;
        }
        ImageView.ScaleType scaleType = this.scaleType;
        if (scaleType != null) {
            lottieAnimationView.setScaleType(scaleType);
            this.scaleType = null;
        }
        RenderMode renderMode = this.renderMode;
        if (renderMode != null) {
            lottieAnimationView.setRenderMode(renderMode);
            this.renderMode = null;
        }
        String folder = this.imageAssetsFolder;
        if (folder != null) {
            lottieAnimationView.setImageAssetsFolder(folder);
            this.imageAssetsFolder = null;
        }
        Boolean newCacheComposition = this.cacheComposition;
        if (newCacheComposition != null) {
            lottieAnimationView.setCacheComposition(newCacheComposition.booleanValue());
            this.cacheComposition = null;
        }
        ReadableArray filters = this.colorFilters;
        if (filters != null && filters.size() > 0) {
            while (i < this.colorFilters.size()) {
                ReadableMap colorFilter = this.colorFilters.getMap(i);
                // A keypath such as "a.b" becomes ["a", "b", "**"]. Pattern.quote is needed
                // because split takes a regex, where an unescaped dot matches any character.
                KeyPath keyPath = new KeyPath(new StringBuilder().append(colorFilter.getString("keypath")).append(".**").toString().split(Pattern.quote(".")));
                // A map-typed color is resolved against the view's context through
                // ColorPropConverter; otherwise the color is read as a plain int.
                LottieValueCallback valueCallback = new LottieValueCallback<>(new SimpleColorFilter(colorFilter.getType("color") == ReadableType.Map ? ColorPropConverter.getColor(colorFilter.getMap("color"), lottieAnimationView.getContext()).intValue() : colorFilter.getInt("color")));
                lottieAnimationView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, valueCallback);
                i++;
            }
        }
    }
}
