/*
 * Holds one FAQ entry: a numeric id with its question and answer text.
 */
package ru.sylavan.app.presentation.faq.model

data class FaqQuestionDomain(
    val id: Int,
    val questionText: String,
    val answerText: String,
)
