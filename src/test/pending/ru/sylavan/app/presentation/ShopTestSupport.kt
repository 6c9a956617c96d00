package ru.sylavan.app.presentation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.HostKeyStore
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.model.LocalProduct
import shopbackend.ShopBackend

/** Runs [block] with the app (from the manifest) pointed at a fresh backend stand-in. */
internal fun withShopBackend(block: () -> Unit) {
    HostKeyStore.install()
    val backend = ShopBackend.start(0)
    System.setProperty("backend.url", backend.baseUrl())
    try {
        ApplicationProvider.getApplicationContext<Application>()
        block()
    } finally {
        System.clearProperty("backend.url")
        backend.stop()
    }
}

/** Calls of the app's suspend API off the main thread, as its view models make them. */
internal fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** The view models resume on the main looper after their HTTP calls on background threads. */
internal fun runMainLooperUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** A catalog product as the product lists give it, ready for the cart. */
internal fun catalogProduct(id: String): LocalProduct =
    io { GlobalContext.get().get<Api>().getProductListByIds(1, listOf(id))!!.first().localProduct }

/** Signs in by phone with the SMS code the stand-in prints to its log, as the sign-in screens do. */
internal fun signIn() {
    val koin = GlobalContext.get()
    val log = ByteArrayOutputStream()
    val stdout = System.out
    System.setOut(PrintStream(log, true))
    try {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        val ticket = io { koin.get<RequestCodeInteractor>().requestCode("+7 900 123-45-67", resources) }
        val code = Regex("SMS code for 79001234567: (\\d+)").find(log.toString())!!.groupValues[1]
        io { koin.get<ConfirmPhoneInteractor>().confirmPhone("+7 900 123-45-67", code, ticket) }
    } finally {
        System.setOut(stdout)
    }
}
