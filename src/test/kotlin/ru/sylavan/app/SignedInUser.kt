package ru.sylavan.app

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.domain.auth.ConfirmPhoneInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.auth.RequestCodeInteractor
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.domain.model.NewUser
import shopbackend.ShopBackend

/** Test helper: the backend stand-in behind backend.url, and a user signed in by the app's own calls. */
object SignedInUser {

    const val PHONE = "+7 900 123-45-67"

    /** Call first: the application is created on first use, after the host key store is in. */
    fun startBackend(): ShopBackend {
        HostKeyStore.install()
        val backend = ShopBackend.start(0).also { System.setProperty("backend.url", it.baseUrl()) }
        ApplicationProvider.getApplicationContext<Application>()
        return backend
    }

    fun stopBackend(backend: ShopBackend) {
        System.clearProperty("backend.url")
        backend.stop()
    }

    /** Requests the SMS code (read from the stand-in's log), confirms it and, for a new user, registers. */
    fun signIn(register: Boolean = true): ConfirmationSuccessEvent = runBlocking {
        val koin = GlobalContext.get()
        val log = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(log, true))
        val ticket = try {
            koin.get<RequestCodeInteractor>()
                .requestCode(PHONE, ApplicationProvider.getApplicationContext<Application>().resources)
        } finally {
            System.setOut(stdout)
        }
        val code = Regex("SMS code for \\d+: (\\d+)").find(log.toString())!!.groupValues[1]
        val event = koin.get<ConfirmPhoneInteractor>().confirmPhone(PHONE, code, ticket)
        if (register && event.type == ConfirmationSuccessEvent.Type.NEED_TO_REGISTER) {
            koin.get<RegisterInteractor>().register(NewUser(phone = "79001234567", firstName = "Анна", email = "anna@example.com"))
        }
        event
    }

    /** The view models resume on the main looper after their HTTP calls on background threads. */
    fun runMainLooperUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
