package ru.sylavan.app

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import shopbackend.ShopBackend

/*
 * Shared by the job tests (with @LazyApplication ON and AppStartTest's shadows): the backend
 * stand-in behind backend.url, then the application from the manifest started as the host starts
 * it, and the main looper run until the view models have posted what the test waits for.
 */

fun <T> withBackend(block: (ShopBackend) -> T): T {
    val backend = ShopBackend.start(0)
    System.setProperty("backend.url", backend.baseUrl())
    try {
        return block(backend)
    } finally {
        System.clearProperty("backend.url")
        backend.stop()
    }
}

/** Starts the application (AppDelegate starts Koin with the app's modules) and gives its Koin. */
fun startApp(): Koin {
    HostKeyStore.install()
    ApplicationProvider.getApplicationContext<Application>()
    return GlobalContext.get()
}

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
