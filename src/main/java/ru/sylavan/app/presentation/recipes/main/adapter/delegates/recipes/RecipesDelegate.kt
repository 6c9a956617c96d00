package ru.sylavan.app.presentation.recipes.main.adapter.delegates.recipes

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import e2.t.f
import e2.t.i
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.li_recipe_item.*
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrInvisible

/**
 * Binds a recipe card and loads its preview image, with a grey fallback background when loading
 * fails.
 */
class RecipesDelegate(
        private val clickListener: (ShortRecipe) -> Unit
) : c<List<Any>>() {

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
     * Disposes the pending image load, so a slow request cannot paint into a holder that is
     * already showing another recipe.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).imageDisposable?.a()
    }

    inner class ViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

        var imageDisposable: f? = null

        /**
         * The click listener is attached both to the root and to the card, so a tap anywhere on
         * the item reports the recipe.
         */
        fun bind(item: ShortRecipe) {
            with(containerView) {
                setOnClickListener {
                    clickListener.invoke(item)
                }
                materialCardView.setOnClickListener {
                    clickListener.invoke(item)
                }

                // The previous recipe's image is hidden and cleared before loading, so a recycled
                // card never shows a stale picture.
                recipeImage.visibleOrInvisible(false)
                recipeImage.setImageDrawable(null)
                val loadListener = object : e2.v.b {
                    override fun onError(error: Drawable?) {
                        recipeImage.visibleOrInvisible(false)
                        cardContainer.setBackgroundColor(context.getColorKtx(R.color.ultralight_grey))
                    }

                    override fun onStart(placeholder: Drawable?) {
                    }

                    override fun onSuccess(result: Drawable) {
                        cardContainer.setBackgroundColor(context.getColorKtx(R.color.recipe_card_bg_color))
                        recipeImage.visibleOrInvisible(true)
                        recipeImage.setImageDrawable(result)
                    }
                }
                val imageLoader = e2.b.a(recipeImage.context)
                val request = i.a(recipeImage.context)
                // A missing preview becomes an empty string, so the request still runs and ends in
                // the error branch instead of being skipped.
                request.c = item.previewImage ?: ""
                request.e(recipeImage)
                // the listener replaces the image view as target, so the resolved values are reset
                request.d = loadListener
                request.G = null
                request.H = null
                request.I = null
                // The disposable is kept so onViewRecycled can cancel this request.
                imageDisposable = imageLoader.a(request.a())
                cookingTime.text = item.cookingTime
                recipeName.text = item.name
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
