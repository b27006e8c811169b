/*
 * Builds a white cart bar: a column with a subtitle and a price row sits at the start, and a black
 * pill-shaped checkout button with a title and an arrow sits at the end. Child views are created
 * lazily, but they are only attached and sized by layoutChildren, which has to be called after
 * construction. Every size comes from the current screen height. Assigning state switches the
 * button between a clickable arrow and a disabled, spinning load icon. setPriceInfo rewrites both
 * prices later and keeps the new values in cart.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import common.BackgroundBuilder
import common.CartConfig
import common.CartData
import common.CartPriceInfo
import common.R
import common.ScreenMetrics
import common.ViewStyler
import kotlin.properties.Delegates

/**
 * The constructor takes config and cart arguments that layout inflation cannot supply, so this
 * view can only be built in code.
 */
@SuppressLint("ViewConstructor")
internal class CartIndicatorView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    private val config: CartConfig,
    private val cartData: CartData?,
    private var cart: CartPriceInfo
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Delegates.observable runs applyState on every assignment, including one that repeats the
     * current state; the initial Default value does not trigger it.
     */
    internal var state: CartIndicatorState by Delegates.observable(CartIndicatorState.Default) { _, _, newState ->
        applyState(newState)
    }

    /**
     * The views below are built on first access, so they read cart and cartData as they are at
     * that moment. Because init builds the animator, arrowView is created during construction.
     */
    private val columnLayout by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.VERTICAL
        }
    }

    private val subtitleView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setLineSpacing(0.0f, 0.0f)
            text = cartData?.subtitle
            setTextColor(Color.parseColor("#757575"))
            setHorizontallyScrolling(false)
        }
    }

    private val rowLayout by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    private val priceView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            setTextColor(Color.BLACK)
            // With no priceFormatter configured, the text is null and the price stays blank.
            text = config.formatting.priceFormatter?.format(cart.price, cart.currency)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val strikePriceView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            val strikePriceFormatted = config.formatting.priceFormatter?.format(cart.strikePrice, cart.currency)
            id = generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            text = strikePriceFormatted
            // This first visibility is overwritten in layoutChildren, which uses a different rule.
            visibility = if (cart.price == cart.strikePrice || strikePriceFormatted == null) View.GONE else View.VISIBLE
            setLineSpacing(0.0f, 0.0f)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#757575"))
        }
    }

    private val checkoutButton by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // The lambda reads onGoToCheckout when the click happens, so a handler assigned after
            // construction is still called.
            setOnClickListener { onGoToCheckout() }
        }
    }

    private val titleView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            includeFontPadding = false
            text = cartData?.title
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textAlignment = TEXT_ALIGNMENT_GRAVITY

            ViewStyler.applyStyle(this)
        }
    }

    private val arrowView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.st_right_arrow_icon)
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
    }

    private var loadingAnimator: AnimatorSet? = null
    /**
     * Defaults to a no-op until the owner assigns a checkout handler.
     */
    internal var onGoToCheckout: () -> Unit = {}

    init {
        id = generateViewId()
        setBackgroundColor(Color.WHITE)
        createLoadingAnimator()
    }

    fun layoutChildren() {
        val screenMetric = ScreenMetrics.current()
        // All dimensions are fractions of this value. For example, a 2000 px tall screen gives 274
        // px, so padding 37, indicator 127, icon 49 and radius 63; toInt truncates each one.
        val viewHeight = (screenMetric.height() * 0.137).toFloat()
        val paddingHorizontal = (viewHeight * 0.136).toInt()
        val elevation = (viewHeight * 0.1).toFloat()
        val indicator = (viewHeight * 0.465).toInt()
        val iconWidth = (viewHeight * 0.181).toInt()
        val horizontalSpace = (viewHeight * 0.091).toInt()
        val verticalSpace = (viewHeight * 0.045).toInt()
        val titleTextSize = (viewHeight * 0.159).toFloat()
        val subtitleTextSize = (viewHeight * 0.136).toFloat()
        val priceTextSize = (viewHeight * 0.181).toFloat()
        val priceTextMargin = (viewHeight * 0.09).toInt()

        // The button's height is the indicator, and it is centred vertically against the end edge.
        addView(
            /* view = */ checkoutButton,
            /* params = */ RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, indicator).apply {
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_END)
                rightMargin = paddingHorizontal
            }
        )
        addView(
            /* view = */ columnLayout,
            /* params = */ RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The column is anchored between the parent start and the button, so long text
                // ellipsizes instead of running under the button.
                addRule(START_OF, checkoutButton.id)
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_START)
            }
        )
        columnLayout.addView(
            subtitleView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                // The subtitle and the price both get the same start margin, so their left edges
                // line up.
                this.marginStart = paddingHorizontal
                this.bottomMargin = verticalSpace
            }
        )
        columnLayout.addView(
            rowLayout,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        rowLayout.addView(
            priceView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_START)
                // This end margin is the only gap between the price and the strike price that
                // follows it.
                this.marginEnd = priceTextMargin
                this.marginStart = paddingHorizontal
            }
        )
        rowLayout.addView(
            strikePriceView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                addRule(CENTER_VERTICAL)
                addRule(ALIGN_PARENT_START)
            }
        )
        checkoutButton.addView(
            titleView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                this.marginEnd = horizontalSpace
                // The icon width is used as start padding inside the button, and the arrow below
                // uses it as end padding, giving equal insets on both sides.
                this.marginStart = iconWidth
            }
        )
        checkoutButton.addView(
            arrowView,
            LinearLayout.LayoutParams(iconWidth, iconWidth)
            .apply {
                this.marginEnd = iconWidth
            }
        )

        // A radius of half the button height rounds the ends into a pill.
        checkoutButton.background = BackgroundBuilder.build(
            view = this,
            color = Color.BLACK,
            radius = indicator / 2,
            stroke = Color.BLACK,
            strokeWidth = 0
        )

        titleView.apply {
            typeface = config.typography.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }

        subtitleView.apply {
            typeface = config.typography.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize)
        }

        priceView.apply {
            typeface = config.typography.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        }
        strikePriceView.apply {
            typeface = config.typography.typeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize)
            // This replaces the visibility set when the view was created: with no strike price, one
            // of 0, or one equal to the price, the view is INVISIBLE, so it keeps its space in the row.
            visibility = if (cart.strikePrice != null && cart.strikePrice != 0f && cart.strikePrice != cart.price) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // View elevation exists only from API 21.
        if(Build.VERSION.SDK_INT >= 21) {
            this.elevation = elevation
        }
    }

    fun createLoadingAnimator() {
        loadingAnimator = AnimatorSet().apply {
            // With a single value, the rotation runs from its current angle to 360. It repeats
            // forever at a constant speed.
            play(ObjectAnimator.ofFloat(arrowView, "rotation", 360f).apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            })
            // The AnimatorSet duration overrides its child's, so each turn takes one second.
            duration = 1000
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops the infinite rotation once the view leaves the window.
        stopAnimations()
    }

    fun stopAnimations() {
        // Listeners are removed first so that the end and cancel calls below fire no callbacks.
        loadingAnimator?.childAnimations?.forEach { it.removeAllListeners() }
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.end() // Jump to end if there is any ongoing animation.
        loadingAnimator?.cancel() // Cancel all animations.
        arrowView.clearAnimation()
    }

    fun setPriceInfo(priceInfo: CartPriceInfo?) {
        // A null value leaves the current prices and cart untouched.
        if(priceInfo == null) return
        // Storing the value means a later layoutChildren call, or a first access of a lazy view,
        // uses these prices.
        this.cart = priceInfo
        priceView.text = config.formatting.priceFormatter?.format(priceInfo.price, priceInfo.currency)
        strikePriceView.text = config.formatting.priceFormatter?.format(priceInfo.strikePrice, priceInfo.currency)
        // Here only equality with the price hides the strike price, and it becomes GONE rather
        // than INVISIBLE, so the row can shrink.
        strikePriceView.visibility = if(priceInfo.strikePrice == priceInfo.price) View.GONE else View.VISIBLE
    }

    private fun applyState(newState: CartIndicatorState) {
        // Every state other than Default counts as loading.
        val default = newState == CartIndicatorState.Default
        val assetPath = if (default) R.drawable.st_right_arrow_icon else R.drawable.st_load_icon
        // Outside Default the button is neither clickable nor enabled, so a second checkout cannot
        // start while loading.
        checkoutButton.isClickable = default
        checkoutButton.isEnabled = default

        arrowView.setImageResource(assetPath)

        if (!default) {
            loadingAnimator?.start()
        } else {
            // stopAnimations calls end, which leaves the rotation at 360 degrees, the same as
            // upright, before the arrow shows again.
            stopAnimations()
        }
    }
}
