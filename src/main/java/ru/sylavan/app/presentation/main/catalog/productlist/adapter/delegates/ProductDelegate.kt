/*
 * Shows IndividualBanner entries inside a mixed-type RecyclerView list through an AdapterDelegates
 * delegate. isForViewType claims each position that holds an IndividualBanner, onCreateViewHolder
 * inflates li_individual_banner, and onBindViewHolder fills the image, title and text. Image taps
 * go to the callback passed to the constructor.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.adapter.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.widget.ImageView
import android.widget.TextView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.extension.android.view.inflate

class ProductDelegate(itemClickListener: (IndividualBanner) -> Unit) :
    AdapterDelegate<List<Any>>() {

    val onItemClick: (IndividualBanner) -> Unit = itemClickListener

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is IndividualBanner

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder = BannerViewHolder(parent.inflate(R.layout.li_individual_banner))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // This cast relies on isForViewType having matched this position; any other item type
        // would throw ClassCastException.
        val banner = items[position] as IndividualBanner
        (holder as BannerViewHolder).rootView.apply {
            // Coil loads the image asynchronously and shows the same placeholder while loading, on
            // failure, and when banner.image is null.
            bannerImage.load(banner.image) {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
                fallback(R.drawable.ic_product_placeholder)
            }
            // The listener is replaced on every bind, so a recycled holder reports the banner it
            // currently shows.
            bannerImage.setOnClickListener { onItemClick(banner) }
            title.text = banner.title
            text.text = banner.text
        }
    }

    inner class BannerViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val rootView: View = containerView
    }
}

/** The row's views, looked up in li_individual_banner by their ids. */
private val View.bannerImage: ImageView get() = findViewById(R.id.bannerImage)!!
private val View.title: TextView get() = findViewById(R.id.title)!!
private val View.text: TextView get() = findViewById(R.id.text)!!
