package ru.sylavan.app.presentation.main.general.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.R
import ru.sylavan.app.catalogTabShown
import ru.sylavan.app.chooseDelivery
import ru.sylavan.app.drawnApart
import ru.sylavan.app.nodeShowing
import ru.sylavan.app.scrollListTo
import ru.sylavan.app.signIn
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.signInRegistered
import ru.sylavan.app.tap
import ru.sylavan.app.text
import ru.sylavan.app.touchView
import ru.sylavan.app.withinWindow

/** The home page: the backend's blocks with the signed-in user's bonus balance, the discount tape's products, their prices and pickers, the recipes. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest : AppWithBackendTest() {

    @Test
    fun homeShowsTheBackendsBlocks() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        signIn()
        val screen = open().waitFor("Скидки").waitFor("1 500,00").waitFor("Персональные предложения")
            .waitFor("Сыр российский").waitFor("699,0").waitFor("Crossed price: 799,0")
        // the bonus balance on one line beside the card's picture
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        screen.nodeShowing("1 500,00").config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
        assertTrue("balance lines: ${layouts.map { it.lineCount }}", layouts.single().lineCount == 1)
        // the card's price, its unit and its crossed price each in a place of its own, none drawn over another
        fun View.textViews(): List<android.widget.TextView> = if (this is android.widget.TextView) listOf(this)
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).textViews() } }.orEmpty()
        fun android.widget.TextView.rect() = android.graphics.Rect().also { getGlobalVisibleRect(it) }
        val price = screen.roots().flatMap { it.textViews() }.first { it.isShown && it.text.toString() == "699,0" }
        val parts = (price.parent as View).textViews().filter { it.isShown && it.text.isNotBlank() }
        assertTrue(parts.map { it.text }.toString(), parts.map { it.text.toString() }.containsAll(listOf("699,0", "Crossed price: 799,0")) && parts.size >= 3)
        parts.forEach { a -> parts.filter { it !== a }.forEach { b ->
            assertTrue("'${a.text}' ${a.rect()} over '${b.text}' ${b.rect()}", !android.graphics.Rect.intersects(a.rect(), b.rect()))
        } }
    }

    /** A card of the recipes block, at the page's end, opens its recipe with the ingredients. */
    @Test
    fun aRecipeCardOpensTheRecipe() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        open().waitFor("Скидки").scrollListTo("Банановый смузи").click("Банановый смузи")
            .waitFor("Кефир 1%, 900 г").waitFor("Взбейте бананы с кефиром в блендере.")
    }

    /** A signed-in user with no orders: the orders block's heading, its empty state and its catalog button, each whole in a place of its own; the button opens the Catalog tab, with its bar, and back returns home. */
    @Test
    fun theOrdersBlocksEmptyStateLeadsToTheCatalog() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().run { setOnboardingIsCommitted(); setIsShownRootedAlert(true) }
        signIn()
        val lines = listOf("Мои заказы", "Заказов пока нет", "Загляните в каталог", text(R.string.catalog))
        val screen = open().waitFor("Скидки").scrollListTo("Загляните в каталог")
        screen.until("the orders block whole on the screen") {
            lines.all { screen.withinWindow(it) } || run {
                val card = screen.roots().firstNotNullOf { it.findViewById<View>(R.id.mainOrderCard) }
                (generateSequence(card) { it.parent as? View }.first { it is RecyclerView } as RecyclerView).scrollBy(0, 60)
                false
            }
        }
        lines.forEach { a -> lines.filter { it != a }.forEach { b -> assertTrue("'$a' over '$b'", screen.drawnApart(a, b)) } }
        screen.touchView(R.id.openCatalog).waitFor("Молочные продукты").waitFor("Соки и воды")
        screen.until("the Catalog tab selected in the tab bar") { screen.catalogTabShown() }
        screen.back().waitFor("Скидки")
    }

    /** The main banner "Фрукты недели" opens the fruits' list; the smart banner further down, the vegetables'. */
    @Test
    fun theBannersOpenTheirCategoriesLists() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().run { setOnboardingIsCommitted(); setIsShownRootedAlert(true) }
        val screen = open().waitFor("Скидки").touchView(R.id.bannerImage).waitFor("Яблоки сезонные").waitFor("Бананы")
        assertFalse(screen.texts().toString(), screen.shows("Огурцы") || screen.shows("Скидки"))
        screen.tab(0).scrollListTo("Товары по вашим предложениям").touchView(R.id.smartBanner)
            .waitFor("Огурцы короткоплодные").waitFor("Томаты черри, 250 г")
        assertFalse(screen.texts().toString(), screen.shows("Яблоки") || screen.shows("Скидки"))
    }

    /** The first card's add button puts one into the cart; the card's picker, opened, adds one more with its plus. */
    @Test
    fun aTapeCardsPickerChangesTheQuantityInTheCart() {
        signInRegistered()
        chooseDelivery()
        val screen = open().waitFor("Скидки").waitFor("960 г")

        fun field() = screen.picker().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        screen.tap(R.id.quantityPicker)
        screen.until("the card's in-cart icon shows one") {
            field().isEmpty() && screen.picker().texts() == listOf("1", "шт") && quantityInCart("1001") == "1.0"
        }

        // a tap on the in-cart icon opens the picker: minus, the quantity's field, plus
        screen.tap(R.id.quantityPicker)
        screen.until("the card's picker open") { field() == listOf("1") }
        screen.picker().last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        screen.until("the card shows two in the cart") { "2" in screen.picker().texts() && quantityInCart("1001") == "2.0" }
    }

    private fun quantityInCart(id: String): String? =
        Regex("\"id\":\"$id\".*?\"quantity\":([0-9.]+)").find(backendCall("GET", "v7/basket"))?.groupValues?.get(1)

    /** The semantics nodes of the first card's quantity picker. */
    private fun AppScreen.picker(): List<SemanticsNode> {
        fun View.picker(): View? = if (id == R.id.quantityPicker && isShown) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).picker() } }
        val root = ((roots().firstNotNullOf { it.picker() } as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun List<SemanticsNode>.texts(): List<String> = flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }
}
