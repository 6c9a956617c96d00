/*
 * Renders each TypeItem in a mixed List<Any> as a Material chip inflated from li_recipe_filter,
 * the same layout the date-range delegate uses. onBindViewHolder picks the chip's colors, close
 * icon and close-icon action from item.isChecked, and picks the title string from item.type. It
 * then writes everything to the chip in a single block. A tap on the chip always passes the item
 * to clickListener. The close icon clears the filter when the item is checked and acts like a
 * plain chip tap when it is not.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.filters

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.extension.java.getColorFromRes
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.syvidor.model.FilterItem
import ru.sylavan.app.presentation.syvidor.model.TypeItem

class TypeFilterDelegate(
    val clickListener: (FilterItem) -> Unit,
    val filterClearClickListener: (FilterItem) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_recipe_filter))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Only TypeItem positions are bound here; the other types in the list go to other
        // delegates.
        return items[position] is TypeItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts depend on isForViewType having accepted this position and on
        // onCreateViewHolder producing this delegate's ViewHolder.
        val item = items[position] as TypeItem
        val filterViewHolder = holder as ViewHolder

        with(filterViewHolder.filterChip) {
            // Assigned on every bind so that a recycled chip reports its current item.
            setOnClickListener {
                clickListener(item)
            }
        }

        // Declared without values so each branch must assign all four; the compiler rejects a
        // branch that skips one.
        val backgroundColor: ColorStateList
        val closeIconTintColor: ColorStateList
        val closeIcon: Int
        val textColor: Int
        // Checked chips get a primary background, white text and tint, and a clear icon; unchecked
        // chips get a divider background, hint tint, primary text and a chevron.
        if (item.isChecked) {
            with(filterViewHolder.filterChip) {
                val chipBackgroundColor = ColorStateList.valueOf(
                    context.getColorFromRes(R.color.colorPrimary)
                )
                val chipCloseIconTint = ColorStateList.valueOf(
                    context.getColorFromRes(R.color.white)
                )
                val filterIcon = R.drawable.ic_chip_clear
                val filterTextColor = context.getColorFromRes(R.color.white)
                // Only a checked chip's close icon clears the filter through
                // filterClearClickListener.
                setOnCloseIconClickListener {
                    filterClearClickListener(item)
                }
                backgroundColor = chipBackgroundColor
                closeIconTintColor = chipCloseIconTint
                closeIcon = filterIcon
                textColor = filterTextColor
            }
        } else {
            with(filterViewHolder.filterChip) {
                val chipBackgroundColor = ColorStateList.valueOf(
                    context.getColorFromRes(R.color.divider)
                )
                val chipCloseIconTint = ColorStateList.valueOf(
                    context.getColorFromRes(R.color.mainHintColor)
                )
                val filterIcon = R.drawable.ic_chip_chevron_down
                val filterTextColor = context.getColorFromRes(R.color.textColorPrimary)
                // An unchecked chip has nothing to clear, so its chevron routes to the same
                // callback as a tap on the chip.
                setOnCloseIconClickListener {
                    clickListener(item)
                }
                backgroundColor = chipBackgroundColor
                closeIconTintColor = chipCloseIconTint
                closeIcon = filterIcon
                textColor = filterTextColor
            }
        }

        // The when is used as an expression, so it must cover every OperationType constant; for
        // example, ALL maps to the generic operation_type label, ACCRUAL to accrual and CONSUME to
        // consume.
        val title = when (item.type) {
            OperationsInteractor.OperationType.ALL -> R.string.operation_type
            OperationsInteractor.OperationType.ACCRUAL -> R.string.accrual
            OperationsInteractor.OperationType.CONSUME -> R.string.consume
        }

        with(filterViewHolder.filterChip) {
            chipBackgroundColor = backgroundColor
            setCloseIconResource(closeIcon)
            closeIconTint = closeIconTintColor
            // Uses the string-resource overload, so title is a resource id rather than text.
            setText(title)
            setTextColor(textColor)
        }
    }

    inner class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Looked up again on each access; the !! throws if the layout has no filterChip view.
         */
        val filterChip: Chip
            get() = containerView.findViewById<Chip>(R.id.filterChip)!!
    }
}
