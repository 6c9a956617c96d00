package ru.sylavan.app.presentation.base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import ru.sylavan.app.designsystem.base.ScrollableContent
import ru.sylavan.app.presentation.main.BottomNavFragment

/**
 * Базовый класс фрагментов в рамках BottomBar
 */
abstract class BaseBottomNavFlowFragment : BaseFlowFragment() {

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Определяет логику для стандартной обработки нажатия кнопки "Back"
     */
    override fun onBackPressed() {
        when {
            // If the child nav controller cannot pop a destination itself, the back press is
            // forwarded to the enclosing BottomNavFragment; with no such parent it is silently
            // dropped.
            !navController.navigateUp() -> (parentFragment as? BottomNavFragment)?.onBackPressed()
        }
    }

    /**
     * Осуществляет скролл до верха для дочернего фрагмента
     */
    fun scrollToTop() {
        (childFragmentManager.primaryNavigationFragment as? ScrollableContent)?.apply {
            // Only acts when the primary navigation fragment implements ScrollableContent;
            // otherwise nothing scrolls.
            scrollToTop()
        }
    }
}
