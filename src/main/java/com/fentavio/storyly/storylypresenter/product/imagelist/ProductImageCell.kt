/*
 * Builds a square product image cell for a list. setupView sizes the cell from the screen width,
 * loads the resource string into a center-cropped ImageView with Glide, and lays a rounded
 * placeholder shape over it. clear() cancels the load and detaches the views so the cell can be
 * set up again.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import common.ScreenUtils
import common.ShapeFactory
import o.`BrowserServiceFileProvider$FileSaveTask`

internal class ProductImageCell(context: Context) : RelativeLayout(context) {

    // FrameLayout has no gravity of its own, so this sets the cell's gravity
    private val container by lazy { FrameLayout(context).apply { gravity = Gravity.CENTER } }
    private val imageView by lazy { ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } }
    private val placeholder by lazy { View(context) }

    fun setupView(resource: String) {
        // Width of Cell
        val imageOrientationPortraitWidth = (ScreenUtils.displayMetrics().width() * 0.435).toInt()

        // The corner radius is 6.5% of the width. For example, a display width of 1080 gives a
        // width of 469 (from 469.8) and a radius of 30 (from 30.485).
        val radius = (imageOrientationPortraitWidth * 0.065f).toInt()
        placeholder.background = ShapeFactory.create(
            this,
            0,
            radius,
            Color.parseColor("#EEEEEE"),
            (imageOrientationPortraitWidth * 0.01f).toInt(),
            1
        )

        // A width of 15 or less truncates the radius to 0, so RoundedCorners is skipped and the
        // image is only center-cropped.
        val requestOptions = if (radius > 0) {
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius))
        } else {
            RequestOptions()
                .transform(CenterCrop())
        }

        // The request uses the application context, so it is not tied to the host's lifecycle, and
        // clear() is what cancels it.
        Glide.with(context.applicationContext)
            .load(resource)
            .values(`BrowserServiceFileProvider$FileSaveTask`.values)
            .apply(requestOptions)
            .into(imageView)

        // Every call adds container again. Calling setupView twice without clear() in between
        // makes addView throw, because container already has a parent.
        addView(
            container,
            LayoutParams(
                imageOrientationPortraitWidth,
                imageOrientationPortraitWidth
            ).apply { addRule(CENTER_IN_PARENT) }
        )
        container.addView(
            imageView,
            LayoutParams(
                imageOrientationPortraitWidth,
                imageOrientationPortraitWidth
            )
        )
        // The placeholder is added after the image, so its shape is drawn on top of the image.
        container.addView(
            placeholder,
            LayoutParams(
                imageOrientationPortraitWidth,
                imageOrientationPortraitWidth
            )
        )
    }

    fun clear() {
        Glide.with(context.applicationContext).clear(imageView)
        container.removeAllViews()
        removeAllViews()
    }

}
