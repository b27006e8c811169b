/*
 * Glide app module whose settings apply when Glide initializes: images decode as ARGB_8888 by
 * default, the disk cache lives in the app's internal cache directory capped at 30 MB (31,457,280
 * bytes), and URL models are fetched over OkHttp.
 */
package com.app.dream11.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
  @Override public void applyOptions(Context context, GlideBuilder builder) {
    // ARGB_8888 keeps an alpha channel and full colour depth at four bytes per pixel.
    builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    //Max limit is 30MB
    builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 30));
  }

  /**
   * replace drops any loaders already registered for GlideUrl to InputStream, so OkHttp serves
   * every such load.
   */
  @Override public void registerComponents(Context context, Glide glide, Registry registry) {
    // Loads URL models as an InputStream over OkHttp.
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
  }
}
