package ru.sylavan.app.presentation.feedback.model

/**
 * One row of the feedback type, category or subject lists: the id of the appeal entry and its
 * shown name.
 */
data class FeedbackItem(
    val id: Int,
    val name: String,
)
