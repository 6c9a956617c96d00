/*
 * Shows each RecipesFilterItem in a list as a chip, through an adapter delegate that claims the
 * positions holding that type. The view holder's bind picks one of two looks from the item's
 * isChecked flag. A checked chip is filled with the primary colour and shows the name with the
 * selected count, and its close icon reports a clear. An unchecked chip shows only the name, and
 * its chevron icon reports the same click as the chip body. Both callbacks come in through the
 * constructor and are always invoked with the item being bound.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.filters.adpater

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import com.google.android.material.chip.Chip
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.recipes.model.RecipesFilterItem

// The row's chip, looked up by its id in li_recipe_filter.
private val LayoutContainer.filterChip: Chip get() = containerView!!.findViewById(R.id.filterChip)!!

/**
 * clickListener fires on a tap on any chip and on an unchecked chip's icon.
 * filterClearClickListener fires only on a checked chip's close icon.
 */
class FilterDelegate(
        private val clickListener: (RecipesFilterItem) -> Unit,
        private val filterClearClickListener: (RecipesFilterItem) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FilterViewHolder(parent.inflate(R.layout.li_recipe_filter))
    }

    /**
     * The delegates manager asks this for every position, so the casts in onBindViewHolder only
     * see RecipesFilterItem values and this delegate's own holders.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is RecipesFilterItem

    /**
     * Payloads are ignored, so a partial change notification still rebinds the whole chip.
     */
    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            viewHolder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        (viewHolder as FilterViewHolder).bind(items[position] as RecipesFilterItem)
    }

    /**
     * An inner class, so the holder can reach the delegate's two listeners.
     */
    inner class FilterViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView),
            LayoutContainer {

        fun bind(item: RecipesFilterItem) = with(item) {
            // The chip-body listener is set the same way in both states, so only the close icon's
            // action depends on isChecked.
            filterChip.setOnClickListener { clickListener(item) }
            when {
                // Holders are reused across items, so each branch sets the same six chip
                // properties. A chip that was checked before is fully repainted when it is bound
                // to an unchecked item, and the reverse also holds.
                isChecked -> {
                    with(filterChip) {
                        setChipBackgroundColor(
                            ColorStateList.valueOf(
                                context.getColorKtx(R.color.colorPrimary)
                            )
                        )
                        setCloseIconResource(R.drawable.ic_chip_clear)
                        setCloseIconTint(
                            ColorStateList.valueOf(
                                context.getColorKtx(R.color.white)
                            )
                        )
                        // The label is formatted from a two-argument string resource, with the
                        // filter name and then selectedCount as text.
                        text = resources.getString(
                            R.string.ingredient_2_pattern,
                            item.filter.name,
                            item.selectedCount.toString()
                        )
                        setTextColor(context.getColorKtx(R.color.white))
                        // For a checked filter the icon clears the filter instead of opening it.
                        setOnCloseIconClickListener {
                            filterClearClickListener.invoke(item)
                        }
                    }
                }
                else -> {
                    with(filterChip) {
                        setChipBackgroundColor(
                            ColorStateList.valueOf(
                                context.getColorKtx(R.color.divider)
                            )
                        )
                        setCloseIconResource(R.drawable.ic_chip_chevron_down)
                        setCloseIconTint(
                            ColorStateList.valueOf(
                                context.getColorKtx(R.color.mainHintColor)
                            )
                        )
                        text = item.filter.name
                        setTextColor(context.getColorKtx(R.color.textColorPrimary))
                        // For an unchecked filter the chevron behaves like a tap on the chip body.
                        setOnCloseIconClickListener {
                            clickListener.invoke(item)
                        }
                    }
                }
            }
        }

    }

}
