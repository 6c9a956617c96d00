/*
 * Declares a store of app-wide persistent settings that are read and written one value at a time.
 * These include first-launch and registration flags, onboarding and dialog flags, tokens and ids,
 * counters, and dates or timestamps. Most values come as get/set pairs with no required order
 * between calls. Some flags have only a no-argument setter, and the auth token, chat token and
 * last phone have clear methods.
 */
package ru.sylavan.app.domain.repository

import java.time.LocalDate
import java.time.LocalDateTime
import ru.sylavan.app.data.model.response.context.SettingsResponse

interface ConfigRepository {

    /**
     * Each flag below has a getter for its value and a setter that writes it, and the pairs are
     * independent of each other.
     */
    fun getIsFirstOpenAppKey(): Boolean
    fun setIsFirstOpenAppKey(isFirstOpenApp: Boolean)
    fun getIsRegistered(): Boolean
    fun setIsRegistered(isRegistered: Boolean)
    fun getIsUserChanged(): Boolean
    fun setIsUserChanged(isUserChanged: Boolean)
    fun getIsReceivingMethodSelected(): Boolean
    fun setIsReceivingMethodSelected(isShown: Boolean)
    /**
     * The hash of the context; empty when no hash is stored.
     */
    fun getContextHash(): String
    fun setContextHash(hash: String)
    fun isScannerIntroShown(): Boolean
    fun setScannerIntroShown(isShown: Boolean)
    /**
     * The cached settings response; default settings when nothing is cached.
     */
    fun getBffSettingsCache(): SettingsResponse
    fun setBffSettingsCache(bffSettings: SettingsResponse)

    fun getAdvModuleColor(): String?
    fun setAdvModuleColor(colorStr: String?)

    /**
     * Token getters return a non-null String, unlike getLastLoggedInPhone, which is nullable.
     */
    fun saveAuthToken(token: String)
    fun getAuthToken(): String

    fun saveChatToken(token: String)
    fun getChatToken(): String

    /**
     * Empty when no id is stored, like the auth and chat tokens.
     */
    fun getXAppId(): String
    fun setXAppId(xAppId: String)

    fun getGeocoderToken(): String
    fun saveGeocoderToken(token: String)

    fun saveSessionId(sessionId: String)
    fun getSessionId(): String

    /**
     * Onboarding and launch have only a no-argument setter, so this interface can mark them
     * committed but never uncommit them.
     */
    fun setOnboardingIsCommitted()
    fun isOnboardingCommitted(): Boolean

    fun setLaunchIsCommitted()
    fun isLaunchCommitted(): Boolean

    fun isLoyaltyProgramNotificationVisible(): Boolean
    fun setLoyaltyProgramNotificationVisibility(isVisible: Boolean)

    fun saveLastLoggedInPhone(phone: String)

    fun getLastLoggedInPhone(): String?

    fun clearLastLoggedInPhone()

    /**
     * There is no increment method, so changing a counter means reading it through the getter and
     * writing the new value through the setter.
     */
    fun getPromotionsOpenCounter(): Int
    fun setPromotionsOpenCounter(count: Int)

    fun clearChatToken()

    fun getCardSwipeToDeleteOnboardingCounter(): Int
    fun setCardSwipeToDeleteOnboardingCounter(cartDeleteOnboardingCounter: Int)

    fun getSearchModeOnboardingShown(): Boolean
    fun setSearchModeOnboardingShown(shown: Boolean)
    fun getBrightnessOnboardingShown(): Boolean
    fun setBrightnessOnboardingShown(shown: Boolean)

    fun ratingDialogLastShownTimestamp(): Long
    fun setRatingDialogLastShownTimestamp(timestamp: Long)

    fun isRatingDialogShown(): Boolean
    fun setRatingDialogShown(isShown: Boolean)

    fun setIsRootedSuspicious(isRooted: Boolean)
    fun getIsRootedSuspicious(): Boolean

    fun setIsShownRootedAlert(isShown: Boolean)
    fun getIsShownRootedAlert(): Boolean

    /**
     * The setter accepts null as well as a date, matching the nullable getter.
     */
    fun setEmailDateTimer(date: LocalDateTime?)
    fun getEmailDateTimer(): LocalDateTime?

    fun setThemeMode(mode: Int)
    fun getThemeMode(): Int

    fun setShoppingListOnboardingShown(shown: Boolean)
    fun getShoppingListOnboardingShown(): Boolean

    fun setAddToShoppingListCounter(count: Int)
    fun getAddToShoppingListCounter(): Int

    fun setAddRecipeToFavoritesCounter(count: Int)
    fun getAddRecipeToFavoritesCounter(): Int

    /**
     * The restriction-content flag is read by checkAccessToRestrictionContent and changed only
     * through the two no-argument methods below.
     */
    fun checkAccessToRestrictionContent(): Boolean
    fun allowAccessToRestrictionContent()
    fun disableAccessToRestrictionContent()

    /**
     * The request date is a LocalDate, while the display date below also keeps the time of day.
     * Both setters take non-null values, so this interface has no way to clear them.
     */
    fun setJalsaNexLastRequestDate(date: LocalDate)
    fun getJalsaNexLastRequestDate(): LocalDate?

    fun setJalsaNexLastDisplayDate(date: LocalDateTime)
    fun getJalsaNexLastDisplayDate(): LocalDateTime?

    fun saveShoppingListUpdateTimestamp(dateTimeString: String)
    fun getShoppingListUpdateTimestamp(): String?

    fun setSharedListOnboardingSheetShown(shown: Boolean)
    fun getSharedListOnboardingShown(): Boolean

    fun clearAuthToken()
}
