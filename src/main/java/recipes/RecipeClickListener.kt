/*
 * Click listener that reports a recipe to the delegate's onRecipeClick together with its holder's
 * adapter position.
 */
package recipes

import android.view.View
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.main.general.home.adapter.recipes.RecipeHomeDelegate

/**
 * Передаёт рецепт и его позицию в адаптере обработчику клика делегата.
 */
class RecipeClickListener(
    private val delegate: RecipeHomeDelegate,
    private val item: ShortRecipe,
    private val viewHolder: RecipeHomeDelegate.ViewHolder
) : View.OnClickListener {

    /**
     * The position is read at click time, so item moves after binding are reflected.
     */
    override fun onClick(v: View?) =
        delegate.onRecipeClick.invoke(item, viewHolder.bindingAdapterPosition)
}
