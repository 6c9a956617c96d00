/*
 * List adapter whose rows each show one graph section image; every holder comes from the same
 * layout whatever the view type, and diffing uses the given ItemDiffCallback.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import spay.sdk.R

internal class BnplGraphSectionAdapter(diffUtilCallback: ItemDiffCallback) :
    DiffListAdapter<DynamicSplitCalcGraphItem>(null, diffUtilCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.spay_rv_item_bnpl_graph_section, parent, false)
        // A missing image view fails at once, naming the full resource in the message, instead of
        // building a holder with a null section.
        val section = view.findViewById<AppCompatImageView>(R.id.spay_sribgs_section)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.spay_sribgs_section))
            )
        return BnplGraphSectionHolder(
            SpayRvItemBnplGraphSectionBinding(view as FrameLayout, section)
        )
    }
}
