/*
 * Runs on every bind of a banner cell to show its image and its advertising marking, and to
 * register the cell with home-screen banner analytics. The image goes through Coil into a custom
 * target, so the callbacks toggle the placeholder and image views rather than Coil. The payload
 * list is ignored.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.advent

import android.graphics.drawable.Drawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import coil.target.Target
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sylavan.app.data.model.response.main_page.AdventBanner
import ru.sylavan.app.databinding.CellAdventBannerBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class BannerCellBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AdventBanner, CellAdventBannerBinding>,
    private val onEridClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
) : (List<Any?>) -> Unit {

    override fun invoke(p1: List<Any?>) {
        with(holder.binding) {
            // Reference snapshot of the bound banner; onSuccess compares the holder's current item
            // against it to detect that the holder was rebound during the load.
            val item = holder.item
            val image = holder.item.image
            if (image == null) {
                placeholderImage.isVisible = true
                bannerImage.isVisible = false
            } else {
                bannerImage.load(holder.item.image) {
                    target(object : Target {
                        // On failure, the placeholder shown by onStart stays visible.
                        override fun onError(error: Drawable?) {}

                        override fun onStart(placeholder: Drawable?) {
                            placeholderImage.isVisible = true
                            bannerImage.isVisible = false
                        }

                        override fun onSuccess(result: Drawable) {
                            // A late result for a banner this cell no longer shows is ignored.
                            if (holder.item !== item) return
                            placeholderImage.isGone = true
                            bannerImage.isVisible = true
                            bannerImage.setImageDrawable(result)
                        }
                    })
                }
            }

            // The marking view shows only when a marking exists. Its click listener is replaced on
            // each bind, so a recycled cell never reports a previous banner's marking.
            holder.item.advertisingMarking.let { marking ->
                eridView.visibleOrGone(marking != null)
                eridView.setOnClickListener { marking?.let(onEridClick) }
            }

            // Called on every bind with the image view and the banner's identifiers as text; the
            // id is the banner's hashCode.
            GlobusBannerWatchdog.markViewWithBannerAtHomeScreen(
                view = holder.binding.bannerImage,
                id = holder.item.hashCode().toString(),
                funcBlockId = holder.item.blockId,
                funcBlockType = holder.item.blockType,
                funcBlockPosition = holder.item.blockIndex.toString(),
                funcBlockName = holder.item.heading,
                bannerId = holder.item.id.toString(),
                bannerPosition = holder.item.bannerIndex.toString(),
                bannerType = holder.item.type,
                bannerTapePosition = holder.item.bannerTapePosition.toString()
            )
        }
    }
}
