/*
 * Inflates a reaction tab, fills in its icon and count, and inserts it into a TabLayout without
 * selecting it.
 */
package o

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.app.dream11.R
import com.google.android.material.tabs.TabLayout

/** Adds a reaction tab (its icon and count) to a tab strip. */
object TabHelper {
    @JvmStatic
    fun addTab(tabLayout: TabLayout, index: Int, tag: String, countText: String, icon: Int) {
        // attachToRoot is false because the tab takes the view through setCustomView.
        val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.layout_reaction_tab, tabLayout, false)
        view.findViewById<ImageView>(R.id.ivTabReaction)?.setImageResource(icon)
        view.findViewById<TextView>(R.id.tvTabCountValue)?.text = countText
        // An index past the end is clamped, so with 3 tabs index 7 appends at 3.
        tabLayout.addTab(tabLayout.newTab().setCustomView(view).setTag(tag), index.coerceAtMost(tabLayout.tabCount), false)
    }
}
