package common

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.alneren.payment.GetPaymentPassesQuery
import com.garmeza.androidhelpers.adapters.BaseAdapter

/** Makes the view holder of a payment list row from the row's layout (its view type). */
interface ViewHolderFactory {
    fun create(parent: ViewGroup, layoutId: Int): BaseAdapter.ViewHolder
}

/** The payment list's rows: each view type is the layout the row inflates. */
class PaymentViewHolders : ViewHolderFactory {
    override fun create(parent: ViewGroup, layoutId: Int): BaseAdapter.ViewHolder =
        BaseAdapter.ViewHolder(parent.context, layoutId, parent)

    companion object {
        fun create(): PaymentViewHolders = PaymentViewHolders()
    }
}

/** One row of a fixed layout; no row while the layout is unset (-1). */
open class StaticViewAdapter(private val layoutId: Int) : BaseAdapter() {
    override fun getCount(): Int = if (layoutId > 0) 1 else 0

    override fun getItemLayoutType(position: Int): Int = layoutId

    override fun onBindVH(holder: ViewHolder, position: Int) {}
}

/** A blank row of the given height (dp) between the list's sections. */
class SeparatorAdapter(layoutId: Int, private val heightDp: Int) : StaticViewAdapter(layoutId) {
    override fun onBindVH(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        view.layoutParams = view.layoutParams.apply { height = (heightDp * view.resources.displayMetrics.density).toInt() }
    }
}

/** The terms and FAQ links under the passes. */
class LinkSectionAdapter(private val context: Context, layoutId: Int) : StaticViewAdapter(layoutId) {
    interface Listener {
        fun onFirstLinkClicked()
        fun onSecondLinkClicked()
    }

    var listener: Listener? = null

    override fun onBindVH(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.first_link)?.setOnClickListener { listener?.onFirstLinkClicked() }
        holder.itemView.findViewById<TextView>(R.id.second_link)?.setOnClickListener { listener?.onSecondLinkClicked() }
    }
}

/** A section whose child rows show only while its header is expanded. */
class ExpandableAdapter : CompositeAdapter() {
    /** The section's header row; a tap on it toggles the section. */
    interface Header {
        fun setOnToggle(toggle: Runnable)
    }

    private var child: BaseAdapter? = null
    var isExpanded = false
        private set
    var onExpanded: ((ExpandableAdapter) -> Unit)? = null

    fun setHeader(header: Header) {
        add(header as BaseAdapter)
        header.setOnToggle { if (isExpanded) collapse() else expand() }
    }

    fun setChild(child: BaseAdapter) {
        this.child = child
    }

    fun expand() {
        val rows = child ?: return
        if (!isExpanded) {
            isExpanded = true
            add(rows)
            onExpanded?.invoke(this)
        }
    }

    fun collapse() {
        val rows = child ?: return
        if (isExpanded) {
            isExpanded = false
            remove(rows)
        }
    }
}

/** Sections of which one at most is expanded: expanding one collapses the others. */
class ExpandableAdapterGroup {
    private val sections = ArrayList<ExpandableAdapter>()

    fun add(section: ExpandableAdapter) {
        sections.add(section)
        section.onExpanded = { expanded -> sections.filter { it !== expanded }.forEach { it.collapse() } }
    }
}

/** A benefits section's header row: the pass title; a tap expands the section. */
class BenefitsHeaderAdapter(layoutId: Int) : StaticViewAdapter(layoutId), ExpandableAdapter.Header {
    interface Listener {
        fun onHeaderClicked()
    }

    var listener: Listener? = null
    private var toggle: Runnable? = null
    private var title: String = ""
    var componentNumber: Int = 0
        private set

    fun setTitle(title: String, componentNumber: Int) {
        this.title = title
        this.componentNumber = componentNumber
        notifyDataSetChanged()
    }

    override fun setOnToggle(toggle: Runnable) {
        this.toggle = toggle
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.benefits_title)?.text = title
        holder.itemView.setOnClickListener {
            toggle?.run()
            listener?.onHeaderClicked()
        }
    }
}

/** A benefits section's rows, one per benefit. */
class BenefitsListAdapter(private val layoutId: Int) : BaseAdapter() {
    private var benefits: List<String> = emptyList()

    fun setBenefits(benefits: List<String>) {
        this.benefits = benefits
        notifyDataSetChanged()
    }

    override fun getCount(): Int = benefits.size

    override fun getItemLayoutType(position: Int): Int = layoutId

    override fun onBindVH(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.benefit_text)?.text = benefits[position]
    }
}

/**
 * The passes on sale, one row each: a lone pass in the single-pass layout, several in the
 * multi-product layout. The first pass is selected when passes arrive; a tap selects another.
 */
class PaymentPassesAdapter(private val singleViewType: Int, private val multiViewType: Int) : BaseAdapter() {
    interface Listener {
        fun onPassSelected(title: String, amount: PassAmount, description: String?)
    }

    var listener: Listener? = null
    private var passes: List<GetPaymentPassesQuery.Pass> = emptyList()
    private var selectedPosition = -1

    val selectedPass: PaymentPass?
        get() = passes.getOrNull(selectedPosition)

    fun setPasses(passes: List<GetPaymentPassesQuery.Pass>) {
        this.passes = passes
        selectedPosition = if (passes.isEmpty()) -1 else 0
        notifyDataSetChanged()
    }

    override fun getCount(): Int = passes.size

    override fun getItemLayoutType(position: Int): Int = if (passes.size > 1) multiViewType else singleViewType

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val pass = passes[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.pass_title)?.text = pass.title
        view.findViewById<TextView>(R.id.pass_price)?.text = pass.amount.currencySymbol + pass.amount.price
        view.isSelected = position == selectedPosition
        view.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            listener?.onPassSelected(pass.title, pass.amount, pass.description)
        }
    }
}
