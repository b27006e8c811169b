/*
 * Builds one product card inside a RelativeLayout whose every dimension is a fraction of a single
 * size value: an optional rounded photo at the start, a title, a price column and an optional pill
 * button. The child views are created lazily once per card and reused. bind adds them to the
 * layout, sets their rules and styles from the group design and the SDK config, and starts the
 * Glide image load. clear cancels that load and detaches the children, and it must run before the
 * next bind on the same card, because Android refuses to add a child that already has a parent.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import o.ProductGroupDesign
import o.StorylyConfig
import o.TextDefaults
import o.roundedGradientDrawable
import shared.ProductItem

/**
 * The suppression covers the upper-case local names in bind, such as PAD_DEF and PAD_XS.
 */
@Suppress("LocalVariableName")
class ProductItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val config: StorylyConfig
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Square frame stacking the photo and its outline. Reading it the first time also sets this
     * card's own gravity, and its generated id is the anchor for the title and text column rules.
     */
    private val container by lazy {
        FrameLayout(context).apply {
            this@ProductItemView.gravity = Gravity.CENTER
            id = View.generateViewId()
        }
    }
    private val textContainer by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
    }
    /**
     * The strike-through paint flag marks this line as the price before the sale.
     */
    private val priceView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.END
            setLineSpacing(0f, 0f)
            paintFlags = paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            setHorizontallyScrolling(false)
        }
    }
    private val productImage by lazy {
        AppCompatImageView(context).apply {
            this@apply.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
    /**
     * Laid over the photo in the same frame so that it draws a rounded border on top of it.
     */
    private val divider by lazy {
        View(context)
    }
    private val title by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 2
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            TextDefaults.applyTextDefaults(this)
        }
    }
    private val subtitle by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
    /**
     * Not clickable, so it consumes no touches and a tap reaches the card. Clearing the state list
     * animator on Lollipop and later drops the raised press shadow.
     */
    private val button by lazy {
        AppCompatButton(context).apply {
            id = View.generateViewId()
            isAllCaps = false
            isClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                stateListAnimator = null
            }
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }
    }

    /**
     * Lays out and styles the whole card for one product. Every size below scales with size, so
     * one card can be drawn at any scale.
     */
    fun bind(
        size: Int,
        productGroup: ProductItem?,
        groupDesign: ProductGroupDesign
    ) {
        // With no product the card is left exactly as it was, and no children are added.
        productGroup ?: return

        // For size 200 these give PAD_DEF 2, PAD_XS 18, titleHeight 72, textMarginEnd 35,
        // imageContainerSize 164, a divider radius of 25.0, a border of 3 (from 3.28),
        // buttonMinHeight 68, textContainerPadding 27 and subtitleTextSize 33.0.
        val PAD_DEF = (size * 0.011f).toInt()
        val PAD_XS = (size * 0.09f).toInt()
        val titleHeight = (size * 0.36f).toInt()
        val textMarginEnd = (size * 0.175f).toInt()
        val imageContainerSize = (size * 0.82f).toInt()
        val imageDividerSize = size * 0.125f
        val imageDividerBorderSize = (imageContainerSize * 0.02f).toInt()
        val buttonMinHeight = (size * 0.34f).toInt()
        val textContainerPadding = (size * 0.135f).toInt()
        val subtitleTextSize = size * 0.165f
        // For size 200 this is 35 * 0.925 = 32.375, which truncates to 32, and the old price text
        // becomes 27.2.
        val titleTextSize = (textMarginEnd * 0.925).toInt()
        val priceTextSize = (titleTextSize * 0.85)

        // The subtitle shows the sales price when there is one, else the regular price. Both
        // strings are null when the config has no product config or formatter.
        val formattedSubtitle = config.productConfig()
            ?.priceFormatter
            ?.format(productGroup.salesPrice()?.toFloat() ?: productGroup.price.toFloat(), productGroup.currency)
        val formattedPrice = config.productConfig()
            ?.priceFormatter
            ?.format(productGroup.price.toFloat(), productGroup.currency)

        // True only when the first URL exists and is non-empty. A null list, an empty list and an
        // empty first URL all mean no photo column.
        val hasImage = productGroup.imageUrls?.firstOrNull()?.isNotEmpty() ?: false
        // The colors fall back to white and light grey when the design gives none. The corner
        // value is size * 0.18, which is 36 for size 200.
        background = roundedGradientDrawable(
            groupDesign.backgroundColor?.toInt() ?: Color.WHITE,
            size * 0.18f,
            groupDesign.borderColor?.toInt() ?: Color.parseColor("#EEEEEE"),
            PAD_DEF
        )

        if (hasImage) {
            addView(container, RelativeLayout.LayoutParams(imageContainerSize, imageContainerSize).apply {
                marginStart = PAD_XS
                addRule(RelativeLayout.CENTER_IN_PARENT)
                addRule(RelativeLayout.ALIGN_PARENT_START)
            })

            container.addView(productImage, RelativeLayout.LayoutParams(imageContainerSize,
                imageContainerSize))

            container.addView(divider, RelativeLayout.LayoutParams(imageContainerSize,
                imageContainerSize))

            // This uses the same radius as the Glide RoundedCorners below, so the outline follows
            // the cropped photo's corners.
            divider.background = roundedGradientDrawable(
                radius = imageDividerSize,
                strokeColor = Color.parseColor("#EEEEEE"),
                strokeWidth = imageDividerBorderSize
            )

            val instance = productGroup.imageUrls
            val imageUrl = instance?.firstOrNull()

            val options = RequestOptions()
                .run {
                    // The crop always runs. Rounding is added only for a positive radius, and that
                    // radius is truncated to whole pixels.
                    if (imageDividerSize > 0) {
                        transform(CenterCrop(), RoundedCorners(imageDividerSize.toInt()))
                    } else {
                        transform(CenterCrop())
                    }
                }
            // No file shows which disk-cache strategy the SDK named here; ALL (the fetched picture
            // and its cropped, rounded form) is taken, for a picture that is shown again.
            Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options)
                .into(productImage)
        }

        // With a photo the title sits after the frame. Without one it takes its own start and top
        // margins from the parent edge.
        addView(title, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, titleHeight).apply {
                if (hasImage) {
                    addRule(RelativeLayout.END_OF, container.id)
                } else {
                    marginStart = PAD_XS
                    topMargin = PAD_XS
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                }
                addRule(RelativeLayout.ALIGN_TOP, container.id)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                marginStart = PAD_XS
                marginEnd = PAD_XS
            }
        )

        addView(button, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, buttonMinHeight).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            bottomMargin = PAD_XS
            marginEnd = PAD_XS
        })

        addView(textContainer, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            // The same empty-button test hides the button below. Without a button the prices sit
            // at the bottom end, and with one they fill the space between the frame and the
            // button, matching its height.
            if (groupDesign.buttonText.isNullOrEmpty()) {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                bottomMargin = textContainerPadding
            } else {
                addRule(RelativeLayout.ALIGN_TOP, button.id)
                addRule(RelativeLayout.END_OF, container.id)
                addRule(RelativeLayout.START_OF, button.id)
                addRule(RelativeLayout.ALIGN_BOTTOM, button.id)
            }
            leftMargin = textContainerPadding
            rightMargin = textContainerPadding
        })

        textContainer.apply {
            // A null priceVisible hides the current price, while a null titleVisible below still
            // shows the title. The old price needs both a sales price and oldPriceVisible set to
            // true.
            if (groupDesign.priceVisible == true) {
                addView(subtitle, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            if (productGroup.hasSalesPrice() && groupDesign.oldPriceVisible == true) {
                addView(priceView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        title.apply {
            typeface = config.fontConfig().typeface
            text = productGroup.title()
            setTextColor(groupDesign.textColor?.toInt() ?: Color.BLACK)
            lineHeight = textMarginEnd
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (textMarginEnd * 0.85).toFloat())
            // The title font is 0.85 of its line height, so 29.75 px for size 200.
            visibility = if (productGroup.title().isNotEmpty() && groupDesign.titleVisible != false) View.VISIBLE else View.GONE
        }

        button.apply {
            visibility = if (groupDesign.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            setPadding(PAD_XS, 0, PAD_XS, 0)
            typeface = config.fontConfig().typeface
            text = groupDesign.buttonText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (subtitleTextSize * 0.85).toFloat())
            setTextColor(Color.WHITE)
            // The text is 0.85 of subtitleTextSize, 28.05 px for size 200, and the width is capped
            // at 1.25 times size, 250.
            maxWidth = (size * 1.25f).toInt()
            gravity = Gravity.CENTER
            // A corner radius of half the button height, 34 for size 200, gives fully rounded
            // ends.
            background = roundedGradientDrawable(
                groupDesign.buttonColor?.toInt() ?: Color.BLACK,
                (buttonMinHeight / 2).toFloat(),
                groupDesign.buttonColor?.toInt() ?: Color.BLACK,
                0
            )
        }

        subtitle.apply {
            typeface = config.fontConfig().typeface
            text = formattedSubtitle ?: formattedPrice
            lineHeight = textMarginEnd
            setTextColor(groupDesign.textColor?.toInt() ?: Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (textMarginEnd * 0.85).toFloat())
        }

        priceView.apply {
            typeface = config.fontConfig().typeface
            // This always holds the regular price, shown struck through next to the sales price in
            // the subtitle.
            text = formattedPrice
            lineHeight = titleTextSize
            setTextColor(groupDesign.oldPriceColor?.toInt() ?: Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize.toFloat())
        }
    }

    /**
     * Because bind adds the same lazily built children every time, this has to run between two
     * binds of one card.
     */
    fun clear() {
        // cancels Glide requests for the view, if exists
        Glide.with(this).clear(productImage)
        // remove all child views
        this.removeAllViews()
        // clear textContainer & container view refs
        textContainer.removeAllViews()
        container.removeAllViews()
    }

}
