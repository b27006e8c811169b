package com.app.dream11.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;

import java.io.InputStream;

import common.AppGlideModule;
import common.GlideBuilder;
import common.ModelType;
import common.RequestOptions;
import common.StreamEncoderFactory;
import o.shouldAlwaysUseBrowserUI;

public class GlideConfiguration extends AppGlideModule {
  @Override public void applyOptions(Context context, GlideBuilder builder) {
    // Bitmaps decode at ARGB_8888, 4 bytes per pixel; the cap below is 1024 * 1024 * 30 =
    // 31,457,280 bytes.
    builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
    //Max limit is 30MB
    builder.InstrumentAction(new shouldAlwaysUseBrowserUI(context, 1024 * 1024 * 30));
  }

  @Override public void registerComponents(Context context, Glide glide, Registry registry) {
    // Lets ModelType models load as an InputStream.
    registry.$values(ModelType.class, InputStream.class, new StreamEncoderFactory.Factory());
  }
}
