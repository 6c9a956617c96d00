package ru.sylavan.app

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowInstrumentation
import org.koin.core.context.GlobalContext
import ru.sylavan.app.domain.repository.ConfigRepository
import shopbackend.ShopBackend

/**
 * The app's start as its host runs it: the application from the manifest, the launcher activity
 * (or the activity a link given as -Dlink=<uri> resolves to), the backend stand-in behind
 * backend.url. Prints the texts on the screen and writes the window to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [AppStartTest.PlayServicesPresent::class, AppStartTest.ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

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

    @Test
    fun startShowsTheMainScreenWithDataFromTheBackend() {
        HostKeyStore.install()
        val backend = ShopBackend.start(0)
        System.setProperty("backend.url", backend.baseUrl())
        try {
            // A returning user: the hypermarket chosen on an earlier run, the onboarding seen.
            (URL(backend.baseUrl() + "mobile-bff/api/v1/context").openConnection() as HttpURLConnection).run {
                requestMethod = "PUT"
                doOutput = true
                outputStream.use { it.write("""{"context":{"purchase_method":1,"store_id":1}}""".toByteArray()) }
                assertTrue(responseCode == 200)
            }
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            GlobalContext.get().get<ConfigRepository>().setOnboardingIsCommitted()
            val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
            val intent = if (link == null) {
                context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
            }
            val activityName = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(activityName) as Class<Activity>, intent)
                .setup().get()

            // The splash loads the context over HTTP on background threads; the main looper runs
            // until the bottom tabs are shown.
            val deadline = System.currentTimeMillis() + 20_000
            while (activity.findTabs() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()

            val root = activity.window.decorView
            val texts = root.texts()
            println("Screen texts:\n" + texts.joinToString("\n"))
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            assertTrue("bottom tabs shown", activity.findTabs()?.isShown == true)
            val backendData = File("stubs/backend/catalog.json").readText()
            assertTrue("texts from the backend shown", texts.any { it.length > 3 && backendData.contains(it) })
        } finally {
            System.clearProperty("backend.url")
            backend.stop()
        }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun Activity.findTabs(): BottomNavigationView? = window.decorView.findTabs()

    private fun View.findTabs(): BottomNavigationView? = when (this) {
        is BottomNavigationView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTabs() }
        else -> null
    }

    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        this is ViewRootForTest -> semanticsOwner.unmergedRootSemanticsNode.texts()
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
