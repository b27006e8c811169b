/*
 * Narrows the return type of the inherited option and model methods listed here to
 * AppRequestBuilder, so chained calls keep this subclass's type. Each apply or build override
 * calls a load method, and each load method calls the base implementation through super and casts
 * the result. Going through super is what stops an override and its load method from calling each
 * other without end. Because apply overrides return an AppRequestBuilder as
 * TrustedWebActivityDisplayMode$_CC, BaseRequestBuilder is a subtype of that type.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends BaseRequestBuilder implements Cloneable {
    /**
     * Passes all four arguments to the base constructor unchanged; the class adds no state of its
     * own.
     */
    AppRequestBuilder(Glide glide, BrowserActionItem item, Class class1, Context context) {
        super(glide, item, class1, context);
    }

    // Overrides of the base option methods delegate to the typed variants below.
    @Override
    public TrustedWebActivityDisplayMode$_CC applyTypedCc(TrustedWebActivityDisplayMode$_CC options) {
        // Unlike its neighbours, applyTypedCc reaches the base buildTypedCc, not applyTypedCc,
        // through loadTypedCc, the same path buildTypedCc takes.
        return loadTypedCc(options);
    }

    @Override
    public BaseRequestBuilder buildBoxedInt(Integer n) {
        return loadBoxedInt(n);
    }

    /**
     * buildObject, buildString, buildUri, buildFile and buildBoxedInt each take one argument of a
     * different type and return through the matching load method.
     */
    @Override
    public BaseRequestBuilder buildObject(Object o) {
        return loadObject(o);
    }

    @Override
    public BaseRequestBuilder buildProviderAlt(ResultCallback callback) {
        return loadProviderAlt(callback);
    }

    @Override
    public BaseRequestBuilder buildStyle(RequestStyle style) {
        return loadStyle(style);
    }

    /**
     * applyInt, applyIntAlt and applyResourceId each keep their own base method; none shares a
     * path with another.
     */
    @Override
    public TrustedWebActivityDisplayMode$_CC applyInt(int n) {
        return loadInt(n);
    }

    /**
     * buildSelf and applySelf both end in the base buildSelf via loadSelf, and clone does too.
     */
    @Override
    public BaseRequestBuilder buildSelf() {
        return loadSelf();
    }

    /**
     * applyCopy, applySecond, applyAlt, applyThird, applyNoArgs and applyDefault take no arguments
     * and each reach the base method with the same suffix.
     */
    @Override
    public TrustedWebActivityDisplayMode$_CC applyCopy() {
        return loadCopy();
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applySecond() {
        return loadSecond();
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyAlt() {
        return loadAlt();
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyFloat(float n) {
        return loadFloat(n);
    }

    /**
     * applyDrawable and applyDrawableAlt stay separate, each reaching its own base method.
     */
    @Override
    public TrustedWebActivityDisplayMode$_CC applyDrawable(Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyPriority(Priority priority) {
        return loadPriority(priority);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyClass(Class class1) {
        return loadClass(class1);
    }

    /**
     * The raw override accepts any option and value; loadWithModel below adds a type parameter
     * that ties the value's type to the option's.
     */
    @Override
    public TrustedWebActivityDisplayMode$_CC applyWithModel(BrowserActionsFallbackMenuUi$3 option, Object value) {
        return loadWithModel(option, value);
    }

    /**
     * Listener overrides take raw listener types, while loadListener and loadListeners declare
     * listeners parameterised with Bitmap.
     */
    @Override
    public TrustedWebActivityDisplayMode$_CC applyListener(BrowserActionsFallbackMenuUi$BrowserActionsFallMenuUiListener listener) {
        return loadListener(listener);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyBooleanAlt(boolean b) {
        return loadBooleanAlt(b);
    }

    @Override
    public BaseRequestBuilder buildUri(Uri uri) {
        return loadUri(uri);
    }

    @Override
    public BaseRequestBuilder buildProvider(ResultCallback callback) {
        return loadProvider(callback);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyIntAlt(int n) {
        return loadIntAlt(n);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyAction(ResourceKey key) {
        return loadAction(key);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyListeners(BrowserActionsFallbackMenuUi$BrowserActionsFallMenuUiListener[] array) {
        return loadListeners(array);
    }

    @Override
    public BaseRequestBuilder buildFloatAlt(float n) {
        return loadFloatAlt(n);
    }

    @Override
    public BaseRequestBuilder buildFile(File file) {
        return loadFile(file);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applySelf() {
        return loadSelf();
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyThird() {
        return loadThird();
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyBoolean(boolean b) {
        return loadBoolean(b);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyNoArgs() {
        return loadNoArgs();
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyResourceId(int n) {
        return loadResourceId(n);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyDrawableAlt(Drawable drawable) {
        return loadDrawableAlt(drawable);
    }

    @Override
    public BaseRequestBuilder buildTypedCc(TrustedWebActivityDisplayMode$_CC options) {
        return loadTypedCc(options);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyDefault() {
        return loadDefault();
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applySize(int n, int n2) {
        return loadSize(n, n2);
    }

    /**
     * DecodeFormat and DownsampleStrategy values go unchanged to the base methods of the same
     * name.
     */
    @Override
    public TrustedWebActivityDisplayMode$_CC applyDecodeFormat(DecodeFormat decodeFormat) {
        return loadDecodeFormat(decodeFormat);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyDownsample(DownsampleStrategy downsampleStrategy) {
        return loadDownsample(downsampleStrategy);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyTask(BrowserServiceFileProvider$FileSaveTask task) {
        return loadTask(task);
    }

    @Override
    public TrustedWebActivityDisplayMode$_CC applyBooleanFlag(boolean b) {
        return loadBooleanFlag(b);
    }

    /**
     * Keeps the deprecation mark on both entry points.
     */
    @Override
    @Deprecated
    public TrustedWebActivityDisplayMode$_CC applyListenersDeprecated(BrowserActionsFallbackMenuUi$BrowserActionsFallMenuUiListener[] array) {
        return loadListenersDeprecated(array);
    }

    @Override
    public BaseRequestBuilder buildString(String s) {
        return loadString(s);
    }

    /**
     * From here down, each load method is the typed entry point: it calls the paired base method
     * with super and casts to AppRequestBuilder, so a base result of any other type throws
     * ClassCastException at the cast.
     */
    public AppRequestBuilder<TranscodeType> loadFloat(float n) {
        // Example: builder.loadFloat(0.5f).loadPriority(p) chains on AppRequestBuilder, while the
        // base applyFloat alone would return TrustedWebActivityDisplayMode$_CC.
        return (AppRequestBuilder)super.applyFloat(n);
    }

    public AppRequestBuilder<TranscodeType> loadBoolean(boolean b) {
        return (AppRequestBuilder)super.applyBoolean(b);
    }

    public AppRequestBuilder<TranscodeType> loadBooleanAlt(boolean b) {
        return (AppRequestBuilder)super.applyBooleanAlt(b);
    }

    public AppRequestBuilder<TranscodeType> loadBooleanFlag(boolean b) {
        return (AppRequestBuilder)super.applyBooleanFlag(b);
    }

    public AppRequestBuilder<TranscodeType> loadTask(BrowserServiceFileProvider$FileSaveTask task) {
        return (AppRequestBuilder)super.applyTask(task);
    }

    public AppRequestBuilder<TranscodeType> loadPriority(Priority priority) {
        return (AppRequestBuilder)super.applyPriority(priority);
    }

    public AppRequestBuilder<TranscodeType> loadDrawable(Drawable drawable) {
        return (AppRequestBuilder)super.applyDrawable(drawable);
    }

    public AppRequestBuilder<TranscodeType> loadInt(int n) {
        return (AppRequestBuilder)super.applyInt(n);
    }

    public AppRequestBuilder<TranscodeType> loadDrawableAlt(Drawable drawable) {
        return (AppRequestBuilder)super.applyDrawableAlt(drawable);
    }

    public AppRequestBuilder<TranscodeType> loadResourceId(int n) {
        return (AppRequestBuilder)super.applyResourceId(n);
    }

    public AppRequestBuilder<TranscodeType> loadSize(int n, int n2) {
        return (AppRequestBuilder)super.applySize(n, n2);
    }

    public AppRequestBuilder<TranscodeType> loadIntAlt(int n) {
        return (AppRequestBuilder)super.applyIntAlt(n);
    }

    public AppRequestBuilder<TranscodeType> loadAction(ResourceKey key) {
        return (AppRequestBuilder)super.applyAction(key);
    }

    /**
     * The type parameter Y makes an option for one value type reject a value of another type at
     * compile time.
     */
    public <Y> AppRequestBuilder<TranscodeType> loadWithModel(BrowserActionsFallbackMenuUi$3<Y> option, Y y) {
        return (AppRequestBuilder)super.applyWithModel(option, y);
    }

    public AppRequestBuilder<TranscodeType> loadClass(Class<?> class1) {
        return (AppRequestBuilder)super.applyClass(class1);
    }

    public AppRequestBuilder<TranscodeType> loadDecodeFormat(DecodeFormat decodeFormat) {
        return (AppRequestBuilder)super.applyDecodeFormat(decodeFormat);
    }

    public AppRequestBuilder<TranscodeType> loadDownsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder)super.applyDownsample(downsampleStrategy);
    }

    public AppRequestBuilder<TranscodeType> loadCopy() {
        return (AppRequestBuilder)super.applyCopy();
    }

    public AppRequestBuilder<TranscodeType> loadDefault() {
        return (AppRequestBuilder)super.applyDefault();
    }

    public AppRequestBuilder<TranscodeType> loadAlt() {
        return (AppRequestBuilder)super.applyAlt();
    }

    public AppRequestBuilder<TranscodeType> loadSecond() {
        return (AppRequestBuilder)super.applySecond();
    }

    public AppRequestBuilder<TranscodeType> loadListener(BrowserActionsFallbackMenuUi$BrowserActionsFallMenuUiListener<Bitmap> browserActionsFallMenuUiListener) {
        return (AppRequestBuilder)super.applyListener(browserActionsFallMenuUiListener);
    }

    /**
     * Varargs; the array goes to the base applyListeners as passed.
     */
    public AppRequestBuilder<TranscodeType> loadListeners(BrowserActionsFallbackMenuUi$BrowserActionsFallMenuUiListener<Bitmap>... array) {
        return (AppRequestBuilder)super.applyListeners(array);
    }

    @Deprecated
    public AppRequestBuilder<TranscodeType> loadListenersDeprecated(BrowserActionsFallbackMenuUi$BrowserActionsFallMenuUiListener<Bitmap>... array) {
        return (AppRequestBuilder)super.applyListenersDeprecated(array);
    }

    public AppRequestBuilder<TranscodeType> loadThird() {
        return (AppRequestBuilder)super.applyThird();
    }

    public AppRequestBuilder<TranscodeType> loadNoArgs() {
        return (AppRequestBuilder)super.applyNoArgs();
    }

    /**
     * Calls super.buildTypedCc, not applyTypedCc, so both typed-options entry points converge on
     * one base method.
     */
    public AppRequestBuilder<TranscodeType> loadTypedCc(TrustedWebActivityDisplayMode$_CC<?> options) {
        return (AppRequestBuilder)super.buildTypedCc(options);
    }

    /**
     * The style's second type argument is bounded by ? super TranscodeType, so only styles that
     * accept this builder's type parameter compile.
     */
    public AppRequestBuilder<TranscodeType> loadStyle(RequestStyle<?, ? super TranscodeType> style) {
        return (AppRequestBuilder)super.buildStyle(style);
    }

    /**
     * loadProvider and loadProviderAlt take a ResultCallback typed with TranscodeType and reach
     * buildProvider and buildProviderAlt in the base.
     */
    public AppRequestBuilder<TranscodeType> loadProvider(ResultCallback<TranscodeType> callback) {
        return (AppRequestBuilder)super.buildProvider(callback);
    }

    public AppRequestBuilder<TranscodeType> loadProviderAlt(ResultCallback<TranscodeType> callback) {
        return (AppRequestBuilder)super.buildProviderAlt(callback);
    }

    public AppRequestBuilder<TranscodeType> loadFloatAlt(float n) {
        return (AppRequestBuilder)super.buildFloatAlt(n);
    }

    /**
     * The load methods for Object, String, Uri, File and Integer pass their argument to the base
     * build method of the same suffix.
     */
    public AppRequestBuilder<TranscodeType> loadObject(Object o) {
        return (AppRequestBuilder)super.buildObject(o);
    }

    public AppRequestBuilder<TranscodeType> loadString(String s) {
        return (AppRequestBuilder)super.buildString(s);
    }

    public AppRequestBuilder<TranscodeType> loadUri(Uri uri) {
        return (AppRequestBuilder)super.buildUri(uri);
    }

    public AppRequestBuilder<TranscodeType> loadFile(File file) {
        return (AppRequestBuilder)super.buildFile(file);
    }

    public AppRequestBuilder<TranscodeType> loadBoxedInt(Integer n) {
        return (AppRequestBuilder)super.buildBoxedInt(n);
    }

    /**
     * Casts the base buildSelf result; clone and both self overrides return through here.
     */
    public AppRequestBuilder<TranscodeType> loadSelf() {
        return (AppRequestBuilder)super.buildSelf();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.loadSelf();
    }
}
