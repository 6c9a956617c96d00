/*
 * Fetches FAQ topics and the questions of one topic, passing each call straight to the Api and
 * returning its lists unchanged.
 */
package ru.sylavan.app.domain.faq

import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

class FaqInteractor(private val api: Api) {

    suspend fun fetchFaqTopics(): List<FaqTopicDomain> = api.getFaqTopics()

    suspend fun fetchFaqQuestionsForTopic(themeId: Int): List<FaqQuestionDomain> =
        api.getFaqTopicQuestions(themeId)
}
