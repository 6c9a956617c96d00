package ru.sylavan.app.designsystem.base

/**
 * Скроллящийся контент
 */
interface ScrollableContent {
    /**
     * Скроллит к топу
     */
    fun scrollToTop()
}
