package ru.sylavan.app

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.webkit.WebViewFeature
import android.webkit.WebView
import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints.Companion.getBadgeSizeConstraints
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.AbstractProductListViewModelDS
import shopbackend.ShopBackend

/*
 * The job tests' kit (tests run with @LazyApplication ON and the two shadows below): the backend
 * stand-in behind backend.url, the application from the manifest started as its host starts it,
 * a user signed in by the app's own SMS calls, and the main looper run until the view models have
 * posted what a test waits for.
 */

/** The host device has Google Play services, as the Play build expects. */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: android.content.Context): Int = ConnectionResult.SUCCESS
}

/**
 * A device creates the manifest's content providers (Firebase's and WorkManager's start-up)
 * before Application.onCreate; Robolectric does not.
 */
@Implements(Instrumentation::class)
class ProvidersFirst : ShadowInstrumentation() {
    @Implementation
    fun callApplicationOnCreate(app: Application) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
            .providers.orEmpty().sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it) }
        app.onCreate()
    }
}

const val PHONE = "+7 900 123-45-67"

/** A fresh backend stand-in behind backend.url; call before the application is first used. */
fun startBackend(): ShopBackend {
    HostKeyStore.install()
    // A device's runtime has a default handler that Crashlytics hands a crash on to; without one it
    // ends the JVM with System.exit, and the test run with no report.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}: $error"); error.printStackTrace() }
    }
    return ShopBackend.start(0).also { System.setProperty("backend.url", it.baseUrl()) }
}

fun stopBackend(backend: ShopBackend) {
    // Compose's dispatcher of the main thread lives as long as the JVM: a dispatch still queued
    // when the test ends would never run, and the dispatcher would wait on it in every later test.
    shadowOf(Looper.getMainLooper()).idle()
    System.clearProperty("backend.url")
    backend.stop()
}

fun <T> withBackend(block: (ShopBackend) -> T): T {
    val backend = startBackend()
    try {
        return block(backend)
    } finally {
        stopBackend(backend)
    }
}

/** Starts the application (AppDelegate starts Koin with the app's modules) and gives its Koin. */
fun startApp(): Koin {
    freeComposeDispatcher()
    HostKeyStore.install()
    freshProcess()
    ApplicationProvider.getApplicationContext<Application>()
    return GlobalContext.get()
}

/** The application started against a fresh backend stand-in. */
fun <T> withApp(block: (ShopBackend) -> T): T = withBackend { startApp(); block(it) }

/** What the block printed, the backend stand-in's log among it (SMS codes, appeals). */
fun printed(block: () -> Unit): String {
    val out = ByteArrayOutputStream()
    val stdout = System.out
    System.setOut(PrintStream(out, true))
    try {
        block()
    } finally {
        System.setOut(stdout)
    }
    return out.toString()
}

/** The view models resume on the main looper after their HTTP calls on background threads. */
fun runMainLooperUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** Calls of the app's suspend API off the main thread, as its view models make them. */
fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Requests the SMS code (read from the stand-in's log), confirms it and, for a new user, registers. */
fun signIn(register: Boolean = true): ConfirmationSuccessEvent {
    val koin = GlobalContext.get()
    lateinit var ticket: String
    val log = printed {
        ticket = io { koin.get<RequestCodeInteractor>().requestCode(PHONE, ApplicationProvider.getApplicationContext<Application>().resources) }
    }
    val code = Regex("SMS code for \\d+: (\\d+)").find(log)!!.groupValues[1]
    val event = io { koin.get<ConfirmPhoneInteractor>().confirmPhone(PHONE, code, ticket) }
    if (register && event.type == ConfirmationSuccessEvent.Type.NEED_TO_REGISTER) {
        io { koin.get<RegisterInteractor>().register(NewUser(phone = "79001234567", firstName = "Анна", email = "anna@example.com")) }
        koin.get<ru.sylavan.app.domain.auth.AuthTokenInteractor>().setIsRegistered() // as the registration's last step does
    }
    return event
}

/** A request to the backend's mobile API as the test's own arrangement or check; gives the body. */
fun backendCall(backend: ShopBackend, method: String, route: String, body: String? = null): String =
    (URL(backend.baseUrl() + "mobile-bff/api/" + route).openConnection() as HttpURLConnection).run {
        requestMethod = method
        if (body != null) {
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
        }
        inputStream.bufferedReader().readText()
    }

/** A catalog product as the product lists give it, ready for the cart. */
fun catalogProduct(id: String): LocalProduct =
    io { GlobalContext.get().get<Api>().getProductListByIds(1, listOf(id))!!.first().localProduct }

/** The screen hands each fetched page back with its badge size, as ProductListScreen does. */
fun AbstractProductListViewModelDS<*>.showPagesUntil(until: (pagesShown: Int) -> Boolean) {
    val badgeSize = ApplicationProvider.getApplicationContext<Application>().resources.getBadgeSizeConstraints()
    var shown = 0
    runMainLooperUntil {
        fetchResultAndPageEvent.value?.let {
            fetchResultAndPageEvent.consume()
            shown++
            continuePageFetchingWithBadges(it.first, it.second, badgeSize)
        }
        until(shown)
    }
}

/** Base of the job tests that keep the backend and Koin in fields. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w411dp-h891dp", shadows = [PlayServicesPresent::class, ProvidersFirst::class, HostWebViewFeatures::class],
    instrumentedPackages = ["androidx.webkit"]
)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppWithBackendTest {

    lateinit var backend: ShopBackend
    lateinit var koin: Koin

    @Before
    fun startAppWithBackend() {
        backend = startBackend()
        koin = startApp()
    }

    @After
    fun stopAppsBackend() = stopBackend(backend)

    fun backendCall(method: String, route: String, body: String? = null): String = backendCall(backend, method, route, body)

    /** The app opened from the launcher, or from a link the manifest accepts, as a user opens it. */
    fun open(link: String? = null): AppScreen = AppScreen(link)
}

/**
 * The app on screen as a user drives it: taps on what a window shows (views and Compose semantics),
 * typing into fields, back, tabs; the main looper and one small frame a turn run in between, as a
 * device's would.
 */
class AppScreen(link: String? = null, launched: Intent? = null) {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    val activity: FragmentActivity

    init {
        val intent = launched ?: if (link == null) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        val name = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        freeComposeDispatcher()
        activity = Robolectric.buildActivity(Class.forName(name) as Class<FragmentActivity>, intent).setup().get()
        settle()
    }

    /** Runs the main looper and draws a frame each turn for the given time. */
    fun settle(ms: Long = 1500): AppScreen {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) turn()
        return this
    }

    /**
     * One turn: the clock moves on a frame, the main looper runs what is due (bounded, as an endless
     * animation posts a frame each frame), and the windows are drawn. The host moves the clock on a
     * frame each time one is asked for, so the turn also ends once its clock has gone a few frames
     * on: an animation ran the app's timers out at the host's speed (the splash's 5 s wait for the
     * context in a third of a second, the app then asking for a receiving method).
     */
    private fun turn() {
        Snapshot.sendApplyNotifications()
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        val looper = shadowOf(Looper.getMainLooper())
        val frameEnd = SystemClock.uptimeMillis() + 64
        var tasks = 0
        while (!looper.isIdle && tasks++ < 200 && SystemClock.uptimeMillis() <= frameEnd) looper.runOneTask()
        roots().forEach { if (it.width > 0) it.draw(frame) }
        Thread.sleep(30)
    }

    /** Turns until the condition holds, then asserts it. */
    fun until(what: String, ms: Long = 20_000, condition: () -> Boolean): AppScreen {
        val end = System.currentTimeMillis() + ms
        while (!condition() && System.currentTimeMillis() < end) turn()
        assertTrue("$what; the screen shows: ${texts()}", condition())
        return this
    }

    fun waitFor(text: String, ms: Long = 20_000): AppScreen = until("shown: $text", ms) { shows(text) }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /** The texts of every window of the activity: views' texts, fields as "[field:hint] text", Compose texts. */
    fun texts(): List<String> = roots().filter { it.isShown }.flatMap { it.texts() }

    /** A tap on the clickable that shows the text (or has it as its description), in the topmost window that has one. */
    fun click(text: String): AppScreen {
        waitFor(text)
        assertTrue("a clickable showing '$text'; the screen shows: ${texts()}", roots().reversed().any { it.isShown && clickIn(it, text) })
        return settle()
    }

    /** Types the value into the field whose hint, label or text holds the given text ("*" = the first field). */
    fun type(field: String, value: String): AppScreen {
        assertTrue("a field '$field'; the screen shows: ${texts()}", roots().reversed().any { it.isShown && typeIn(it, field, value) })
        return settle(800)
    }

    fun back(): AppScreen {
        activity.onBackPressedDispatcher.onBackPressed()
        return settle()
    }

    /** Selects the bottom tab at the index, as a tap on it does. */
    fun tab(index: Int): AppScreen {
        val tabs = roots().firstNotNullOf { it.find(BottomNavigationView::class.java) }
        tabs.selectedItemId = tabs.menu.getItem(index).itemId
        return settle(2500)
    }

    /** Fragments shown now, innermost last. */
    fun fragments(): List<Fragment> = fragments(activity.supportFragmentManager)

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isAdded && !it.isHidden }.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> fragment(): T = fragments().filterIsInstance<T>().last()

    /** The windows of the activity: its own and its dialogs and sheets. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val all = (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
        return all.filter { owner(it.context).let { o -> o == null || o === activity } }
    }

    private fun owner(start: android.content.Context?): Activity? {
        var c = start
        while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is EditText -> listOf("[field:${hint ?: ""}] ${text ?: ""}")
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        // a Compose view: its texts, then those of the Android views it hosts
        this is ViewRootForTest -> semanticsOwner.unmergedRootSemanticsNode.texts() + (0 until (this as ViewGroup).childCount).flatMap { getChildAt(it).texts() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.let { "[field] $it" }) +
            children.flatMap { it.texts() }

    private fun SemanticsNode.find(predicate: (SemanticsNode) -> Boolean): SemanticsNode? =
        children.firstNotNullOfOrNull { it.find(predicate) } ?: takeIf(predicate)

    private fun clickIn(v: View, text: String): Boolean {
        if (!v.isShown) return false
        if (v is ViewRootForTest) {
            val root = v.semanticsOwner.unmergedRootSemanticsNode
            val node = root.find { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } }
                ?: root.find { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
                ?: return false
            val clickable = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
            if (clickable != null) {
                clickable.action?.invoke()
            } else {
                // no click action in its semantics (a bare pointer input): a finger's down and up at its centre
                val centre = node.boundsInWindow.center
                val time = SystemClock.uptimeMillis()
                v.view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
                turn()
                v.view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
            }
            return true
        }
        if (v is TextView && v.text?.toString()?.contains(text) == true || v.contentDescription?.toString() == text) {
            val target = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable }
            if (target != null) return target.performClick()
            // shown over a clickable view it does not belong to (a banner's text on its image): a finger's tap at its centre
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val time = SystemClock.uptimeMillis()
            val (x, y) = at[0] + v.width / 2f to at[1] + v.height / 2f
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            turn()
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            return true
        }
        return v is ViewGroup && (v.childCount - 1 downTo 0).any { clickIn(v.getChildAt(it), text) }
    }

    private fun typeIn(v: View, field: String, value: String): Boolean {
        if (!v.isShown) return false
        if (v is EditText && (field == "*" || v.hint?.contains(field) == true || v.text.contains(field))) {
            v.requestFocus()
            v.setText(value)
            return true
        }
        if (v is ViewRootForTest) {
            val node = v.semanticsOwner.unmergedRootSemanticsNode.find { n ->
                n.config.getOrNull(SemanticsActions.SetText) != null && (field == "*" || n.texts().any { it.contains(field) })
            } ?: return false
            node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
            return true
        }
        return v is ViewGroup && (0 until v.childCount).any { typeIn(v.getChildAt(it), field, value) }
    }
}

/** The host's WebView (Robolectric's) offers none of the optional features that androidx.webkit asks a WebView APK for. */
@Implements(WebViewFeature::class)
class HostWebViewFeatures {
    companion object {
        @JvmStatic
        @Implementation
        fun isFeatureSupported(feature: String): Boolean = false
    }
}

/** What the web views on the screen were given to show (the host's WebView draws no text). */
fun AppScreen.webTexts(): List<String> = roots().filter { it.isShown }.flatMap { it.webViews() }
    .mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data ?: shadowOf(it).lastLoadData?.data ?: shadowOf(it).lastLoadedUrl }

private fun View.webViews(): List<WebView> = when {
    !isShown -> emptyList()
    this is WebView -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
    else -> emptyList()
}

/** The Compose views of the windows, topmost window first. */
fun AppScreen.composeRoots(): List<ViewRootForTest> = roots().reversed().flatMap { composeViews(it) }

/** Scrolls the topmost vertical list down, part of a screen at a time, until the text is shown (as a finger's swipe brings it in). */
fun AppScreen.scrollTo(text: String): AppScreen = until("scrolled to: $text") {
    shows(text) || run {
        composeRoots().firstNotNullOfOrNull { root ->
            root.semanticsOwner.unmergedRootSemanticsNode.subtree()
                .firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
        settle(300)
        shows(text)
    }
}

/** A tap on an icon of the top bar that shows no text, counted from the bar's right end (0 = the rightmost). */
fun AppScreen.clickTopBarIcon(fromRight: Int = 0): AppScreen {
    fun icons() = composeRoots().asSequence().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.subtree() }
        .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInWindow.bottom < n.layoutInfo.density.density * 72 &&
            n.subtree().none { it.config.getOrNull(SemanticsProperties.Text) != null } }
        .sortedByDescending { it.boundsInWindow.right }.toList()
    until("an icon in the top bar") { icons().size > fromRight }
    icons()[fromRight].config[SemanticsActions.OnClick].action!!.invoke()
    return settle()
}

/** A finger's tap at a point of the screen, in dp from its top left corner (the screen is 411 x 891 dp). */
fun AppScreen.tapAt(xDp: Float, yDp: Float): AppScreen {
    val root = roots().last { it.isShown }
    val density = root.resources.displayMetrics.density
    return fingerTap(root, xDp * density, yDp * density)
}

/** A finger's press and release at a point of the window the view roots, in pixels. */
private fun AppScreen.fingerTap(root: View, x: Float, y: Float): AppScreen {
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    settle(100)
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    return settle()
}

/** Semantics nodes of every window, depth first. */
private fun AppScreen.nodes(): List<Pair<View, SemanticsNode>> = roots().filter { it.isShown }.flatMap { composeViews(it) }
    .flatMap { root -> generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
        .flatten().map { root.view to it } }

/** The node and all below it, depth first. */
private fun SemanticsNode.subtree(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.subtree() }

private fun composeViews(v: View): List<ViewRootForTest> = when {
    !v.isShown -> emptyList()
    v is ViewRootForTest -> listOf(v)
    v is ViewGroup -> (0 until v.childCount).flatMap { composeViews(v.getChildAt(it)) }
    else -> emptyList()
}

/** A finger's swipe from right to left across the row that shows the text (opens its swipe actions). */
fun AppScreen.swipeLeft(text: String): AppScreen {
    waitFor(text)
    val (view, node) = nodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
    val centre = node.boundsInWindow.center
    val start = SystemClock.uptimeMillis()
    fun touch(action: Int, x: Float, at: Long) =
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, centre.y, 0))
    touch(MotionEvent.ACTION_DOWN, centre.x, 0)
    for (step in 1..10) {
        touch(MotionEvent.ACTION_MOVE, centre.x - step * view.width / 20f, step * 16L)
        settle(30)
    }
    touch(MotionEvent.ACTION_UP, centre.x - view.width / 2f, 200)
    return settle()
}

/** A tap on the clickable that carries the test tag (an icon with no text or description). */
fun AppScreen.clickTag(tag: String): AppScreen {
    // the app's own tags read "ru.sylavan.app:id/<tag>"
    fun tagged(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.TestTag).let { it == tag || it?.endsWith(":id/$tag") == true }
    until("a node tagged $tag") { nodes().any { (_, n) -> tagged(n) } }
    val node = nodes().first { (_, n) -> tagged(n) }.second
    (generateSequence(listOf(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() + generateSequence(node.parent) { it.parent })
        .firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action?.invoke()
    return settle()
}

/** A tap on the switch or checkbox in the row that shows the text. */
fun AppScreen.toggle(text: String): AppScreen {
    waitFor(text)
    // the topmost window's
    val node = nodes().last { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.second
    generateSequence(node) { it.parent }.firstNotNullOf { row -> row.subtree().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        .config[SemanticsActions.OnClick].action?.invoke()
    return settle()
}

/** A tap on the first button in the row that shows the text (an icon button with no text of its own). */
fun AppScreen.clickBeside(text: String): AppScreen {
    waitFor(text)
    // the topmost window's
    val node = nodes().last { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.second
    val ancestors = generateSequence(node) { it.parent }.toList()
    ancestors.firstNotNullOf { row -> row.subtree().firstOrNull { it !in ancestors && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action?.invoke()
    return settle()
}

/** A tap on the nearest clickable under the text, in its window (an icon-only button below a line of text). */
fun AppScreen.clickBelow(text: String): AppScreen {
    waitFor(text)
    val all = nodes()
    val (view, node) = all.last { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
    all.filter { (v, n) -> v == view && n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInWindow.top >= node.boundsInWindow.bottom }
        .minBy { it.second.boundsInWindow.top }.second.config[SemanticsActions.OnClick].action?.invoke()
    return settle()
}

/** A delivery address inside the stand-in's zone as the receiving method: the cart and checkout are online. */
fun AppWithBackendTest.chooseDelivery(): String = backendCall("PUT", "v1/context",
    """{"context":{"purchase_method":2,"address":{"full_addr":"Москва, Тверская 1","geo_lat":55.75,"geo_long":37.6,"apartment":"12"}}}""")

/** Quantities put into the server cart as the test's arrangement, e.g. "1001" to 2.0. */
fun AppWithBackendTest.cartHolds(vararg products: Pair<String, Double>): String = backendCall("POST", "v1/basket:update-products-quantity",
    products.joinToString(",", """{"products":[""", "]}") { (id, quantity) -> """{"product_id":"$id","quantity":$quantity}""" })

/**
 * A tap on the view with the id (a field or icon that shows no text of its own), in the topmost
 * window that has it; in a Compose view, on the first control it draws (an icon button).
 */
fun AppScreen.tap(id: Int): AppScreen {
    val view = roots().reversed().firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
    val compose = ((view as? ViewGroup)?.takeIf { it.childCount > 0 }?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
    val tapped = if (compose != null) compose.subtree().firstOrNull { it.config.contains(SemanticsActions.OnClick) }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true else view?.performClick() != null
    assertTrue("a view ${activity.resources.getResourceEntryName(id)}; the screen shows: ${texts()}", tapped)
    return settle()
}

/** The tab bar is on screen with the Catalog tab selected. */
fun AppScreen.catalogTabShown(): Boolean =
    roots().firstNotNullOfOrNull { it.find(BottomNavigationView::class.java) }?.let { it.isShown && it.selectedItemId == R.id.catalog } == true

/** A registered user signed in: a new user registers, then signs in again as the app then asks. */
fun signInRegistered() {
    if (signIn().type == ConfirmationSuccessEvent.Type.NEED_TO_REGISTER) signIn()
}

/** The keyboard's action key (Done) on the Compose field that has the focus, as a user ends typing. */
fun AppScreen.pressDone(): AppScreen {
    val field = roots().flatMap { composeViews(it) }.firstNotNullOfOrNull { root ->
        root.semanticsOwner.unmergedRootSemanticsNode.subtree()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.contains(SemanticsActions.OnImeAction) }
    }
    assertTrue("a focused field; the screen shows: ${texts()}", field != null)
    field!!.config[SemanticsActions.OnImeAction].action?.invoke()
    return settle()
}

/** Types the value into the field with the id (a field with no hint of its own), in the topmost window that has it. */
fun AppScreen.type(id: Int, value: String): AppScreen {
    val field = roots().reversed().firstNotNullOfOrNull { root -> root.findViewById<EditText>(id)?.takeIf { it.isShown } }
    assertTrue("a field ${activity.resources.getResourceEntryName(id)}; the screen shows: ${texts()}", field != null)
    field!!.requestFocus()
    field.setText(value)
    return settle(800)
}

/**
 * Signs in on the SSO provider's page that the SSO screen's WebView shows: the page, given the
 * phone, sends the browser on to the app's callback link, which the WebView hands to its client as
 * a device's WebView does (the host's WebView loads no pages).
 */
fun AppScreen.signInAtSso(phone: String, code: String? = null): AppScreen {
    var web: android.webkit.WebView? = null
    until("the SSO page is loading") {
        web = roots().firstNotNullOfOrNull { it.find(android.webkit.WebView::class.java) }
        web?.let { shadowOf(it).lastLoadedUrl } != null
    }
    val page = URL(shadowOf(web).lastLoadedUrl + "&phone=$phone").readText()
    val callback = Uri.parse(Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1])
    val link = if (code == null) callback else callback.buildUpon().clearQuery().appendQueryParameter("code", code).build()
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : android.webkit.WebResourceRequest {
        override fun getUrl(): Uri = link
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
    return settle()
}

/** A string of the app's resources, as a screen shows it. */
fun text(id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<Application>().getString(id, *args)

/**
 * A device starts each app in a fresh process; the host keeps one for every test, so the link
 * dispatcher (a process-wide object) would keep what it injected from the first app started, its
 * sign-in state among it. Its injections are dropped before an app starts.
 */
private fun freshProcess() {
    val dispatcher = ru.sylavan.app.util.DeepLinkDispatcher
    val unset = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
    dispatcher.javaClass.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }.forEach { field ->
        val type = (field.genericType as java.lang.reflect.ParameterizedType).actualTypeArguments[0]
        val kClass = (((type as? java.lang.reflect.WildcardType)?.upperBounds?.first() ?: type) as Class<*>).kotlin
        val lazy = field.apply { isAccessible = true }.get(dispatcher)
        val initializer: () -> Any = { GlobalContext.get().get<Any>(kClass) }
        lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unset)
    }
}

/** A tap on the shown view described by the text (an icon with no text of its own). */
fun AppScreen.clickDescribed(description: String): AppScreen {
    fun View.described(): View? = when {
        !isShown -> null
        contentDescription?.toString() == description -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).described() }
        else -> null
    }
    var view: View? = null
    until("shown: a view described as $description") { view = roots().reversed().firstNotNullOfOrNull { it.described() }; view != null }
    view!!.performClick()
    return settle()
}

/**
 * Compose's dispatcher of the main thread lives as long as the JVM: when a test ended with a
 * dispatch still queued, the flag it waits on stays set and no later dispatch runs (the screens of
 * the next tests stop following their state). Frees it for this test's main thread.
 */
fun freeComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    AndroidUiDispatcher::class.java.getDeclaredField("choreographer").apply { isAccessible = true }.set(dispatcher, Choreographer.getInstance())
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}

/** A finger's tap at the centre of the node where it is drawn, in its window; fails if it is drawn 0 x 0. */
private fun AppScreen.touch(view: View, node: SemanticsNode, what: String): AppScreen {
    val bounds = node.boundsInWindow
    assertTrue("$what is drawn, not 0 x 0: $bounds", bounds.width > 0 && bounds.height > 0)
    return fingerTap(view.rootView, bounds.center.x, bounds.center.y)
}

/** A finger's tap where the node carrying the test tag is drawn (an icon with no text), not through its semantics. */
fun AppScreen.touchTag(tag: String): AppScreen {
    fun tagged(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.TestTag).let { it == tag || it?.endsWith(":id/$tag") == true }
    until("a node tagged $tag") { nodes().any { (_, n) -> tagged(n) } }
    val (view, node) = nodes().first { (_, n) -> tagged(n) }
    return touch(view, node, "the node tagged $tag")
}

/** A finger's tap on the switch or checkbox of the row that shows the text, where it is drawn. */
fun AppScreen.touchToggle(text: String): AppScreen {
    waitFor(text)
    val (view, node) = nodes().last { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
    val toggle = generateSequence(node) { it.parent }.firstNotNullOf { row -> row.subtree().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
    return touch(view, toggle, "the toggle of the row $text")
}

/** The node that shows just the text, in the topmost window that has one (its bounds, its text layout). */
fun AppScreen.nodeShowing(text: String): SemanticsNode {
    waitFor(text)
    return nodes().last { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.second
}

/** A long press on the row that shows the text. */
fun AppScreen.longClick(text: String): AppScreen {
    waitFor(text)
    val node = nodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.second
    generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnLongClick) }.action?.invoke()
    return settle()
}

/**
 * Whether the shown text is drawn where it can be read on the screens' white rows: laid out with
 * a size, on no more lines than given, in a colour that stands out from white.
 */
fun AppScreen.readable(text: String, maxLines: Int = Int.MAX_VALUE): Boolean {
    val node = nodes().lastOrNull { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.second ?: return false
    val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
    node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
    val layout = layouts.singleOrNull() ?: return false
    return layout.size.width > 0 && layout.size.height > 0 && layout.lineCount <= maxLines &&
        with(layout.layoutInput.style.color) { alpha > 0.5f && 0.2126f * red + 0.7152f * green + 0.0722f * blue < 0.75f }
}

/** A tap on the Compose control whose icon is described by the text (an icon button with no text of its own). */
fun AppScreen.clickIcon(description: String): AppScreen {
    fun described() = nodes().lastOrNull { (_, n) -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
    until("an icon described as $description") { described() != null }
    generateSequence(described()!!.second) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action?.invoke()
    return settle()
}

/** Whether a view showing the text lies whole within its window, as it is drawn now (not below the screen's edge until dragged). */
fun AppScreen.withinWindow(text: String): Boolean =
    roots().flatMap { it.textViews().toList() }.any { v ->
        v.text.contains(text) && android.graphics.Rect().let { r -> v.getGlobalVisibleRect(r) && r.height() == v.height && r.width() == v.width }
    }

/** The shown text views below the view, depth first. */
private fun View.textViews(): Sequence<TextView> = when {
    !isShown -> emptySequence()
    this is TextView -> sequenceOf(this)
    this is ViewGroup -> (0 until childCount).asSequence().flatMap { getChildAt(it).textViews() }
    else -> emptySequence()
}

/** Scrolls the topmost vertical list of views down, part of a screen at a time, until the text is shown (as a finger's swipe brings it in). */
fun AppScreen.scrollListTo(text: String): AppScreen = until("scrolled to: $text") {
    shows(text) || run {
        roots().reversed().firstNotNullOfOrNull { it.verticalList() }?.let { it.scrollBy(0, it.height / 3) }
        settle(300)
        shows(text)
    }
}

private fun View.verticalList(): androidx.recyclerview.widget.RecyclerView? = when {
    !isShown -> null
    this is androidx.recyclerview.widget.RecyclerView && layoutManager?.canScrollVertically() == true -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).verticalList() }
    else -> null
}

/** A finger's tap at the centre of the node that shows just the text, where it is drawn (fails if it is clipped away). */
fun AppScreen.touchText(text: String): AppScreen {
    waitFor(text)
    val (view, node) = nodes().first { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    return touch(view, node, "the text $text")
}

/** A finger's tap at the centre of the view with the id, where it is drawn, in the topmost window that has it. */
fun AppScreen.touchView(id: Int): AppScreen {
    val view = roots().reversed().firstNotNullOf { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    return fingerTap(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** Whether the views of the topmost window that show the two texts are drawn on the screen apart, neither over the other. */
fun AppScreen.drawnApart(a: String, b: String): Boolean {
    fun View.rects(text: String) = textViews().filter { it.text.contains(text) }.mapNotNull { v -> android.graphics.Rect().takeIf { v.getGlobalVisibleRect(it) } }.toList()
    val top = roots().last { it.isShown }
    val (ra, rb) = top.rects(a) to top.rects(b)
    return ra.isNotEmpty() && rb.isNotEmpty() && ra.none { r -> rb.any { android.graphics.Rect.intersects(r, it) } }
}

/** The colour the shown windows draw at a point of the screen, in dp from its top left corner. */
fun AppScreen.colourAt(xDp: Float, yDp: Float): Int {
    val shown = roots().filter { it.isShown }
    val bitmap = Bitmap.createBitmap(shown.first().width, shown.first().height, Bitmap.Config.ARGB_8888)
    shown.forEach { it.draw(Canvas(bitmap)) }
    val density = shown.first().resources.displayMetrics.density
    return bitmap.getPixel((xDp * density).toInt(), (yDp * density).toInt())
}
