/*
 * Exposes ConfigRepository flags for onboarding, theme mode and scanner intro as properties. Reads
 * and writes go straight to the repository, except firstLaunch, which is captured once when the
 * interactor is created.
 */
package ru.sylavan.app.domain.config

import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.util.CrashReporter

class ConfigInteractor(private val configRepository: ConfigRepository) {

  companion object {
    const val THEME_DEFAULT = 0
    const val THEME_DAY = 1
    const val THEME_NIGHT = 2
  }

  /**
   * Captured at construction, so setLaunchIsCommitted does not change it for this instance. If the
   * repository throws, the error is logged and the launch counts as not first, which keeps
   * onboarding unavailable.
   */
  private val firstLaunch: Boolean =
    try {
      !configRepository.isLaunchCommitted()
    } catch (e: Exception) {
      CrashReporter.logException(e)
      false
    }

  var brightnessOnboardingShown
    get() = configRepository.getBrightnessOnboardingShown()
    set(value) {
      configRepository.setBrightnessOnboardingShown(value)
    }

  var searchModeOnboardingShown
    get() = configRepository.getSearchModeOnboardingShown()
    set(value) {
      configRepository.setSearchModeOnboardingShown(value)
    }

  var shoppingListOnboradingShown
    get() = configRepository.getShoppingListOnboardingShown()
    set(value) {
      configRepository.setShoppingListOnboardingShown(value)
    }

  var themeMode
    get() = configRepository.getThemeMode()
    set(value) {
      configRepository.setThemeMode(value)
    }

  /**
   * Needs both a first launch and onboarding not yet committed.
   */
  val isOnboardingAvailable
    get(): Boolean {
      return firstLaunch && !configRepository.isOnboardingCommitted()
    }

  val isScannerIntroShown get() = configRepository.isScannerIntroShown()

  fun commitOnboarding() {
    configRepository.setOnboardingIsCommitted()
  }

  fun setLaunchIsCommitted() {
    configRepository.setLaunchIsCommitted()
  }

  fun setScannerIntroShown() {
    configRepository.setScannerIntroShown(true)
  }
}
