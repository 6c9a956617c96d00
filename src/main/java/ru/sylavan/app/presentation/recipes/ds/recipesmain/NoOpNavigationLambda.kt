/*
 * Navigation callback that accepts any CommonNavigation value and performs no navigation.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object NoOpNavigationLambda : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {}
}
