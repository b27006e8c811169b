/*
 * Loads images through Glide into ImageView targets, view backgrounds or listener callbacks, with
 * variants that add placeholders, error drawables, rounded corners or content-description logging
 * once a resource arrives. Most entry points first call isMemoryAvailable, which computes the
 * unused share of the heap and, when it is low, trims Glide's memory and requests garbage
 * collection; many loaders then swap the URL for an empty string before building the request. The
 * loadImage family picks a narrower loadWith method by URL shape and by which drawables were
 * supplied, while loadImageSafely and loadUri handle local files and content URIs. Exceptions are
 * caught and passed to CrashReporter, except in loadUri, which ignores them, and in loadImage,
 * loadImageWithExtra, loadDrawable and loadBitmap, which have no handler of their own.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.dream11.dream11.DreamApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

public class ImageLoader {
	private static Logger LOGGER = new Logger(ImageLoader.class);

	/**
	 * Uses the view's own context for Glide, so a null view throws inside the try and is only
	 * reported.
	 */
	public static void load(String imageURL, ImageView _target) {
		try {
			if (!isMemoryAvailable(_target.getContext()))
				imageURL = "";
			Glide.with(_target.getContext()).load(imageURL).into(_target);
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	public static void loadWithLogging(String imageURL, final ImageView _target, final Boolean _isLoggingEnable, final String _screenId, final String _messageId) {
		try {
			if (!isMemoryAvailable(_target.getContext()))
				imageURL = "";
			Glide.with(_target.getContext()).load(imageURL).Instrument(new LoadListener() {
				@Override
				public boolean onLoadFailed(GlideException e, LoadTarget target) {
					return false;
				}

				@Override
				public boolean onResourceReady(Object resource, LoadTarget target, boolean isFirstResource) {
					// Logging needs a non-empty content description and the flag on; the flag is
					// unboxed only after the description checks pass, so a null flag throws only
					// when a description exists.
					if (_target.getContentDescription() != null && !_target.getContentDescription().toString().isEmpty() && _isLoggingEnable) {
						new ImageLogger().logDescription(_target.getContentDescription() + "", _screenId, _messageId);
					}
					return false;
				}
			}).into(_target);
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	/**
	 * Same flow as loadWithLogging, with _label passed to the description logger as an extra
	 * argument.
	 */
	public static void loadWithLoggingAndTag(String imageURL, final ImageView _target, final Boolean _isLoggingEnable, final String _screenId, final String _messageId, final String _label) {
		try {
			if (!isMemoryAvailable(_target.getContext()))
				imageURL = "";
			Glide.with(_target.getContext()).load(imageURL).Instrument(new LoadListener() {
				@Override
				public boolean onLoadFailed(GlideException e, LoadTarget target) {
					return false;
				}

				@Override
				public boolean onResourceReady(Object resource, LoadTarget target, boolean isFirstResource) {
					if (_target.getContentDescription() != null && !_target.getContentDescription().toString().isEmpty() && _isLoggingEnable) {
						new ImageLogger().logDescription(_target.getContentDescription() + "", _screenId, _messageId, _label);
					}
					return false;
				}
			}).into(_target);
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	/**
	 * Sets the drawable directly without Glide; when context is null or memory is low the view
	 * keeps whatever it showed before.
	 */
	public static void loadResource(Context context, int resId, ImageView _target) {
		try {
			if (context != null && isMemoryAvailable(context)) {
				_target.setImageDrawable(ContextCompat.getDrawable(context, resId));
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	public static void loadWithPlaceholder(Context context, String imageURL, ImageView _target, int placeholderRef) {
		try {
			if (context != null) {
				if (!isMemoryAvailable(context))
					imageURL = "";
				Glide.with(context).load(imageURL).apply(new ImageOptions().placeholder(placeholderRef)).into(_target);
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	public static void loadWithDrawable(Context context, String imageURL, ImageView _target, Drawable placeholderRef) {
		try {
			if (context != null) {
				if (!isMemoryAvailable(context))
					imageURL = "";
				Glide.with(context).load(imageURL).apply(new ImageOptions().placeholder(placeholderRef)).into(_target);
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	/**
	 * Builds a request with the FileSaveTask.DEFAULT transform and no target view; a null context
	 * skips it.
	 */
	public static void preload(Context context, String imageURL) {
		try {
			if (context != null) {
				if (!isMemoryAvailable(context))
					imageURL = "";
				Glide.with(context).HaptikSDK$a().load(imageURL).apply(new ImageOptions().transform(FileSaveTask.DEFAULT)).isLogoutPending();
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	public static void loadWithDrawableLogging(Context context, String imageURL, final ImageView _target, Drawable errorRef, final Boolean _isLoggingEnable, final String _screenId, final String _messageId) {
		try {
			if (context != null) {
				if (!isMemoryAvailable(context))
					imageURL = "";
				// Adds an error drawable and asks Glide to skip its memory cache for this request;
				// unlike loadWithLogging, logging here also requires a non-null _screenId.
				Glide.with(context).load(imageURL).apply(new ImageOptions().error(errorRef).skipMemoryCache(true)).$values(new LoadListener() {
					@Override
					public boolean onLoadFailed(GlideException e, LoadTarget target) {
						return false;
					}

					@Override
					public boolean onResourceReady(Object resource, LoadTarget target, boolean isFirstResource) {
						if (_isLoggingEnable && _target.getContentDescription() != null && !_target.getContentDescription().toString().isEmpty() && _screenId != null) {
							new ImageLogger().logDescription(_target.getContentDescription() + "", _screenId, _messageId);
						}
						return false;
					}
				}).into(_target);
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	/**
	 * Same as loadWithDrawableLogging but passes _label on to the logger.
	 */
	public static void loadWithDrawableLoggingTag(Context context, String imageURL, final ImageView _target, Drawable errorRef, final Boolean _isLoggingEnable, final String _screenId, final String _messageId, final String _label) {
		try {
			if (context != null) {
				if (!isMemoryAvailable(context))
					imageURL = "";
				Glide.with(context).load(imageURL).apply(new ImageOptions().error(errorRef).skipMemoryCache(true)).$values(new LoadListener() {
					@Override
					public boolean onLoadFailed(GlideException e, LoadTarget target) {
						return false;
					}

					@Override
					public boolean onResourceReady(Object resource, LoadTarget target, boolean isFirstResource) {
						if (_isLoggingEnable && _target.getContentDescription() != null && !_target.getContentDescription().toString().isEmpty() && _screenId != null) {
							new ImageLogger().logDescription(_target.getContentDescription() + "", _screenId, _messageId, _label);
						}
						return false;
					}
				}).into(_target);
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	/**
	 * Takes both placeholder and error as resource ids rather than drawables.
	 */
	public static void loadWithPlaceholderAndError(Context context, String imageURL, ImageView _target, int placeholderRef, int errorRef) {
		try {
			if (context != null) {
				if (!isMemoryAvailable(context))
					imageURL = "";
				Glide.with(context).load(imageURL).apply(new ImageOptions().placeholder(placeholderRef).error(errorRef)).into(_target);
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	public static void loadWithCallback(Context context, String imageURL, ImageView _target, Drawable placeholderRef, Drawable errorRef, final Callback _callback) {
		try {
			if (context != null) {
				if (!isMemoryAvailable(context))
					imageURL = "";

				Glide.with(context).load(imageURL).apply(new ImageOptions().placeholder(placeholderRef).error(errorRef)).Instrument(new LoadListener() {
					@Override
					public boolean onLoadFailed(GlideException e, LoadTarget target) {
						return false;
					}

					@Override
					public boolean onResourceReady(Object resource, LoadTarget target, boolean isFirstResource) {
						// The callback runs only on success; a null callback is skipped, and a
						// failed load never calls it.
						if (_callback != null) {
							_callback.run();
						}
						return false;
					}
				}).into(_target);
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	/**
	 * Delegates to checkMemory; prefer calling checkMemory directly.
	 */
	@Deprecated
	public static boolean isMemoryAvailable(Context c) {
		// Calling this also runs checkMemory's low-memory side effects, so it is not a pure query.
		return checkMemory(c);
	}

	public static boolean checkMemory(Context c) {
		boolean result = true;
		long maxMemory = Runtime.getRuntime().maxMemory();
		long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		// Percentage of the maximum heap not in use, rounded by adding 0.5 before the int cast.
		// Example: max 512 MB and used 490 MB give 22 * 100 / 512 = 4.30, plus 0.5 is 4.80, cast
		// to 4, which is at most 5, so the method warns, cleans up and returns false. With 480 MB
		// used: 32 * 100 / 512 = 6.25, plus 0.5 casts to 6, so it returns true.
		int percent = (int) ((maxMemory - usedMemory) * 100.0 / maxMemory + 0.5);
		if (percent <= 5.0F) {
			Logger.warn("LOW MEMORY, ONLY " + percent + "% AVAILABLE!");
			result = false;
			// Cleanup runs on every low result, so each loader call made while memory stays low
			// repeats it.
			handleLowMemory(c);
		}
		return result;
	}

	private static void handleLowMemory(Context context) {
		Logger.info("HANDLING LOW MEMORY");
		Glide.get(context).onLowMemory();
		// System.gc is only a request to the runtime, not a guaranteed collection.
		System.gc();
	}

	/**
	 * Glide requires clearMemory on the main thread and clearDiskCache off it, hence the two
	 * schedulers; the results are combined with AND. The disk task returns true as soon as its
	 * thread starts, so a true result does not mean the disk cache is already empty.
	 */
	public static RetryPolicy<Boolean> warmUp() {
		Context context = DreamApplication.getAppContext();
		RetryPolicy<Boolean> clearDiskCacheAsync =
				RetryPolicy.fromCallable(() -> {
					// The callable does not wait for this extra thread, and an error thrown inside
					// it never reaches the zipped result.
					new Thread(() -> Glide.get(context).clearDiskCache()).start();
					return true;
				}).subscribeOn(Tasks.io());

		RetryPolicy<Boolean> clearMemCache =
				RetryPolicy.fromCallable(() -> {
					Glide.get(context).clearMemory();
					return true;
				}).subscribeOn(ExceptionMapper.mainThread())
						.observeOn(ExceptionMapper.mainThread());
		return RetryPolicy.zip(clearDiskCacheAsync, clearMemCache,
				(a, b) -> {
					return a && b;
				});
	}

	/**
	 * Returns true right after starting the thread, before the disk cache has been cleared.
	 */
	static Boolean clearDiskCacheAsync(Context context) throws Exception {
		new Thread(
				() -> Glide.get(context).clearDiskCache()).start();
		return true;
	}

	/**
	 * @param imageView       target imageview
	 * @param url             image url
	 * @param placeholder     placeholder or background on image loading
	 * @param errorImage      error image
	 * @param isLoggingEnable log the image content description once loaded
	 * @param screenId        passed to the description logger
	 * @param messageId       passed to the description logger
	 */
	public static void loadImage(ImageView imageView, String url, Drawable placeholder, Drawable errorImage, boolean isLoggingEnable, final String screenId, final String messageId) {
		if (imageView.getContext() != null && url != null && !url.isEmpty()) {
			// Cancels any earlier request on this view so a late result cannot overwrite the new
			// image.
			Glide.with(imageView.getContext()).clear(imageView);
			if (url.contains("http") || url.startsWith("android.resource://")) {
				// Both drawables go to loadWithCallback, which logs from its success callback; a
				// placeholder alone goes to loadWithDrawable, which never logs; an error drawable
				// alone goes to loadWithDrawableLogging; neither goes to loadWithLogging.
				if (placeholder != null && errorImage != null) {
					loadWithCallback(imageView.getContext(), url, imageView, placeholder, errorImage, new Callback() {
						@Override
						public void run() {
							if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && isLoggingEnable) {
								new ImageLogger().logDescription(imageView.getContentDescription() + "", screenId, messageId);
							}
						}
					});
				} else if (placeholder != null) {
					loadWithDrawable(imageView.getContext(), url, imageView, placeholder);
				} else if (errorImage != null) {
					loadWithDrawableLogging(imageView.getContext(), url, imageView, errorImage, isLoggingEnable, screenId, messageId);
				} else {
					loadWithLogging(url, imageView, isLoggingEnable, screenId, messageId);
				}
			} else {
				// The context check repeats the outer one and is always true here, so only
				// errorImage decides the branch.
				if (imageView.getContext() != null && errorImage != null) {
					imageView.setImageDrawable(errorImage);
				} else {
					imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);

				}
			}
		} else if (imageView.getContext() != null && placeholder != null) {
			Glide.with(imageView.getContext()).clear(imageView);
			imageView.setImageDrawable(placeholder);
		}
	}

	/**
	 * Same routing as the seven-argument loadImage, with label forwarded to the logger in every
	 * branch that logs.
	 */
	public static void loadImageWithLogging(ImageView imageView, String url, Drawable placeholder, Drawable errorImage, boolean isLoggingEnable, final String screenId, final String messageId, final String label) {
		if (imageView.getContext() != null && url != null && !url.isEmpty()) {
			Glide.with(imageView.getContext()).clear(imageView);
			if (url.contains("http") || url.startsWith("android.resource://")) {
				if (placeholder != null && errorImage != null) {
					loadWithCallback(imageView.getContext(), url, imageView, placeholder, errorImage, new Callback() {
						@Override
						public void run() {
							if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && isLoggingEnable) {
								new ImageLogger().logDescription(imageView.getContentDescription() + "", screenId, messageId, label);
							}
						}
					});
				} else if (placeholder != null) {
					loadWithDrawable(imageView.getContext(), url, imageView, placeholder);
				} else if (errorImage != null) {
					loadWithDrawableLoggingTag(imageView.getContext(), url, imageView, errorImage, isLoggingEnable, screenId, messageId, label);
				} else {
					loadWithLoggingAndTag(url, imageView, isLoggingEnable, screenId, messageId, label);
				}
			} else {
				if (imageView.getContext() != null && errorImage != null) {
					imageView.setImageDrawable(errorImage);
				} else {
					imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
				}
			}

		} else if (imageView.getContext() != null && placeholder != null) {
			Glide.with(imageView.getContext()).clear(imageView);
			imageView.setImageDrawable(placeholder);
		}
	}

	/**
	 * Unlike the logging overloads, this one never clears earlier requests on the view and never
	 * logs, and it passes non-http strings to loadImageSafely so that local files and content URIs
	 * still load.
	 */
	public static void loadImage(ImageView imageView, String url, Drawable placeholder, Drawable errorImage) {
		if (imageView.getContext() != null && url != null && !url.isEmpty()) {
			if (url.contains("http") || url.startsWith("android.resource://")) {
				if (placeholder != null && errorImage != null) {
					loadWithCallback(imageView.getContext(), url, imageView, placeholder, errorImage, null);
				} else if (placeholder != null) {
					loadWithDrawable(imageView.getContext(), url, imageView, placeholder);
				} else if (errorImage != null) {
					// Logging is false, so the null screenId is never checked or used.
					loadWithDrawableLogging(imageView.getContext(), url, imageView, errorImage, false, null, "");
				} else {
					load(url, imageView);
				}
			} else {
				loadImageSafely(imageView.getContext(), url, imageView, placeholder, errorImage);
			}
		} else if (imageView.getContext() != null && placeholder != null) {
			imageView.setImageDrawable(placeholder);
		}
	}

	/**
	 * Neither the memory check nor a try block runs here, and options are set only for the
	 * drawables actually supplied.
	 */
	public static void loadImageWithExtra(ImageView imageView, String url, Drawable placeholder, Drawable errorImage, int cornerRadius) {
		if (imageView.getContext() != null && url != null && !url.isEmpty()) {
			Glide.with(imageView.getContext()).clear(imageView);
			OptionsBuilder<ImageOptions> requestOptions = new ImageOptions();
			if (placeholder != null) {
				requestOptions.placeholder(placeholder);
			}
			if (errorImage != null) {
				requestOptions.error(errorImage);
			}
			// A radius of zero or less leaves the image untransformed; a positive radius applies
			// ScaleTransformation and then RoundCornerTransformation, in array order.
			if (cornerRadius > 0) {
				requestOptions.transform(new ImageTransformation[]{new ScaleTransformation(), new RoundCornerTransformation(cornerRadius)});
			}
			Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
		} else if (imageView.getContext() != null && placeholder != null) {
			Glide.with(imageView.getContext()).clear(imageView);
			imageView.setImageDrawable(placeholder);
		}
	}

	public static void loadImageSafely(Context context, String imageURL, ImageView _target, Drawable placeholderRef, Drawable errorRef) {
		try {
			if (context != null) {
				// loadUri repeats the memory check and skips the request when it fails, so the
				// empty string reaches it only if memory recovers between the two checks.
				imageURL = isMemoryAvailable(context) ? imageURL : "";
				loadUri(_target, imageURL, errorRef, placeholderRef);
			}
		} catch (Exception e) {
			CrashReporter.report(e);
		}
	}

	/**
	 * Sets the loaded bitmap as the view's background, not its image; the placeholder is applied
	 * only when the target is cleared, not when the load starts.
	 */
	public static void loadBackground(final ImageView _target, String imageURL, final Drawable _placeholder, final Drawable _error) {
		try {
			// A null URL sets only the error background, if any, and returns without calling
			// Glide.
			if (imageURL == null) {
				if (_error != null) _target.setBackground(_error);
				return;
			}
			if (!ImageLoader.isMemoryAvailable(_target.getContext())) imageURL = "";
			Glide.with(_target.getContext()).asBitmap().load(imageURL).into(new BitmapTarget() {
				@Override
				public void onResourceReady(Object resource, TargetTransition transition) {
					onBitmapReady((Bitmap) resource);
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					if (_error != null) _target.setBackground(_error);
				}

				@Override
				public void onLoadCleared(Drawable placeholder) {
					if (_placeholder != null) _target.setBackground(_placeholder);
				}

				public void onBitmapReady(Bitmap resource) {
					BitmapDrawable b = new BitmapDrawable(_target.getContext().getResources(), resource);
					// MIRROR tiling on both axes repeats the bitmap as mirror images when the view
					// is larger than the bitmap.
					b.setTileModeX(Shader.TileMode.MIRROR);
					b.setTileModeY(Shader.TileMode.MIRROR);
					_target.setBackground(b);
				}
			});
		} catch (Exception e) {
			CrashReporter.report(e);
		}

	}

	public static void loadUri(final ImageView _target, final String _uri, final Drawable _error, final Drawable _placeholder) {
		try {
			// Does nothing when _target is null or memory is low; any exception here is swallowed
			// without being reported.
			if (_target != null && isMemoryAvailable(_target.getContext())) {
				// Strings accepted by TextHelper.isContentUri are parsed as URIs; anything else is
				// treated as a file path, so /sdcard/a.jpg becomes a file URI.
				Uri uri = TextHelper.isContentUri(_uri) ? Uri.parse(_uri) : Uri.fromFile(new File(_uri));
				OptionsBuilder<ImageOptions> rq = new ImageOptions();
				if (_error != null) rq.error(_error);
				if (_placeholder != null) rq.placeholder(_placeholder);
				// The signature is the current time in milliseconds, so calls in different
				// milliseconds get different cache keys and the source is read again instead of
				// served from cache.
				rq.signature(new SignatureKey(String.valueOf(System.currentTimeMillis())));
				Glide.with(_target.getContext()).load(uri).apply(rq).into(_target);
			}
		} catch (Exception ignore) {

		}
	}

	/**
	 * Callback for an asynchronous image fetch.
	 */
	public interface DrawableCallback<T> {
		/**
		 * Receives the loaded resource from loadDrawable or loadBitmap once it is ready.
		 */
		void onDrawableLoadSuccess(T d);

		/**
		 * Called on failure without a cause; the GlideException is not passed on.
		 */
		void onDrawableLoadFailed();
	}

	public static void loadDrawable(Context context, final String _uri, final int length, final DrawableCallback<Drawable> listener) {
		// Returns silently, without calling the listener, when context is null, memory is low, the
		// URI is empty or the listener is null, so a caller waiting on the listener hears nothing
		// in those cases.
		if (context != null && isMemoryAvailable(context) && !TextHelper.isEmpty((CharSequence) _uri) && listener != null) {
			// There is no view target, so the result reaches the caller only through the listener;
			// the same length is passed for width and height.
			Glide.with(context).load(_uri).Instrument(new LoadListener() {
				@Override
				public boolean onLoadFailed(GlideException e, LoadTarget target) {
					listener.onDrawableLoadFailed();
					return false;
				}

				@Override
				public boolean onResourceReady(Object resource, LoadTarget target, boolean isFirstResource) {
					onDrawableReady((Drawable) resource);
					return false;
				}

				public void onDrawableReady(Drawable d) {
					listener.onDrawableLoadSuccess(d);
				}
			}).$values(length, length);
		}
	}

	/**
	 * Fetches the image as a bitmap and reports the result to the listener.
	 */
	public static void loadBitmap(Context context, final String _uri, final DrawableCallback<Bitmap> listener) {
		// Same preconditions as loadDrawable, with no size passed; the cast to Bitmap relies on
		// the request being built with asBitmap.
		if (context != null && isMemoryAvailable(context) && !TextHelper.isEmpty((CharSequence) _uri) && listener != null) {
			Glide.with(context).asBitmap().load(_uri).Instrument(new LoadListener() {
				@Override
				public boolean onLoadFailed(GlideException e, LoadTarget target) {
					listener.onDrawableLoadFailed();
					return false;
				}

				@Override
				public boolean onResourceReady(Object resource, LoadTarget target, boolean isFirstResource) {
					onBitmapReady((Bitmap) resource);
					return false;
				}

				public void onBitmapReady(Bitmap d) {
					listener.onDrawableLoadSuccess(d);
				}
			}).isLogoutPending();
		}
	}

	/**
	 * Success hook for loadWithCallback, run with no arguments once the resource is ready.
	 */
	public interface Callback {
		void run();
	}
}
