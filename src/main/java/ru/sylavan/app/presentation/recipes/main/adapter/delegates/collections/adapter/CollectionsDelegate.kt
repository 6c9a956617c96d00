/*
 * Binds each RecipesCollectionItem to a card: it sizes the card from the screen width, loads the
 * preview image with Coil into a custom target, and fills in the name and recipe count.
 * onCreateViewHolder inflates the card, isForViewType claims entries of that type, and
 * onBindViewHolder does all per-item work. The ViewHolder's boundCollection is the only state
 * shared between a bind and its later image callbacks. It lets a callback drop its result once the
 * holder has been rebound to another collection.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.collections.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.target.Target

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.widget.ImageView
import android.widget.TextView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.content.screenSize
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.recipes.model.RecipesCollectionItem

// The card's views, looked up by their ids in li_collection_of_recipes.
private val View.collectionImage: ImageView get() = findViewById(R.id.collectionImage)!!
private val View.cardContainer: View get() = findViewById(R.id.cardContainer)!!
private val View.collectionName: TextView get() = findViewById(R.id.collectionName)!!
private val View.recipesCount: TextView get() = findViewById(R.id.recipesCount)!!

class CollectionsDelegate(private val itemClickListener: (RecipesCollection) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_collection_of_recipes))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is RecipesCollectionItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as RecipesCollectionItem

        with((holder as ViewHolder).containerView) {
            // The listener is replaced on every bind, so a click reports the collection shown now
            // and not one from an earlier bind of this recycled view.
            setOnClickListener { itemClickListener.invoke(item.collection) }

            // Card width is the screen width minus three margins; for example, a 1080 px screen
            // with margins of 32, 24 and 48 px gives 976 px.
            val collectionCardWidth: Int = context.screenSize.x - resources.getDimensionPixelSize(R.dimen.margin_medium) -
                resources.getDimensionPixelSize(R.dimen.recipes_filters_margin) -
                resources.getDimensionPixelSize(R.dimen.margin_xlarge)

            // The existing params are copied and assigned back through the layoutParams setter,
            // which requests a new layout with the new size.
            layoutParams = RecyclerView.LayoutParams(layoutParams as RecyclerView.LayoutParams).apply {
                width = collectionCardWidth
                // Height keeps a 1.66 ratio to width: 976 / 1.66 is about 587.95, which truncates
                // to 587.
                height = (width / 1.66).toInt()
            }

            // This is set before the load starts so that both callbacks can compare against it by
            // identity.
            holder.boundCollection = item.collection
            collectionImage.load(
                item.collection.previewImage.orEmpty(),
                builder = {
                    target(object : Target {
                        override fun onError(error: Drawable?) {
                            // Views are recycled, so a late result for a previous collection must
                            // not restyle a card that now shows another one.
                            if (holder.boundCollection !== item.collection) return
                            collectionImage.visibleOrGone(false)
                            val cardBg = context.getColorKtx(R.color.ultralight_grey)
                            cardContainer.setBackgroundColor(cardBg)
                        }

                        override fun onSuccess(result: Drawable) {
                            if (holder.boundCollection !== item.collection) return
                            val cardBg = context.getColorKtx(R.color.recipe_card_bg_color)
                            cardContainer.setBackgroundColor(cardBg)

                            collectionImage.visibleOrGone(true)
                            collectionImage.setImageDrawable(result)
                        }
                    })
                }
            )

            collectionName.text = item.collection.name
            // The pattern receives the count as text together with the item's ending word for that
            // count.
            recipesCount.text = resources.getString(
                R.string.recipes_number_pattern, item.collection.count.toString(), item.endingStringForRecipesCount
            )
        }
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * This is null until the first bind, updated on every bind, and read only by the image
         * callbacks.
         */
        var boundCollection: RecipesCollection? = null
    }

    companion object
}
