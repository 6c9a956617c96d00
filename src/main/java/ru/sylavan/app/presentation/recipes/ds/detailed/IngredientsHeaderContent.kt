/*
 * Renders the ingredients section header as a lazy-list item with the theme's horizontal padding.
 * Receiving the Composer and change flags itself lets it skip recomposition when nothing changed.
 * A single shared instance, built with arity 3, is reused.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import res.StringResources
import ru.sylavan.app.R
import app.theme.AppPaddings

class IngredientsHeaderContent(arity: Int) : Lambda<Unit>(arity), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous content
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Keeps this group's previously emitted content instead of rebuilding it.
            composer.skipToGroupEnd()
        } else {
            // The label is resolved from R.string.ingredients via the composer; the other
            // arguments pass through as given.
            RecipeHeaderItem(
                Modifier.padding(horizontal = AppPaddings.horizontal),
                null, StringResources.stringResource(composer, R.string.ingredients), composer, 0, 2
            )
        }
    }

    companion object {
        @JvmField
        val instance: IngredientsHeaderContent = IngredientsHeaderContent(3)
    }
}
