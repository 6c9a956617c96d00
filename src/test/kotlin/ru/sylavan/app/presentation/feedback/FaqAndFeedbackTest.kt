package ru.sylavan.app.presentation.feedback

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.webTexts
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import ru.sylavan.app.presentation.feedback.ds.MessageContactInfo
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.printed
import ru.sylavan.app.runMainLooperUntil

/** Job 44: FAQ topics and their answers, and the feedback form's steps up to the sent appeal. */
@RunWith(RobolectricTestRunner::class)
class FaqAndFeedbackTest : AppWithBackendTest() {

    @Test
    fun faqTopicOpensItsQuestionsAndAnAnswer() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        val answer = open().waitFor("Скидки").tab(4).click("Заказы")
            .waitFor("Можно ли изменить заказ?").click("Как оформить заказ?")
        answer.until("the answer shown") { answer.webTexts().any { it.contains("выберите время получения") } }
    }

    @Test
    fun feedbackFormSendsTheAppealToTheChosenStore() {
        val feedback = koin.get<FeedbackFlowViewModelDS>()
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
    fun feedbackWithAnEmptyMessageIsRefusedAndTheFormStaysOpen() {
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
