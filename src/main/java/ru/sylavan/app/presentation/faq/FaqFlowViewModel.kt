/*
 * Holds the FAQ navigation state shared by the FAQ screens: the topic list, the questions of the
 * chosen topic, that topic's name and the question picked for the detail screen. Topic and
 * question fetches run inside launchLoadingErrorJob, while picking a question only posts the value
 * it was given.
 */
package ru.sylavan.app.presentation.faq

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.faq.FaqInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

class FaqFlowViewModel(private val faqInteractor: FaqInteractor) : BaseViewModel() {

    var currentTopic = ""
    val questionTopics = MutableLiveData<List<FaqTopicDomain>>()
    val questions = MutableLiveData<List<FaqQuestionDomain>>()
    val questionDetailed = MutableLiveData<FaqQuestionDomain>()

    fun requestQuestions(topic: FaqTopicDomain) {
        launchLoadingErrorJob {
            // Set before the fetch, so the name is updated even if the fetch then fails.
            currentTopic = topic.name
            val questions = faqInteractor.fetchFaqQuestionsForTopic(topic.id)
            // The qualifier is needed because the local val questions shadows the property of the
            // same name.
            this@FaqFlowViewModel.questions.postValue(questions)
        }
    }

    fun requestTopics() {
        launchLoadingErrorJob {
            questionTopics.postValue(faqInteractor.fetchFaqTopics())
        }
    }

    fun updateQuestion(question: FaqQuestionDomain) {
        questionDetailed.postValue(question)
    }
}
