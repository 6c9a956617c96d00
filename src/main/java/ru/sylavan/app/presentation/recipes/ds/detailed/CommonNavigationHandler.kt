/*
 * Singleton usable wherever a (CommonNavigation) -> Unit callback is needed; its invoke body is
 * empty.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.mvi.CommonNavigation

// Ignores navigation events
object CommonNavigationHandler : Lambda<Unit>(1), Function1<CommonNavigation, Unit> {
    override fun invoke(navigation: CommonNavigation) {
    }
}
