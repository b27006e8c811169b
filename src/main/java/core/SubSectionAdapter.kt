package core

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.wallets.SubSection

/** The wallet's benefits, one row each with its heading. */
class SubSectionAdapter(private val subSections: List<SubSection>) : RecyclerView.Adapter<SubSectionAdapter.Holder>() {

    class Holder(val headingView: TextView) : RecyclerView.ViewHolder(headingView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.headingView.text = subSections[position].heading
    }

    override fun getItemCount() = subSections.size
}
