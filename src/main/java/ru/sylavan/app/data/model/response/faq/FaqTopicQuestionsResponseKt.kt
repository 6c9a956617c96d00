/*
 * Maps a parsed question unchanged into the FaqQuestionDomain model used by presentation code.
 */
@file:JvmName("FaqTopicQuestionsResponseKt")

package ru.sylavan.app.data.model.response.faq

import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain

fun FaqTopicQuestionsResponse.toDomain() =
    FaqQuestionDomain(
        id = id,
        questionText = questionText,
        answerText = answerText,
    )
