/*
 * Shows a Subrecipe item inside a RecyclerView list of mixed items. The delegate claims positions
 * holding a Subrecipe and inflates li_subrecipe, and each bind rebuilds the container's children.
 * A bind first removes ingredient views added by an earlier bind, then sets or hides the title,
 * then appends one IngredientView per ingredient. The clearing has to come before the adding,
 * because holders are recycled.
 */
package ru.sylavan.app.presentation.recipes.recipedetailed.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.widget.TextView

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Subrecipe
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.updatePadding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.widget.IngredientView

// The block's views, looked up by their ids in li_subrecipe: the root list holds the title first.
private val View.subrecipeContainer: LinearLayout get() = findViewById(R.id.rootLayout)!!
/**
 * Each access calls findViewById again, and the !! throws if the inflated layout lacks the id.
 */
private val View.subrecipeTitle: TextView get() = findViewById(R.id.name)!!

class SubrecipeDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubrecipeViewHolder(parent.inflate(R.layout.li_subrecipe))
    }

    /**
     * Only positions holding a Subrecipe are claimed, and onBindViewHolder relies on that for its
     * unchecked cast.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Subrecipe
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val subrecipe = items[position] as Subrecipe
        (holder as SubrecipeViewHolder).run {

            // Keep the first child and drop ingredient views left from a previous bind
            val viewCount = this.containerView.subrecipeContainer.childCount - 1
            // With a title and three ingredient views, childCount is 4, so 3 views are removed
            // starting at index 1. A freshly inflated holder gives 0 and skips the removal.
            if (viewCount > 0) {
                this.containerView.subrecipeContainer.removeViews(1, viewCount)
            }
            // The text is set even when the name is null or blank, and the next lines then hide
            // the title.
            this.containerView.subrecipeTitle.text = subrecipe.name

            val hasTitle = !subrecipe.name.isNullOrBlank()
            this.containerView.subrecipeTitle.visibleOrGone(hasTitle)

            subrecipe.ingredients.forEachIndexed { index, ingredient ->
                val hasName = ingredient.name.isNotBlank()
                val hasAmount = !ingredient.amount.isNullOrBlank()
                val hasUom = !ingredient.uom.isNullOrBlank()

                // The first matching branch wins. For name "Flour", amount "200" and a blank uom,
                // the second branch formats the name and amount. For a blank name with only an
                // amount, the amount alone is shown. If all three are blank, the blank name is
                // used.
                val text: String = when {
                    hasName && hasAmount && hasUom ->
                        this.containerView.resources.getString(R.string.ingredient_3_pattern, ingredient.name, ingredient.amount, ingredient.uom)
                    hasName && hasAmount -> this.containerView.resources.getString(R.string.ingredient_2_pattern, ingredient.name, ingredient.amount)
                    hasName && hasUom -> this.containerView.resources.getString(R.string.ingredient_2_pattern, ingredient.name, ingredient.uom)
                    !hasName && hasAmount && hasUom ->
                        this.containerView.resources.getString(R.string.ingredient_2_pattern_simple, ingredient.amount, ingredient.uom)
                    hasName -> ingredient.name
                    !hasName && hasAmount && !hasUom -> ingredient.amount!!
                    !hasName && !hasAmount && hasUom -> ingredient.uom!!
                    else -> ingredient.name
                }

                // A new IngredientView is built for every ingredient on every bind, and none are
                // reused.
                val ingredientView = IngredientView(containerView.context)
                ingredientView.setValueText(text)
                ingredientView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Without a title the first ingredient loses its top padding
                if (!hasTitle && index == 0) {
                    ingredientView.updatePadding(top = 0)
                }
                this.containerView.subrecipeContainer.addView(ingredientView)
            }
        }
    }

    /**
     * Holds the inflated root, which the private getters search for the container and the title.
     */
    inner class SubrecipeViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
