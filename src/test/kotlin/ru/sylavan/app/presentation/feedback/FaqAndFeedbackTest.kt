package ru.sylavan.app.presentation.feedback

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.R
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.presentation.faq.ds.FaqFlowViewModelDS
import ru.sylavan.app.presentation.feedback.ds.MessageContactInfo
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.printed
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.startApp
import ru.sylavan.app.withBackend

/** Job 44: FAQ topics and their answers, and the feedback form's steps up to the sent appeal. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class FaqAndFeedbackTest {

    @Test
    fun faqTopicOpensItsQuestions() = withBackend {
        val faq = startApp().get<FaqFlowViewModelDS>()
        faq.requestTopics()
        runMainLooperUntil { faq.questionTopics.value != null }
        assertEquals(listOf("Заказы", "Бонусы"), faq.questionTopics.value!!.map { it.name })
        faq.requestQuestions(faq.questionTopics.value!![0])
        runMainLooperUntil { faq.questions.value != null }
        assertEquals(listOf("Как оформить заказ?", "Можно ли изменить заказ?"), faq.questions.value!!.map { it.questionText })
    }

    @Test
    fun feedbackFormSendsTheAppealToTheChosenStore() = withBackend {
        val feedback = startApp().get<FeedbackFlowViewModelDS>()
        feedback.requestFeedbackConfig()
        runMainLooperUntil { feedback.feedbackConfig.value != null }
        val block = feedback.feedbackConfig.value!!.data.blocks[0]
        // The steps record type, category and theme in the message, as their handlers do.
        feedback.feedbackMessage.value!!.apply {
            typeId = block.appealType[1].typeId
            categoryId = block.appealCategory[0].categoryId
            themeId = block.appealCategory[0].appealTheme[0].themeId
            themeMessage = "Нет ценников на фрукты"
        }
        var toContacts = 0
        var closed = 0
        feedback.navigateToContactsDataEvent.observeForever { toContacts++ }
        feedback.closeFlowEvent.observeForever { closed++ }
        val log = printed {
            feedback.onMessageProceedClick(ApplicationProvider.getApplicationContext<Application>().contentResolver)
            runMainLooperUntil { toContacts == 1 }
            feedback.onFinalProceedClick(MessageContactInfo("Иван", "Петров", "ivan@mail.example", "79001234567", block.stores[1].storeId))
            runMainLooperUntil { closed == 1 }
        }
        assertTrue(log, log.contains("Feedback from 79001234567 to store 2: Нет ценников на фрукты"))
    }

    @Test
    fun feedbackWithAnEmptyMessageIsRefusedAndTheFormStaysOpen() = withBackend {
        val koin = startApp()
        // The message step shows this error under the empty text field and does not go on.
        assertEquals(R.string.text_of_message_error, koin.get<ValidationViewModel>().messageValidator.validate(""))
        val feedback = koin.get<FeedbackFlowViewModelDS>()
        feedback.requestFeedbackConfig()
        runMainLooperUntil { feedback.feedbackConfig.value != null }
        val block = feedback.feedbackConfig.value!!.data.blocks[0]
        var closed = 0
        var error: Throwable? = null
        feedback.closeFlowEvent.observeForever { closed++ }
        feedback.error.observeForever { if (it != null) error = it }
        feedback.onFinalProceedClick(MessageContactInfo("Иван", "Петров", "ivan@mail.example", "79001234567", block.stores[0].storeId))
        runMainLooperUntil { error != null }
        assertEquals(0, closed)
    }
}
