package ru.sylavan.app.presentation.feedback.model

/**
 * Where a feedback photo comes from: the camera or the device storage.
 */
enum class SourceType {
    CAMERA,
    STORAGE,
}
