/*
 * Adapter delegate for one carousel row. It claims items whose exact class equals
 * carouselViewType.model, inflates a row with a title and a nested horizontal RecyclerView, and
 * feeds that inner list through a PromoBannerAdapter. Each CarouselHolder builds its inner
 * adapter, snap helper and spacing once in init, and bindView only swaps the title and the inner
 * items. The banner and erid callbacks are kept as properties, so every holder's inner adapter
 * forwards clicks to the same listeners.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.secondsAdapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.CarouselEntity
import ru.sylavan.app.data.model.response.CategoryEntity
import ru.sylavan.app.databinding.CarouselRowLayoutBinding
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.adapter.delegation.delegate.CommonAdapterDelegate
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.type.CarouselViewType
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.model.PromotionsItems
import ru.sylavan.app.presentation.model.RecommendationItems

class RecommendationAndPromoAdapter constructor(
    val carouselViewType: CarouselViewType,
    density: Float? = null,

    bannerClickListener: ((CategoryEntity) -> Unit)? = null,
    eridClickListener: ((CategoryEntity) -> Unit)? = null,
) : CommonAdapterDelegate(carouselViewType.viewType) {

    val bannerClickListener = bannerClickListener
    val eridClickListener = eridClickListener

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CarouselHolder(parent.inflate(R.layout.carousel_row_layout))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // This compares exact classes rather than using is, so a subclass of
        // carouselViewType.model is not matched.
        return items[position].javaClass == carouselViewType.model
    }

    inner class CarouselHolder(val containerView: View) : CommonViewHolder(CarouselRowLayoutBinding.bind(containerView)) {

        val snapHelper = StartSnapHelper()
        /**
         * One inner adapter exists per holder; it is created once and reused across binds, and
         * only its item list changes.
         */
        val promoAdapter: PromoBannerAdapter = PromoBannerAdapter(
            bannerClickListener = bannerClickListener,
            eridClickListener = eridClickListener
        )

        init {
            containerView.findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
                adapter = promoAdapter
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)

                // set margins
                val marginStart = containerView.resources.getDimensionPixelSize(R.dimen.margin_small_2)
                val marginEnd = containerView.resources.getDimensionPixelSize(R.dimen.margin_medium)
                // The decorator and snap helper are added in init rather than in bindView, so they
                // attach once per inner RecyclerView instead of stacking on each rebind.
                addItemDecoration(OffsetsDecorator(marginStart, marginEnd, true))
                snapHelper.attachToRecyclerView(this)

                // Both are disabled so items and their offsets can draw into the padding area and
                // past their parent's bounds while scrolling.
                clipChildren = false
                clipToPadding = false
            }
        }

        override fun bindView(model: Any) {
            // A new list is built on each bind because the async differ ignores a submission of
            // the same list instance it already holds.
            val products = ArrayList<Any>()

            // PromotionsItems and RecommendationItems take the title from carouselViewType, and
            // CarouselEntity uses its own name. Any other model leaves the title and inner items
            // as the previous bind set them.
            when (model) {
                is PromotionsItems -> {
                    containerView.findViewById<TextView>(R.id.textView_title)!!.apply {
                        setText(carouselViewType.title)
                    }
                    products.addAll(model.collection)
                    promoAdapter.setItems(products)
                }
                is CarouselEntity -> {
                    containerView.findViewById<TextView>(R.id.textView_title)!!.apply {
                        text = model.name
                    }
                    products.addAll(model.products)
                    promoAdapter.setItems(products)
                }
                is RecommendationItems -> {
                    containerView.findViewById<TextView>(R.id.textView_title)!!.apply {
                        setText(carouselViewType.title)
                    }
                    products.addAll(model.collection)
                    promoAdapter.setItems(products)
                }
            }
        }
    }
}
