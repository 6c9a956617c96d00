/*
 * Singleton with the same (index, trackable, offset) shape as the banner tracking callback,
 * ignoring all three arguments.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelTrackable

private object NoOpTrackableHandler : (Int, FirstLevelTrackable, Float) -> Unit {
    override fun invoke(index: Int, item: FirstLevelTrackable, offset: Float) { }
}
