/*
 * Registers the SwipePosition anchors on the config each time it is invoked, so it can be passed
 * wherever an anchors builder lambda is expected. Left and Right sit equally far from Initial.
 */
package ru.sylavan.app.presentation.onboarding.ds

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig

/**
 * Якоря свайпа: Left на -100, Initial на 0, Right на 100.
 */
@OptIn(ExperimentalFoundationApi::class)
private object DraggableAnchorsSetup : Function1<DraggableAnchorsConfig<SwipePosition>, Unit> {
    override fun invoke(anchors: DraggableAnchorsConfig<SwipePosition>) {
        anchors.apply {
            SwipePosition.Left at -100f
            SwipePosition.Initial at 0f
            SwipePosition.Right at 100f
        }
    }
}
