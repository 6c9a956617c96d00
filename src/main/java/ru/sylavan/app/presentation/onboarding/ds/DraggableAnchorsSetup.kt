package ru.sylavan.app.presentation.onboarding.ds

import j1.m0_2

/**
 * Якоря свайпа: Left на -100, Initial на 0, Right на 100.
 */
private object DraggableAnchorsSetup : Function1<m0_2<SwipePosition>, Unit> {
    /**
     * The anchors are symmetric around Initial at 0, so a drag of 100 either way reaches Left or
     * Right.
     */
    override fun invoke(anchors: m0_2<SwipePosition>) {
        anchors.a(SwipePosition.Left, -100f)
        anchors.a(SwipePosition.Initial, 0f)
        anchors.a(SwipePosition.Right, 100f)
    }
}
