/*
 * A FrameLayout that keeps its child views as Lazy fields, each built by one of the small factory
 * classes only when it is first read. The fields are @JvmField, so Java callers get the Lazy
 * itself, while each get method unwraps it to the view. Reading a value creates the view but does
 * not add it to this layout. rightAnswer is a plain mutable flag with no logic tied to it here.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji.widget.EmojiTextView

/**
 * Kotlin's lazy uses synchronized initialization by default, so each child is built at most once
 * even if two threads read it first.
 */
class StoryLayerView(context: Context) : FrameLayout(context) {

    // Image views, created on first use
    @JvmField val icon: Lazy<AppCompatImageView> = lazy(IconViewFactory(context))
    @JvmField val imageView: Lazy<ImageView> = lazy(ImageViewFactory(context))
    @JvmField val fadeImage: Lazy<ImageView> = lazy(FadingImageViewFactory(context))
    @JvmField val overlayImage: Lazy<ImageView> = lazy(OverlayImageFactory(context))

    // Container, icons, texts and a plain view, created on first use
    @JvmField val container: Lazy<RelativeLayout> = lazy(RelativeContainerFactory(context))
    /**
     * clickableIcon is created with isClickable set to false, the same as icon.
     */
    @JvmField val clickableIcon: Lazy<AppCompatImageView> = lazy(ClickableIconFactory(context))
    /**
     * closeIcon comes from FadingClickableIconFactory, so it starts non-clickable and at alpha 0.
     */
    @JvmField val closeIcon: Lazy<AppCompatImageView> = lazy(FadingClickableIconFactory(context))
    @JvmField val titleText: Lazy<TextView> = lazy(TitleTextFactory(context))
    @JvmField val emojiLabel: Lazy<EmojiTextView> = lazy(EmojiLabelFactory(context))
    @JvmField val plainView: Lazy<View> = lazy(PlainViewFactory(context))
    @JvmField val darkText: Lazy<TextView> = lazy(DarkTextFactory(context))

    // flag to store state if selected option is right answer
    var rightAnswer = false

    /**
     * Each getter reads .value, which runs the factory on the first call and returns that same
     * instance on every later call.
     */
    fun getIcon(): AppCompatImageView {
        return icon.value
    }

    fun getOverlayImage(): ImageView {
        return overlayImage.value
    }

    fun getDarkText(): TextView {
        return darkText.value
    }

    fun getCloseIcon(): AppCompatImageView {
        return closeIcon.value
    }

    fun getEmojiLabel(): EmojiTextView {
        return emojiLabel.value
    }

    fun getTitleText(): TextView {
        return titleText.value
    }

    fun getContainer(): RelativeLayout {
        return container.value
    }

    fun getFadeImage(): ImageView {
        return fadeImage.value
    }

    fun getPlainView(): View {
        return plainView.value
    }

    fun getImageView(): ImageView {
        return imageView.value
    }

    fun getClickableIcon(): AppCompatImageView {
        return clickableIcon.value
    }

}
