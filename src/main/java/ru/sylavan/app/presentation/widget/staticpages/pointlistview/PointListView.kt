/*
 * Shows pickup points as pages of a ViewPager2 with linked tabs and an optional title. The adapter
 * is created before the binding so the init block can attach it, and the tab mediator labels the
 * tabs through `TabConfigurator`. `bind` swaps in the pickup list and jumps straight to the pickup
 * marked as selected.
 */
package ru.sylavan.app.presentation.widget.staticpages.pointlistview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.sylavan.app.databinding.WPointListBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.staticpages.model.MapPageVO
import ru.sylavan.app.presentation.widget.staticpages.PickupPointAdapter
import tabconfig.TabConfigurator

class PointListView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	openViewBlock: (url: String) -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr) {

	val pickupAdapter = PickupPointAdapter(openViewBlock = openViewBlock)
	private val binding = WPointListBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		binding.pager.apply {
			adapter = pickupAdapter
		}

		TabLayoutMediator(binding.tabs, binding.pager, TabConfigurator(this)).attach()
		binding.tabs.setTabRippleColor(null)
	}

	fun bind( item: MapPageVO, isTitled: Boolean = true) {
			pickupAdapter.items = item.pickups
			pickupAdapter.notifyDataSetChanged()
			val pager = binding.pager
			val pickups = pickupAdapter.items!!
			// At least one pickup must have `isSelected` set, otherwise `first` throws. The jump
			// is immediate, with smooth scroll off, so no page animation plays on binding.
			pager.setCurrentItem(pickups.indexOf(pickupAdapter.items!!.first { it.isSelected }), false)

		if (isTitled && !item.name.isNullOrBlank()) {
			binding.title.visibleOrGone(true)
			binding.title.text = item.name
		} else {
			binding.title.visibleOrGone(false)
		}
	}

}
