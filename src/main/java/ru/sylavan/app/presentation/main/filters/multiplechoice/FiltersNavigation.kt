/*
 * Navigation events of the filters flow; the only one leads to the applied filters list.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice

import ru.sylavan.app.designsystem.mvi.CommonNavigation

sealed class FiltersNavigation : CommonNavigation {
    object ToAppliedFiltersList : FiltersNavigation()
}
