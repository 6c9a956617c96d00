/*
 * Shows filter options as checkable chips in a RecyclerView list, fed through ListAdapter so that
 * each submitted list is diffed by FilterItemDiffCallback. Each row holder inflates the chip
 * binding once, then bind copies one CommonFilterItem into it: label text, checked state and, for
 * buy-method and order-status items, an icon with its own size, tint and padding. A tap on the
 * chip goes to one of the two constructor callbacks, chosen by the item's type, and passes the
 * item last bound to that holder.
 */
package ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.databinding.OperationHistoryFilterItemBinding
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.CommonFilterItem
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType
import ru.sylavan.app.presentation.order.detail.OrderDetailBuyMethod
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus

/**
 * Category chips call onCategoryItemClickListener; chips of every other type call
 * onFilterItemClickListener.
 */
class FilterItemAdapter(
    val onCategoryItemClickListener: ((CommonFilterItem) -> Unit),
    val onFilterItemClickListener: ((CommonFilterItem) -> Unit)
) : ListAdapter<CommonFilterItem, FilterItemAdapter.FilterItemViewHolder>(FilterItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FilterItemViewHolder(
            OperationHistoryFilterItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    /**
     * Inner, so the click handler set in init can reach the adapter's two callbacks.
     */
    inner class FilterItemViewHolder(val binding: OperationHistoryFilterItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * Set on every bind; the click handler reads it, so a click on a holder that was never
         * bound would throw because the lateinit property is still uninitialized.
         */
        lateinit var filterItem: CommonFilterItem

        /**
         * Copy of the bound item's selected flag, set in bind next to the chip's own checked
         * state.
         */
        var isItemChecked = false

        /**
         * Paired by index with colors: the checked state picks orange, and the negated entry
         * matches any unchecked chip and picks grey.
         */
        private val colorStates: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        private val colors = intArrayOf(
            binding.root.resources.getColor(R.color.primary_orange, itemView.context.theme),
            binding.root.resources.getColor(
                R.color.regular_grey,
                itemView.context.theme
            )
        )

        init {
            // Category chips and the other filter chips report clicks to separate listeners
            itemView.setOnClickListener {
                if (filterItem.itemType == FilterItemType.OPERATION_CATEGORY) {
                    onCategoryItemClickListener(filterItem)
                } else {
                    onFilterItemClickListener(filterItem)
                }
            }
        }

        fun bind(baseFilterItem: CommonFilterItem) {

            filterItem = baseFilterItem

            binding.root.apply {

                // The category whose code equals OperationCategoryEnum.ALL.code shows a string
                // resource instead of its name; every other item shows its name.
                text = when (baseFilterItem.itemType) {
                    FilterItemType.OPERATION_CATEGORY -> {
                        when (baseFilterItem.code) {
                            OperationCategoryEnum.ALL.code -> {
                                resources.getString(R.string.more_faq_all)
                            }
                            else -> {
                                baseFilterItem.name
                            }
                        }
                    }
                    else -> {
                        baseFilterItem.name
                    }
                }

                isItemChecked = baseFilterItem.selected
                isChecked = baseFilterItem.selected

                // Every branch assigns chipIcon because holders are recycled: without it a chip
                // could keep the icon of the item it showed before.
                when (baseFilterItem.itemType) {
                    FilterItemType.BUY_METHOD -> {
                        chipIcon = ContextCompat.getDrawable(
                            context,
                            OrderDetailBuyMethod.getOrderDetailBuyMethodByCode(baseFilterItem.code)
                                .buyMethodIconGreyLittle
                        )
                        chipIconSize =
                            resources.getDimension(R.dimen.filter_buy_method_icon_size)
                        // The tint follows the checked state through colorStates, so the icon
                        // turns orange when the chip is checked and grey otherwise.
                        chipIconTint =
                            ColorStateList(colorStates, colors)
                        iconEndPadding =
                            resources.getDimension(R.dimen.filter_order_buy_method_icon_size)
                        chipStartPadding =
                            resources.getDimension(R.dimen.filter_order_buy_method_chip_start_padding)

                    }
                    FilterItemType.ORDER_STATUS -> {
                        chipIcon = ContextCompat.getDrawable(
                            context,
                            OrderDetailStatus.getOrderDetailStatusByStatusCode(
                                baseFilterItem.code.toInt()
                            ).orderStatusSmallIcon
                        )
                        chipIconSize =
                            resources.getDimension(R.dimen.filter_order_status_icon_size)
                        // Status icons keep their own colours, and clearing the tint stops a tint
                        // left from an earlier buy-method binding from applying here.
                        chipIconTint = null
                        iconEndPadding = 0f
                        chipStartPadding =
                            resources.getDimension(R.dimen.filter_order_standart_chip_start_padding)

                    }
                    else -> {
                        chipIcon = null
                    }
                }

            }
        }

    }

    object FilterItemDiffCallback : DiffUtil.ItemCallback<CommonFilterItem>() {
        override fun areItemsTheSame(
            oldItem: CommonFilterItem,
            newItem: CommonFilterItem
        ): Boolean {
            // Rows are matched by code alone, so an item whose code stays the same but whose
            // selection changes is treated as the same row and only its contents are compared.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(
            oldItem: CommonFilterItem,
            newItem: CommonFilterItem
        ): Boolean {
            // Relies on CommonFilterItem's equals; when it reports a difference, the row is
            // rebound through onBindViewHolder.
            return oldItem == newItem
        }
    }


}
