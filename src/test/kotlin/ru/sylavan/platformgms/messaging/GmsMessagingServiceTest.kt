package ru.sylavan.platformgms.messaging

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.hostIssuesToken
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.signIn

/** A push is shown and opens its link; the backend hears of its delivery and of the device's token. */
@RunWith(RobolectricTestRunner::class)
class GmsMessagingServiceTest : AppWithBackendTest() {

    @Test
    fun aPushIsShownOpensItsLinkAndIsReportedDeliveredAndTheTokenSent() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        signIn(register = false)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = open()
        val service = Robolectric.buildService(GmsMessagingService::class.java).create().get()
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        try {
            // the push service (the host) issues the app a token and hands it to the app's service, then a push
            hostIssuesToken(app, "host-token-1")
            service.onNewToken("host-token-1")
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Выходные", "body" to "Молоко за полцены",
                "deeplink" to "links.shop.example://profile", "notification_id" to "n1", "outbound_id" to "o1", "sender" to "crm")).build())
            // the device is online: the host tells each network callback the app registers (the delivered mark waits for a network)
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
            screen.until("the token sent and the delivery marked") {
                shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, online) }
                out.toString().let { it.contains("push token of android device: host-token-1") && it.contains("push n1 marked delivered by token host-token-1") }
            }
        } finally {
            System.setOut(stdout)
        }

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Выходные", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Молоко за полцены", notification.extras.getString(Notification.EXTRA_TEXT))
        // a tap on it brings the app forward with the push's link
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen.activity, shadowOf(notification.contentIntent).savedIntent)
        screen.waitFor("Delivery addresses")
    }
}
