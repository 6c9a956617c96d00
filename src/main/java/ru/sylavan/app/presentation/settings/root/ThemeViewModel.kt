/*
 * Holds the theme mode for the settings screens. appThemeMode reads and writes straight through
 * ConfigInteractor, while selectedMode is LiveData seeded once from it at construction.
 * onModeChanged logs the choice to analytics and then pushes the mode to selectedMode. It does not
 * write appThemeMode, so a caller must store the mode separately.
 */
package ru.sylavan.app.presentation.settings.root

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.model.ThemeMode
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class ThemeViewModel(
    private val configInteractor: ConfigInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    var appThemeMode: Int
        get() = configInteractor.themeMode
        set(value) {
            configInteractor.themeMode = value
        }

    val selectedMode = MutableLiveData<Int>(appThemeMode)

    fun onModeChanged(mode: Int) {
        // Only the two explicit night flags get a named theme; any other value is logged as the
        // system theme.
        val themeName: String = when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                ThemeMode.LIGHT.themeName
            }

            AppCompatDelegate.MODE_NIGHT_YES -> {
                ThemeMode.DARK.themeName
            }

            else -> {
                ThemeMode.SYSTEM.themeName
            }
        }
        analyticsInteractor.track(
            "More_Theme_Choose",
            mapOf(
                "screen" to EcomScreen.MORE.screenName,
                "theme" to themeName
            )
        )
        selectedMode.value = mode
    }
}
