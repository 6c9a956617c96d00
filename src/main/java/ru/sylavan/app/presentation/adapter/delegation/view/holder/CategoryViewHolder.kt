/*
 * Binds a Category row: it sets the title and its click, shows a placeholder while Coil loads the
 * image, and ignores results that arrive after the holder has been rebound. It also toggles the
 * advertising label, which forwards the marking to eridClickListener, and registers the view for
 * banner analytics.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import ru.sylavan.app.databinding.RowCategoryBinding
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class CategoryViewHolder(
    override val binding: RowCategoryBinding,
    val eridClickListener: ((advertisingMarking: BannerAdvertisingMarkingBusinessEntity) -> Unit)?,
    onViewClick: ((view: View, item: Any) -> Unit)?
) : CommonViewHolder(binding, onViewClick) {

    /**
     * The last category bound here, compared by reference in the image callback.
     */
    private var boundCategory: Category? = null

    override fun bindView(model: Any) {
        super.bindView(model)

        if (model is Category) {
            with(binding) {
                // item was set to model by super.bindView, so the callback receives the current
                // category.
                titleText.setOnClickListener { onViewClick?.invoke(it, item) }
                titleText.text = model.name

                // Reset to the placeholder first, so a recycled holder never shows the previous
                // category's image while the new one loads.
                placeholderImage.isVisible = true
                squareBannerImage.setImageDrawable(null)
                squareBannerImage.isVisible = false

                // The request is not tied to this holder, so a slow load for an earlier item may
                // still arrive after rebinding; such a result is ignored.
                boundCategory = model
                Coil.imageLoader(root.context).enqueue(ImageRequest.Builder(root.context)
                        .data(model.imageUrl)
                        .target(object : Target {
                            override fun onStart(placeholder: Drawable?) = Unit

                            override fun onSuccess(result: Drawable) {
                                // Reference equality means rebinding an equal but distinct
                                // Category object also drops the result.
                                if (boundCategory !== model) return
                                with(binding) {
                                    squareBannerImage.setImageDrawable(result)
                                    squareBannerImage.isVisible = true
                                    placeholderImage.isVisible = false
                                }
                            }

                            // On failure the placeholder stays visible.
                            override fun onError(error: Drawable?) = Unit
                        }).build())

                advertisingLabel.visibleOrGone(model.advertisingMarking != null)
                // With no marking the label is hidden and a click does nothing.
                advertisingLabel.setOnClickListener {
                    model.advertisingMarking?.let { eridClickListener?.invoke(it) }
                }
                // Missing analytic parameters, or a null map, are sent as empty strings; the
                // item's hash code serves as the view identifier.
                GlobusBannerWatchdog.markViewWithBannerAtCatalogLvl1Screen(root, item.hashCode().toString(),
                        model.analyticParams?.get("funct_block_id") ?: "",
                        model.analyticParams?.get("funct_block_position") ?: "",
                        model.analyticParams?.get("funct_block_name") ?: "",
                        model.analyticParams?.get("banner_id") ?: "",
                        model.analyticParams?.get("banner_position") ?: ""
                )
            }
        }
    }
}
