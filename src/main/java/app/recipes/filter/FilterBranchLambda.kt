/*
 * Builds a no-argument callback sending the domain to the selected or dismissed handler.
 */
package app.recipes.filter

import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

/**
 * The flag is captured when built.
 */
fun FilterBranchLambda(
    flag: Boolean,
    onSelectedLambda: (RecipesWrapperFilterDomain) -> Unit,
    domain: RecipesWrapperFilterDomain,
    onDismissedLambda: (RecipesWrapperFilterDomain) -> Unit): () -> Unit = { if (flag) onSelectedLambda(domain) else onDismissedLambda(domain) }
