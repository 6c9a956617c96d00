/*
 * Binds a ShortRecipe into a card whose width and height are computed from the screen width.
 * Clicks on both the item root and its card go to the callback. The preview image is loaded with
 * Coil into a custom target. The target, not the ImageView, decides what is shown: it swaps the
 * card background colour and the image visibility depending on whether loading succeeds or fails.
 * The recipe name and cooking time are set as plain text.
 */
package ru.sylavan.app.presentation.recipes.main.adapter.delegates.collectionrecipes.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import coil.load
import coil.target.Target

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone

class CollectionRecipesDelegate(
    private val clickListener: (ShortRecipe) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.li_recipe_from_collection))

    /**
     * Claims only positions holding a ShortRecipe, which is what makes the unchecked cast in
     * onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ShortRecipe

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as ShortRecipe
        with(holder as ViewHolder) {
            //для высчитывания высоты карты
            val screenWidth = containerView.context.getScreenSize().x
            with(containerView) {
                val margin = resources.getDimensionPixelSize(R.dimen.margin_medium)
                val titleMargin = resources.getDimensionPixelSize(R.dimen.margin_xlarge)
                val filtersMargin = resources.getDimensionPixelSize(R.dimen.recipes_filters_margin)
                // Integer arithmetic gives half of the adjusted width. For example, with a 1080 px
                // screen, margin 32, titleMargin 48 and filtersMargin 16: (1080 - 32 - 48 + 32) /
                // 2 = 516.
                val imageWidth = (screenWidth - margin - titleMargin + filtersMargin * 2) / 2
                // Keeps a 1.45 width-to-height ratio, truncated by toInt, so 516 / 1.45 = 355.86
                // becomes 355.
                val imageHeight = (imageWidth / 1.45).toInt()
                with(findViewById<MaterialCardView>(R.id.materialCardView)) {
                    // Copies the current params so that other attributes are kept and only the
                    // height changes. The card's parent must be a LinearLayout for this cast.
                    layoutParams =
                        LinearLayout.LayoutParams(layoutParams as LinearLayout.LayoutParams).apply {
                            height = imageHeight
                        }
                }
                // The root's params are copied the same way, so the item width matches the image
                // width; this requires the root to sit directly in a RecyclerView.
                layoutParams = RecyclerView.LayoutParams(layoutParams as RecyclerView.LayoutParams).apply {
                    width = imageWidth
                }
            }
            containerView.setOnClickListener {
                clickListener(item)
            }

            // The card gets its own listener so that taps landing on the card also reach the
            // callback.
            containerView.findViewById<MaterialCardView>(R.id.materialCardView)!!.setOnClickListener {
                clickListener(item)
            }

            // Because a custom target is used, Coil does not set the drawable itself. onStart is
            // empty, so nothing is shown while loading.
            val recipeTarget = object : Target {
                override fun onStart(placeholder: Drawable?) {}

                // Success and error each set both the background and the visibility, so a recycled
                // view does not keep the previous recipe's state.
                override fun onSuccess(result: Drawable) {
                    containerView.findViewById<ConstraintLayout>(R.id.cardContainer)!!
                        .setBackgroundColor(
                            containerView.context.getColorKtx(R.color.recipe_card_bg_color)
                        )
                    containerView.findViewById<AppCompatImageView>(R.id.recipeImage)!!.apply {
                        visibleOrGone(true)
                        setImageDrawable(result)
                    }
                }

                override fun onError(error: Drawable?) {
                    containerView.findViewById<View>(R.id.recipeImage)!!.visibleOrGone(false)
                    containerView.findViewById<ConstraintLayout>(R.id.cardContainer)!!
                        .setBackgroundColor(
                            containerView.context.getColorKtx(R.color.ultralight_grey)
                        )
                }
            }
            containerView.findViewById<ImageView>(R.id.recipeImage)!!
                .load(item.previewImage ?: "") {
                    target(recipeTarget)
                }

            containerView.findViewById<AppCompatTextView>(R.id.cookingTime)!!.text =
                item.cookingTime
            containerView.findViewById<AppCompatTextView>(R.id.recipeName)!!.text = item.name
        }
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView)

    companion object
}
