package ru.sylavan.app

import android.app.Activity
import android.app.Application
import android.content.Intent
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.koin.core.context.GlobalContext
import ru.sylavan.app.domain.repository.ConfigRepository

/**
 * The app's start as its host runs it: the application from the manifest, the launcher activity
 * (or the activity a link given as -Dlink=<uri> resolves to), the backend stand-in behind
 * backend.url. Prints the texts on the screen and writes the window to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    @Test
    fun startShowsTheMainScreenWithDataFromTheBackend() {
        withBackend { backend ->
            // A returning user: the hypermarket chosen on an earlier run, the onboarding seen.
            backendCall(backend, "PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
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
            // until the bottom tabs and a text from the backend are shown.
            val backendData = File("stubs/backend/catalog.json").readText()
            // A device draws a frame after each change, and Compose lays out a changed lazy list in
            // that draw pass; Robolectric draws no frames, so the loop draws one each turn.
            val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            val deadline = System.currentTimeMillis() + 20_000
            while ((activity.findTabs() == null || activity.window.decorView.texts().none { it.length > 3 && backendData.contains(it) }) &&
                System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                activity.window.decorView.draw(frame)
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()

            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val texts = root.texts()
            println("Screen texts:\n" + texts.joinToString("\n"))
            File("target").mkdirs()
            File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            assertTrue("bottom tabs shown", activity.findTabs()?.isShown == true)
            assertTrue("texts from the backend shown", texts.any { it.length > 3 && backendData.contains(it) })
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
