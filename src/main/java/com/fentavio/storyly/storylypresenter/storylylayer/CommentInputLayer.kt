/*
 * Renders a comment layer as a small card inside the story frame and, when tapped, as a blurred
 * full-screen popup with a multi-line text field and a send button. render sizes the card from the
 * layer's percent width and height and the per-size tables, then calls showInputState, which
 * attaches the popup chain (scroll container, hidden backdrop, blur, input card) to this view's
 * grandparent RelativeLayout. openInput and hideInput animate the popup in and out, gated by the
 * shared animating flag and the input card's visibility. startSending spins the icon and shrinks
 * the button, then reports the trimmed text through onUserReaction, whose callback can switch to
 * the sent state and dismiss. storylyLayer and the lateinit callbacks must be set before render or
 * any tap.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.storyly.R
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.util.ui.CommentEditText
import com.fentavio.storyly.util.ui.ControlledScrollView
import com.fentavio.storyly.util.ui.blur.BlurLayout
import common.BlurController
import common.ColorUtils
import common.ColorValue
import common.CommentLayer
import common.InputShowEndListener
import common.InputShowStartListener
import common.LayerBackgroundDrawable
import common.LayerComponent
import common.LayerConfig
import common.LayerItem
import common.LayerViews
import common.RoundedBackgrounds
import common.SafeFrame
import common.ScreenInfo
import common.TextLayouts
import common.TextStyler
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Draws itself into its parent FrameLayout, but hosts the input popup one level higher, in the
 * parent's RelativeLayout parent.
 */
internal class CommentInputLayer(
    context: Context,
    private val config: LayerConfig
) : StorylyLayerView(context) {
    // Per-size values, resolved through storylyLayer.sizeValue
    private val textSizeRatio = 0.82.toFloat()
    /**
     * Line-height numerators for calculateTextHeight in the non-override case. The chosen value is
     * scaled by topMargin / heightBase.
     */
    private val textHeightValues = arrayOf(15.51.toFloat(), 19.09.toFloat(), 23.87.toFloat())

    /**
     * Despite the name, this is used only as a text-size factor for the button text and for the
     * display-only title.
     */
    private val strokeWidth = 0.75.toFloat()
    /**
     * Applied only on the horizontal axis of calculateTextHeight, and only when a display-only
     * layer sets textSizePercent.
     */
    private val titleScaleValues = arrayOf(0.85.toFloat(), 0.88.toFloat(), 0.85.toFloat())

    /**
     * Reference card width (widthBase). Horizontal sizes below are computed as value * actual
     * width / widthBase.
     */
    private val paddingValues = arrayOf(205.toFloat(), 256.toFloat(), 320.toFloat())
    /**
     * Reference card height (heightBase) when a title is present. heightValues is the counterpart
     * when there is no title.
     */
    private val heightWithTitleValues = arrayOf(122.toFloat(), 141.toFloat(), 178.75.toFloat())
    private val heightValues = arrayOf(77.toFloat(), 93.4.toFloat(), 118.75.toFloat())
    private val cornerRadiusValues = arrayOf(17.92.toFloat(), 22.38.toFloat(), 27.97.toFloat())
    /**
     * Source of guidePixels, the inset applied on every side of the card and to the title margins.
     */
    private val cornerScales = arrayOf(1.toFloat(), 1.4.toFloat(), 1.75.toFloat())
    private val bottomInsetValues = arrayOf(13.toFloat(), 17.toFloat(), 21.5.toFloat())
    private val horizontalPaddingValues = arrayOf(13.toFloat(), 16.toFloat(), 20.toFloat())
    private val verticalPaddingValues = arrayOf(13.toFloat(), 16.toFloat(), 20.toFloat())
    private val titleHeightValues = arrayOf(32.toFloat(), 38.toFloat(), 48.toFloat())
    /**
     * Despite the name, this sets titleHeight, which render uses as the height of the bottom
     * button row.
     */
    private val buttonHeightValues = arrayOf(35.toFloat(), 40.toFloat(), 52.toFloat())
    /**
     * Width of the stroke drawn around the placeholder pill in interactive mode.
     */
    private val borderWidthValues = arrayOf(1.toFloat(), 1.6.toFloat(), 2.toFloat())

    /**
     * Used as refHeight in showInputState. Popup sizes scale by inputLayoutWidth / baseSize.
     */
    private val baseSize = 296.toFloat()
    /**
     * Shared by the edit text's maxLines and by CommentTextWatcher's overflow check, so both
     * enforce the same limit.
     */
    private val maxLines = 6

    /**
     * Infinite icon spin started by startSending. showSentState and hideInputState cancel it.
     */
    private var loadingAnimator: AnimatorSet? = null
    /**
     * Button-width animation from startSending. It is cleared in its own end listener and
     * cancelled in hideInputState.
     */
    private var sendingAnimator: AnimatorSet? = null
    /**
     * Despite the name, this is used only as the blur radius in showInputState.
     */
    private val textSize = 15.toFloat()
    /**
     * Tint laid over the blurred backdrop in showInputState.
     */
    private val overlayColor = Color.parseColor("#1e1e1e66")

    /**
     * True while the show or hide animation runs. openInput and hideInput return early while it is
     * set, so the two cannot overlap.
     */
    private var animating = false

    /**
     * Layer model that supplies colours, texts, flags and sizeValue. It is read throughout render
     * and showInputState.
     */
    internal lateinit var storylyLayer: CommentLayer

    /**
     * Arguments are the event, the layer item, an optional component, an optional JSON payload and
     * an optional result callback. Only the CommentSent call passes the last three.
     */
    internal lateinit var onUserReaction: (
        AnalyticsEvent,
        LayerItem,
        LayerComponent?,
        JsonObject?,
        ((Boolean) -> Unit)?
    ) -> Unit

    /**
     * Invoked at the start of every openInput call, including calls that then return early.
     */
    internal lateinit var onUserInteractionStarted: () -> Unit

    /**
     * A null result leaves the backdrop's current background untouched.
     */
    internal lateinit var onExtractBackgroundBitmap: () -> Bitmap?

    internal lateinit var onUserInteractionEnded: () -> Unit

    // init views
    private val mainHandler by lazy { Handler(context.mainLooper) }
    /**
     * Fills this view and holds the card containers. Its alpha is animated as the popup opens and
     * closes.
     */
    private val layerContainer by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }
    private val clipFrame by lazy {
        FrameLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }
    /**
     * Card body: the optional title sits at the top and bottomLayout below it.
     */
    private val buttonContainer by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }
    /**
     * Added only for display-only layers, with the same params as buttonContainer and underneath
     * it.
     */
    private val shadowContainer by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }
    private val bottomLayout by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
            gravity = Gravity.CENTER
        }
    }
    private val titleTextView by lazy { createSingleLineText() }
    /**
     * Shows the placeholder pill in interactive mode, or the display text in display-only mode,
     * where render overrides maxLines.
     */
    private val buttonTextView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            maxLines = 1
            minLines = 1
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
        }
    }
    /**
     * Root of the popup. It is attached to the grandparent RelativeLayout, not to this view, so
     * reset must detach it explicitly.
     */
    private val scrollContainer by lazy { createScrollContainer() }
    /**
     * Full-screen backdrop behind the blur. A tap on it closes the popup, and
     * applyBackgroundBitmap sets its background.
     */
    private val hiddenContainer by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
    }
    private val blurView by lazy { BlurLayout(context) }
    /**
     * Popup card. Its VISIBLE state is the "open" test used by openInput, hideInput,
     * onWindowFocusChanged and ResponseCallback.
     */
    private val inputContainer by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
            visibility = View.GONE
        }
    }
    private val subTitle by lazy { createMultiLineText() }
    private val commentEditText by lazy { createCommentEditText() }
    /**
     * Starts hidden and is shown only while the edit text holds text; see CommentTextWatcher.
     */
    private val sendButtonFrame by lazy {
        FrameLayout(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
    }
    private val sendIcon by lazy {
        ImageView(context).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    init {
        LayerViews.prepare(this)
    }

    /**
     * Despite the name, this fixes the text view at exactly two lines and ellipsizes anything
     * longer.
     */
    private fun createSingleLineText() = AppCompatTextView(context).apply {
        id = View.generateViewId()
        minLines = 2
        maxLines = 2
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        includeFontPadding = false
        ellipsize = TextUtils.TruncateAt.END
        setHorizontallyScrolling(false)
        TextLayouts.configure(this)
    }

    /**
     * Allows one or two lines and ellipsizes past the second.
     */
    private fun createMultiLineText() = AppCompatTextView(context).apply {
        id = View.generateViewId()
        minLines = 1
        maxLines = 2
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        includeFontPadding = false
        ellipsize = TextUtils.TruncateAt.END
        setHorizontallyScrolling(false)
        TextLayouts.configure(this)
    }

    private fun createCommentEditText() = CommentEditText(context).apply {
        id = View.generateViewId()
        minLines = 2
        // The label is needed because inside apply a plain maxLines would refer to the edit text's
        // own property.
        maxLines = this@CommentInputLayer.maxLines
        gravity = Gravity.START or Gravity.TOP
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        includeFontPadding = false
        setHorizontallyScrolling(false)
        TextLayouts.configure(this@apply)
        isCursorVisible = true

        isFocusable = true
        isFocusableInTouchMode = true
        // Combined with the multi-line input type, Enter inserts a newline instead of triggering
        // an editor action.
        imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    /**
     * Scrolling, scrollbars and overscroll are all turned off, so the container only stretches its
     * child to the viewport.
     */
    private fun createScrollContainer() = ControlledScrollView(context).apply {
        id = View.generateViewId()
        setScrollable(false)
        isFillViewport = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        LayerViews.prepare(this)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // When the window regains focus while the popup is open, focus returns to the edit text,
        // provided it does not already hold it.
        if (hasWindowFocus && inputContainer.visibility == View.VISIBLE && !commentEditText.hasInputFocus())
            commentEditText.requestFocus()
    }

    private fun getParentFrame(): FrameLayout? {
        return parent as? FrameLayout
    }

    /**
     * Returns null unless the grandparent is a RelativeLayout. In that case showInputState builds
     * no popup and reset has nothing to detach.
     */
    private fun getParentRelativeLayout(): RelativeLayout? {
        val parent = getParentFrame()?.parent
        return if (parent is RelativeLayout) parent else null
    }

    internal fun applyBackgroundBitmap() {
        val bitmap = onExtractBackgroundBitmap() ?: return
        hiddenContainer.background = BitmapDrawable(context.resources, bitmap)
    }

    fun hideSendButton() {
        sendButtonFrame.visibility = View.GONE
    }

    fun showSendButton() {
        sendButtonFrame.visibility = View.VISIBLE
    }

    /**
     * Passed to onUserReaction with the sent comment. A false result, or a popup that is already
     * closed, leaves the state unchanged.
     */
    class ResponseCallback(
        private val layer: CommentInputLayer
    ) : (Boolean) -> Unit {
        override fun invoke(isSent: Boolean) {
            // Sent successfully and the input is not dismissed yet
            if (isSent && layer.inputContainer.visibility == View.VISIBLE) {
                layer.showSentState()
            }
        }
    }

    class CommentTextWatcher(
        private val editText: CommentEditText,
        private val layer: CommentInputLayer
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // Drop the last typed character once the line limit is exceeded
            if (editText.lineCount > layer.maxLines) s?.delete(
                editText.selectionEnd - 1,
                editText.selectionStart
            )

            // Send button visibility follows whether any text remains, so an empty field offers no
            // way to send.
            if (editText.text?.isNotEmpty() == true) {
                layer.showSendButton()
            } else {
                layer.hideSendButton()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }

    /**
     * Tears down every view tree so render can rebuild from scratch. render calls this first,
     * which stops repeated renders from stacking duplicate children.
     */
    override fun reset() {
        removeAllViews()

        clipFrame.removeAllViews()

        layerContainer.removeAllViews()

        buttonContainer.removeAllViews()

        bottomLayout.removeAllViews()

        sendButtonFrame.removeAllViews()

        // scrollContainer lives in the grandparent, so it has to be removed there before it is
        // emptied.
        getParentRelativeLayout()?.removeView(scrollContainer)
        scrollContainer.removeAllViews()

        hiddenContainer.removeAllViews()

        blurView.removeAllViews()

        inputContainer.removeAllViews()
    }

    /**
     * Closes the popup immediately, with no delay and sliding downward, the same as a backdrop
     * tap.
     */
    override fun pause() {
        hideInput(false)
    }

    private fun openInput() {
        onUserInteractionStarted()
        onUserReaction(AnalyticsEvent.CommentInputFocus, layerItem(), null, null, null)
        // The interaction-start callback and the focus event above fire even when this guard then
        // skips the animation.
        if (inputContainer.visibility == View.VISIBLE || animating) return
        animating = true
        // showInputState ends with inputContainer.measure, so this height is known and the card
        // slides up from one card-height below its place.
        val startY = inputContainer.measuredHeight.toFloat()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(layerContainer, "alpha", 0f, 0f),
            ObjectAnimator.ofFloat(hiddenContainer, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(inputContainer, "translationY", startY, 0f),
            ObjectAnimator.ofFloat(inputContainer, "alpha", 0f, 1f)
        )
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 300L
        animatorSet.addListener(InputShowStartListener(this))
        animatorSet.addListener(InputShowEndListener(this))
        animatorSet.start()
    }

    /**
     * With isDismissalState true (after a successful send) the card waits 800ms, then slides
     * upward. With false it slides downward at once.
     */
    fun hideInput(isDismissalState: Boolean) {
        if (inputContainer.visibility != View.VISIBLE || animating) return
        animating = true
        var yScale = inputContainer.measuredHeight.toFloat()
        // For example, a 200px-tall card moves to -200 on dismissal and to +200 otherwise.
        yScale *= if (isDismissalState) -1 else 1
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(layerContainer, "alpha", 1f, 1f),
            ObjectAnimator.ofFloat(hiddenContainer, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(inputContainer, "translationY", 0f, yScale),
            ObjectAnimator.ofFloat(inputContainer, "alpha", 1f, 0f)
        )

        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.startDelay = if (isDismissalState) 800L else 0L
        animatorSet.duration = 300L
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                hiddenContainer.isEnabled = false
                // Focus is cleared when the delayed motion really begins, so the field keeps focus
                // while the tick icon is shown.
                mainHandler.postDelayed(
                    ClearFocusRunnable(this@CommentInputLayer),
                    animatorSet.startDelay
                )
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // Both layers become INVISIBLE rather than GONE.
                inputContainer.visibility = View.INVISIBLE
                hiddenContainer.visibility = View.INVISIBLE
                if (isDismissalState) {
                    commentEditText.setText("")
                    // This resets the dismissal offset back to zero, for example -200 - (-200) =
                    // 0. A downward close leaves the offset in place, and openInput overwrites it
                    // anyway.
                    inputContainer.translationY = inputContainer.translationY - yScale
                }
                // Puts the send button back to its pre-send look.
                hideInputState()
                // onUserInteractionEnded fires 100ms after the popup is fully hidden.
                mainHandler.postDelayed(ShowInputRunnable(this@CommentInputLayer), 100)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }

    /**
     * Reverses what startSending changed: it stops both animators, resets the icon rotation and
     * drawable, restores the full button width and re-enables the button.
     */
    private fun hideInputState() {
        sendingAnimator?.cancel()
        loadingAnimator?.cancel()
        sendingAnimator = null
        loadingAnimator = null

        sendIcon.rotation = 0f
        sendIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.st_comment_icon_send
            )
        )

        sendButtonFrame.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        sendButtonFrame.requestLayout()
        sendButtonFrame.isEnabled = true
    }

    class ClearFocusRunnable(private val layer: CommentInputLayer) : Runnable {
        override fun run() {
            layer.commentEditText.clearFocus()
        }
    }

    /**
     * Despite the name, this only invokes onUserInteractionEnded.
     */
    class ShowInputRunnable(private val layer: CommentInputLayer) : Runnable {
        override fun run() {
            layer.onUserInteractionEnded.invoke()
        }
    }

    /**
     * Lays out the comment layer inside the given safe frame.
     * */
    override fun render(safeFrame: SafeFrame) {
        // Clears any previous build first so the steps below add each child only once.
        reset()
        // startMargin and topMargin are really the layer's pixel width and height. For example, a
        // 400x700 frame with 50 and 20 percent gives 200 and 140.
        val maxWidth = safeFrame.frameWidth()
        val maxHeight = safeFrame.frameHeight()
        val pivot = 100.toFloat()
        val startMargin = maxWidth * (layerItem().widthPercent / pivot)
        val topMargin = layerItem().heightPercent / pivot * maxHeight
        val currentScale = storylyLayer
        // Each size below is computed as table value * actual size / base. For example, widthBase
        // 256 and width 200 turn a horizontal padding of 16 into 12 after toInt.
        val widthBase = currentScale.sizeValue(paddingValues)
        val heightBase = if (currentScale.hasTitle()) currentScale.sizeValue(
            heightWithTitleValues
        ) else currentScale.sizeValue(heightValues)
        // These sizes become this view's own layout params, placed by the item position plus the
        // safe-frame offset.
        val blurLayoutWidth = startMargin.roundToInt()
        val blurLayoutHeight = topMargin.roundToInt()
        val blurLayoutParams = StorylyLayerView.positionLayoutParams(
            FrameLayout.LayoutParams(blurLayoutWidth, blurLayoutHeight),
            layerItem().position().x,
            layerItem().position().y,
            safeFrame.offsetX(),
            safeFrame.offsetY()
        )
        layoutParams = blurLayoutParams
        // Display-only layers get no click listener, so they can never open the input.
        if (!currentScale.isDisplayOnly()) {
            setOnClickListener { openInput() }
        }
        addView(layerContainer, FrameLayout.LayoutParams(-1, -1))

        val horizontalPadding =
            (currentScale.sizeValue(horizontalPaddingValues) * startMargin / widthBase).toInt()
        val verticalPadding =
            (currentScale.sizeValue(verticalPaddingValues) * topMargin / heightBase).toInt()
        val bottomInset =
            (currentScale.sizeValue(bottomInsetValues) * topMargin / heightBase).toInt()
        val containerHeight = topMargin.roundToInt()
        // guidePixels insets the card on all sides. topLayoutParams subtracts it twice from each
        // dimension.
        val guidePixels =
            (currentScale.sizeValue(cornerScales) * startMargin / widthBase).roundToInt()
        val cornerPixel = currentScale.sizeValue(cornerRadiusValues) * startMargin / widthBase
        // In display-only mode a customHeight replaces the table value. For example, a 700px frame
        // at 10 percent gives 70 - guidePixels.
        val titleHeight = (
            currentScale.sizeValue(buttonHeightValues) * topMargin / heightBase
        ).roundToInt().let { initialTitleHeight ->
            if (currentScale.isDisplayOnly()) {
                currentScale.customHeight?.let {
                    (maxHeight * (it.toFloat() / pivot)).roundToInt() - guidePixels
                } ?: initialTitleHeight
            } else {
                initialTitleHeight
            }
        }

        val topLayoutParams =
            RelativeLayout.LayoutParams(
                blurLayoutParams.width - guidePixels * 2,
                containerHeight - guidePixels * 2
            )
                .apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    this.topMargin = guidePixels
                }
        // add background drawable
        shadowContainer.background = LayerBackgroundDrawable(
            cornerPixel,
            bottomInset,
            guidePixels,
            (currentScale.borderColor
                ?: ColorValue(ColorUtils.withAlpha(currentScale.primaryColor().color, currentScale.borderAlpha))).color,
            currentScale.backgroundColor().color
        )

        // Same shape as the shadow. Display-only mode fills it with buttonColor, interactive mode
        // with backgroundColor.
        buttonContainer.background = LayerBackgroundDrawable(
            cornerPixel,
            bottomInset,
            guidePixels,
            (currentScale.borderColor
                ?: ColorValue(ColorUtils.withAlpha(currentScale.primaryColor().color, currentScale.borderAlpha))).color,
            if (currentScale.isDisplayOnly()) currentScale.buttonColor().color else currentScale.backgroundColor().color
        )

        // Added before buttonContainer so it draws underneath it.
        if (currentScale.isDisplayOnly()) {
            layerContainer.addView(shadowContainer, topLayoutParams)
        }
        layerContainer.addView(buttonContainer, topLayoutParams)

        // Despite the name, this is the title's line height from calculateTextHeight on the
        // horizontal axis.
        val paddingHorizontal = calculateTextHeight(true, heightBase, topMargin)
        if (currentScale.hasTitle()) {
            val titleMinHeight = currentScale.sizeValue(titleHeightValues) * topMargin / heightBase
            // Display-only mode gives the title whatever height titleHeight leaves. Interactive
            // mode takes the larger of two lines and the table minimum, e.g. max(40, 30) = 40.
            val subtitleHeight = if (currentScale.isDisplayOnly()) {
                topMargin.toInt() - titleHeight
            } else {
                max(2f * paddingHorizontal, titleMinHeight).roundToInt()
            }

            val subTitleLayoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    subtitleHeight
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    if (currentScale.isDisplayOnly().not()) {
                        setMargins(
                            guidePixels + horizontalPadding,
                            guidePixels + verticalPadding,
                            guidePixels + horizontalPadding,
                            0
                        )
                    } else {
                        setMargins(
                            guidePixels,
                            guidePixels,
                            guidePixels,
                            0
                        )
                    }
                }

            titleTextView.apply {
                text = currentScale.title
                setLineHeight(paddingHorizontal.toInt())
                // The text size follows the line height just set: 0.75 of it in display-only mode,
                // 0.82 otherwise.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.lineHeight * (if (currentScale.isDisplayOnly()) strokeWidth else textSizeRatio)
                )

                // Only the two top corners are rounded, since the title caps the card.
                background = RoundedBackgrounds.cornerBackground(
                    this,
                    currentScale.backgroundColor().color,
                    cornerPixel,
                    cornerPixel,
                    0f,
                    0f
                )
                typeface = config.typography().typeface()
                val isSubTitleVisible = currentScale.isDisplayOnly()
                // The second argument is true only for interactive layers.
                TextStyler.style(
                    this,
                    isSubTitleVisible.not(),
                    currentScale.isItalic
                )
                setTextColor(currentScale.primaryColor().color)
                if (currentScale.isDisplayOnly()) {
                    setPadding(horizontalPadding, 0, horizontalPadding, 0)
                }
                setLineSpacing(0f, 1f)
            }

            buttonContainer.addView(titleTextView, subTitleLayoutParams)
        }

        // Line height for buttonTextView, computed on the vertical axis.
        val originalFontSize = calculateTextHeight(false, heightBase, topMargin)
        val borderWidth = currentScale.sizeValue(borderWidthValues) * startMargin / widthBase
        // Half of this height becomes the pill's corner radius, which makes the ends fully round.
        val sendButtonHeightBase = titleHeight.toFloat()

        val sendButtonLayoutWidth = ViewGroup.LayoutParams.MATCH_PARENT
        val sendButtonLayoutHeight = titleHeight
        val sentButtonLayoutParams =
            LinearLayout.LayoutParams(sendButtonLayoutWidth, sendButtonLayoutHeight).apply {
                setMargins(horizontalPadding, 0, horizontalPadding, 0)
            }

        val titleLayout =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                .apply {
                    addRule(RelativeLayout.BELOW, titleTextView.id)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    // The bottom inset is applied only in interactive mode. In display-only mode
                    // buttonTextView adds it as padding instead.
                    if (!currentScale.isDisplayOnly()) {
                        setMargins(
                            0,
                            0,
                            0,
                            bottomInset
                        )
                    }
                }

        buttonTextView.apply {
            setLineHeight(originalFontSize.toInt())
            typeface = config.typography().typeface()
            setTextColor(currentScale.inputTextColor().color)

            if (currentScale.isDisplayOnly()) {
                val isSubTitleVisible = currentScale.isDisplayOnly()
                TextStyler.style(this, isSubTitleVisible, currentScale.isItalic)
                text = currentScale.displayText
                setLineSpacing(0f, 1.2f)

                // Without maxLineCount, the line count is however many lines fit. For example,
                // (100 - 10 - 10) / 20 = 4, with at least 1.
                maxLines = currentScale.maxLineCount?.toInt() ?: max(
                    (titleHeight - bottomInset - verticalPadding) / originalFontSize.roundToInt(),
                    1
                )

                setPadding(0, 0, 0, bottomInset)
            } else {
                text = currentScale.placeholder

                val drawable = RoundedBackgrounds.roundedBackground(
                    this,
                    currentScale.buttonColor().color,
                    sendButtonHeightBase * 0.5f
                )
                drawable.setStroke(
                    borderWidth.roundToInt(),
                    (currentScale.strokeColor ?: ColorValue(
                        ColorUtils.withAlpha(
                            currentScale.primaryColor().color,
                            currentScale.strokeAlpha
                        )
                    )).color
                )
                background = drawable
                setLineSpacing(0f, 0f)
            }

            // Both modes size the text at 0.75 of originalFontSize.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                originalFontSize * strokeWidth
            )
        }

        bottomLayout.addView(buttonTextView, sentButtonLayoutParams)
        buttonContainer.addView(bottomLayout, titleLayout)
        // The popup is rebuilt on every render, right after the card.
        showInputState()
    }

    fun showInputState() {
        // The input popup is hosted by the parent wrapper
        val wrapper = getParentRelativeLayout() ?: return

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // The popup is rebuilt here on every call; reset must already have emptied these
        // containers.
        scrollContainer.setPadding(0, 0, 0, 0)

        wrapper.addView(scrollContainer, layoutParams)

        hiddenContainer.run {
            setOnClickListener {
                hideInput(false)
                onUserReaction(AnalyticsEvent.CommentInputFocusClear, layerItem(), null, null, null)
            }
            setPadding(0, 0, 0, 0)
        }

        scrollContainer.addView(
            hiddenContainer,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )

        // Uses the full physical display size from system resources, not the safe frame.
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        val scrollContainerLayoutParams = FrameLayout.LayoutParams(width, height)

        (blurView.attachTo(hiddenContainer) as BlurController).apply {
            blurRadius = this@CommentInputLayer.textSize
            applyOverlayColor(overlayColor)
            updateAutomatically(false)
        }

        hiddenContainer.addView(blurView, scrollContainerLayoutParams)

        val refHeight = baseSize
        val refWidth = currentSafeFrame().frameWidth()
        val inputWidthBase = 360.toFloat()

        // At a 360px frame width this gives 296, making the scale ratio inputLayoutWidth /
        // refHeight equal to 1. Then inputLayoutHeight is 19 and inputRadius is 16.
        val inputLayoutWidth = refWidth * refHeight / inputWidthBase
        val inputLayoutHeight = 19.toFloat() * inputLayoutWidth / refHeight
        val inputRadius = 16.toFloat() * inputLayoutWidth / refHeight

        val inputLayoutParams = FrameLayout.LayoutParams(
            inputLayoutWidth.roundToInt(),
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // Half the display height as bottom margin puts the card's bottom edge near the
            // vertical middle of the screen.
            bottomMargin = (scrollContainerLayoutParams.height * 0.5f).roundToInt()
        }
        inputContainer.apply {
            // inputLayoutHeight is used here as the corner radius, not as a height.
            background = RoundedBackgrounds.roundedBackground(
                this,
                storylyLayer.backgroundColor().color,
                inputLayoutHeight
            )
            val padding = inputRadius.roundToInt()
            setPadding(
                padding,
                padding,
                padding,
                padding
            )
        }

        blurView.addView(inputContainer, inputLayoutParams)

        val fontPaddingBase = 24.toFloat()
        // Title line height, which is 24px at ratio 1.
        val fontSize = fontPaddingBase * inputLayoutWidth / refHeight
        val bottomLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)

            bottomMargin = (8.toFloat() * inputLayoutWidth / refHeight).roundToInt()
        }

        subTitle.apply {
            text = storylyLayer.title
            setLineHeight(fontSize.roundToInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this.lineHeight * textSizeRatio)
            typeface = config.typography().typeface()
            TextStyler.style(this, storylyLayer.isBold, storylyLayer.isItalic)
            setTextColor(storylyLayer.primaryColor().color)
            setLineSpacing(0f, 1f)
            // Without a title the subtitle is GONE, so the edit text moves to the top of the card.
            visibility = if (storylyLayer.hasTitle()) View.VISIBLE else View.GONE
            setPadding(0, 0, 0, 0)
        }

        inputContainer.addView(subTitle, bottomLayoutParams)

        val editTextFontRatio = 12.toFloat() * inputLayoutWidth / refHeight
        val editTextRadius = 6.toFloat() * inputLayoutWidth / refHeight
        val editTextLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.BELOW, subTitle.id)
        }

        commentEditText.apply {
            // At ratio 1 this is 20 * 0.82 = 16.4px.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                20.toFloat() * inputLayoutWidth / refHeight * textSizeRatio
            )
            typeface = config.typography().typeface()
            // Hint and typed text share the inputTextColor.
            setHintTextColor(storylyLayer.inputTextColor().color)
            setTextColor(storylyLayer.inputTextColor().color)
            setLineSpacing(0f, 1f)

            background = RoundedBackgrounds.roundedBackground(
                this,
                storylyLayer.buttonColor().color,
                editTextRadius
            )

            val padding = editTextFontRatio.roundToInt()
            setPadding(
                padding,
                padding,
                padding,
                padding
            )

            val textWatcher = CommentTextWatcher(this, this@CommentInputLayer)
            addTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)

            // Back closes the popup without the dismissal delay, and returning true marks the
            // event as handled.
            setOnBackPressed {
                hideInput(false)
                true
            }
        }

        inputContainer.addView(commentEditText, editTextLayoutParams)

        // sendButtonWidth serves only as the corner radius. sendButtonHeight is the width
        // startSending shrinks the button to, 42px at ratio 1.
        val sendButtonWidth = 300.toFloat() * inputLayoutWidth / refHeight
        val sendButtonPadding = 9.toFloat() * inputLayoutWidth / refHeight
        val sendButtonRadius = fontPaddingBase * inputLayoutWidth / refHeight
        val sendButtonHeight = inputLayoutWidth * 42.toFloat() / refHeight
        val frameLayoutLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.BELOW, commentEditText.id)

            topMargin = (10.toFloat() * inputLayoutWidth / refHeight).roundToInt()
        }

        sendButtonFrame.apply {
            background = RoundedBackgrounds.roundedBackground(
                this,
                (storylyLayer.sendButtonColor ?: storylyLayer.primaryColor()).color,
                sendButtonWidth
            )
            val padding = sendButtonPadding.roundToInt()
            setPadding(
                padding,
                padding,
                padding,
                padding
            )
            setOnClickListener { startSending(sendButtonHeight) }
        }

        inputContainer.addView(sendButtonFrame, frameLayoutLayoutParams)

        val sendIconLayoutParams =
            FrameLayout.LayoutParams(sendButtonRadius.roundToInt(), sendButtonRadius.roundToInt()).apply {
                gravity = Gravity.CENTER
            }

        sendIcon.apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.st_comment_icon_send
                )
            )
            // The icon is tinted with sendIconColor, or the background colour when that is unset.
            // SRC_ATOP keeps the drawable's shape.
            colorFilter =
                PorterDuffColorFilter(
                    (storylyLayer.sendIconColor ?: storylyLayer.backgroundColor()).color,
                    PorterDuff.Mode.SRC_ATOP
                )
        }

        sendButtonFrame.addView(sendIcon, sendIconLayoutParams)

        // Typed text survives a non-dismissal close, because only dismissal clears it, so the
        // button state is synced on rebuild.
        if ((commentEditText.text?.length ?: 0) > 0) {
            showSendButton()
        } else {
            hideSendButton()
        }

        // Measuring with zero (UNSPECIFIED) specs fills measuredHeight before the card is laid
        // out, which openInput needs for its start offset.
        inputContainer.measure(0, 0)
    }

    /**
     * A display-only layer with textSizePercent takes that percent of the screen height, times
     * titleScale on the horizontal axis. Otherwise the result is baseSizeLimit * table value /
     * baseSize, e.g. 140 * 19.09 / 93.4 ≈ 28.6. The baseSize parameter shadows the field.
     */
    internal fun calculateTextHeight(
        isHorizontalAxis: Boolean,
        baseSize: Float,
        baseSizeLimit: Float
    ): Float {
        val scale = storylyLayer
        if (scale.isDisplayOnly()) {
            scale.textSizePercent?.let { percent ->
                val overrideScale = percent.toFloat()
                val displayScale =
                    if (isHorizontalAxis) storylyLayer.sizeValue(titleScaleValues) else 1f
                return ScreenInfo.screenBounds().height() * (overrideScale / 100) * displayScale
            }
        }
        val inputScale =
            storylyLayer.sizeValue(textHeightValues)
        return baseSizeLimit * inputScale / baseSize
    }

    /**
     * The current measured width is captured before anything changes, so the resize starts from
     * the button's real width.
     */
    fun startSending(targetWidth: Float) {
        val sendButtonWidth = sendButtonFrame.measuredWidth

        val animator = AnimatorSet()
        // With a single value, the rotation runs from the icon's current angle to 360 and repeats
        // with no end.
        val rotation = ObjectAnimator.ofFloat(sendIcon, "rotation", 360f)
        rotation.repeatCount = ValueAnimator.INFINITE
        rotation.interpolator = LinearInterpolator()
        animator.play(rotation)
        animator.duration = 1000L
        animator.start()
        loadingAnimator = animator

        val resizeAnimator = AnimatorSet()
        val sizeAnimation = ValueAnimator.ofInt(sendButtonWidth, targetWidth.toInt())
        sizeAnimation.interpolator = AccelerateDecelerateInterpolator()
        sizeAnimation.addUpdateListener { valueAnimator -> updateWidth(this, valueAnimator) }
        resizeAnimator.play(sizeAnimation)
        resizeAnimator.duration = 200L

        resizeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Disabling the button and the backdrop stops a second send or a dismissal while
                // sending.
                sendButtonFrame.isEnabled = false
                hiddenContainer.isEnabled = false
                sendIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.st_comment_icon_load
                    )
                )
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        resizeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The text is reported only after the shrink finishes. For example, "  hi\nthere " is
            // sent as "hi there".
            override fun onAnimationEnd(animation: Animator) {
                sendingAnimator?.removeAllListeners()
                sendingAnimator = null

                hiddenContainer.isEnabled = true
                animating = false

                val userResponse =
                    commentEditText.text.toString()
                        .trim()
                        .replace("\n", " ")

                onUserReaction(
                    AnalyticsEvent.CommentSent,
                    layerItem(),
                    layerItem().let { it.content.toComponent(it, userResponse) },
                    buildJsonObject {
                        put("activity", userResponse)
                    },
                    ResponseCallback(this@CommentInputLayer)
                )
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        resizeAnimator.start()
        // The resize animator is stored after it starts so hideInputState can cancel it.
        sendingAnimator = resizeAnimator
    }

    /**
     * Called on each animation frame: it writes the animated width into the frame's params and
     * requests layout.
     */
    private fun updateWidth(layer: CommentInputLayer, valueAnimator: ValueAnimator) {
        val values = valueAnimator.animatedValue as Int
        layer.sendButtonFrame.layoutParams.width = values
        layer.sendButtonFrame.requestLayout()
    }

    /**
     * Stops the spin, swaps in the tick icon, then closes the popup through the delayed upward
     * dismissal.
     */
    private fun showSentState() {
        loadingAnimator?.cancel()
        sendIcon.rotation = 0f
        sendIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.st_comment_icon_tick
            )
        )
        hideInput(true)
    }
}
