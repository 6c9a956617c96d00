/*
 * Binds an assortment row. A bind carrying the visibility payload only updates the action button.
 * Any other bind sets the header, passes the selections to the child adapter and installs a new
 * ChildrenReadyLayoutManager. It then scrolls so the first selected chip sits offset pixels from
 * the start.
 */
package ru.sylavan.app.presentation.product.root.adapter.assortment

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.databinding.LiAssortmentBinding
import ru.sylavan.app.util.CrashReporter

class AssortmentViewBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<AssortmentAttribute, LiAssortmentBinding>,
    private val adapter: AsyncListDifferDelegationAdapter<AssortmentAttributeSelection>,
    private val childrenReadyListener: (id: String, isFixedOffset: Boolean) -> Unit,
    private val offset: Int
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // A visibility payload only toggles the action button
        if (payloads.any { it == AssortmentAttribute.Companion.AssortmentVisibilityPayload }) {
            // isActionButtonVisible is nullable; a null value with this payload is logged and the
            // button is left as it was.
            val isVisible = binding.item.isActionButtonVisible
            if (isVisible != null) {
                binding.binding.actionButton.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            } else {
                CrashReporter.log("wrong AssortmentVisibilityPayload")
            }
            return
        }

        // Shadows the holder field with the view binding, so the holder is reached through
        // this.binding below.
        val binding = binding.binding
        val context = this.binding.context

        binding.headerTitle.text =
            context.getString(R.string.assortment_name, this.binding.item.name)

        val items = this.binding.item.selection
        adapter.setItems(items)
        // A new layout manager on every full bind, tied to this holder so its layout callback
        // reports the id of the currently bound attribute.
        val layoutManager =
            ChildrenReadyLayoutManager(childrenReadyListener, this.binding, context)
        binding.recycler.layoutManager = layoutManager
        // indexOfFirst gives the first selected index, or -1 when none is selected;
        // LinearLayoutManager applies the pending scroll on the next layout pass.
        layoutManager
            .scrollToPositionWithOffset(items.indexOfFirst { it.isSelected }, offset)
    }
}
