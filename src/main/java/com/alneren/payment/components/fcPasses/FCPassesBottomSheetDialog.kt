/*
 * Shows a bottom sheet that lists passes one page at a time. onCreateView inflates the binding and
 * makes its toolbar the host activity's action bar. onViewCreated initializes the GraphQL session,
 * wires the adapter, fetcher and pagination in initViews, and then links sheet dragging to list
 * scrolling. The fetcher reports back through two callbacks, one for failure and one for a page of
 * results; both hide the adapter's loading row. The scroll listener asks for the next page.
 * onStart sizes the sheet to peek at 85% of the display height inside a full-height container.
 */
package com.alneren.payment.components.fcPasses

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alneren.payment.GetOrdersQuery
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.AdapterConfig
import common.AdapterConfigs
import app.GraphqlSession as ApiClient
import common.BR
import common.DialogClickListener
import common.DialogFcPassesBinding
import common.Logger
import common.PaginationScrollListener
import common.PassesAdapter
import common.PassesItemDecoration
import common.PassesListener
import common.R
import common.UiUtils
import o.OrdersFetcher as FcPassesManager

class FCPassesBottomSheetDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogFcPassesBinding
    /**
     * This is lazy because dialog exists only once the fragment has built it. It is first read in
     * setupBottomSheetBehavior, which runs from onViewCreated.
     */
    val bottomSheetDialog by lazy { dialog as BottomSheetDialog }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFcPassesBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The session is initialized with devMode off before the fetcher below makes any request.
        ApiClient.instance.initialize(requireContext().applicationContext, "", false)
        initViews()
        setupBottomSheetBehavior()
    }

    private fun initViews() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val toolbar = binding.toolbar
            val absVerticalOffset = kotlin.math.abs(verticalOffset)
            // The result is zero only when the app bar is fully collapsed. For example, with a
            // range of 200 an offset of -200 gives 0 and shows the toolbar, while -50 gives -150
            // and hides it.
            val verticalOffsetCondition = absVerticalOffset - appBarLayout.totalScrollRange

            toolbar.visibility = if (verticalOffsetCondition == 0) View.VISIBLE else View.GONE
        })
        binding.setVariable(BR.isLoading, false)

        val adapter = PassesAdapter(object : PassesListener {
            override fun onPassClicked(edge: GetOrdersQuery.Edge) {
                Logger.log("pass clicked $edge")
            }

            override fun onTermsClicked() {
                UiUtils.openUrl(requireContext(), R.string.terms_conditions_url)
            }

            override fun onHelpClicked() {
                UiUtils.openUrl(requireContext(), R.string.help_url)
            }
        })
        adapter.setConfig(AdapterConfigs.defaultConfig() as AdapterConfig)
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addItemDecoration(PassesItemDecoration())

        // This counts the items across all pages received so far and is captured by the success
        // callback.
        var passesShown = 0
        // The first lambda handles failure with a message that may be null, which falls back to a
        // generic string. The second lambda handles success with the list for one page.
        val fcPassesManager = FcPassesManager({
            adapter.hideLoading()
            binding.emptyView.visibility = View.GONE
            // A sheet closed before the answer came has no screen left to show the message on.
            val context = context ?: return@FcPassesManager
            UiUtils.showMessage(
                context,
                it ?: getString(R.string.fc_something_went_wrong)
            )
        }, {
            adapter.hideLoading()
            binding.emptyView.visibility = View.GONE
            // "No passes" only while no page has brought any: a later page may come back empty
            passesShown += it.size
            binding.tvNoPasses.visibility = if (passesShown == 0) View.VISIBLE else View.GONE
            // The page is copied into a new ArrayList before it is handed to the adapter.
            adapter.addItems(ArrayList(it))
        })

        // The first page is requested right away. Later pages come only through loadMoreItems.
        fcPassesManager.fetchOrders()

        binding.recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return fcPassesManager.isLastPage()
            }

            // showLoading runs before loadNextPage, and both fetcher callbacks call hideLoading.
            // The adapter's loading state therefore covers the pending request and keeps another
            // load from being asked for.
            override fun isLoading(): Boolean {
                return adapter.isLoading()
            }

            override fun loadMoreItems() {
                adapter.showLoading()
                fcPassesManager.loadNextPage()
            }
        })

        // DialogClickListener receives this sheet. The companion handleClick dismisses a given
        // sheet.
        binding.closeButton.setOnClickListener(DialogClickListener(this))
    }

    private fun setupBottomSheetBehavior() {
        bottomSheetDialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.log("on statechanged $newState")
                // Once the sheet is fully expanded, it stops dragging and the list takes over
                // nested scrolling.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    (dialog as BottomSheetDialog).behavior.setDraggable(false)
                    binding.recyclerView.isNestedScrollingEnabled = true
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // nestedEnabled records whether the last drag-scroll could be taken by the list
            // itself. scrolling turns true at the first drag and is never reset here.
            private var nestedEnabled = false
            private var scrolling = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.log("scroll state :$newState nestedEnabled $nestedEnabled")

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // When scrolling stops, the sheet becomes draggable again only if the last
                        // move was upward with the list at its top. Otherwise the list keeps the
                        // gesture.
                        bottomSheetDialog.behavior.setDraggable(!nestedEnabled)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        scrolling = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrolling) {
                    // This is false only when moving up with the list already at its top. For
                    // example, dy = -12 at the top gives false, so on idle setDraggable(true) is
                    // called.
                    nestedEnabled = dy >= 0 || recyclerView.canScrollVertically(-1)
                    Logger.log("dy $dy")
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // For example, a display 2000 px tall gives a peek height of 2000 * 85 / 100 = 1700 px.
        bottomSheetDialog.behavior.setPeekHeight(sheetHeight())
        // The sheet's container is set to match its parent, so the sheet can expand beyond the
        // peek height to the full screen.
        this@FCPassesBottomSheetDialog.dialog?.findViewById<View>(R.id.design_bottom_sheet)!!.layoutParams.height =
            ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private fun sheetHeight(): Int {
        val metrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return metrics.heightPixels * 85 / 100
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_pass_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            // Only the close item is handled here; every other item goes to the superclass.
            dialog?.dismiss()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * This exposes handleClick as a static method on the class for Java callers.
         */
        @JvmStatic
        fun handleClick(sheet: FCPassesBottomSheetDialog) {
            sheet.dialog?.dismiss()
        }
    }
}
