/*
 * Binds a domain to a callback, yielding a no-argument lambda that passes it.
 */
package app.recipes.filter

import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

fun FilterSelectionLambda(
    callback: (RecipesWrapperFilterDomain) -> Unit,
    domain: RecipesWrapperFilterDomain): () -> Unit = { callback(domain) }
