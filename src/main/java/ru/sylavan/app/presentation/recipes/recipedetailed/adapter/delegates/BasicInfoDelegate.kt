/*
 * Binds the top block of the recipe screen from a BasicInfoItem: image, cooking time, favorite
 * icon, name, a joined parameters line and the description. The adapter chooses this delegate for
 * any row whose item is a BasicInfoItem. onCreateViewHolder inflates li_recipe_basic_info, and
 * onBindViewHolder fills it on every bind. A tap on the favorite icon only calls the listener
 * passed in through RecipeAdapter, and the delegate changes no favorite state itself.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed.adapter.delegates

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import android.widget.ImageView
import android.widget.TextView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.recipes.recipedetailed.model.BasicInfoItem

/**
 * Адаптер для отображения основной информации рецепта
 */

// The block's views, looked up by their ids in li_recipe_basic_info (the cooking time text is cookingTimeTextView).
private val LayoutContainer.recipeImage: ImageView get() = containerView!!.findViewById(R.id.recipeImage)!!
private val LayoutContainer.cookingTime: TextView get() = containerView!!.findViewById(R.id.cookingTimeTextView)!!
private val LayoutContainer.favoriteIcon: ImageView get() = containerView!!.findViewById(R.id.favoriteIcon)!!
private val LayoutContainer.recipeName: TextView get() = containerView!!.findViewById(R.id.recipeName)!!
private val LayoutContainer.recipeParameters: TextView get() = containerView!!.findViewById(R.id.recipeParameters)!!
private val LayoutContainer.recipeDescription: TextView get() = containerView!!.findViewById(R.id.recipeDescription)!!

class BasicInfoDelegate(
    private val favoriteIconClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_recipe_basic_info))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is BasicInfoItem

    /**
     * The parameters line keeps only the non-blank parts and joins them with ", ". For example,
     * cuisine "Italian", portions "4" and difficulty "Easy" give the cuisine_pattern text for
     * Italian, then "4", then the difficulty_pattern text for "easy". A null or blank part is
     * dropped. If every part drops, the string is empty and the line is hidden.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ): Unit = with(items[position] as BasicInfoItem) {
        (holder as ViewHolder).run {
            containerView.run {
                // Загрузка изображения рецепта
                recipeImage.load(fullImage.orEmpty()) {
                    // A custom target means the loader does not set the drawable itself, so
                    // onSuccess must do it, and onError hides the image.
                    target(
                        onError = {
                            recipeImage.visibleOrGone(false)
                        },
                        onSuccess = { result ->
                            recipeImage.apply {
                                // The image must be made visible again because an earlier failed
                                // load on this recycled row may have hidden it.
                                visibleOrGone(true)
                                setImageDrawable(result)
                            }
                        }
                    )
                }

                // Время приготовления
                cookingTime.text = this@with.cookingTime

                // Кнопка Избранное
                val favoriteIconResId: Int
                val favoriteIconTint: Int

                // A favorite recipe gets ic_favorite_recipe tinted colorPrimary, and any other
                // recipe gets ic_not_favorite_recipe tinted mainHintColor.
                if (this@with.isFavorite) {
                    favoriteIconResId = R.drawable.ic_favorite_recipe
                    favoriteIconTint = context.getColorKtx(R.color.colorPrimary)
                } else {
                    favoriteIconResId = R.drawable.ic_not_favorite_recipe
                    favoriteIconTint = context.getColorKtx(R.color.mainHintColor)
                }

                favoriteIcon.setImageResource(favoriteIconResId)
                favoriteIcon.imageTintList = ColorStateList.valueOf(favoriteIconTint)
                // Setting the listener on each bind replaces the previous one, so a rebound row
                // does not stack listeners.
                favoriteIcon.setOnClickListener { favoriteIconClickListener() }

                // Название рецепта
                recipeName.text = this@with.name

                // Параметры рецепта (корфня, кол-во порций, сложность)
                recipeParameters.text =
                    listOfNotNull(
                        cuisine?.takeIf { it.isNotBlank() }
                            ?.let { c -> resources.getString(R.string.cuisine_pattern, c) },
                        portions?.takeIf { it.isNotBlank() },
                        difficulty?.takeIf { it.isNotBlank() }
                            ?.let { difficulty ->
                                resources.getString(
                                    R.string.difficulty_pattern,
                                    difficulty.lowercase()
                                )
                            }
                    ).joinToString().also { parametersString ->
                        recipeParameters.visibleOrGone(parametersString.isNotBlank())
                    }

                // Описание рецепта
                recipeDescription.text = this@with.description
                // The text is still assigned when blank, so a reused view never keeps the previous
                // recipe's description while hidden.
                recipeDescription.visibleOrGone(!this@with.description.isNullOrBlank())
            }
        }
    }

    /**
     * Exposes containerView through LayoutContainer so the getters above can reach the views. Each
     * getter access calls findViewById again.
     */
    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
