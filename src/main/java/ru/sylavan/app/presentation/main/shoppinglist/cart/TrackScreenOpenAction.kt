/*
 * A no-argument action that makes the fragment record its screen-open event manually when called.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0

private class TrackScreenOpenAction(
    private val fragment: ShoppingListMainFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
