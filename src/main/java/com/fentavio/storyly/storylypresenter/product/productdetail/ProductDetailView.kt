/*
 * Shows a product detail screen over a story: a summary row with a buy-now action sits above a
 * draggable bottom sheet that holds a close button, an image list, variant selectors and a
 * description. init runs setupSelection, which picks the first item and groups all variants by
 * name, then setupViews, which builds the view tree from lazily created children and binds the
 * selected item, then setupBottomSheet, which needs the peekHeight that setupViews computed.
 * Picking a variant moves selectedItem to a matching item and rebinds images, selectors, summary
 * and description, and setVariants recomputes which options are available. dismiss records a State
 * and hides the sheet; the sheet callback then removes this view and calls onBuyNowSuccess or
 * resume depending on that State.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.fentavio.storyly.storylypresenter.product.imagelist.ProductImageListView
import com.fentavio.storyly.storylypresenter.product.variant.ProductVariantsView
import com.fentavio.storyly.storylypresenter.product.variant.VariantSelectionView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import shared.BuyNowError
import shared.BuyNowResult
import shared.ProductDetailBinding
import shared.ProductItem
import shared.ProductVariant
import shared.R
import shared.StoryLayer
import shared.ViewConfig
import shared.configureText
import shared.roundedBackground
import shared.screenSize
import shared.strokedBackground

/**
 * items is the pool a variant choice picks from, and resume is invoked when the sheet reaches the
 * hidden state after any dismiss other than a successful purchase.
 */
@SuppressLint("ViewConstructor")
internal class ProductDetailView(
    context: Context,
    var items: List<ProductItem>,
    var config: ViewConfig,
    var resume: () -> Unit,
    var layer: StoryLayer
) : FrameLayout(context) {

    /**
     * Inflated with no parent; its rootLayout is attached to this FrameLayout in setupViews, and
     * its bottomSheetLayout, productContainer and coordinatorLayout are the anchors every other
     * view hangs from.
     */
    private val binding = ProductDetailBinding.inflate(LayoutInflater.from(context))

    /**
     * Product currently shown. It is null from the start when items is empty, and it can become
     * null later when no item contains a chosen variant.
     */
    private var selectedItem: ProductItem? = null

    /**
     * Gets the selected item, the quantity from the summary view, a success callback that
     * dismisses with WithSuccess, and an error callback that reveals the hidden error row. The
     * default does nothing, so a buy-now tap has no effect until a caller replaces it.
     */
    internal var onBuyNowClick: (ProductItem, Int, (BuyNowResult) -> Unit, (BuyNowError) -> Unit) -> Unit =
        { _, _, _, _ -> }

    /**
     * Kept so that onDetachedFromWindow can stop the fade that dismiss started.
     */
    private var animator: ObjectAnimator? = null

    private var bottomSheet: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Written by dismiss before the sheet hides and read by BottomSheetStateListener to choose
     * between onBuyNowSuccess and resume.
     */
    private var state: State = State.Default

    /**
     * Set in setupViews to 15.5% of screen height and used both as the summary row height and in
     * setupBottomSheet, so setupViews must run before setupBottomSheet.
     */
    private var peekHeight = 0

    /**
     * One list per variant name, in order of first appearance. For example, items holding (Color
     * Red, Size S), (Color Red, Size M) and (Color Blue, Size S) give [[Red, Blue], [S, M]]. The
     * same objects are mutated by setVariants.
     */
    private var variantGroups: List<List<ProductVariant>> = listOf(emptyList())

    internal var onProductSelected: (ProductItem) -> Unit = {}

    internal var onBuyNowSuccess: () -> Unit = {}

    /**
     * Each child view below is created on first access through its get accessor, and setupViews
     * touches them all while building the tree.
     */
    private val lazyScrollView = lazy {
        NestedScrollView(context)
    }

    private val lazyContainer = lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    private val lazyContentLayout = lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    private val lazyImageList = lazy {
        ProductImageListView(context, null, 0)
    }

    private val lazyVariantView = lazy {
        // Forwards every selector choice to onVariantSelected, which ignores null choices.
        ProductVariantsView(context, config) { variant ->
            onVariantSelected(variant)
        }
    }

    private val lazyCloseContainer = lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
        }
    }

    /**
     * The close button dismisses with State.Default, so closing leads to resume rather than
     * onBuyNowSuccess.
     */
    private val lazyCloseButton = lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.st_dismiss)
            setOnClickListener {
                dismiss(State.Default)
            }
        }
    }

    private val lazyDivider = lazy {
        FrameLayout(context).apply {
            setBackgroundColor(Color.parseColor("#EEEEEE"))
        }
    }

    private val lazyTitleView = lazy {
        AppCompatTextView(context).apply {
            setSingleLine(true)
            setTextColor(Color.parseColor("#616161"))
            text = context.getString(R.string.st_product_sheet_desc)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val lazyDescriptionView = lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val lazyProductView = lazy {
        // Summary row shown above the sheet, sized to peekHeight in setupViews.
        ProductSummaryView(context, null, 0, config, layer).apply {
            // A tap is ignored while selectedItem is null; otherwise the outer onBuyNowClick gets
            // the item, the quantity and the two result callbacks.
            onBuyNowClick = { quantity ->
                selectedItem?.let { item ->
                    this@ProductDetailView.onBuyNowClick(
                        item,
                        quantity,
                        { dismiss(State.WithSuccess) },
                        {
                            // Reveals the error row inside the sheet
                            animateLayout {
                                // The row starts GONE, so this is the only place in the class that
                                // makes the error image and price text visible.
                                getHiddenRowLayout().visibility = View.VISIBLE
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Row with the error icon and the price text, placed first in the scrollable content.
     */
    private val lazyHiddenRow = lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            visibility = View.GONE
        }
    }

    private val lazyErrorImage = lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_round_error)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * Up to three lines ending in an ellipsis; typeface and size are set later in setupViews.
     */
    private val lazyPriceView = lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            configureText(this)
        }
    }

    /**
     * The order matters: setupViews reads selectedItem and variantGroups from setupSelection, and
     * setupBottomSheet reads peekHeight and bottomSheetLayout, which setupViews prepares.
     */
    init {
        setupSelection()
        setupViews()
        setupBottomSheet()
    }

    private fun getContainerLayout(): LinearLayout {
        return lazyContainer.value
    }

    private fun getCloseButtonView(): AppCompatImageView {
        return lazyCloseButton.value
    }

    private fun getDescriptionView(): AppCompatTextView {
        return lazyDescriptionView.value
    }

    private fun getContentLayout(): LinearLayout {
        return lazyContentLayout.value
    }

    private fun getImageListView(): ProductImageListView {
        return lazyImageList.value
    }

    private fun getPriceView(): AppCompatTextView {
        return lazyPriceView.value
    }

    private fun getScrollView(): NestedScrollView {
        return lazyScrollView.value
    }

    private fun getVariantView(): ProductVariantsView {
        return lazyVariantView.value
    }

    private fun getDivider(): FrameLayout {
        return lazyDivider.value
    }

    private fun getErrorImage(): AppCompatImageView {
        return lazyErrorImage.value
    }

    private fun getTitleView(): AppCompatTextView {
        return lazyTitleView.value
    }

    private fun getProductView(): ProductSummaryView {
        return lazyProductView.value
    }

    private fun getHiddenRowLayout(): LinearLayout {
        return lazyHiddenRow.value
    }

    private fun getCloseContainer(): LinearLayout {
        return lazyCloseContainer.value
    }

    /**
     * Picks the first item and rebuilds variantGroups from every item's variants. distinct() and
     * groupBy rely on ProductVariant equality and on its name.
     */
    fun setupSelection() {
        // Preselect a product to be shown first time
        selectedItem = items.firstOrNull()

        // Create general list of variants excluding duplicates
        val availableVariants = items.flatMap {
            it.variants
        }.distinct()

        // Create subList of variants by their name to render them in group
        val groupOfVariants = availableVariants.groupBy { it.name }.map { it.value }

        // An empty items list gives an empty list here, replacing the single empty group set at
        // declaration.
        variantGroups = groupOfVariants
    }

    /**
     * Every size is a fraction of screen width or height, truncated by toInt. On a 1080 px wide
     * screen the close button box is 71 px (71.28) and the image list is 469 px high (469.8).
     */
    fun setupViews() {
        val metric = screenSize()
        val containerDescriptionMargin = (metric.height() * 0.05).toInt()
        val closeButtonMargin = (metric.width() * 0.033).toInt()
        val closeButtonBox = (metric.width() * 0.066).toInt()
        val closeButtonLineDivider = (metric.width() * 0.033).toInt()
        val closeButtonSideMargins = (metric.width() * 0.0335).toInt()
        val containerTopMargin = (metric.width() * 0.033).toInt()
        val containerSideMargins = (metric.width() * 0.048).toInt()
        val imageListHeight = (metric.width() * 0.435).toInt()
        val imageListVerticalMargin = (metric.width() * 0.045).toInt()
        // On a 2000 px tall screen this gives 310 px, which becomes the summary row height.
        peekHeight = (metric.height() * 0.155).toInt()
        val bottomPriceBuyNowRadius = (metric.width() * 0.033).toFloat()
        val leftPriceRightMarginMargin = (metric.width() * 0.033).toInt()
        val leftPriceRightMarginHeight = (metric.width() * 0.0027).toInt()
        val hiddenRowCorners = (metric.width() * 0.044).toFloat()
        val bottomPriceBuyNowTopMargin = (metric.width() * 0.055).toInt()
        val bottomPriceBuyNowRightMargin = (metric.width() * 0.038).toInt()
        val bottomPriceBuyNowLeftMargin = (metric.width() * 0.050).toInt()
        val bottomPriceBuyNowBottomMargin = (metric.width() * 0.061).toInt()
        val bottomPoriceBuyNHeight = (metric.width() * 0.027).toInt()

        // Base Container setup, applies rounded top corners to the bottom sheet modal.
        binding.bottomSheetLayout.background = roundedBackground(
            this,
            Color.WHITE,
            bottomPriceBuyNowRadius,
            bottomPriceBuyNowRadius,
            0f
        )

        // Drawable created with shape for hidden row corners
        getHiddenRowLayout().background = strokedBackground(
            this,
            Color.parseColor("#E0E0E0"),
            hiddenRowCorners,
            Color.parseColor("#E0E0E0"),
            leftPriceRightMarginHeight
        )

        // Adds the item to the view section above the bottom sheet
        getProductView().product = items.firstOrNull()
        getProductView().setup()

        // Adds container layout
        addView(binding.rootLayout, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // The container holds the close row and then the scroll view, stacked vertically.
        binding.bottomSheetLayout.addView(
            getContainerLayout(),
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )

        // Adds bottom sheet above container layout
        binding.productContainer.addView(
            getProductView(),
            ViewGroup.LayoutParams(MATCH_PARENT, peekHeight)
        )

        // The close row comes first, so it stays above the scrolling content instead of scrolling
        // with it.
        getContainerLayout().addView(
            getCloseContainer(),
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )

        with(getCloseContainer()) {
            addView(
                getCloseButtonView(),
                FrameLayout.LayoutParams(
                    closeButtonBox,
                    closeButtonBox
                ).apply {
                    marginEnd = closeButtonMargin
                    topMargin = closeButtonMargin
                    leftMargin = closeButtonSideMargins
                    rightMargin = closeButtonSideMargins
                }
            )

            // A one-pixel grey line under the close button separates it from the content.
            addView(
                getDivider(),
                FrameLayout.LayoutParams(MATCH_PARENT, 1).apply {
                    gravity = Gravity.END
                    topMargin = closeButtonLineDivider
                }
            )
        }

        // Scroll view sits under the close row; all content below goes into the content layout
        // inside it.
        getContainerLayout().addView(
            getScrollView(),
            ViewGroup.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        )

        getScrollView().addView(
            getContentLayout(),
            ViewGroup.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        )

        // The error row is added before the images, so when it appears it sits at the top of the
        // content.
        getContentLayout().addView(
            getHiddenRowLayout(),
            FrameLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            ).apply {
                topMargin = leftPriceRightMarginMargin
                leftMargin = closeButtonSideMargins
                rightMargin = closeButtonSideMargins
            }
        )

        // The icon is square, with its side taken from the 5.5%-of-width value.
        getHiddenRowLayout().addView(
            getErrorImage(),
            FrameLayout.LayoutParams(
                bottomPriceBuyNowTopMargin,
                bottomPriceBuyNowTopMargin
            ).apply {
                marginStart = bottomPriceBuyNowLeftMargin
            }
        )

        getHiddenRowLayout().addView(
            getPriceView(),
            FrameLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            ).apply {
                marginStart = bottomPoriceBuyNHeight
                marginEnd = bottomPoriceBuyNHeight

                topMargin = bottomPriceBuyNowBottomMargin
                bottomMargin = bottomPriceBuyNowBottomMargin
            }
        )

        // Image list with equal top and bottom margins, filled in later from selectedItem's
        // imageUrls.
        getContentLayout().addView(
            getImageListView(),
            LinearLayout.LayoutParams(
                MATCH_PARENT,
                imageListHeight
            ).apply {
                this.topMargin = imageListVerticalMargin
                this.bottomMargin = imageListVerticalMargin
            }
        )

        // Add divider
        if (!selectedItem?.variants.isNullOrEmpty()) {
            // The divider and variant selector are added only when the first selected item has
            // variants; the check is not repeated after later selections.
            val topShadowDivider = View(getContentLayout().context)
            topShadowDivider.setBackgroundColor(Color.parseColor("#EEEEEE"))
            getContentLayout().addView(
                topShadowDivider,
                ViewGroup.LayoutParams(MATCH_PARENT, 1)
            )

            // Add Variant selector
            getContentLayout().addView(
                getVariantView(),
                LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply {
                    this.gravity = Gravity.CENTER
                }
            )
        }

        // Description section, only when the product has a description
        if (!selectedItem?.productDescription.isNullOrBlank()) {
            // Title and description are added only for a non-blank description. Later selections
            // change the description text but never add or remove these views.
            getContentLayout().addView(
                getTitleView(),
                FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT,
                ).apply {
                    marginStart = closeButtonSideMargins
                    marginEnd = closeButtonSideMargins
                    this.topMargin = containerTopMargin * 2
                }
            )
            getContentLayout().addView(
                getDescriptionView(),
                FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply {
                    marginStart = closeButtonSideMargins
                    marginEnd = closeButtonSideMargins
                    this.topMargin = containerTopMargin
                }
            )
        }

        // Empty spacer, 5% of screen height, so the last content is not flush with the sheet's
        // bottom edge.
        val bottomShadowDivider = View(getContentLayout().context)
        getContentLayout().addView(
            bottomShadowDivider,
            ViewGroup.LayoutParams(MATCH_PARENT, containerDescriptionMargin)
        )

        // BINDINGS

        getImageListView().setup(
            selectedItem?.imageUrls ?: listOf()
        )

        with(getTitleView()) {
            // On a 1080 px wide screen the side margin is 51 px, so the text is 43.35 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (containerSideMargins * 0.85).toFloat())
            typeface = config.styling.typeface
        }

        with(getDescriptionView()) {
            this.typeface = config.styling.typeface
            text = selectedItem?.productDescription
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (containerSideMargins * 0.85).toFloat())
        }

        with(getPriceView()) {
            this.typeface = config.styling.typeface
            // Price text size is 3.8% of screen width, about 41 px on a 1080 px wide screen.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomPriceBuyNowRightMargin.toFloat())
        }

        // setVariants sets the isAvailable flags on variantGroups before bindVariantGroups copies
        // each group for its selector.
        selectedItem?.let {
            setVariants(it.variants)
        } ?: setVariants(listOf())
        bindVariantGroups(getVariantView(), selectedItem?.variants ?: listOf())

        // A tap on the coordinator outside the sheet dismisses the same way as the close button.
        binding.coordinatorLayout.setOnClickListener {
            dismiss(State.Default)
        }
    }

    /**
     * For each group, adds one VariantSelectionView plus a divider to the variant view and
     * registers the selector in variantViews. onVariantSelected later finds it there by variant
     * name. Each selector shares the variant view's selection callback and gets copies of the
     * options, preselected with the current item's option of the same name.
     */
    private fun bindVariantGroups(variantView: ProductVariantsView, selectedVariants: List<ProductVariant>) {
        variantGroups.forEach { group ->

            // Option of the current product within this group
            val selectedOption = selectedVariants.find {
                it.name == group.firstOrNull()?.name
            }

            val options = group.map {
                it.duplicate()
            }

            // With a 1080 px wide screen this is 469 × 0.25 = 117.25, giving a component height of
            // 117, a row height of 146, a top margin of 46 and a bottom margin of 34.
            val variantItemHeight = (screenSize().width() * 0.435).toInt() * 0.25

            val variantTitleView = VariantSelectionView(variantView.context, null, 0, variantView.config)

            val secondDivider = View(variantView.context)
            secondDivider.setBackgroundColor(Color.parseColor("#EEEEEE"))

            variantView.variantViews.add(variantTitleView)
            variantTitleView.componentHeight = variantItemHeight.toInt()

            variantTitleView.onVariantSelection = variantView.onVariantSelection

            val verticalMargin = (variantItemHeight * 0.4).toInt()
            variantView.addView(
                variantTitleView,
                LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    (variantItemHeight * 1.25).toInt()
                ).apply {
                    this.bottomMargin = (verticalMargin - variantItemHeight * 0.1f).toInt()
                    this.topMargin = verticalMargin
                }
            )

            variantView.addView(
                secondDivider,
                ViewGroup.LayoutParams(
                    MATCH_PARENT,
                    1
                )
            )
            variantTitleView.setup(options)
            variantTitleView.setSelectedItem(selectedOption)
        }
    }

    /**
     * Picks the item that has the new variant and keeps as many of the current item's other
     * choices as it can. For example, from (Red, M), choosing Blue leaves otherVariants [M]. The
     * items with Blue are [(Blue, S)], and narrowing by M finds nothing, so the candidates stay
     * put and (Blue, S) is selected.
     */
    private fun onVariantSelected(variant: ProductVariant?) {
        if (variant == null) return

        // Other variants of the current product, without the group of the new choice
        val otherVariants = selectedItem?.variants?.map { it.duplicate() }?.toMutableList()
        otherVariants?.removeAll { it.name == variant.name }

        // Filtering that would empty the candidate list is skipped, so earlier choices only narrow
        // the list while some item still matches. The filters run in the order of the current
        // item's variants.
        var candidates = items.filter { it.variants.contains(variant) }
        otherVariants?.forEach { other ->
            val narrowed = candidates.filter { it.variants.contains(other) }
            if (narrowed.isNotEmpty()) {
                candidates = narrowed
            }
        }

        // When no item contains the variant, selectedItem becomes null and the views below get
        // empty lists, a null product and a null description.
        selectedItem = candidates.firstOrNull()
        setVariants(selectedItem?.variants ?: listOf())
        getImageListView().setup(selectedItem?.imageUrls ?: listOf())

        val variantView = getVariantView()
        val selectedVariants = selectedItem?.variants ?: listOf()
        // Each registered selector is found by the name of its group, then gets the matching
        // option from the new item and a fresh copy of its options.
        variantGroups.forEach { group ->
            val options = group.map { it.duplicate() }
            val optionList = options.toMutableList()

            val selectorView = variantView.variantViews.find {
                it.variantType.name == options.firstOrNull()?.name
            }
            val selectedOption = selectedVariants.find {
                it.name == selectorView?.variantType?.name
            }
            selectorView?.setSelectedItem(selectedOption)
            selectorView?.setup(optionList)
        }

        getProductView().updateProduct(selectedItem)
        getDescriptionView().text = selectedItem?.productDescription
    }

    /**
     * Recomputes isAvailable for every group after the first; the first group's flags are never
     * changed here. An option is available when some item has it together with all the selected
     * variants from earlier groups. With groups [[Red, Blue], [S, M]] and selection (Blue, S), the
     * combination is [Blue], only (Blue, S) passes, so S is available and M is not.
     */
    fun setVariants(selectedVariants: List<ProductVariant>) {
        variantGroups.forEachIndexed { variantIndex, _ ->
            if (variantIndex > 0) {
                // Collects only the selected variants that belong to an earlier group, so later
                // groups do not constrain each other.
                val previousSelectedVariantCombination = mutableListOf<ProductVariant>()
                selectedVariants.forEach {
                    val possibleStocks = variantGroups.slice(0 until variantIndex)

                    // If selected variant in possible stocks
                    val selectedVariant = possibleStocks.find { group ->
                        group.contains(it)
                    }
                    if (selectedVariant != null) {
                        previousSelectedVariantCombination.add(it)
                    }
                }

                val filteredProducts = mutableListOf<ProductItem>()

                items.forEach { product ->
                    var shouldAdd = true

                    // With no earlier selection in common, every item passes the filter.
                    if (previousSelectedVariantCombination.isNotEmpty()) {
                        shouldAdd = previousSelectedVariantCombination
                            .all { variant ->
                                product.variants.contains(variant)
                            }
                    }

                    if (shouldAdd) {
                        filteredProducts.add(product)
                    }
                }

                variantGroups[variantIndex].forEachIndexed { _, v ->
                    val activeVariant = filteredProducts.isNotEmpty() &&
                            filteredProducts.any {
                                it.variants.contains(v)
                            }
                    v.isAvailable = activeVariant
                }
            }
        }
    }

    /**
     * The collapsed height is 90% of screen height minus the summary row. On a 2000 px tall screen
     * that is 1800 − 310 = 1490 px.
     */
    fun setupBottomSheet() {
        this.bottomSheet =
            BottomSheetBehavior.from(binding.bottomSheetLayout)
        this.bottomSheet?.let { bs ->
            bs.peekHeight =
                ((screenSize().height() * 0.9).toInt() - peekHeight)
            bs.isHideable = true
            // Starts collapsed at the peek height; the listener below removes this view whenever
            // the sheet reaches the hidden state.
            bs.state = BottomSheetBehavior.STATE_COLLAPSED
            // The listener holds this view, so the hidden state removes it from its parent and
            // ends the sheet's life.
            bs.addBottomSheetCallback(
                BottomSheetStateListener(
                    bs,
                    this
                )
            )
        }
    }

    // Animates the bottom sheet while the given block changes its content
    private fun animateLayout(block: () -> Unit) {
        // Only the sheet layout is targeted, so changes from block animate over 600 ms, while the
        // transition itself is scoped to the coordinator.
        val transition: TransitionSet = AutoTransition()
        transition.addTarget(binding.bottomSheetLayout)
        transition.interpolator = FastOutSlowInInterpolator()
        transition.duration = 600L
        TransitionManager.beginDelayedTransition(binding.coordinatorLayout, transition)
        block()
        TransitionManager.endTransitions(binding.bottomSheetLayout)
    }

    /**
     * state is set before hiding so the listener reads the right value once the sheet reaches
     * STATE_HIDDEN. The summary row fades out over 300 ms at the same time.
     */
    fun dismiss(state: State) {
        this.state = state
        this.bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        this.animator = ObjectAnimator.ofFloat(binding.productContainer, "alpha", 1f, 0f)
        this.animator?.duration = 300
        this.animator?.start()
    }

    /**
     * onSlide does nothing. onStateChanged reads behavior.state rather than newState and acts only
     * once the sheet is hidden.
     */
    private inner class BottomSheetStateListener(
        private val behavior: BottomSheetBehavior<FrameLayout>,
        private val view: ProductDetailView
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                (view.parent as? ViewGroup)?.removeView(view)
                if (view.state == State.WithSuccess) {
                    view.onBuyNowSuccess.invoke()
                } else {
                    view.resume.invoke()
                }
            }
        }
    }

    /**
     * Listeners are removed before end() so that stopping the fade early fires no callbacks, and
     * the alpha animation is ended and cancelled once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator?.end()
        animator?.cancel()
        binding.productContainer.clearAnimation()
    }
}
