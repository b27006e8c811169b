/*
 * Shows one cart entry as a rounded card: a Glide-loaded thumbnail, the product name, a
 * description built from text, colour swatches and small remote images, a minus/quantity/plus
 * stepper, and a price with an optional struck-through old price. Construction only creates the
 * view; setupView must then be called with a CartItem to add the children, size everything from
 * the screen height and fill in the data. Stepper clicks hand a copy of the item with the changed
 * quantity to onUpdateCart and keep both buttons locked until that callback's completion lambda
 * runs. The quantity observer keeps the count text and the minus button in step. release cancels
 * image loads and detaches every child.
 */
package com.fentavio.storyly.storylypresenter.cart.list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.fentavio.storyly.data.managers.product.ProductType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import kotlin.properties.Delegates

import core.BackgroundFactory
import core.CartItem
import core.CartItemConfig
import core.DescriptionPart
import core.DrawableListener
import core.GlideDefaults
import core.Icons
import core.ScreenMetrics
import core.TextStyler

@SuppressLint("ViewConstructor")
internal class CartItemView(context: Context, val config: CartItemConfig) : RelativeLayout(context) {
    /**
     * Holds only the latest description-image request started by appendTags, so release can cancel
     * it; earlier requests are overwritten.
     */
    private var glideTarget: Target<*>? = null

    /**
     * Set by setupView; until then both stepper buttons ignore clicks.
     */
    private var cartItem: CartItem? = null

    /**
     * Needs a generated id because the name, description and price column are placed relative to
     * it.
     */
    private val thumbnailContainer by lazy { FrameLayout(context).apply { id = View.generateViewId() } }
    private val productImage by lazy { ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } }
    /**
     * Sits over the product image at the same size; setupView gives it a stroke-only background
     * that draws the thumbnail border.
     */
    private val divider by lazy { View(context) }
    private val nameText by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            setTextColor(Color.parseColor("#212121"))
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            includeFontPadding = false
            isHorizontallyScrolling = false
        }
    }
    private val descriptionText by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            includeFontPadding = false
            setTextColor(Color.parseColor("#616161"))
            isHorizontallyScrolling = false
            textAlignment = TEXT_ALIGNMENT_VIEW_START
        }
    }
    private val actionRow by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
        }
    }
    private val decreaseButton by lazy {
        AppCompatImageView(context).apply {
            setImageResource(Icons.drawable.st_decrease_icon)
            scaleType = ImageView.ScaleType.FIT_XY
            // Starts disabled and faded because the quantity observer runs only on assignment, not
            // for its initial value; setupView assigns quantity and so sets the real state.
            isEnabled = false
            alpha = 0.3f
            setOnClickListener {
                val cartItem = cartItem ?: return@setOnClickListener
                updateLoadState(LoadState.Loading, false)
                // Sends the item with quantity reduced by one and a delta of -1; the buttons
                // return to normal only when the callee invokes the completion lambda.
                onUpdateCart?.invoke(cartItem.copy(quantity = cartItem.quantity - 1), -1) {
                    updateLoadState(LoadState.Default, false)
                }
            }
        }
    }
    private val increaseButton by lazy {
        AppCompatImageView(context).apply {
            setImageResource(Icons.drawable.st_incrase_icon)
            scaleType = ImageView.ScaleType.FIT_XY
            setOnClickListener {
                val cartItem = cartItem ?: return@setOnClickListener
                updateLoadState(LoadState.Loading, true)
                // Same as the minus button but with quantity plus one and a delta of +1.
                onUpdateCart?.invoke(cartItem.copy(quantity = cartItem.quantity + 1), 1) {
                    updateLoadState(LoadState.Default, true)
                }
            }
        }
    }
    private val quantityText by lazy {
        AppCompatTextView(context).apply {
            isSingleLine = true
            text = quantity.toString()
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            isHorizontallyScrolling = false
            setTextColor(Color.BLACK)
        }
    }
    private val textColumn by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }
    private val oldPriceText by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setLineSpacing(0f, 0f)
            // ORs in the strike-through flag so the paint flags the view already has are kept.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setTextColor(Color.parseColor("#757575"))
            isHorizontallyScrolling = false
        }
    }
    private val priceText by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setTextColor(Color.parseColor("#212121"))
            isHorizontallyScrolling = false
        }
    }

    /**
     * On each assignment, updates the count text and enables the minus button only above zero, so
     * the quantity can go down to 0 but not below. For example, 0 leaves it disabled at alpha 0.3,
     * and 2 enables it at full alpha.
     */
    private var quantity: Int by Delegates.observable(1) { _, _, new ->
        quantityText.text = new.toString()
        decreaseButton.isEnabled = new > 0
        decreaseButton.alpha = if (new > 0) 1f else 0.3f
    }

    /**
     * Arguments are the updated item copy, the quantity delta (+1 or -1) and a lambda the callee
     * must run when it is done.
     */
    internal var onUpdateCart: ((CartItem, Int, () -> Unit) -> Unit)? = null

    init {
        // The card needs its own id because the thumbnail's ALIGN_START rule refers to it.
        id = View.generateViewId()
    }

    /**
     * Switches the stepper between a spinner on the pressed button and its normal icons.
     */
    private fun updateLoadState(state: LoadState, isIncrease: Boolean) {
        // Both buttons are locked first, so no second change can be sent while one is pending;
        // only the Default branch unlocks them.
        decreaseButton.isEnabled = false
        increaseButton.isEnabled = false

        val isDefault = state == LoadState.Default
        val targetView: ImageView = if (isIncrease) increaseButton else decreaseButton
        val normalIcon = if (isIncrease) Icons.drawable.st_incrase_icon else Icons.drawable.st_decrease_icon

        targetView.setImageResource(if (isDefault) normalIcon else Icons.drawable.st_load_icon)

        if (isDefault) {
            // Re-enables the minus button from the current quantity, because it may have been
            // disabled before the load began.
            decreaseButton.alpha = if (quantity > 0) 1f else 0.3f
            decreaseButton.isEnabled = quantity > 0
            increaseButton.isEnabled = true
            increaseButton.clearAnimation()
            decreaseButton.clearAnimation()
        } else {
            // Spins the pressed button's load icon around its own centre, one full turn per
            // second, until a Default state clears it.
            targetView.startAnimation(
                RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                }
            )
        }
    }

    internal fun setupView(cartItem: CartItem) {
        this.cartItem = cartItem

        val screenHeight = ScreenMetrics.size().height()

        // All sizes below scale with the item height, a fraction of the screen height
        val thumbnailHeight = screenHeight * 0.189
        // Worked example: on a 2000 px tall screen, thumbnailHeight is 378, the image is 302 px
        // square, the image corner is 30, the side padding is 37, the action row is 124 px high
        // with 74 px buttons, and the main text is about 43.5 px.
        val cornerSize = 0.132 * thumbnailHeight
        val imageHeight = (0.8 * thumbnailHeight).toInt()
        val imageCorner = (0.082 * thumbnailHeight).toInt()
        val sidePadding = (0.1 * thumbnailHeight).toInt()
        val actionRowSize = (0.33 * thumbnailHeight).toInt()
        val actionImgSize = (0.198 * thumbnailHeight).toInt()
        val mainText = (0.115 * thumbnailHeight).toFloat()
        val buttonsTranslate = (0.066 * thumbnailHeight).toInt()
        val nameTopPadding = 0.132 * thumbnailHeight
        val borderThickness = (0.01 * thumbnailHeight).toInt()
        val priceDescriptionTextSize = (0.107 * thumbnailHeight).toFloat()
        val topPadding = (0.033 * thumbnailHeight).toInt()
        val oldPriceTextSize = (0.1 * thumbnailHeight).toFloat()

        // A square thumbnail, centred vertically with equal side margins; the rest of the layout
        // is anchored to its end.
        addView(thumbnailContainer, LayoutParams(imageHeight, imageHeight).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_START, id)
            marginStart = sidePadding
            marginEnd = sidePadding
        })

        thumbnailContainer.addView(productImage, LayoutParams(imageHeight, imageHeight))
        thumbnailContainer.addView(divider, LayoutParams(imageHeight, imageHeight))

        // The name runs from the thumbnail to the card end at the top, and single-line ellipsizing
        // cuts off any overflow.
        addView(nameText, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_TOP)
            addRule(END_OF, thumbnailContainer.id)
            addRule(ALIGN_PARENT_END)
            topMargin = nameTopPadding.toInt()
        })

        addView(descriptionText, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            addRule(BELOW, nameText.id)
            addRule(END_OF, thumbnailContainer.id)
            addRule(ALIGN_PARENT_END)
            topMargin = topPadding
        })

        // The stepper pill is pinned to the bottom-end corner; its generated id lets the price
        // column end at its start.
        addView(actionRow, LayoutParams(WRAP_CONTENT, actionRowSize).apply {
            addRule(ALIGN_PARENT_END)
            addRule(ALIGN_PARENT_BOTTOM)
            bottomMargin = sidePadding
            rightMargin = sidePadding
        })

        actionRow.addView(decreaseButton, ConstraintLayout.LayoutParams(actionImgSize, actionImgSize).apply {
            marginStart = buttonsTranslate
            marginEnd = buttonsTranslate
        })
        actionRow.addView(quantityText)
        actionRow.addView(increaseButton, ConstraintLayout.LayoutParams(actionImgSize, actionImgSize).apply {
            marginStart = buttonsTranslate
            marginEnd = buttonsTranslate
        })

        // The price column fills the space between the thumbnail and the stepper and shares the
        // stepper's top and bottom, so the prices line up with it.
        addView(textColumn, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            addRule(START_OF, actionRow.id)
            addRule(END_OF, thumbnailContainer.id)
            addRule(ALIGN_TOP, actionRow.id)
            addRule(ALIGN_BOTTOM, actionRow.id)
        })

        textColumn.addView(oldPriceText, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            bottomMargin = topPadding
        })
        textColumn.addView(priceText, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

        // Assigning here runs the observer, which sets the count text and the minus button state
        // for this item.
        quantity = cartItem.quantity

        // Null when the product has no image URL list or the list is empty.
        val imageUrl = cartItem.product.imageUrls?.firstOrNull()

        // RoundedCorners requires a positive radius, and the truncated corner is 0 when
        // thumbnailHeight is below about 12.2 px, so that case uses centre-crop only.
        val requestOptions = if (imageCorner > 0) {
            RequestOptions().transforms(CenterCrop(), RoundedCorners(imageCorner))
        } else {
            RequestOptions().transform(CenterCrop())
        }

        Glide.with(context)
            .load(imageUrl)
            .diskCacheStrategy(GlideDefaults.options)
            .apply(requestOptions)
            .into(productImage)

        background = BackgroundFactory.createBackground(this, Color.WHITE, cornerSize.toFloat(), Color.parseColor("#EEEEEE"), borderThickness)
        divider.background = BackgroundFactory.createGradient(view = this@CartItemView, strokeColor = Color.parseColor("#EEEEEE"), cornerRadius = imageCorner.toFloat(), strokeSize = borderThickness)
        // The corner radius is half the row height (62 for a 124 px row), which gives the row
        // pill-shaped ends.
        actionRow.background = BackgroundFactory.createBackground(this, Color.WHITE, (actionRowSize / 2).toFloat(), Color.parseColor("#E0E0E0"), borderThickness)

        nameText.text = cartItem.product.name
        nameText.typeface = config.fontStyle.typeface
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainText)

        descriptionText.typeface = config.fontStyle.typeface
        // The description may be finished after setupView returns, because image parts load
        // asynchronously; the text is set only when the whole chain ends. The text size doubles as
        // the inline image size, so swatches match the letters.
        appendTags(
            0,
            SpannableStringBuilder(),
            priceDescriptionTextSize,
            cartItem.product.parts
        ) {
            descriptionText.text = it
        }
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceDescriptionTextSize)

        quantityText.text = quantity.toString()
        quantityText.typeface = config.fontStyle.typeface
        quantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainText)

        // Null when no formatter is configured, in which case the price view is removed from the
        // layout.
        val price = config.priceStyle.formatter?.format(value = cartItem.price, code = cartItem.product.currency)
        priceText.typeface = config.fontStyle.typeface
        TextStyler.style(priceText, true, false)
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainText)
        priceText.text = price
        priceText.visibility = if (price != null) View.VISIBLE else View.GONE

        val rawOldPrice = config.priceStyle.formatter?.format(value = cartItem.originalPrice, code = cartItem.product.currency)
        oldPriceText.typeface = config.fontStyle.typeface
        oldPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldPriceTextSize)
        oldPriceText.text = rawOldPrice
        // The old price appears only when it differs from the current price and was formatted; for
        // example, a price of 80 and an original of 100 shows "100" struck through.
        oldPriceText.visibility = if (cartItem.price != cartItem.originalPrice && rawOldPrice != null) View.VISIBLE else View.GONE
    }

    /**
     * Walks the parts one index at a time and recurses into the next part only after the current
     * one is appended. Because of this, an asynchronous image keeps its place in order, and
     * onComplete fires once, after the last part. For example, STRING "Red", TAG, STRING "XL"
     * builds "Red, PLACE_HOLDER1, XL", with the placeholder drawn as a swatch.
     */
    private fun appendTags(index: Int, stringBuilder: SpannableStringBuilder, radius: Float, parts: List<DescriptionPart>, onComplete: (SpannableStringBuilder) -> Unit) {
        val part = parts.getOrNull(index)
        if (part == null) {
            onComplete(stringBuilder)
            return
        }

        when (part.type) {
            ProductType.STRING -> {
                stringBuilder.append(part.value)
                // A comma separator follows every part except the last.
                if (index != parts.lastIndex) {
                    stringBuilder.append(", ")
                }
                appendTags(index + 1, stringBuilder, radius, parts, onComplete)
            }
            ProductType.TAG -> {
                // Color.parseColor throws IllegalArgumentException if the value is not a colour it
                // can parse.
                val drawable = BackgroundFactory.createGradient(
                    this,
                    Color.parseColor(part.value),
                    radius / 2
                )
                appendPlaceholder("PLACE_HOLDER$index", stringBuilder, radius, drawable)
                if (index != parts.lastIndex) {
                    stringBuilder.append(", ")
                }
                appendTags(index + 1, stringBuilder, radius, parts, onComplete)
            }
            ProductType.IMAGE_URL -> {
                // Loads the image at radius px square and rounds its corners by half that size,
                // which makes the square a circle; the positive check keeps RoundedCorners from
                // receiving 0.
                val requestOptions = if (radius / 2 > 0) {
                    RequestOptions().transforms(CenterCrop(), RoundedCorners((radius / 2).toInt()))
                } else {
                    RequestOptions().transform(CenterCrop())
                }
                val loadDrawable: (Drawable?) -> Unit = {
                    val drawable = it
                    if (drawable != null) {
                        // If the callback gets null, no span is added, but the separator and the
                        // remaining parts still are.
                        appendPlaceholder("PLACE_HOLDER$index", stringBuilder, radius, drawable)
                    }
                    if (index != parts.lastIndex) {
                        stringBuilder.append(", ")
                    }
                    appendTags(index + 1, stringBuilder, radius, parts, onComplete)
                }
                glideTarget = Glide.with(context)
                    .load(part.value)
                    .override(radius.toInt())
                    .apply(requestOptions)
                    .listener(DrawableListener(loadDrawable))
                    .submit()
            }
        }
    }

    /**
     * Appends a text marker and covers it with an ImageSpan, so the drawable is shown in place of
     * the marker's characters.
     */
    private fun appendPlaceholder(name: String, stringBuilder: SpannableStringBuilder, radius: Float, drawable: Drawable) {
        stringBuilder.append(name)
        // Finds the marker by searching from the start; the index suffix keeps each part's marker
        // different from the others.
        val imageSpanStartIndex = stringBuilder.indexOf(name, 0, false)
        val imageSpanEndIndex = name.length
        // An ImageSpan draws the drawable at its bounds, so the icon is sized to a
        // radius-by-radius square.
        drawable.setBounds(0, 0, radius.toInt(), radius.toInt())
        stringBuilder.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER), imageSpanStartIndex, imageSpanStartIndex + imageSpanEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * The lazy child views are created once and kept. Because addView throws when a child already
     * has a parent, they are detached from every container here, and Glide requests are cleared so
     * late loads do not reach this view.
     */
    fun release() {
        glideTarget?.also { Glide.with(context).clear(it) }
        glideTarget = null
        Glide.with(context).clear(productImage)
        thumbnailContainer.removeAllViews()
        actionRow.removeAllViews()
        textColumn.removeAllViews()
        removeAllViews()
    }
}
