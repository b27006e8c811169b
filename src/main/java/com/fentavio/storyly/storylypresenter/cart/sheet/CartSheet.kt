/*
 * Builds a cart bottom sheet on top of an inflated layout that has a scrim, a sheet container and
 * an overlay. The sheet holds a close row, then a scrollable column with an error banner that
 * starts hidden and the item list, while the overlay carries an indicator that is given the cart's
 * price info. Construction runs setupLayout and then setupBottomSheet, and the second reads the
 * peekHeight that the first computes. Closing stores closeReason, hides the sheet and fades the
 * overlay; the sheet callback then detaches this view and calls onGoToCheckout or onStateChanged
 * according to that reason. Every size is a fraction of the ScreenUtils screen size.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.fentavio.storyly.R
import com.fentavio.storyly.storylypresenter.cart.list.CartList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.Cart
import common.CartConfig
import common.CartItem
import common.CartSettings
import common.CartSheetBinding
import common.CartUpdate
import common.ContentBuilder
import common.ScreenUtils
import common.TextStyle

/**
 * Bottom-sheet cart view. The sheet starts collapsed and removes itself from its parent once it is
 * hidden, then reports back through onGoToCheckout or onStateChanged.
 */
internal class CartSheet(context: Context, private val config: CartConfig, private val cart: Cart, private val settings: CartSettings?, private val onStateChanged: () -> Unit) : FrameLayout(context) {

    /**
     * Assignable only from inside the module. The hidden-state callback calls it instead of
     * onStateChanged when the sheet was closed with WithGoToCheckout; the default does nothing.
     */
    var onGoToCheckout : () -> Unit = { }
        internal set
    /**
     * Takes an item, an Int and a pair of success and error callbacks; the default ignores all
     * four, so nothing happens until it is assigned.
     */
    var onUpdateCart : (CartItem?, Int, onSuccess: (Cart) -> Unit, onError: (CartUpdate) -> Unit) -> Unit = { _, _, _, _ -> }
        internal set
    private val binding = CartSheetBinding.inflate(LayoutInflater.from(getContext()))

    /**
     * Keeps the overlay fade started by close so onDetachedFromWindow can stop it; null until
     * close first runs.
     */
    private var fadeAnimator: ObjectAnimator? = null

    /**
     * close writes this before hiding the sheet, so the callback reads the reason for the current
     * close.
     */
    internal var closeReason = CloseReason.Default

    private val rootLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }
    private val endLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
        }
    }

    /**
     * Null until setupBottomSheet runs during construction.
     */
    private var bottomSheet: BottomSheetBehavior<FrameLayout>? = null

    private val closeButton by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.st_dismiss)
            setOnClickListener { close(CloseReason.Default) }
        }
    }

    private val divider by lazy {
        FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }

    private val scrollView by lazy {
        NestedScrollView(context)
    }
    private val contentLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    /**
     * The list reports item updates through LoadSheetAction, which is given both this sheet and
     * the list.
     */
    private val cartList by lazy {
        CartList(context, null, 0, config).apply {
            onUpdateCart = LoadSheetAction(this@CartSheet, this)
        }
    }

    /**
     * Checkout requests from the indicator go through GoToCheckoutAction with this sheet.
     */
    private val cartIndicator by lazy {
        CartIndicatorView(context, null, 0, config, settings, cart).apply {
            onGoToCheckout = GoToCheckoutAction(this@CartSheet)
            layoutChildren()
        }
    }

    /**
     * Starts GONE; it holds the error icon and title inside the grey rounded border set in
     * setupLayout.
     */
    private val horizontalLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            visibility = View.GONE
        }
    }

    private val errorIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_round_error)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    private val titleView : AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            textAlignment = TEXT_ALIGNMENT_GRAVITY
            TextStyle.applyTo(this)
        }
    }

    // Height of the cart indicator placed over the sheet, in pixels
    private var peekHeight = 0

    /**
     * Must stay below the peekHeight declaration, because initializers and init blocks run in
     * source order and an earlier init would have its computed peekHeight reset to 0.
     * setupBottomSheet must follow setupLayout for the same reason.
     */
    init {
        setupLayout()
        setupBottomSheet()
    }

    private fun setupLayout() {
        // On a 1080 by 2000 pixel screen this gives 274; toInt truncates, so closeSize is 71 from
        // 71.28 and the side content margin is 146 from 146.88.
        peekHeight = (ScreenUtils.screenSize().height() * 0.137).toInt()
        val cornerRadius = (ScreenUtils.screenSize().width() * 0.033).toFloat()
        val closeSize = (ScreenUtils.screenSize().width() * 0.066).toInt()
        val closeMargin = (ScreenUtils.screenSize().width() * 0.033).toInt()
        val dividerMargin = (ScreenUtils.screenSize().width() * 0.033).toInt()
        val contentLayoutMarginLeftRight = (ScreenUtils.screenSize().width() * 0.136).toInt()
        val contentLayoutMarginTop = (ScreenUtils.screenSize().width() * 0.033).toInt()

        val errorBorderStroke = (ScreenUtils.screenSize().width() * 0.0027).toInt()
        val errorBorderRadius = (ScreenUtils.screenSize().width() * 0.044).toFloat()

        val cartTitleMarginLeft = (ScreenUtils.screenSize().width() * 0.027).toInt()
        val cartTitleMarginVertical = (ScreenUtils.screenSize().width() * 0.061).toInt()
        val errorIconMarginStart = (ScreenUtils.screenSize().width() * 0.05).toInt()
        val errorIconSize = (ScreenUtils.screenSize().width() * 0.055).toInt()
        val cartTitleSize = (ScreenUtils.screenSize().width() * 0.038).toInt()

        // The inflated container fills this FrameLayout; every later view hangs off one of its
        // binding children.
        addView(binding.container, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        binding.bottomSheetView.addView(rootLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        rootLayout.addView(endLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        endLayout.addView(closeButton, LayoutParams(closeSize, closeSize).apply {
            marginEnd = closeMargin
            topMargin = closeMargin
        })

        // The divider is a single pixel high on every density.
        endLayout.addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply {
            gravity = Gravity.END
            topMargin = dividerMargin
        })

        rootLayout.addView(scrollView, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        scrollView.addView(contentLayout, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        contentLayout.addView(horizontalLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = contentLayoutMarginTop
            leftMargin = contentLayoutMarginLeftRight
            rightMargin = contentLayoutMarginLeftRight
        })

        horizontalLayout.addView(errorIcon, LayoutParams(errorIconSize, errorIconSize).apply {
            marginStart = errorIconMarginStart
        })
        horizontalLayout.addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = cartTitleMarginLeft
            marginEnd = cartTitleMarginLeft
            topMargin = cartTitleMarginVertical
            bottomMargin = cartTitleMarginVertical
        })

        contentLayout.addView(cartList, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        titleView.setTypeface(config.textStyle().typeface())
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cartTitleSize.toFloat())

        // Fill and stroke use the same grey, so the border edge blends into the fill.
        horizontalLayout.background = ContentBuilder.border(this, Color.parseColor("#E0E0E0"), errorBorderRadius, Color.parseColor("#E0E0E0"), errorBorderStroke)

        binding.bottomSheetView.background = ContentBuilder.background(this, Color.parseColor("#FFFFFF"), cornerRadius, cornerRadius, 0f)

        // The indicator's height is exactly peekHeight, the same value subtracted from the sheet's
        // peek in setupBottomSheet.
        binding.overlay.addView(cartIndicator, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, peekHeight))

        binding.scrim.setOnClickListener { close(CloseReason.Default) }
        // List and price info are filled from the cart once, at construction.
        cartList.setup(cart.items())
        cartIndicator.setPriceInfo(cart)
    }

    private fun setupBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetView).apply {
            // With a 2000 pixel tall screen and the 274 pixel indicator, the collapsed sheet peeks
            // 1800 minus 274, which is 1526 pixels.
            peekHeight = (ScreenUtils.screenSize().height() * 0.9).toInt() - this@CartSheet.peekHeight
            isHideable = true
            // Starts collapsed at its peek height, so the STATE_HIDDEN callback fires once the
            // sheet is later hidden.
            state = BottomSheetBehavior.STATE_COLLAPSED

            val behavior = this
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Once the sheet is fully hidden, detach it and notify the caller
                    if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        (parent as? ViewGroup)?.removeView(this@CartSheet)
                        // Only an explicit WithGoToCheckout close leads to checkout; the close
                        // button, the scrim and any other reason go to onStateChanged.
                        if (closeReason == CloseReason.WithGoToCheckout) {
                            onGoToCheckout()
                        } else {
                            this@CartSheet.onStateChanged()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    /**
     * Listeners are removed first so that end, which jumps the overlay alpha to its final 0,
     * notifies none of them before cancel.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.end()
        fadeAnimator?.cancel()
        binding.overlay.clearAnimation()
    }

    /**
     * onComplete must make its view changes synchronously, because the delayed transition records
     * the bottom sheet's state now and animates to the state seen on the next frame. The
     * transition runs for 600 ms with a fast-out slow-in curve.
     */
    fun animateOut(onComplete: () -> Unit) {
        val transition = AutoTransition()
            .addTarget(binding.bottomSheetView)
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(600L)
        TransitionManager.beginDelayedTransition(binding.scrim, transition)
        onComplete()
        TransitionManager.endTransitions(binding.bottomSheetView)
    }

    /**
     * Calling this twice sets the hidden state again and starts a second fade, and the field then
     * keeps only the newest animator.
     */
    fun close(reason: CloseReason) {
        closeReason = reason
        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        // The overlay fades from 1 to 0 over 300 ms while the sheet hides. The view is detached
        // only when the hidden state is reached.
        fadeAnimator = ObjectAnimator.ofFloat(binding.overlay, "alpha", 1f, 0f).apply {
            duration = 300
            start()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
