/*
 * Slides a toolbar title TextView vertically as content scrolls. initTitle must run before any
 * scroll call, and it only takes effect once. It parks the title below its place by half the
 * toolbar height plus the title height. onTitledViewScrolled keeps a running offset from the dy
 * values it receives.
 */
package ru.sylavan.app.util

import android.graphics.Rect
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

open class ScrollableToolbarHandler(
    private val toolbarTitle: TextView,
    private val toolbar: Toolbar
) {
    private var restingTranslationY = 0F
    private var scrollOffset = 0
    private lateinit var titleBounds: Rect

    fun initTitle(
        text: String,
        titleBounds: Rect
    ) {
        if (this::titleBounds.isInitialized) return
        this.titleBounds = titleBounds
        restingTranslationY = (toolbar.height / 2F) + toolbarTitle.height
        toolbarTitle.text = text
        toolbarTitle.translationY = restingTranslationY
    }

    // Сдвигает заголовок тулбара вслед за прокруткой, пока она в пределах titleBounds
    fun onTitledViewScrolled(dy: Int) {
        scrollOffset += dy
        when {
            // The offset is past titleBounds.top on a positive dy, so the title moves up by dy and
            // stops at 0. From 48, a dy of 30 gives 18, and a second dy of 30 is clamped to 0.
            dy > 0 && scrollOffset >= titleBounds.top -> {
                toolbarTitle.apply {
                    if (translationY < 0) {
                        translationY = 0F
                    } else {
                        translationY -= dy
                        if (translationY < 0) {
                            translationY = 0F
                        }
                    }
                }
            }
            // A positive dy before titleBounds.top leaves the title where it is.
            dy > 0 -> {
            }
            // A zero or negative dy inside the bottom bound moves the title back down. A step can
            // overshoot the rest position, and the next call puts it back at rest.
            scrollOffset <= titleBounds.bottom -> {
                toolbarTitle.apply {
                    if (translationY < restingTranslationY) {
                        translationY -= dy
                    } else {
                        translationY = restingTranslationY
                    }
                }
            }
        }
    }
}
