/*
 * Renders a MainPageContentModel.Buttons row as a container of small cards, one card per
 * ButtonContent entry. The outer layout is inflated once per holder. Every inner card is rebuilt
 * from scratch on each bind. Images load asynchronously through Coil, and taps go out through
 * onItemClickListener.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import coil.Coil
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.ButtonContent
import ru.sylavan.app.databinding.ItemOperationInfoBinding
import ru.sylavan.app.databinding.LiOperationInfoCardBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.java.getColorFromRes
import coil.request.ImageRequest

/**
 * onItemClickListener receives the tapped ButtonContent and the Map returned by getAnalyticParams
 * of the Buttons row that holds it.
 */
class InformationCardDelegates(val onItemClickListener: (ButtonContent, Map<String, String>) -> Unit) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LiOperationInfoCardBinding.inflate(layoutInflater, parent, false)
        return CardViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MainPageContentModel.Buttons

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as MainPageContentModel.Buttons
        val cardViewHolder = holder as CardViewHolder
        val viewBinding = cardViewHolder.binding
        val itemView = viewBinding.root

        with(viewBinding.containerLayout) {
            // Holders are reused, so the previous row's inner cards are dropped before new ones
            // are added; without this each rebind would append more cards.
            this.removeAllViews()

            // At most CARD_COUNT entries are shown: five entries give three cards, two give two,
            // and an empty list leaves the container empty.
            item.content.take(CARD_COUNT).forEach { contentItem ->
                val mainCardBinding = ItemOperationInfoBinding.inflate(
                    LayoutInflater.from(this.context),
                    this,
                    false
                )

                with(mainCardBinding) {
                    // Each card is freshly inflated, so the image view only needs hiding when
                    // there is no URL; nothing from an earlier bind can linger.
                    itemImage.isVisible = contentItem.image != null

                    contentItem.image?.let { iconUrl ->
                        val imageLoader = Coil.imageLoader(itemImage.context)
                        val request = ImageRequest.Builder(itemImage.context)
                            .data(iconUrl)
                            .target(itemImage)
                            .placeholder(R.drawable.ic_product_placeholder)
                            .error(R.drawable.ic_product_placeholder)
                            .fallback(R.drawable.ic_product_placeholder)
                            .build()
                        // The request runs asynchronously; the placeholder drawable shows while
                        // loading and stays if the load fails.
                        imageLoader.enqueue(request)
                    }

                    // The logo loads the same way, but its visibility is not touched, so with no
                    // icon it keeps the state of the inflated layout.
                    contentItem.icon?.let { iconUrl ->
                        val imageLoader = Coil.imageLoader(itemLogo.context)
                        val request = ImageRequest.Builder(itemLogo.context)
                            .data(iconUrl)
                            .target(itemLogo)
                            .placeholder(R.drawable.ic_product_placeholder)
                            .error(R.drawable.ic_product_placeholder)
                            .fallback(R.drawable.ic_product_placeholder)
                            .build()
                        imageLoader.enqueue(request)
                    }

                    // The online shop title is split onto two lines at the hyphen
                    itemTitle.text = contentItem.name
                        ?.let { name ->
                            if (name.contains(SHOP_KEY_FIRST) && name.contains(SHOP_KEY_SECOND)) {
                                // All whitespace is removed first and a line break goes after
                                // every hyphen, so a name like "A B - C" becomes "AB-" over "C"; a
                                // name lacking either key is shown unchanged, and a null name
                                // gives empty text.
                                name.replace(Regex("\\s"), "").replace("-", "-\n")
                            } else {
                                name
                            }
                        }
                        .orEmpty()

                    // isFramed is nullable, so only an explicit true draws the orange stroke;
                    // false and null both give a transparent one.
                    val frameColor = if (contentItem.isFramed == true) R.color.primary_globus_orange
                    else android.R.color.transparent

                    cardContainer.strokeColor =
                        itemView.context.getColorFromRes(frameColor)

                    root.setOnClickListener {
                        onItemClickListener.invoke(
                            contentItem,
                            item.getAnalyticParams()
                        )
                    }

                    // Only EXPIRING_BONUSES_CODE maps to an emoji; any other code, including null,
                    // hides the extra icon container.
                    val emoji = when (contentItem.additionalIconCode) {
                        EXPIRING_BONUSES_CODE -> EXPIRING_BONUSES_EMOJI
                        else -> null
                    }
                    additionalIconContainer.isVisible = emoji != null
                    emoji?.let { emojiText ->
                        additionalIcon.text = emojiText
                    }
                }

                this.addView(mainCardBinding.root)
            }
        }
    }

    inner class CardViewHolder(val binding: LiOperationInfoCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val CARD_COUNT = 3
        const val SHOP_KEY_FIRST = "Интернет"
        const val SHOP_KEY_SECOND = "магазин"
        const val EXPIRING_BONUSES_CODE = "expiring_bonuses"
        const val EXPIRING_BONUSES_EMOJI = "🔥"
    }
}
