/*
 * Wraps DeclensionInteractor as a plain (Int, String) -> String function, passing count and type
 * straight through.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.domain.declension.DeclensionInteractor

class DeclensionForCountFunction(private val declensionInteractor: DeclensionInteractor) : (Int, String) -> String {
    override fun invoke(count: Int, type: String): String = declensionInteractor.getDeclensionForCount(count, type)
}
