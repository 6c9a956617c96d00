/*
 * Builds an AnalyticsInteractor over a recording tracker, database-backed repositories on an
 * in-memory Room database, and a preferences config, then checks the parameters of one tracked
 * guest event. Koin is restarted before each test with only a CrashReporter2 that does nothing,
 * and it is stopped after each test along with the database. The event's params gain common keys
 * such as device_id and occured_at. button_name, whose value is empty, is dropped, and main_screen
 * does not appear as a key.
 */
package ru.sylavan.app.domain.analytics

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.logging.CrashReporter2
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase
import ru.sylavan.app.data.datasource.inmemory.MessagesInMemory
import ru.sylavan.app.data.provider.DeviceIdProvider
import ru.sylavan.app.data.repository.GlobusCachedContextRepository
import ru.sylavan.app.data.repository.GlobusDatabaseRepository
import ru.sylavan.app.data.repository.PreferencesConfigRepository
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.TrackEcomEventAsOrdinaryEvent
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.repository.AnalyticsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsInteractorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, GlobusRoomDatabase::class.java)
        .allowMainThreadQueries().build()

    @Before fun start() {
        // startKoin throws when a global container is already running, so any container is cleared
        // before starting.
        stopKoin() // the container an app-start test left in this sandbox
        startKoin {
            modules(module {
                // The only definition: a CrashReporter2 whose four methods ignore their arguments.
                single<CrashReporter2> {
                    object : CrashReporter2 {
                        override fun log(message: String?) = Unit
                        override fun logError(t: Throwable, message: String) = Unit
                        override fun setUserId(id: String?) = Unit
                        override fun setXAppId(xAppId: String?) = Unit
                    }
                }
            })
        }
    }

    @After fun close() {
        db.close()
        stopKoin()
    }

    @Test fun aGuestEventCarriesTheCommonParamsAndDropsEmptyOnes() {
        val sent = mutableListOf<TrackEvent>()
        // Records each ordinary event in sent. Ecom events are ignored, so sent holds only what
        // track produced.
        val tracker = object : AnalyticsRepository {
            override val trackerType = AnalyticsType.YANDEX_METRICA_TRACKER
            override fun track(trackEvent: TrackEvent) { sent += trackEvent }
            override fun trackEcomEventAsOrdinaryEvent(trackEcomEventAsOrdinaryEvent: TrackEcomEventAsOrdinaryEvent) = Unit
        }
        // All ten DAOs come from the same in-memory database, so the repositories read the same
        // (empty) data.
        val dbRepository = GlobusDatabaseRepository(
            db.userDao(), db.storeDao(), db.balanceDao(), db.lastQueriesDao(), db.favoriteRecipesIdsDao(),
            db.chatSettingsDao(), db.cartDao(), db.shoppingListDao(), db.cardDao(), db.contextDao(),
        )
        val contextRepository = GlobusCachedContextRepository(dbRepository)
        // The config reads its own preferences file, "analytics", in private mode. This test
        // stores nothing in it.
        val config = PreferencesConfigRepository(context.getSharedPreferences("analytics", 0), Moshi.Builder().build())
        val interactor = AnalyticsInteractor(
            listOf(tracker),
            AuthTokenInteractor(config, MessagesInMemory(), dbRepository, contextRepository),
            DeviceIdProvider(context),
            contextRepository,
        )

        // ANDROID_ID is set before track, and the assertions below expect it back as device_id
        // "dev-1".
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "dev-1")
        interactor.track("button_click", mapOf("button_id" to "back", "button_name" to "", "main_screen" to "null"))

        // single() fails unless exactly one event reached the tracker. The test also fails if that
        // event has no params.
        val params = sent.single().params!!
        // The key set is compared exactly, so any extra key or any missing one fails the test.
        assertEquals(
            setOf("device_id", "app_id", "uuid", "hypermarket", "shop_variant_id", "occured_at", "screen_id", "button_id"),
            params.keys,
        )
        // With nothing stored, app_id, uuid, hypermarket and screen_id hold the string "null".
        // shop_variant_id and occured_at are checked only as keys.
        assertEquals(listOf("dev-1", "null", "null", "null", "null", "back"),
            listOf("device_id", "app_id", "uuid", "hypermarket", "screen_id", "button_id").map { params[it] })
    }
}
