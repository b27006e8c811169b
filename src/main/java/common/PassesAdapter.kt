package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneren.payment.GetOrdersQuery

/**
 * The "my passes" list: one row per order, then a loading row while the next page loads, then
 * (by the config) the terms and help footer.
 */
class PassesAdapter(private val listener: PassesListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<GetOrdersQuery.Edge>()
    private var config = AdapterConfigs.defaultConfig()
    private var loading = false

    fun setConfig(config: AdapterConfig) {
        this.config = config
        notifyDataSetChanged()
    }

    fun addItems(edges: ArrayList<GetOrdersQuery.Edge>) {
        val start = items.size
        items.addAll(edges)
        // The first rows, inserted above the footer the list shows, would keep that footer in view and
        // open the list at its end; changed data lays it out from its first row.
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, edges.size)
    }

    fun isLoading(): Boolean = loading

    fun showLoading() {
        if (!loading) {
            loading = true
            notifyItemInserted(items.size)
        }
    }

    fun hideLoading() {
        if (loading) {
            loading = false
            notifyItemRemoved(items.size)
        }
    }

    override fun getItemCount(): Int = items.size + (if (loading) 1 else 0) + (if (config.showFooter) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        position < items.size -> TYPE_PASS
        position == items.size && loading -> TYPE_LOADING
        else -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_PASS -> R.layout.row_fc_pass
            TYPE_LOADING -> R.layout.row_recycler_loading
            else -> R.layout.row_fc_passes_footer
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        if (viewType == TYPE_FOOTER) {
            view.findViewById<View>(R.id.terms)!!.setOnClickListener { listener.onTermsClicked() }
            view.findViewById<View>(R.id.help)!!.setOnClickListener { listener.onHelpClicked() }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != TYPE_PASS) return
        val edge = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.productName)!!.text = edge.productName
        view.findViewById<TextView>(R.id.orderDate)!!.text = edge.orderDate
        o.PassBindingAdapters.setPassStatus(view.findViewById(R.id.orderStatus)!!, edge)
        o.PassBindingAdapters.setPassAlert(view.findViewById(R.id.passAlert)!!, edge)
        view.setOnClickListener { listener.onPassClicked(edge) }
    }

    private companion object {
        const val TYPE_PASS = 0
        const val TYPE_LOADING = 1
        const val TYPE_FOOTER = 2
    }
}
