/*
 * An adapter delegate that claims every list position holding a Banner and shows it as a square
 * image loaded with Coil. The holder stores the bound banner in a field. Its click listener is set
 * once, when the holder is created, and reads that field, so a click reports the most recently
 * bound banner together with the raw bindingAdapterPosition.
 */
package ru.sylavan.app.presentation.base.list.bannercarousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiSquareBannerBinding
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType

class SquareBannerDelegate(
    private val clickListener: (Banner, Int, ModuleCarouselType?) -> Unit
) : AdapterDelegate<List<Any>>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiSquareBannerBinding.inflate(inflater, parent, false)

        return SquareBannerViewHolder(binding)
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {
        return items[position] is Banner
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val banner = items[position] as Banner

        with(holder as SquareBannerViewHolder) {
            // Stored so that the click listener set in the holder's init can find the banner
            // without being recreated on each bind.
            this.banner = banner

            with(binding) {

                squareBannerImage.load(banner.imageUrl) {
                    // The same drawable stands in while the image loads and after a load fails.
                    placeholder(R.drawable.ic_product_placeholder)
                    error(R.drawable.ic_product_placeholder)
                }
            }
        }
    }

    /**
     * The class is inner so its click listener can reach the delegate's clickListener.
     */
    inner class SquareBannerViewHolder(
        val binding: LiSquareBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var banner: Banner? = null

        init {
            binding.squareBannerImage.setOnClickListener {
                banner?.let { clickListener(it, bindingAdapterPosition, null) }
            }
        }
    }
}
