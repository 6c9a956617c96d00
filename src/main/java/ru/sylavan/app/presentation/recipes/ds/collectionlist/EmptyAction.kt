/*
 * A reusable action that does nothing when invoked.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

class EmptyAction : () -> Unit {

    override fun invoke() {
        // do nothing
    }

    companion object {

        val EMPTY = EmptyAction()
    }
}
