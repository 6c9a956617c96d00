/*
 * Waits 100 ms, then sets the view model's selected tab directly on its LiveData.
 */
package ru.sylavan.app.presentation.main

import kotlinx.coroutines.delay
import ru.sylavan.app.presentation.model.TabItem

internal suspend fun selectTabDelayCoroutine(
    bottomNavFragment: BottomNavFragment,
    selectTab: TabItem,
) {
    delay(100L)
    bottomNavFragment.bottomNavViewModel.selectedTab.value = selectTab
}
