package ru.sylavan.app.presentation.onboarding.ds

/**
 * Anchors of the onboarding's horizontal swipe: a swipe to Left or Right turns the story, Initial
 * is the resting place it snaps back to.
 */
enum class SwipePosition {
    Left,
    Initial,
    Right
}
