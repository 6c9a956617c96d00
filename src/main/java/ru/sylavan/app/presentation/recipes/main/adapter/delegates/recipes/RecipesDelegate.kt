/*
 * Binds ShortRecipe items to recipe cards. It wires the card and favourite-icon taps, sets the
 * name and cooking time, and loads the preview image asynchronously with Coil. The request goes to
 * a custom Target rather than to the ImageView. On success the Target shows the image and sets the
 * card background; on error it hides the image and sets a grey background. The Disposable returned
 * by enqueue is kept on the holder and disposed in onViewRecycled, which cancels a load still
 * running for a view that is being reused.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.recipes

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrInvisible

// The card's views, looked up by their ids in li_recipe_item (the cooking time text is cookingTimeTextView).
private val View.materialCardView: View get() = findViewById(R.id.materialCardView)!!
private val View.recipeImage: ImageView get() = findViewById(R.id.recipeImage)!!
private val View.cardContainer: View get() = findViewById(R.id.cardContainer)!!
private val View.cookingTime: TextView get() = findViewById(R.id.cookingTimeTextView)!!
private val View.recipeName: TextView get() = findViewById(R.id.recipeName)!!
private val View.like: ImageView get() = findViewById(R.id.like)!!

class RecipesDelegate(
        private val clickListener: (ShortRecipe) -> Unit,
        private val favClickListener: (ShortRecipe) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims only positions holding a ShortRecipe, which keeps the casts in onBindViewHolder
     * valid.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ShortRecipe
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_recipe_item))
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            viewHolder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        (viewHolder as ViewHolder).bind(items[position] as ShortRecipe)
    }

    /**
     * The safe call covers a holder whose bind never started a request.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).imageDisposable?.dispose()
    }

    inner class ViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Set by each bind from the enqueued request. It is read only when the view is recycled.
         */
        var imageDisposable: Disposable? = null

        /**
         * The click listener is attached both to the root and to the card, so a tap anywhere on
         * the item but its favourite icon reports the recipe.
         */
        fun bind(item: ShortRecipe) {
            with(containerView) {
                setOnClickListener {
                    clickListener.invoke(item)
                }
                materialCardView.setOnClickListener {
                    clickListener.invoke(item)
                }
                // The favourite icon shows the recipe's mark and reports a tap on it.
                like.setImageResource(if (item.isFavorite) R.drawable.ic_favorite_recipe else R.drawable.ic_not_favorite_recipe)
                like.setOnClickListener {
                    favClickListener.invoke(item)
                }

                // The old picture is cleared before the new load starts. Otherwise a reused card
                // would show another recipe's image until the request finishes.
                recipeImage.visibleOrInvisible(false)
                recipeImage.setImageDrawable(null)
                // The Target decides how the card looks. Both outcomes set the background colour
                // and the image's visibility, so a reused card never keeps the state of the
                // previous item.
                val loadListener = object : coil.target.Target {
                    override fun onError(error: Drawable?) {
                        recipeImage.visibleOrInvisible(false)
                        cardContainer.setBackgroundColor(context.getColorKtx(R.color.ultralight_grey))
                    }

                    // Nothing is done on start, because the image was already hidden and cleared
                    // before the request.
                    override fun onStart(placeholder: Drawable?) {
                    }

                    override fun onSuccess(result: Drawable) {
                        // Restores the normal background, which an earlier failed load on this
                        // reused card may have replaced with grey.
                        cardContainer.setBackgroundColor(context.getColorKtx(R.color.recipe_card_bg_color))
                        recipeImage.visibleOrInvisible(true)
                        recipeImage.setImageDrawable(result)
                    }
                }
                val imageLoader = recipeImage.context.imageLoader
                val request = ImageRequest.Builder(recipeImage.context)
                // A missing preview still enqueues a request instead of skipping the load, so the
                // card always ends in one of the Target's callbacks.
                request.data(item.previewImage ?: "")
                // the listener is the request's target instead of the image view
                request.target(loadListener)
                // The Disposable is stored so that onViewRecycled can cancel this load.
                imageDisposable = imageLoader.enqueue(request.build())
                cookingTime.text = item.cookingTime
                recipeName.text = item.name
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
