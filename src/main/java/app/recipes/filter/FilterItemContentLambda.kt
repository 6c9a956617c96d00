/*
 * Wraps a ReciptFilterItem call in a composable lambda that captures all six arguments, so the
 * item is emitted wherever that lambda runs in composition.
 */
package app.recipes.filter

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.recipes.ds.recipesmain.ReciptFilterItem
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

fun FilterItemContentLambda(
    isSelected: Boolean,
    iconResId: Int?,
    domain: RecipesWrapperFilterDomain,
    onSelectedLambda: (RecipesWrapperFilterDomain) -> Unit,
    onDismissedLambda: (RecipesWrapperFilterDomain) -> Unit,
    text: String?): @Composable () -> Unit = { ReciptFilterItem(isSelected, iconResId, domain, onSelectedLambda, onDismissedLambda, text) }
