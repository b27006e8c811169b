/*
 * Data binding adapters that turn layout attribute values into view calls: images, visibility,
 * text, colours, animations, touch and refresh listeners, item decorations and GIF media. The data
 * binding library finds each top-level function by its BindingAdapter attribute names and calls it
 * again whenever a bound expression changes, so each must tolerate repeated calls on the same
 * view. Some adapters keep per-view state in id-keyed tags or check the view's current
 * decorations, so a rebind replaces or skips earlier work instead of stacking it. Many wrap their
 * work in try/catch and either print the exception or fall back to a default resource, so a bad
 * resource id does not end the binding pass.
 */
package o

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.ui.CustomSwipeToRefresh
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11Pro.R
import com.bumptech.glide.Glide
import com.facebook.drawee.generic.RoundingParams
import com.facebook.shimmer.ShimmerFrameLayout
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView

@BindingAdapter(value = ["rank"], requireAll = true)
internal fun ImageView.setRankIcon(upDownStatus: RankChange?) {
    // A null status falls into the else branch and gets the same no-change icon as NONE, so
    // binding null after INC or DEC replaces the old arrow.
    when (upDownStatus) {
        RankChange.INC -> this.setImageResource(R.drawable.ic_rank_up)
        RankChange.DEC -> this.setImageResource(R.drawable.ic_rank_down)
        RankChange.NONE -> this.setImageResource(R.drawable.ic_rank_no_change)
        else -> this.setImageResource(R.drawable.ic_rank_no_change)
    }
}

/**
 * With shouldComponentBeVisible true, the callback fires only if the view is VISIBLE at the moment
 * of attach or detach. With false or null, it fires on every attach with true and every detach
 * with false. Because requireAll is false, either attribute may be left out and then arrives as
 * null.
 */
@BindingAdapter(value = ["onViewAttachedToWindowListener", "shouldComponentBeVisible"], requireAll = false)
internal fun View.setAttachStateListener(started: ((Boolean) -> Unit)?, shouldBeVisible: Boolean?) {


    val stateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (shouldBeVisible == true) {
                if (v.visibility == View.VISIBLE) {
                    started?.invoke(true)
                }
            } else {
                started?.invoke(true)
            }

        }

        override fun onViewDetachedFromWindow(v: View) {
            if (shouldBeVisible == true) {
                if (v.visibility == View.VISIBLE) {
                    started?.invoke(false)
                }
            } else {
                started?.invoke(false)
            }

        }
    }

    // Remove a previously attached listener.
    val cstate = this.getTag(R.id.dispatch_attach_view_state_listener) as? View.OnAttachStateChangeListener
    cstate?.let { this.removeOnAttachStateChangeListener(it) }

    // Create and set a new listener.
    this.addOnAttachStateChangeListener(stateListener)
    // Storing the listener under this id tag is what lets the next binding find and remove it.
    // Without the tag, each rebind would add another listener, and one attach would invoke the
    // callback once per accumulated listener.
    this.setTag(R.id.dispatch_attach_view_state_listener, stateListener)
}

@BindingAdapter(value = ["setVerificationStatus"])
internal fun TextView.setVerificationStatus(status: String) {
    // Only the exact value INREVIEW is rewritten with a space; every other status is shown as
    // given.
    val verificationText = if (status == "INREVIEW") "IN REVIEW" else status
    this.text = verificationText

}

@BindingAdapter("onClick")
internal fun View.setOnClick(listener: (() -> Unit)?) {
    // The click listener is installed even when the lambda is null, so the view becomes clickable
    // and a click reaches no callback.
    this.setOnClickListener { listener?.invoke() }
}

@BindingAdapter(value = ["performanceDescription"])
internal fun View.setPerformanceDescription(description: String?) {
    // Only views implementing AutomationViewInterface are touched. Automator builds put the text
    // in contentDescription, other builds pass it to setPerformanceDescriptionLabel, and a null
    // description changes nothing in either case.
    if (this is AutomationViewInterface) {
        if (BuildFlags.isAutomatorBuild) {
            description?.let { this.contentDescription = it }
        } else {
            description?.let { this.setPerformanceDescriptionLabel(it) }
        }
    }
}

/**
 * This replaces the framework android:visibility attribute for Boolean values. True gives VISIBLE,
 * while false and null both give GONE, so the view also gives up its layout space.
 */
@BindingAdapter("android:visibility")
internal fun View.setVisibilityFromBoolean(visible: Boolean?) {
    if (visible == true) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

@BindingAdapter("invisibility")
internal fun View.setInvisibility(invisible: Boolean?) {
    // Unlike the android:visibility adapter, hiding here uses INVISIBLE, so the view keeps its
    // space; null counts as not invisible and shows the view.
    if (invisible == true) {
        this.visibility = View.INVISIBLE
    } else {
        this.visibility = View.VISIBLE
    }
}


@BindingAdapter(value = ["eventTag", "eventTagListener"], requireAll = false)
fun View.setEventTag(tag: String?, listener: EventTagListener?) {
    // The work waits for a global layout pass in which the view is VISIBLE, when its final
    // visibility is known at last, and the listener removes itself after that pass. A null tag
    // registers nothing.
    if (tag != null) {
        return this.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (visibility == View.VISIBLE) {
                        // A plain tag already on the view wins over the bound value, and that
                        // plain tag is what onEventTagged receives below.
                        if (this@setEventTag.tag == null) {
                            this@setEventTag.setTag(tag)
                        }
                        // The id-keyed tag marks the view as reported, so onEventTagged runs once
                        // per view, and only while it is VISIBLE. With no listener nothing is
                        // marked, and a later binding checks again.
                        if (this@setEventTag.getTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag) == null) {
                            listener?.let {
                                this@setEventTag.setTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag, tag)
                                it.onEventTagged(this@setEventTag.tag as String)
                            }
                        }
                        // Removal happens only on a VISIBLE pass. While the view stays hidden, the
                        // listener stays registered and checks again on each layout.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
    }
}


@BindingAdapter("onFocusChange")
internal fun EditText.setFocusChangeListener(listener: View.OnFocusChangeListener) {
    onFocusChangeListener = listener
}

@BindingAdapter(value = ["chatMessageViewTouchListener"])
internal fun View?.setChatMessageViewTouchListener(listener: IMessageViewTouchListener?) {
    // A null receiver is ignored. The touch listener owns one GestureDetector built from the
    // view's context and routes long press, double tap and confirmed single tap to
    // IMessageViewTouchListener.
    this?.let { view ->
        view.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    // handle long press
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    listener?.onMessageLongPressed(e)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // handle double tap
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    listener?.onMessageDoubleTapped(e)
                    return true
                }

                // onSingleTapConfirmed fires only after the double-tap timeout passes with no
                // second tap, so a double tap reports onMessageDoubleTapped and not two single
                // clicks.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // normal click
                    listener?.onMessageSingleClicked(e)
                    return true
                }
            })

            // Always returning true consumes every touch, so the view's own click and long-click
            // handling never runs. Taps reach the listener only through the gesture detector.
            // Pressed is set on ACTION_DOWN and cleared on up or cancel; moves leave it.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // for pressed
                val action = event.actionMasked
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v?.isPressed = action == MotionEvent.ACTION_DOWN
                }
                // handle gestures
                gestureDetector.onTouchEvent(event)
                // consume event
                return true
            }
        })
    }
}

@BindingAdapter("srcResource")
fun ImageView?.setSrcResource(resourceID: Int) {
    try {
        // Glide loads only when the receiver is non-null, the context passes
        // ImageLoader.isValidContext and the id is positive; 0 or a negative id leaves the current
        // image in place.
        if (this != null && ImageLoader.isValidContext(this.context) && resourceID > 0) {
            Glide.with(this.context)
                .load(resourceID)
                .into(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("drawable")
fun ImageView.setDrawable(resourceID: Int) {
    try {
        // Unlike setSrcResource, the id is applied directly with no range check or context check,
        // and any failure is only printed.
        this.setImageResource(resourceID)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(value = ["animFile", "isToBeCleared", "animListener", "animStartOffset"], requireAll = false)
internal fun View?.setAnimFile(animFile: Int, toBeCleared: Boolean, animListener: AnimationEndListener?, animStartOffset: Long?) {
    this?.let { view ->
        if (toBeCleared) {
            view.clearAnimation()
        } else {
            // If animFile is left out it arrives as 0, loadAnimation throws for that id, and the
            // catch prints it without starting anything.
            try {
                // Initialize animation
                val animation = AnimationUtils.loadAnimation(view.context, animFile)
                if (animStartOffset != null) {
                    animation.startOffset = animStartOffset
                }
                // Set animation listener
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {
                        // nothing to write here
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        animListener?.onAnimationEnd()
                    }

                    override fun onAnimationStart(p0: Animation?) {
                        // nothing to write here
                    }
                })
                // Begin Animation
                view.startAnimation(animation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

@BindingAdapter(value = ["showOfficialTickByUserType", "officialTick"], requireAll = true)
fun ImageView.setOfficialTick(userType: UserType?, tickIconProtoBufUrl: String?) {
    try {
        // Showing the tick needs both a user type and an icon URL that AppUtils.isEmpty accepts as
        // non-empty; any other combination hides the view with GONE.
        if(userType != null && !AppUtils.isEmpty(tickIconProtoBufUrl)) {
            visibility = View.VISIBLE
            ImageLoader.loadImage(tickIconProtoBufUrl, this)
        } else {
            visibility = View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("backgroundResource")
internal fun View.setBackgroundRes(resourceID: Int) {
    try {
        // An AnimationDrawable background does not run on its own, so it is started straight after
        // being set. If setting or starting throws, resource 0 removes the background entirely.
        this.setBackgroundResource(resourceID)
        if (this.background is AnimationDrawable) {
            (this.background as AnimationDrawable).start()
        }

    } catch (e: Exception) {
        this.setBackgroundResource(0)
    }
}

@BindingAdapter("shimmerEffectVisibility")
internal fun ShimmerFrameLayout.setShimmerVisibility(showShimmer: Boolean) {
    if (showShimmer) {
        this.Instrument()
    } else {
        this.values()
    }
}

@BindingAdapter("constraintGroupVisibility")
internal fun Group.setGroupVisibility(showGroup: Boolean?) {
    // A null value leaves the group's visibility untouched, unlike the Boolean android:visibility
    // adapter, which hides on null.
    showGroup?.let { this.visibility = if (it) View.VISIBLE else View.GONE }

}

@BindingAdapter( value = [ "showOfficialTickByUserType", "officialTickForCelebrity", "officialTickSize", ], requireAll = true )
internal fun TextView?.setOfficialTickForCelebrity(userType : UserType? , tickIconProtoBufUrl : String? , tickIconSize : Float?) {
    try {
        this?.let { textView ->
            Glide.with(textView.context).clear(textView)
            if (userType != null && !AppUtils.isEmpty(tickIconProtoBufUrl)) {
                // The size is truncated to Int, and a null size becomes 0. A loaded drawable goes
                // in the right compound slot at its intrinsic bounds, while a failed load or
                // missing user type or URL empties all four slots.
                ImageLoader.loadDrawable(textView.context, tickIconProtoBufUrl,tickIconSize?.toInt() ?: 0,
                    object : ImageLoader.DrawableLoadCallback {

                        override fun onDrawableLoadSuccess(drawable: Any?) {
                            applyDrawable(drawable as Drawable?)
                        }

                        fun applyDrawable(drawable: Drawable?) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                        }

                        override fun onDrawableLoadFailed() {
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }

                    })

            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}


@BindingAdapter("calculated_height")
internal fun View.setCalculatedHeight(height: Int) {
    // Values of -1 and below are ignored, and the layout keeps its current height. A value such as
    // 120 is written as pixels into the existing params, and reassigning them makes the view
    // request a new layout.
    if (height > -1) {
        val layoutParams = this.layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
}

@BindingAdapter(value = ["refreshing"], requireAll = true)
fun SwipeRefreshLayout?.setRefreshing(isRefreshing: Boolean) {
    this?.let {
        it.isRefreshing = isRefreshing
    }
}

@BindingAdapter("onRefresh")
fun CustomSwipeToRefresh?.setOnRefresh(listener: (() -> Unit)?) {
    this?.let {
        // The wrapper listener is installed even for a null lambda, so a pull gesture still runs
        // but reaches no callback.
        it.setOnRefreshListener {
            listener?.invoke()
        }
    }
}

@BindingAdapter(value = ["spacingItemDecoration"], requireAll = true)
internal fun RecyclerView.setSpacingItemDecoration(offsetProvider: ((Int, Int?) -> ItemOffsets)?) {
    // Only the first binding adds a decoration. Once the RecyclerView has any decoration,
    // including one added elsewhere, later bindings return early and a new offsetProvider is not
    // used.
    if (itemDecorationCount > 0) return

    offsetProvider?.let {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Offsets are requested for each child on every layout. The provider receives the
                // adapter position, which is -1 for a view with no adapter position, and the
                // adapter item count, which is null with no adapter. For the first of 10 items it
                // gets (0, 10). The four edges it returns are in pixels.
                val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                val key = offsetProvider(position, parent.adapter?.itemCount)
                outRect.set(key.left(), key.top(), key.right(), key.bottom())
            }
        })
    }

}

@BindingAdapter(value = ["tag", "tagId"], requireAll = true)
fun View.setTagWithId(tag: Any?, @IdRes tagId: Int?) {
    // Nothing is stored unless both the value and the id are non-null; an existing tag under that
    // id is overwritten.
    tag?.let { nonNullTag ->
        tagId?.let { nonNullTagId ->
            this.setTag(nonNullTagId, nonNullTag)
        }
    }
}

@BindingAdapter(value = ["colorFrom", "colorTo", "animationDuration", "isAnimationNeeded", "animationListener", "isHighLight", "hightlightDrawableRes"], requireAll = false)
internal fun View.setAnimatedColor(colorFrom: Int, colorTo: Int, duration: Long, animate: Boolean, listener: Animator.AnimatorListener?, isHighLight: Boolean, hightlightDrawable: Int?) {
    try {
        // When isAnimationNeeded is true, ObjectAnimator drives the backgroundColor property, and
        // ArgbEvaluator blends each channel separately. For example, red to blue passes through
        // purple instead of through unrelated integer values. Otherwise the highlight drawable is
        // used when isHighLight and its resource are both set, and in every remaining case colorTo
        // is applied directly.
        if (animate) {
            ObjectAnimator.ofInt(this, "backgroundColor", colorFrom, colorTo).apply {
                this.duration = duration
                setEvaluator(ArgbEvaluator())
                listener?.let { this.addListener(listener) }
                start()
            }
        } else if (isHighLight && hightlightDrawable != null) {
            setBackgroundResource(hightlightDrawable)
        } else {
            setBackgroundColor(colorTo)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("bgTintColor")
internal fun View.setBgTintColor(color: Int) {
    try {
        // The argument is a colour resource id resolved through resources, not a colour value. A
        // failed lookup tints white, and a view with no background is left as it is.
        this.background?.setTint(this.resources.getColor(color))
    } catch (e: Exception) {
        this.background?.setTint(Color.WHITE)

    }
}

@BindingAdapter("textColorResource")
internal fun TextView.setTextColorResource(color: Int) {
    try {
        // Same pattern for text: the colour resource id is resolved, and black is used when the
        // lookup throws.
        this.setTextColor(this.resources.getColor(color))
    } catch (e: Exception) {
        this.setTextColor(Color.BLACK)
    }
}

@BindingAdapter("textFontResource")
fun TextView.setTextFontResource(fontRes: Int) {
    try {
        // If the requested font resource cannot be loaded, the normal-weight app font is used
        // instead.
        typeface = ResourcesCompat.getFont(context, fontRes)
    } catch (e: Exception) {
        typeface = ResourcesCompat.getFont(context, R.font.d11_font_normal__400)

    }
}

@BindingAdapter("snapBehaviour")
fun RecyclerView.setSnapBehaviour(behaviour: Int) {
    try {
        // Only the value 1 attaches a PagerSnapHelper, which settles on one item per fling like a
        // pager; other values attach nothing. Attaching to a RecyclerView that already has a fling
        // listener throws, and the catch only prints it, so a second bind with 1 keeps the first
        // helper.
        when (behaviour) {
            1 -> {
                PagerSnapHelper()
            }
            else -> null
        }?.attachToRecyclerView(this)
    }catch (e : Exception){
        e.printStackTrace()
    }

}

@BindingAdapter("calculated_width")
internal fun View.setCalculatedWidth(width: Int) {
    // Unlike the height adapter there is no lower bound, so -1 and -2 pass through as MATCH_PARENT
    // and WRAP_CONTENT.
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

@BindingAdapter(value = ["giphyCallback"])
internal fun GiphyGridView?.setGiphyCallback(gphCall: GPHGridCallback?) {
    this?.let {
        it.callback = gphCall
    }
}

@BindingAdapter(value = ["gifMedia", "mediaScaleType", "gifMediaListener"], requireAll = false)
internal fun GifView?.setGifMedia(gifUrl: String?, scaleType: GifScaling.ScaleMode?, listener: IGifMediaListener?) {
    this?.let { gifView ->
        try {
            // Recycling previous Gif
            val drawable = ContextCompat.getDrawable(gifView.context, R.drawable.rounder_corner_edge_top)
            // tint colour resource of the placeholder
            drawable?.setTint(ContextCompat.getColor(gifView.context, 2131099873))
            gifView.recycle()
            gifView.setBackgroundVisible(false)
            gifView.hierarchy.values(drawable)
            // Corners are rounded to 8 dp, converted to pixels for the current screen density.
            gifView.hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(AppUtils.dpToPx(gifView.context, 8f)))
            // A null URL becomes an empty media id. The completion callback forwards that same id,
            // along with the error value, to the listener.
            gifView.setMediaWithId(gifUrl
                    ?: "", RenditionType.downsizedSmall, drawable, { _, error -> listener?.onMediaResponse(gifUrl ?: "", error) })
            // After a successful load, null goes to hierarchy.values, the same call that received
            // the placeholder drawable above.
            gifView.onPingbackGifLoadSuccess = {
                gifView.hierarchy.values(null)
            }

            // A null scale mode keeps whatever scale type the view already has.
            scaleType?.let { gifView.setScaleType(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("gifPlay")
internal fun GifView?.setGifPlay(shouldPlay: Boolean) {
    this?.let {
        if (shouldPlay) {
            it.play()
        } else {
            it.pause()
        }
    }

}

@BindingAdapter("drawableLeft")
fun TextView?.setDrawableLeft(resId: Int?) {
    // A null receiver is ignored. A null id clears all four compound drawables, while a non-null
    // id puts that drawable in the left slot at its intrinsic size and empties the other three.
    this?.let { textView ->
        resId?.let { drawableLeft ->
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.context, drawableLeft), null, null, null)
        } ?: 0.let {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

    }

}

@BindingAdapter(value = ["imagePath", "placeholderRes"], requireAll = true)
internal fun ImageView?.setImagePath(imagePath: String?, placeholderResID: Int) {
    try {
        this?.let { view ->
            if (ImageLoader.isValidContext(view.context) && imagePath != null) {
                ImageLoader.loadImageWithPlaceholder(view.context, imagePath, view, placeholderResID)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("LocaleText")
internal fun TextView.setLocaleText(enKey: String?) {
    enKey?.let {
        // The key is looked up in MessageResourceTable with the view's context; a null key leaves
        // the current text.
        val localisedStr = MessageResourceTable.getLocalisedString(this@setLocaleText.context, it)
        this.text = localisedStr
    }

}

@BindingAdapter("specialPlayerListInChatCard")
fun LinearLayout.setSpecialPlayerList(loFetchedPlayers : LinkedHashMap<Int, PreviewPlayerInfo>?) {
    // Each bind first removes all children, so the row reflects only the current map, and a null
    // map leaves it empty. LinkedHashMap keeps insertion order, so players appear in the order
    // they were added.
    this.removeAllViews()
    loFetchedPlayers?.let { playerList ->
        for (cardSpecialPlayer in playerList){
            // Entries with a null value are skipped and add no view.
            cardSpecialPlayer.value?.let {
                // player info item layout, bound through its player variable id
                val playerView  = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), 2131558553, this, false)
                // The flag is set on the PreviewPlayerInfo object itself before binding, so the
                // change is also seen by any other holder of that object.
                it.shouldShowSubtitle = false
                playerView.setVariable(62, it)
                playerView.root.apply {
                    // The inflate call passes this LinearLayout as parent with attach false, so
                    // the root gets LinearLayout.LayoutParams and the cast holds. The start margin
                    // of 8 is in pixels.
                    val linNewLayoutMarginParams = layoutParams as LinearLayout.LayoutParams
                    linNewLayoutMarginParams.marginStart = 8
                    this@setSpecialPlayerList.addView(this)
                }

            }

        }
    }
}
