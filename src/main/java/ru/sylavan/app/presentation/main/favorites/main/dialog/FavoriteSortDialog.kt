/*
 * Shows a bottom sheet of four fixed sort options for the favorites screen, with the option whose
 * key equals the parent fragment view model's applied sort id marked as selected. onCreateView
 * inflates the binding, and onViewCreated builds the adapter, attaches it to the recycler and
 * starts observing the applied sort id. Each emission refills the adapter, and tapping an option
 * closes the sheet and passes that option's key to the listener given to show.
 */
package ru.sylavan.app.presentation.main.favorites.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WSortDialogBinding
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.main.catalog.model.SortItem
import ru.sylavan.app.presentation.main.catalog.productlist.dialog.SortAdapter
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainViewModel

class FavoriteSortDialog : BaseBottomSheetFragment() {

	private lateinit var binding: WSortDialogBinding
	private lateinit var adapter: SortAdapter
	// Shared with the parent fragment's screen
	private val viewModel: FavoritesMainViewModel by lazy {
		requireParentFragment().getViewModel<FavoritesMainViewModel>()
	}
	private var itemClickListener: (String) -> Unit = {}

	override val defaultViewModelCreationExtras: CreationExtras
		get() = CreationExtras.Empty

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = WSortDialogBinding.inflate(
			layoutInflater,
			container,
			false
		)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The sheet is dismissed first, then the chosen key goes to the listener, so the caller
		// reacts after the sheet has started closing.
		adapter = SortAdapter(clickListener = { key ->
			dismiss()
			itemClickListener(key)
		})

		with(binding.recycler) {
			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(context)
			adapter = this@FavoriteSortDialog.adapter
		}

		// Each emission clears the list and adds all four items again, so exactly one item is
		// selected when the key matches and none when it matches no option; notifyDataSetChanged
		// then redraws every row.
		viewModel.appliedSortIdLiveData.observeSafe(viewLifecycleOwner) { key ->
			(adapter.items as MutableList<Any>).clear()
			(adapter.items as MutableList<Any>).addAll(getSortItems(key))
			adapter.notifyDataSetChanged()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Detaching the adapter drops the recycler's hold on it once the view is gone;
		// onViewCreated creates a new adapter the next time a view is made.
		binding.recycler.adapter = null
	}

	/**
	 * The selected flag is computed per item by comparing with selectedKey, so passing "price_asc"
	 * marks only the third item as selected.
	 */
	private fun getSortItems(selectedKey: String): List<SortItem> = listOf(
		SortItem(
			"default",
			R.string.by_popularity,
			R.drawable.ic_popular,
			selectedKey == "default"
		),
		SortItem(
			"discount_desc",
			R.string.by_discount_amount,
			R.drawable.ic_tab_promotions,
			selectedKey == "discount_desc"
		),
		SortItem(
			"price_asc",
			R.string.by_price_asc,
			R.drawable.ic_low_to_high,
			selectedKey == "price_asc"
		),
		SortItem(
			"price_desc",
			R.string.by_price_desc,
			R.drawable.ic_high_to_low,
			selectedKey == "price_desc"
		)
	)

	companion object {
		fun show(
			fm: FragmentManager,
			itemClickListener: (String) -> Unit,
			tag: String = FavoriteSortDialog::class.java.name
		) {
			// The listener is set only here, after construction; an instance created any other way
			// only dismisses on click.
			FavoriteSortDialog().apply {
				this.itemClickListener = itemClickListener
				show(fm, tag)
			}
		}
	}
}
