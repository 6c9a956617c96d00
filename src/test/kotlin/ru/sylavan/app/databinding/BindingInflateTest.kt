package ru.sylavan.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.sylavan.app.R
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    // Every binding class compiled into the package, inflated through its own inflate(): bind()
    // throws when a view it requires is missing, and its casts throw when one is of another type.
    @Test fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        // Hosted in a FragmentActivity, whose inflater builds FragmentContainerViews (ac_app, fr_feedback_flow);
        // the fragments they name get a plain Fragment: this test checks views, not screens.
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        val activity = host.setup().get()
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val dirs = javaClass.classLoader!!.getResources("ru/sylavan/app/databinding").toList().map { File(it.toURI()) }
        val names = dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        assertTrue(names.isNotEmpty())
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("ru.sylavan.app.databinding.$name")
            val parent = FrameLayout(context)
            try {
                // <merge> layouts have only inflate(inflater, parent), which attaches to the parent.
                cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
    }
}
