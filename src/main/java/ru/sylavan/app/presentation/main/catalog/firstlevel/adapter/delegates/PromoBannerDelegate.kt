/*
 * Binds CategoryEntity items as promo banners. The delegate matches any CategoryEntity, inflates
 * the universal banner layout, loads banner_image through Coil and shows the advertising label
 * only when advertisingMarking is present. Click listeners are set once per holder in its init
 * block and read the holder's entity field, which every onBindViewHolder call overwrites. As a
 * result a recycled holder hands its optional callbacks the entity it currently shows.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.CategoryEntity
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.custom.view.AdvertisingLabelView

class PromoBannerDelegate(

    val bannerClickListener: ((CategoryEntity) -> Unit)? = null,
    val eridClickListener: ((CategoryEntity) -> Unit)? = null,

    ) : AdapterDelegate<List<Any>>() {


    override fun onCreateViewHolder(parent: ViewGroup) = BannerHolder(parent.inflate(R.layout.li_main_universal_banner))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CategoryEntity

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {

        val entity = items[position] as CategoryEntity
        val holderBanner = holder as BannerHolder

        // This must be set on every bind, because the listeners registered in BannerHolder's init
        // read this field instead of capturing an entity.
        holderBanner.entity = entity

        // banner image
        val imageView = holderBanner.containerView.findViewById<ImageView>(R.id.universalBannerImage)!!

        val context = imageView.context

        // The same drawable is used while loading, after a failed request and when banner_image is
        // null (fallback), so all three cases look alike.
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(entity.banner_image)
                .target(imageView)
                .placeholder(R.drawable.ic_product_placeholder)
                .error(R.drawable.ic_product_placeholder)
                .fallback(R.drawable.ic_product_placeholder)
                .build()
        )

        // erid_view
        holderBanner.containerView.findViewById<AdvertisingLabelView>(R.id.erid_view).apply {
            visibleOrGone(entity.advertisingMarking != null)
        }
    }

    inner class BannerHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * This is null until the first bind, and the click lambdas do nothing while it is null.
         */
        var entity: CategoryEntity? = null

        init {
            containerView.setOnClickListener {
                // Either a null entity or a null callback makes the click a no-op.
                entity?.let { bannerClickListener?.invoke(it) }
            }
            containerView.findViewById<AdvertisingLabelView>(R.id.erid_view)!!.setOnClickListener {
                entity?.let { eridClickListener?.invoke(it) }
            }
        }
    }
}
