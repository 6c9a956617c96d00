/*
 * Shows each recipe collection as a card in a delegate-based RecyclerView list. The card holds the
 * collection name, a formatted recipe count and a preview image. A click on the card passes the
 * domain collection to the supplied callback. The image is loaded through Coil into a custom
 * target. On success the target shows the image over the card colour, and on error it hides the
 * image and greys the card. Each holder keeps its latest image request, so a rebind cancels the
 * old load before starting a new one.
 */
package ru.sylavan.app.presentation.recipes.collectionlist.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.recipes.model.RecipesCollectionItem

class CollectionDelegate(private val itemClickListener: (collection: RecipesCollection) -> Unit) :
    AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_collection_of_recipes_expanded))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The adapter calls this check to send a position to this delegate, and it matches only
        // RecipesCollectionItem entries.
        return items[position] is RecipesCollectionItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as RecipesCollectionItem
        val viewHolder = holder as ViewHolder
        val layout = viewHolder.containerView.findViewById<MaterialCardView>(R.id.materialCardView)
        // The listener is set again on every bind and replaces the one left by the item this
        // recycled holder showed before, so a click always reports the collection now on screen.
        layout!!.setOnClickListener { itemClickListener(item.collection) }

        // The callbacks run when the request finishes and change only this holder's views.
        val recipeTarget = object : Target {
            override fun onSuccess(result: Drawable) {
                val color = viewHolder.containerView.context.getColorKtx(R.color.recipe_card_bg_color)
                viewHolder.containerView.findViewById<ConstraintLayout>(R.id.cardContainer)!!
                    .setBackgroundColor(color)
                viewHolder.containerView.findViewById<AppCompatImageView>(R.id.collectionImage)!!
                    .run {
                        visibleOrGone(true)
                        setImageDrawable(result)
                    }

            }

            // With no image, the image view is collapsed and the card turns ultralight grey, so
            // the name and count still show on a visible card.
            override fun onError(error: Drawable?) {
                viewHolder.containerView.findViewById<ImageView>(R.id.collectionImage)
                    .visibleOrGone(false)
                val color = viewHolder.containerView.context.getColorKtx(R.color.ultralight_grey)
                viewHolder.containerView.findViewById<ConstraintLayout>(R.id.cardContainer)!!
                    .setBackgroundColor(color)

            }

            // Nothing happens at start, so the views keep what the last bind set until a result
            // arrives.
            override fun onStart(placeholder: Drawable?) {
            }
        }
        val collectionImage = viewHolder.containerView.findViewById<ImageView>(R.id.collectionImage)!!
        val previewImage = item.collection.previewImage ?: ""

        collectionImage.apply {
            val request = ImageRequest.Builder(context)
                .data(previewImage)
                .target(recipeTarget)
                .build()
            // The holder's earlier load is cancelled first, so a slower request for a previously
            // bound item cannot later put its image on this card.
            viewHolder.imageRequest?.dispose()
            viewHolder.imageRequest = context.imageLoader.enqueue(request)

        }

        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.collectionName)!!.text = item.collection.name
        // The count is built from a string-resource pattern that takes the number and the item's
        // ending word for it.
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.recipesCount)!!.text =
            viewHolder.containerView.resources.getString(
                R.string.recipes_number_pattern,
                item.collection.count.toString(),
                item.endingStringForRecipesCount
            )
    }


    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Holds the last load enqueued for this holder and stays null until the first bind.
         */
        var imageRequest: Disposable? = null
    }
}
