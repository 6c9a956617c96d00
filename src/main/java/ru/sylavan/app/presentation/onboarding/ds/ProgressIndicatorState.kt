package ru.sylavan.app.presentation.onboarding.ds

/**
 * What a story's progress indicator is told to do: its animation restarts, pauses, resumes, stops
 * at the start or jumps to the end.
 */
enum class ProgressIndicatorState {
    RESTARTED,
    PAUSED,
    RESUMED,
    STOPPED,
    FINISHED
}
