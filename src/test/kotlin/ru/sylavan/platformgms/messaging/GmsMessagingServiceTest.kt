package ru.sylavan.platformgms.messaging

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.deeplink.AppStore
import app.di.ServicesModule
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GmsMessagingServiceTest {

    @After fun tearDown() {
        stopKoin()
    }

    // A data push reaches the app's messaging service, whose handler (as the services module builds
    // it) reports the delivery and shows the notification that opens the push's deep link.
    @Test fun dataPushIsShownAsNotificationAndReportedDelivered() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val delivered = mutableListOf<List<String?>>()
        stopKoin() // the container an app-start test left in this sandbox
        startKoin {
            androidContext(app)
            modules(ServicesModule(AppStore.PLAYMARKET, { true }, { id, outboundId, sender -> delivered += listOf(id, outboundId, sender) }, {}))
        }
        val service = Robolectric.buildService(GmsMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("app")
                .setData(mapOf("title" to "Weekend offer", "body" to "Milk at half price", "deeplink" to "exampleapp://catalog", "notification_id" to "n1", "outbound_id" to "o1", "sender" to "crm"))
                .build()
        )

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Weekend offer", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Milk at half price", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("exampleapp://catalog", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deeplink"))
        assertEquals(listOf(listOf("n1", "o1", "crm")), delivered)
    }
}
