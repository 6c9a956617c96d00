package ru.sylavan.app

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.sylavan.app.domain.repository.ConfigRepository

/**
 * The screens near the start on a phone of 360 x 740 dp, reached by touch from the launcher (home,
 * the receiving method, search, the tabs, a favourite's sorting sheet, a category's list): on
 * each, every control and text of the app's views has a size, lies on the screen (or within its
 * row of a list), and a finger's touch at a control's centre reaches that control.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneTest : AppWithBackendTest() {

    @Test
    fun theScreensNearTheStartFitAndAnswerTouches() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().run { setOnboardingIsCommitted(); setIsShownRootedAlert(true) }
        signInRegistered()
        backendCall("POST", "v1/catalog/favorite-products:add", """{"product_id":"1001"}""")
        val screen = open().waitFor("Персональные предложения").waitFor("2 по цене 1")
        val faults = screen.faults("home")
        screen.touchText("Change context").waitFor(text(R.string._continue))
        faults += screen.faults("receiving method")
        screen.back().waitFor("Персональные предложения").touchView(R.id.search).until("the search screen") { screen.fragments().any { it.javaClass.simpleName.startsWith("SearchFragment") } }
        faults += screen.faults("search")
        screen.back().waitFor("Персональные предложения")
        for ((tab, name) in listOf(R.id.catalog to "catalog", R.id.favorites to "favourites", R.id.shopping_lists to "lists", R.id.more to "more")) {
            screen.touchView(tab).settle(2500)
            screen.until("the $name tab selected") { with(screen) { roots().firstNotNullOf { it.find(BottomNavigationView::class.java) } }.selectedItemId == tab }
            faults += screen.faults(name)
        }
        screen.touchView(R.id.favorites).waitFor("Молоко 3,2%").touchView(R.id.sortingTag).settle(2500)
        faults += screen.faults("favourites' sorting")
        screen.back().touchView(R.id.catalog).touchText("Молочные продукты").waitFor("Молоко и сливки")
        faults += screen.faults("catalog level 2")
        screen.touchText("Молоко и сливки").waitFor("Молоко 3,2%")
        faults += screen.faults("product list")
        assertTrue("at 360 x 740 dp:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /** The views of the shown windows that are 0 px, off the screen or out of their row, or that a touch at their centre misses. */
    private fun AppScreen.faults(where: String): MutableList<String> {
        val faults = mutableListOf<String>()
        fun check(v: View, window: Rect) {
            if (!v.isShown || v is ViewRootForTest) return
            val control = v.hasOnClickListeners() || v is EditText
            // an image the code has not filled yet shows nothing to miss
            val empty = v is android.widget.ImageView && v.drawable == null && v.background == null
            if (control && !empty || v is TextView && v.text.isNotBlank()) {
                val at = IntArray(2).also { v.getLocationOnScreen(it) }
                val rect = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
                // a view in a scrolling list or page lies within its row; any other, within the window
                val row = generateSequence(v) { it.parent as? View }.zipWithNext().firstOrNull { (_, p) -> p.isScrollContainer || p is androidx.recyclerview.widget.RecyclerView || p is androidx.core.widget.NestedScrollView || p is android.widget.ScrollView || p is android.widget.HorizontalScrollView || p is androidx.viewpager2.widget.ViewPager2 }?.first
                val bounds = row?.let { r -> IntArray(2).also { r.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + r.width, it[1] + r.height) } } ?: window
                val name = "$where: ${v.javaClass.simpleName} ${if (v.id > 0) v.resources.getResourceEntryName(v.id) else ""} ${(v as? TextView)?.text?.take(20) ?: ""} $rect"
                val visible = Rect()
                when {
                    v.width == 0 || v.height == 0 -> faults += "0 px: $name"
                    !bounds.contains(rect) -> faults += "off the ${if (row == null) "screen" else "row"}: $name"
                    // reached at its centre, or, where something smaller lies there, at one of its quarters
                    control && v.getGlobalVisibleRect(visible) && listOf(2f to 2f, 1f to 1f, 3f to 1f, 1f to 3f, 3f to 3f).none { (x, y) ->
                        reaches(v, visible.left + visible.width() * x / 4, visible.top + visible.height() * y / 4)
                    } -> faults += "not reached by a touch: $name"
                }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) check(v.getChildAt(i), window)
        }
        roots().filter { it.isShown }.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            check(root, Rect(at[0], at[1], at[0] + root.width, at[1] + root.height))
        }
        return faults
    }

    /** Whether a finger's press at the point of the screen lands on the view or one inside it (cancelled at once). */
    private fun reaches(view: View, x: Float, y: Float): Boolean {
        val listenerInfo = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }
        val touchListener = Class.forName("android.view.View\$ListenerInfo").getDeclaredField("mOnTouchListener").apply { isAccessible = true }
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } }.orEmpty())
        var reached = false
        val own = view.all().associateWith { v -> listenerInfo.get(v)?.let { touchListener.get(it) as View.OnTouchListener? } }
        own.forEach { (v, listener) -> v.setOnTouchListener { t, e -> reached = true; listener?.onTouch(t, e) ?: false } }
        val root = view.rootView
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x - at[0], y - at[1], 0))
        own.forEach { (v, listener) -> v.setOnTouchListener(listener) }
        return reached
    }
}
