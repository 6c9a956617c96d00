/*
 * Builds a CommonViewHolder for a BaseViewType chosen by ordinal, by passing the parent, layout
 * block, click callback and erid listener to that type's viewHolderFactoryBlock.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.view.View
import android.view.ViewGroup
import ru.sylavan.app.presentation.adapter.delegation.view.type.BaseViewType
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class BaseViewHolderFactory {
    companion object {
        fun create(
                viewTypeOrdinal: Int,
                parent: ViewGroup,
                onViewClick: (view: View, item: Any) -> Unit,
                layoutParamsBlock: ((view: View) -> Unit)? = null,
                eridClickListener: ((entity: BannerAdvertisingMarkingBusinessEntity) -> Unit)?
        ): CommonViewHolder {
            // The ordinal must come from BaseViewType; an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            val viewType = BaseViewType.values()[viewTypeOrdinal]

            return viewType.viewHolderFactoryBlock.invoke(
                    parent,
                    layoutParamsBlock,
                    onViewClick,
                    eridClickListener
            )
        }
    }
}
