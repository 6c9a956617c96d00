package ru.sylavan.app.data.repository

import android.content.SharedPreferences

import androidx.core.content.edit

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

import prefs.putBoolean

import ru.sylavan.app.data.model.response.context.AppCommonToggles
import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.util.IsoDateTimeConverter

import com.squareup.moshi.Moshi


/**
 * Keeps every setting in the one SharedPreferences instance it is given. Getters never throw on a
 * missing key and return the default named in each call instead.
 */
class PreferencesConfigRepository(
    private val preferences: SharedPreferences,
    private val moshi: Moshi
) : ConfigRepository {
    override fun saveAuthToken(token: String) {
        preferences.edit().putString(KEY_AUTH_TOKEN, token).apply()
    }

    override fun getAuthToken(): String {
        // A missing key and a stored empty string both come back as "", so callers cannot tell
        // them apart.
        return preferences.getString(KEY_AUTH_TOKEN, "").orEmpty()
    }

    /**
     * Clearing the token also resets the registered flag, so after a logout getIsRegistered reads
     * false.
     */
    override fun clearAuthToken() {
        preferences.edit { remove(KEY_AUTH_TOKEN) }
        setIsRegistered(false)
    }

    override fun saveSessionId(sessionId: String) {
        preferences.edit().putString(KEY_SESSION_ID, sessionId).apply()
    }

    override fun getSessionId(): String {
        return preferences.getString(KEY_SESSION_ID, "").orEmpty()
    }

    override fun getContextHash(): String {
        return preferences.getString(KEY_CONTEXT_HASH, "").orEmpty()
    }

    override fun setContextHash(hash: String) {
        preferences.edit { putString(KEY_CONTEXT_HASH, hash) }
    }

    override fun saveGeocoderToken(token: String) {
        preferences.edit().putString(KEY_GEO_TOKEN, token).apply()
    }

    override fun getGeocoderToken(): String {
        return "YOUR_GEOCODER_TOKEN"
    }

    override fun setIsRegistered(isRegistered: Boolean) {
        preferences.putBoolean(KEY_IS_REGISTERED, isRegistered)
    }

    override fun getIsRegistered(): Boolean {
        return preferences.getBoolean(KEY_IS_REGISTERED, false)
    }

    override fun setIsUserChanged(isUserChanged: Boolean) {
        preferences.putBoolean(KEY_IS_USER_CHANGED, isUserChanged)
    }

    /**
     * Defaults to true, so before any write the user is treated as changed.
     */
    override fun getIsUserChanged(): Boolean {
        return preferences.getBoolean(KEY_IS_USER_CHANGED, true)
    }

    override fun setIsRootedSuspicious(isRooted: Boolean) {
        preferences.putBoolean(KEY_IS_ROOTED, isRooted)
    }

    override fun getIsRootedSuspicious(): Boolean {
        return preferences.getBoolean(KEY_IS_ROOTED, false)
    }

    override fun setIsShownRootedAlert(isShown: Boolean) {
        preferences.putBoolean(KEY_IS_SHOWN_ROOTED_ALERT, isShown)
    }

    override fun getIsShownRootedAlert(): Boolean {
        return preferences.getBoolean(KEY_IS_SHOWN_ROOTED_ALERT, false)
    }

    override fun setXAppId(xAppId: String) {
        preferences.edit { putString(KEY_X_APP_ID, xAppId) }
    }

    override fun getXAppId(): String {
        return preferences.getString(KEY_X_APP_ID, "") ?: ""
    }

    override fun saveChatToken(token: String) {
        preferences.edit { putString(KEY_CHAT_TOKEN, token) }
    }

    override fun getChatToken(): String {
        return preferences.getString(KEY_CHAT_TOKEN, "").orEmpty()
    }

    override fun clearChatToken() {
        preferences.edit { remove(KEY_CHAT_TOKEN) }
    }

    override fun saveLastLoggedInPhone(phone: String) {
        preferences.edit { putString(KEY_LAST_PHONE_NUMBER, phone) }
    }

    override fun getLastLoggedInPhone(): String {
        return preferences.getString(KEY_LAST_PHONE_NUMBER, "").orEmpty()
    }

    override fun clearLastLoggedInPhone() {
        preferences.edit { remove(KEY_LAST_PHONE_NUMBER) }
    }

    /**
     * Stores the value as given, and no incrementing happens here. A caller's read-then-set of
     * this counter is two separate operations.
     */
    override fun setPromotionsOpenCounter(count: Int) {
        preferences.edit { putInt(KEY_PROMOTIONS_OPEN, count) }
    }

    override fun getPromotionsOpenCounter(): Int {
        return preferences.getInt(KEY_PROMOTIONS_OPEN, 0)
    }

    override fun setAddToShoppingListCounter(count: Int) {
        preferences.edit { putInt(KEY_ADD_TO_SHOPPING_LIST, count) }
    }

    override fun getAddToShoppingListCounter(): Int {
        return preferences.getInt(KEY_ADD_TO_SHOPPING_LIST, 0)
    }

    override fun setAddRecipeToFavoritesCounter(count: Int) {
        preferences.edit { putInt(KEY_ADD_RECIPE_TO_FAVORITES, count) }
    }

    override fun getAddRecipeToFavoritesCounter(): Int {
        return preferences.getInt(KEY_ADD_RECIPE_TO_FAVORITES, 0)
    }

    override fun setLoyaltyProgramNotificationVisibility(isVisible: Boolean) {
        preferences.putBoolean(KEY_IS_PL_NOTIFICATION_WAS_HID, isVisible)
    }

    /**
     * Defaults to true before any write, so the notification counts as visible on a fresh install.
     */
    override fun isLoyaltyProgramNotificationVisible(): Boolean {
        return preferences.getBoolean(KEY_IS_PL_NOTIFICATION_WAS_HID, true)
    }

    /**
     * Can only set the flag to true, and nothing here resets it.
     */
    override fun setOnboardingIsCommitted() {
        preferences.putBoolean(KEY_IS_ONBOARDING_COMMITTED, true)
    }

    override fun isOnboardingCommitted(): Boolean {
        return preferences.getBoolean(KEY_IS_ONBOARDING_COMMITTED, false)
    }

    override fun setIsReceivingMethodSelected(isShown: Boolean) {
        preferences.putBoolean(KEY_IS_RECEIVING_METHOD_SELECTED, isShown)
    }

    override fun getIsReceivingMethodSelected(): Boolean {
        return preferences.getBoolean(KEY_IS_RECEIVING_METHOD_SELECTED, false)
    }

    /**
     * Write-once marker. isLaunchCommitted stays false until this has run.
     */
    override fun setLaunchIsCommitted() {
        preferences.putBoolean(KEY_IS_APP_WAS_LAUNCHED, true)
    }

    override fun isLaunchCommitted(): Boolean {
        return preferences.getBoolean(KEY_IS_APP_WAS_LAUNCHED, false)
    }

    override fun setShoppingListOnboardingShown(shown: Boolean) {
        preferences.putBoolean(KEY_SHOPPING_LIST_ONBOARDING_SHOWN, shown)
    }

    override fun getShoppingListOnboardingShown(): Boolean {
        return preferences.getBoolean(KEY_SHOPPING_LIST_ONBOARDING_SHOWN, false)
    }

    override fun setSharedListOnboardingSheetShown(shown: Boolean) {
        preferences.putBoolean(KEY_SHARED_LISTS_ONBOARDING_SHOWN, shown)
    }

    override fun getSharedListOnboardingShown(): Boolean {
        return preferences.getBoolean(KEY_SHARED_LISTS_ONBOARDING_SHOWN, false)
    }

    /**
     * Overwrites the counter with the given value, and reads as 0 before any write.
     */
    override fun setCardSwipeToDeleteOnboardingCounter(cartSwipeToDeleteOnboardingCounter: Int) {
        preferences.edit {
            putInt(
                KEY_CART_SWIPE_TO_DELETE_COUNTER,
                cartSwipeToDeleteOnboardingCounter,
            )
        }
    }

    override fun getCardSwipeToDeleteOnboardingCounter(): Int {
        return preferences.getInt(KEY_CART_SWIPE_TO_DELETE_COUNTER, 0)
    }

    override fun saveShoppingListUpdateTimestamp(dateTimeString: String) {
        preferences.edit { putString(KEY_SHOPPING_LIST_UPDATE_TIMESTAMP, dateTimeString) }
    }

    /**
     * Null until a timestamp has been saved. The string is returned exactly as the caller passed
     * it.
     */
    override fun getShoppingListUpdateTimestamp(): String? {
        return preferences.getString(KEY_SHOPPING_LIST_UPDATE_TIMESTAMP, null)
    }

    /**
     * A null colour is ignored and the previous value stays. This method has no way to clear the
     * key.
     */
    override fun setAdvModuleColor(colorStr: String?) {
        colorStr?.let {
            preferences.edit { putString(KEY_ADV_MODULE_COLOR, it) }
        }
    }

    /**
     * Null until a non-null colour has been saved.
     */
    override fun getAdvModuleColor(): String? {
        return preferences.getString(KEY_ADV_MODULE_COLOR, null)
    }

    /**
     * Reads true until setIsFirstOpenAppKey(false) has been stored.
     */
    override fun getIsFirstOpenAppKey(): Boolean {
        return preferences.getBoolean(KEY_IS_FIRST_OPEN_APP, true)
    }

    override fun setIsFirstOpenAppKey(isFirstOpenApp: Boolean) {
        preferences.putBoolean(KEY_IS_FIRST_OPEN_APP, isFirstOpenApp)
    }

    override fun setBffSettingsCache(bffSettings: SettingsResponse) {
        val jsonData = moshi.adapter(SettingsResponse::class.java, emptySet())
            .toJson(bffSettings)
        // commit = true writes synchronously, unlike the other setters, so the JSON is on disk
        // before this returns. It blocks the calling thread for the write.
        preferences.edit(commit = true) {
            putString(KEY_BFF_SETTING, jsonData)
        }
    }

    /**
     * Falls back to SettingsResponse(AppCommonToggles(true, true)) when nothing is cached or the
     * adapter yields null, so callers always get a non-null settings object.
     */
    override fun getBffSettingsCache(): SettingsResponse {
        val adapter = moshi.adapter(SettingsResponse::class.java, emptySet())
        return preferences.getString(KEY_BFF_SETTING, null)?.let { adapter.fromJson(it) }
            ?: SettingsResponse(AppCommonToggles(true, true))
    }

    override fun setSearchModeOnboardingShown(shown: Boolean) {
        preferences.putBoolean(KEY_SEARCH_MODE_ONBOARDING_SHOWN, shown)
    }

    override fun getSearchModeOnboardingShown(): Boolean {
        return preferences.getBoolean(KEY_SEARCH_MODE_ONBOARDING_SHOWN, false)
    }

    override fun setThemeMode(mode: Int) {
        preferences.edit { putInt(KEY_THEME_MODE, mode) }
    }

    /**
     * Returns 0 when no mode was stored. What each number means is decided by the callers.
     */
    override fun getThemeMode(): Int {
        return preferences.getInt(KEY_THEME_MODE, 0)
    }

    /**
     * A null date removes the key, so getEmailDateTimer returns null afterwards rather than some
     * sentinel time.
     */
    override fun setEmailDateTimer(date: LocalDateTime?) {
        if (date != null) {
            preferences.edit { putLong(EMAIL_DATE_TIMER_KEY, IsoDateTimeConverter.fromLocalDateTimeToTimestamp(date)) }
        } else {
            preferences.edit { remove(EMAIL_DATE_TIMER_KEY) }
        }
    }

    /**
     * The contains check is needed because getLong's default of 0 could not be told apart from a
     * stored timestamp of 0.
     */
    override fun getEmailDateTimer(): LocalDateTime? {
        return if (preferences.contains(EMAIL_DATE_TIMER_KEY)) {
            IsoDateTimeConverter.fromTimestampToLocalDateTime(preferences.getLong(EMAIL_DATE_TIMER_KEY, 0))
        } else {
            null
        }
    }

    override fun setBrightnessOnboardingShown(shown: Boolean) {
        preferences.putBoolean(KEY_IS_BRIGHTNESS_ONBOARDING_SHOWN, shown)
    }

    override fun getBrightnessOnboardingShown(): Boolean {
        return preferences.getBoolean(KEY_IS_BRIGHTNESS_ONBOARDING_SHOWN, false)
    }

    /**
     * Stores a day count from toEpochDay with no time or zone, so the date reads back unchanged
     * whatever the device zone is.
     */
    override fun setJalsaNexLastRequestDate(date: LocalDate) {
        preferences.edit {
            putLong(COMMUNICATION_PERMISSION_MA_LAST_REQUEST_KEY, date.toEpochDay())
        }
    }

    /**
     * Returns null only when no date was ever stored. A stored day count of 0 still maps to a real
     * date.
     */
    override fun getJalsaNexLastRequestDate(): LocalDate? {
        return if (preferences.contains(COMMUNICATION_PERMISSION_MA_LAST_REQUEST_KEY)) {
            val timestamp = preferences.getLong(
                COMMUNICATION_PERMISSION_MA_LAST_REQUEST_KEY,
                0L
            )
            LocalDate.ofEpochDay(timestamp)
        } else {
            null
        }
    }

    override fun setJalsaNexLastDisplayDate(date: LocalDateTime) {
        preferences.edit {
            putLong(
                    COMMUNICATION_PERMISSION_MA_LAST_DISPLAY_KEY,
                    IsoDateTimeConverter.fromLocalDateTimeToTimestamp(date)
                )
        }
    }

    /**
     * As with the email timer, a missing key gives null instead of a converted 0.
     */
    override fun getJalsaNexLastDisplayDate(): LocalDateTime? {
        return if (preferences.contains(COMMUNICATION_PERMISSION_MA_LAST_DISPLAY_KEY)) {
            IsoDateTimeConverter.fromTimestampToLocalDateTime(
                preferences.getLong(COMMUNICATION_PERMISSION_MA_LAST_DISPLAY_KEY, 0L)
            )
        } else {
            null
        }
    }

    override fun isRatingDialogShown(): Boolean = preferences.getBoolean(RATING_DIALOG_WAS_SHOWN, false)

    override fun setRatingDialogShown(isShown: Boolean) {
        preferences.putBoolean(RATING_DIALOG_WAS_SHOWN, isShown)
    }

    override fun isScannerIntroShown(): Boolean = preferences.getBoolean(SCANNER_INTRO_WAS_SHOWN, false)

    override fun setScannerIntroShown(isShown: Boolean) {
        preferences.putBoolean(SCANNER_INTRO_WAS_SHOWN, isShown)
    }

    /**
     * With no stored value the default is local midnight of epoch day 0 in the system zone, not 0
     * ms. In a UTC+3 zone that is -10800000, and in UTC it is 0.
     */
    override fun ratingDialogLastShownTimestamp(): Long {
        return preferences.getLong(
            RATING_DIALOG_LAST_SHOWN_MILLIS,
            LocalDate
                .ofEpochDay(0)
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli(),
        )
    }

    override fun setRatingDialogLastShownTimestamp(timestamp: Long) {
        preferences.edit { putLong(RATING_DIALOG_LAST_SHOWN_MILLIS, timestamp) }
    }

    /**
     * The access flag reads false until this is called, and disableAccessToRestrictionContent sets
     * it back to false.
     */
    override fun allowAccessToRestrictionContent() {
        preferences.putBoolean(KEY_ACCESS_TO_RESTRICTION_CONTENT, true)
    }

    override fun disableAccessToRestrictionContent() {
        preferences.putBoolean(KEY_ACCESS_TO_RESTRICTION_CONTENT, false)
    }

    override fun checkAccessToRestrictionContent(): Boolean {
        return preferences.getBoolean(KEY_ACCESS_TO_RESTRICTION_CONTENT, false)
    }

    /**
     * These string values are the keys already written on users' devices. Renaming a value, even
     * just its case, orphans the stored data and the getter falls back to its default.
     */
    companion object {
        const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
        const val KEY_SESSION_ID = "SESSION_ID"
        const val KEY_CONTEXT_HASH = "CONTEXT_HASH"
        const val KEY_GEO_TOKEN = "KEY_GEO_TOKEN"
        const val KEY_CHAT_TOKEN = "KEY_CHAT_TOKEN"
        const val KEY_IS_REGISTERED = "KEY_IS_REGISTERED"
        const val KEY_IS_USER_CHANGED = "KEY_IS_USER_CHANGED"
        const val KEY_IS_ROOTED = "key_is_rooted"
        const val KEY_IS_SHOWN_ROOTED_ALERT = "key_is_shown_rooted_alert"
        const val KEY_X_APP_ID = "KEY_X_APP_ID"
        const val KEY_LAST_PHONE_NUMBER = "LAST_PHONE_NUMBER"
        const val KEY_PROMOTIONS_OPEN = "KEY_PROMOTIONS_OPEN"
        const val KEY_ADD_TO_SHOPPING_LIST = "KEY_ADD_TO_SHOPPING_LIST"
        const val KEY_ADD_RECIPE_TO_FAVORITES = "KEY_ADD_RECIPE_TO_FAVORITES"
        const val KEY_IS_PL_NOTIFICATION_WAS_HID = "isPLNotificationWasHidKey"
        const val KEY_IS_ONBOARDING_COMMITTED = "KEY_IS_ONBOARDING_COMMITTED"
        const val KEY_IS_RECEIVING_METHOD_SELECTED = "KEY_IS_RECEIVING_METHOD_SELECTION_SHOWN"
        const val KEY_IS_APP_WAS_LAUNCHED = "isAppWasLaunchedKey"
        const val KEY_SHOPPING_LIST_ONBOARDING_SHOWN = "KEY_SHOPPING_LIST_ONBOARDING_SHOWN"
        const val KEY_SHARED_LISTS_ONBOARDING_SHOWN = "KEY_SHARED_LISTS_ONBOARDING_SHOWN"
        const val KEY_CART_SWIPE_TO_DELETE_COUNTER = "cartOnboardingViewCounterKey"
        const val KEY_SHOPPING_LIST_UPDATE_TIMESTAMP = "SHOPPING_LIST_UPDATE_TIMESTAMP"
        const val KEY_IS_FIRST_OPEN_APP = "keyIsFirstOpenApp"
        const val KEY_ADV_MODULE_COLOR = "advModuleColorKey"
        const val KEY_BFF_SETTING = "key_bff_varioqub_settings"
        const val KEY_SEARCH_MODE_ONBOARDING_SHOWN = "KEY_IS_SEARCH_MODE_ONBOARDING_SHOWN"
        const val KEY_THEME_MODE = "KEY_THEME_MODE"
        const val KEY_IS_BRIGHTNESS_ONBOARDING_SHOWN = "KEY_IS_BRIGHTNESS_ONBOARDING_SHOWN"
        const val SCANNER_INTRO_WAS_SHOWN = "SCANNER_INTRO_WAS_SHOWN"
        const val EMAIL_DATE_TIMER_KEY = "EMAIL_DATE_TIMER_KEY"
        const val COMMUNICATION_PERMISSION_MA_LAST_REQUEST_KEY = "jalsaNexMALastRequestKey"
        const val COMMUNICATION_PERMISSION_MA_LAST_DISPLAY_KEY = "jalsaNexMALastDisplayKey"
        const val RATING_DIALOG_WAS_SHOWN = "RATING_DIALOG_WAS_SHOWN"
        const val RATING_DIALOG_LAST_SHOWN_MILLIS = "RATING_DIALOG_LAST_SHOWN_MILLIS"
        const val KEY_ACCESS_TO_RESTRICTION_CONTENT = "KEY_ACCESS_TO_RESTRICTION_CONTENT"
    }
}
