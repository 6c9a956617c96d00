/*
 * Builds the delegate that draws a single advent banner cell: it inflates the cell binding, sizes
 * the card from the screen width once per view holder, and hands the per-bind work to
 * BannerCellBinder. The click listener reads item when tapped, so it reports the banner that is
 * bound at that moment.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.advent

import androidx.core.view.updateLayoutParams
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.AdventBanner
import ru.sylavan.app.databinding.CellAdventBannerBinding
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

@Suppress("FunctionName")
fun adventBannerDelegate(
    clickListener: (AdventBanner) -> Unit,
    onEridClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
): AdapterDelegate<List<AdventBanner>> = adapterDelegateViewBinding<AdventBanner, AdventBanner, CellAdventBannerBinding>(
    viewBinding = BannerBindingInflater,
    on = AlwaysTruePredicate,
    block = {
        val container = binding.root
        container.setOnClickListener { clickListener(item) }

        val size = container.context.getScreenSize()
        val width = size.x - container.resources.getDimensionPixelSize(
            R.dimen.margin_medium
        ) * 2 - container.resources.getDimensionPixelSize(
            R.dimen.margin_medium_3
        ) * 2
        binding.rootCard.updateLayoutParams {
            // The height is a third of the screen width minus two margin_medium and two
            // margin_medium_3. For example, 1080 px with margins of 32 and 24 px gives 968, so the
            // height is 322.
            height = width / 3
        }

        bind(BannerCellBinder(this, onEridClick))
    },
    layoutInflater = ParentLayoutInflater
)
