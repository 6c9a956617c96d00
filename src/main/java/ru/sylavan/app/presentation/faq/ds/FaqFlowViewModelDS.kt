/*
 * Keeps the state of an FAQ flow as LiveData: the topic list, the questions of one topic and one
 * selected question. Topic and question fetches run inside launchLoadingErrorJob and post their
 * results, while the caller sets the selected question directly.
 */
package ru.sylavan.app.presentation.faq.ds

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.faq.FaqInteractor
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

class FaqFlowViewModelDS(
    private val faqInteractor: FaqInteractor,
) : BaseComposeViewModelDS() {

    var currentTopic: String = ""
    val questionTopics = MutableLiveData<List<FaqTopicDomain>>()
    val questions = MutableLiveData<List<FaqQuestionDomain>>()
    val questionDetailed = MutableLiveData<FaqQuestionDomain>()

    /**
     * The returned lambda always yields false for this screen.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}

    fun requestQuestions(topic: FaqTopicDomain) {
        launchLoadingErrorJob {
            // Set before the fetch, so the name changes even if the fetch then fails.
            currentTopic = topic.name
            val result = faqInteractor.fetchFaqQuestionsForTopic(topic.id)
            questions.postValue(result)
        }
    }

    fun requestTopics() {
        launchLoadingErrorJob {
            val result = faqInteractor.fetchFaqTopics()
            questionTopics.postValue(result)
        }
    }

    fun updateQuestion(question: FaqQuestionDomain) {
        questionDetailed.postValue(question)
    }

}
