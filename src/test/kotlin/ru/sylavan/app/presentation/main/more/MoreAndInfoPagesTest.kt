package ru.sylavan.app.presentation.main.more

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.R
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.nodeShowing
import ru.sylavan.app.printed
import ru.sylavan.app.signIn
import ru.sylavan.app.tapAt
import ru.sylavan.app.webTexts

/** The More tab with the backend's FAQ topics and an info page it opens (also from its link); the app's theme; a donation to charity. */
@RunWith(RobolectricTestRunner::class)
class MoreAndInfoPagesTest : AppWithBackendTest() {

    private fun more() = run {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open().waitFor("Скидки").tab(4).waitFor("Заказы").waitFor("Бонусы")
    }

    @Test
    fun moreMenuOpensAnInfoPage() {
        val section = more().click("Company").waitFor("Покупателям")
        // the section's title is drawn above its pages' rows, not over the first one
        val firstRow = generateSequence(section.nodeShowing("О доставке")) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        assertTrue("the title over the first row", section.nodeShowing("Покупателям").boundsInWindow.bottom <= firstRow.boundsInWindow.top)
        val page = section.click("Правила программы лояльности")
        page.until("the page's text shown") { page.webTexts().any { it.contains("1 бонус за каждые 100 рублей") } }
        // an info link opens its section too
        val linked = open("links.shop.example://static-pages/1").waitFor("Покупателям").click("О доставке")
        linked.until("the linked page's text shown") { linked.webTexts().any { it.contains("Доставляем ежедневно") } }
        // the pages the menu asks by their ids: the loyalty program's page and the delivery section
        val loyalty = more().click("Loyalty program")
        loyalty.until("the loyalty program's text shown") { loyalty.webTexts().any { it.contains("1 бонус за каждые 100 рублей") } }
        more().click("More about us delivery").waitFor("Зоны и время доставки")
    }

    /** Each row of the sheet is a finger's height, its icon beside its label, not over it. */
    @Test
    fun theThemeChosenInItsSheetIsApplied() {
        val sheet = more().click("App theme").waitFor("Day theme")
        val label = sheet.topmost("Day theme")
        val row = generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }
        val icon = row.findViewById<View>(R.id.itemStartIcon)!!
        fun View.left() = IntArray(2).also { getLocationInWindow(it) }[0]
        assertTrue("the row ${row.height} px high", row.height >= 48 * row.resources.displayMetrics.density)
        assertTrue("the icon over the label", icon.left() + icon.width <= label.left())
        sheet.tapOn("Day theme").until("the day theme applied") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
    }

    /** The view that draws the text in the topmost window. */
    private fun AppScreen.topmost(text: String): TextView {
        fun View.showing(): TextView? = when {
            this is TextView && this.text.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).showing() }
            else -> null
        }
        return roots().last { it.isShown }.showing()!!
    }

    /** A finger's tap where the topmost window draws the text: a sheet left with no height takes none. */
    private fun AppScreen.tapOn(text: String): AppScreen {
        val view = topmost(text)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val density = view.resources.displayMetrics.density
        return tapAt((at[0] + view.width / 2f) / density, (at[1] + view.height / 2f) / density)
    }

    @Test
    fun bonusesAreDonatedToCharityAndTooFewAreRefused() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        val charity = open().waitFor("Bonuses balance").click("Bonuses balance").click("Charity").waitFor("How much donate")
        charity.type("*", "5").click("Transfer").waitFor("10 Bonuses validation error")
        val log = printed {
            charity.type("*", "100").click("Transfer")
                .until("the donation made") { backendCall("GET", "v2/lk/balance").contains("1400") }
        }
        assertTrue(log, log.contains("Donation of 100.0 bonuses"))
    }
}
