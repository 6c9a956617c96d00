/*
 * These tests reach the FAQ and the feedback form through the app's UI over a backend, and one
 * test drives FeedbackFlowViewModelDS directly. signedInPriceComplaint sets the context, the
 * onboarding flag and the sign-in, then taps from the Profile tab to the message step. The form
 * tests build on that helper. The contact step's controls are reached through nodes(), which walks
 * each shown root's views to the Compose owners and flattens their unmerged semantics trees. The
 * test then calls the nodes' SetText and OnClick actions directly. The camera tests pass
 * permission answers to the activity's callback by hand.
 */
package ru.sylavan.app.presentation.feedback

import android.app.Application
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.drawnApart
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.webTexts
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import ru.sylavan.app.presentation.feedback.ds.MessageContactInfo
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.printed
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.text
import ru.sylavan.app.touchText
import ru.sylavan.app.touchView

/** FAQ topics and their answers, and the feedback form's steps up to the sent appeal. */
@RunWith(RobolectricTestRunner::class)
class FaqAndFeedbackTest : AppWithBackendTest() {

    @Test
    fun faqTopicOpensItsQuestionsAndAnAnswer() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        // tab(4) is the same tab the helper below opens as Profile.
        val answer = open().waitFor("Скидки").tab(4).click("Заказы")
            .waitFor("Можно ли изменить заказ?").click("Как оформить заказ?")
        // The answer is checked through webTexts, not shows, so the match is looked for in web
        // content.
        answer.until("the answer shown") { answer.webTexts().any { it.contains("выберите время получения") } }
    }

    @Test
    fun feedbackFormSendsTheAppealToTheChosenStore() {
        val form = signedInPriceComplaint()
            .type("*", "Нет ценников на фрукты").click("Next")
            .waitFor("anna@example.com")
        assertTrue(form.drawnApart("Write to us", "Жалоба"))
        // The contact step: the signed-in user's data, the surname to add, the agreement to tick,
        // then the send button; the chosen store is named in its own row.
        form.nodes().first { it.config.contains(SemanticsActions.SetText) && it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Петрова"))
        // The short settle lets the surname's recomposition finish. The first node with a toggle
        // state is then the agreement box, clicked through its OnClick action.
        form.settle(500).nodes().first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(form.shows("Гипермаркет Северный"))
        // printed captures what is written while its block runs; the log assertion below depends
        // on this capture.
        val log = printed {
            // Of all clickable nodes, the test takes the last one that has a child whose text
            // equals the send string.
            form.settle(500).nodes().last { n ->
                n.config.contains(SemanticsActions.OnClick) && n.children.any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text(R.string.send) } }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            // Waiting inside printed keeps the output of the send in the captured text.
            form.until("the form closed") { !form.shows("anna@example.com") }
        }
        // "to store 1:" matches store_id 1, set in the helper's context call.
        assertTrue(log, log.contains("to store 1:") && log.contains("Нет ценников на фрукты"))
    }

    @Test
    fun aCameraDeniedForGoodOffersTheSettings() {
        val form = signedInPriceComplaint()
            .touchText("Add photo").touchView(R.id.takePhoto)
        // the system's dialog answered "deny", with no rationale left to show: never ask again
        val request = shadowOf(form.activity).lastRequestedPermission
        // The request code and permissions come from the recorded request, so the activity handles
        // the answer as the reply to its own request.
        form.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        form.waitFor("Camera permission rationale").waitFor("Settings")
    }

    @Test
    fun aCameraRequestCancelledTakesNoPhoto() {
        val form = signedInPriceComplaint()
            .touchText("Add photo").touchView(R.id.takePhoto)
        // the system's dialog was interrupted: the answer names no permission at all
        val request = shadowOf(form.activity).lastRequestedPermission
        // Empty arrays stand for an interrupted dialog: no permission and no result in the answer.
        form.activity.onRequestPermissionsResult(request.requestCode, emptyArray(), IntArray(0))
        val started = shadowOf(form.settle(500).activity)
        // The sequence takes started activities until none is left, so every activity started
        // since the cancelled request is checked for an image capture.
        assertTrue(generateSequence { started.nextStartedActivity }.none { it.action == MediaStore.ACTION_IMAGE_CAPTURE })
    }

    /** Signed in, from the Profile tab: Write to us -> Жалоба -> Работа магазина -> Цены и акции, at the message step. */
    private fun signedInPriceComplaint(): AppScreen {
        // Context, onboarding and sign-in are set up before open(), so the app opens on the home
        // page that shows "Скидки".
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        return open().waitFor("Скидки").tab(4).click("Write to us")
            .click("Жалоба").click("Работа магазина").click("Цены и акции")
    }

    /**
     * The descent goes one level at a time until a level has no children. The views that are
     * Compose owners then yield their semantics nodes the same way, level by level.
     */
    private fun AppScreen.nodes(): List<SemanticsNode> = roots().filter { it.isShown }.flatMap { root ->
        generateSequence(listOf(root)) { views -> views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }.flatten()
    }.filterIsInstance<ViewRootForTest>().flatMap { owner ->
        generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten()
    }

    @Test
    fun feedbackWithAnEmptyMessageIsRefusedAndTheFormStaysOpen() {
        // The message step shows this error under the empty text field and does not go on.
        assertEquals(R.string.text_of_message_error, koin.get<ValidationViewModel>().messageValidator.validate(""))
        // The view model comes straight from Koin, with no screen, so its LiveData is watched with
        // observeForever below.
        val feedback = koin.get<FeedbackFlowViewModelDS>()
        feedback.requestFeedbackConfig()
        runMainLooperUntil { feedback.feedbackConfig.value != null }
        // The contact info carries the first store from the first block of the loaded config.
        val block = feedback.feedbackConfig.value!!.data.blocks[0]
        var closed = 0
        var error: Throwable? = null
        // Each close event adds one to closed, so 0 at the end means the flow never closed.
        feedback.closeFlowEvent.observeForever { closed++ }
        // Only a non-null error is kept, so a null value posted later cannot clear it.
        feedback.error.observeForever { if (it != null) error = it }
        feedback.onFinalProceedClick(MessageContactInfo("Иван", "Петров", "ivan@mail.example", "79001234567", block.stores[0].storeId))
        // This waits for the refusal, then checks that no close event came before or with it.
        runMainLooperUntil { error != null }
        assertEquals(0, closed)
    }
}
