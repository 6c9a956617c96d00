/*
 * Renders each DateRangeItem in a mixed List<Any> as a Material chip inflated from
 * li_recipe_filter. isForViewType claims the positions holding a DateRangeItem. onBindViewHolder
 * works out the background, close-icon tint, close icon, title and text color from item.isChecked,
 * then applies all five to the chip in one block. A tap on the chip always passes the item to
 * clickListener. The close icon calls filterClearClickListener when the item is checked and
 * clickListener when it is not. Both listeners are set again on every bind, so a recycled holder
 * reports its current item rather than the one it showed before.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.filters

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.extension.java.getColorFromRes
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.syvidor.model.DateRangeItem
import ru.sylavan.app.presentation.syvidor.model.FilterItem
import ru.sylavan.app.util.GlobusDateFormatter

class DateRangeFilterDelegate(
    val clickListener: (FilterItem) -> Unit,
    val filterClearClickListener: (FilterItem) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DateRangeViewHolder(parent.inflate(R.layout.li_recipe_filter))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The list may hold other item types; only DateRangeItem entries reach this delegate's
        // bind.
        return items[position] is DateRangeItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts depend on the delegate manager routing only positions accepted by
        // isForViewType here, and on onCreateViewHolder creating a DateRangeViewHolder.
        val item = items[position] as DateRangeItem
        val dateRangeViewHolder = holder as DateRangeViewHolder

        // Set on every bind, so the chip invokes the callback with the item at the current
        // position.
        dateRangeViewHolder.filterChip.setOnClickListener {
            clickListener(item)
        }

        // These vals have no initializer, so each branch below must assign all five exactly once;
        // the compiler enforces this before the chip is styled.
        val backgroundColor: ColorStateList
        val closeIconTintColor: ColorStateList
        val closeIcon: Int
        val title: String
        val textColor: Int
        // Checked uses the primary background, white text and tint, a clear icon and the chosen
        // range as title; unchecked uses the divider background, hint-colored tint, a chevron icon
        // and the generic date-range label.
        if (item.isChecked) {
            with(dateRangeViewHolder.filterChip) {
                val chipBackgroundColor = ColorStateList.valueOf(
                    context.getColorFromRes(R.color.colorPrimary)
                )
                val chipCloseIconTint = ColorStateList.valueOf(
                    context.getColorFromRes(R.color.white)
                )
                val filterIcon = R.drawable.ic_chip_clear
                // range_pattern receives two arguments, the start date and then the end date, each
                // formatted by GlobusDateFormatter.formatLocalDate.
                val filterTitle = resources.getString(
                    R.string.range_pattern,
                    GlobusDateFormatter.formatLocalDate(item.start),
                    GlobusDateFormatter.formatLocalDate(item.end)
                )
                val filterTextColor = context.getColorFromRes(R.color.white)
                // In the checked state the close icon removes the range filter through the clear
                // callback.
                setOnCloseIconClickListener {
                    filterClearClickListener(item)
                }
                backgroundColor = chipBackgroundColor
                closeIconTintColor = chipCloseIconTint
                closeIcon = filterIcon
                title = filterTitle
                textColor = filterTextColor
            }
        } else {
            with(dateRangeViewHolder.filterChip) {
                val chipBackgroundColor = ColorStateList.valueOf(
                    context.getColorFromRes(R.color.divider)
                )
                val chipCloseIconTint = ColorStateList.valueOf(
                    context.getColorFromRes(R.color.mainHintColor)
                )
                val filterIcon = R.drawable.ic_chip_chevron_down
                val filterTitle = resources.getString(R.string.operation_date_range)
                val filterTextColor = context.getColorFromRes(R.color.textColorPrimary)
                // In the unchecked state the chevron has nothing to clear, so tapping it acts like
                // tapping the chip itself.
                setOnCloseIconClickListener {
                    clickListener(item)
                }
                backgroundColor = chipBackgroundColor
                closeIconTintColor = chipCloseIconTint
                closeIcon = filterIcon
                title = filterTitle
                textColor = filterTextColor
            }
        }

        // The branches only compute the values; applying them here keeps the chip updates in one
        // place for both states.
        with(dateRangeViewHolder.filterChip) {
            chipBackgroundColor = backgroundColor
            setCloseIconResource(closeIcon)
            closeIconTint = closeIconTintColor
            text = title
            setTextColor(textColor)
        }
    }

    inner class DateRangeViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Looks up the chip through findViewById on each access, and the !! throws if the inflated
         * layout has no view with id filterChip.
         */
        val filterChip: Chip get() = containerView.findViewById<Chip>(R.id.filterChip)!!
    }
}
