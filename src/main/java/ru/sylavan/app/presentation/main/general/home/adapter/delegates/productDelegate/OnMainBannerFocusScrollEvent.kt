/*
 * Declares one callback, onMainBannerScrollFocus, for main banner scroll focus.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate

interface OnMainBannerFocusScrollEvent {
    fun onMainBannerScrollFocus()
}
