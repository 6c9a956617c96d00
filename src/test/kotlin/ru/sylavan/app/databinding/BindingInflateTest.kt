package ru.sylavan.app.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.sylavan.app.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    @Test fun bindingInflatesItsLayoutAndFindsItsViews() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val binding = LiTitleWithSwitchBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root.findViewById<SwitchCompat>(R.id.itemSwitch) is SwitchCompat)
    }
}
