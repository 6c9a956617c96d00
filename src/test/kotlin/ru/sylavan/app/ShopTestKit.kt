package ru.sylavan.app

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowInstrumentation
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
    HostKeyStore.install()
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
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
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
}
