/*
 * Declares the one call that ends the add-to-list flow.
 */
package ru.sylavan.app.presentation.navigation

interface AddToListNavigator {
    fun finishAddToListFlow()
}
