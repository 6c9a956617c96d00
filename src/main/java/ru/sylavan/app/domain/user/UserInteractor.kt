/*
 * Routes user-profile work to the remote Api, the local DatabaseRepository and the
 * ConfigRepository. Profile, limit and email calls go to the API, while the stored user and some
 * flags and dates live locally. The JalsaNex request is rate-limited by dates kept in config and
 * is serialized by a mutex. Locally saved favorite recipe ids are uploaded once through
 * initProfile and then removed locally.
 */
package ru.sylavan.app.domain.user

import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.sylavan.app.data.model.response.Locked
import ru.sylavan.app.data.model.response.NewProfile
import ru.sylavan.app.data.model.response.jalsanex.JalsaNexResponse
import ru.sylavan.app.domain.model.InitProfileRequest
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.UpdateUserResponse
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.model.UserUpdateRequest
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.IsoDateTimeConverter

class UserInteractor(
    private val api: Api,
    private val dbRepository: DatabaseRepository,
    private val configRepository: ConfigRepository,
    private val recipesInteractor: RecipesInteractor,
    private val currentDateProvider: CurrentDateProvider,
) {

    suspend fun getLocalUser() = dbRepository.getUser()

    suspend fun fetchNewUser(): NewProfile = api.fetchNewUser()

    suspend fun fetchNewUserWithReplacements(): NewProfile = api.fetchNewUserWithReplacements()

    fun getLocalUserLiveData() = dbRepository.getUserLiveData()

    suspend fun clearUser() {
        dbRepository.deleteAllUsers()
    }

    /**
     * If the stored user equals the given one, nothing is written. Otherwise all stored users are
     * deleted before persisting, so the new user is never saved next to an earlier one.
     */
    suspend fun createLocalUser(user: User) {
        val localUser = getLocalUser()
        if (localUser == user) {
            return
        }
        clearUser()
        dbRepository.persistUser(user)
    }

    suspend fun updateUser(user: UserUpdateRequest): UpdateUserResponse =
        api.updateUser(user)

    /**
     * A null or empty token falls back to the single-argument overload. In the other branch the
     * token is non-null, so the empty-string default only satisfies the type.
     */
    suspend fun updateUser(
        token: String? = null,
        user: UserUpdateRequest,
    ): UpdateUserResponse =
        if (token.isNullOrEmpty()) updateUser(user) else api.updateUser(user, token ?: "")

    suspend fun getProfileLimits(): Limits = api.getLimits()

    suspend fun resendConfirmEmail(): Locked = api.resendConfirmEmail()

    fun setEmailDateTimer(date: LocalDateTime?) {
        configRepository.setEmailDateTimer(date)
    }

    /**
     * The value is kept in config rather than in memory. The setter uses !!, so assigning null
     * would throw, and only non-null dates are assigned below.
     */
    private var jalsaNexLastRequestDate: LocalDate?
        get() = configRepository.getJalsaNexLastRequestDate()
        set(value) {
            configRepository.setJalsaNexLastRequestDate(value!!)
        }

    private var jalsaNexLastDisplayDate: LocalDateTime?
        get() = configRepository.getJalsaNexLastDisplayDate()
        set(value) {
            configRepository.setJalsaNexLastDisplayDate(value!!)
        }


    /**
     * Serializes concurrent getJalsaNex calls, so two callers on the same day cannot both pass the
     * date check and send two requests.
     */
    private val jalsaNexMutex = Mutex()
    suspend fun getJalsaNex(): JalsaNexResponse? {
        var communicationResponse: JalsaNexResponse? = null
        withContext(Dispatchers.IO) {
            jalsaNexMutex.withLock {
                // Requested at most once per day
                if (jalsaNexLastRequestDate == null
                    || currentDateProvider.localDate()
                        .isAfter(jalsaNexLastRequestDate)
                ) {
                    // Null when nothing has been displayed yet. Otherwise the last display time is
                    // sent as a zoned ISO string.
                    val lastDisplayedText = jalsaNexLastDisplayDate?.let {
                        IsoDateTimeConverter.fromLocalDateTimeToZonedString(it)
                    }
                    try {
                        communicationResponse = api.getJalsaNex(lastDisplayedText)
                        // The date is stored only after a successful call, so a failed request can
                        // be retried on a later call the same day.
                        jalsaNexLastRequestDate = currentDateProvider.localDate()
                        // Leaves the withContext block and releases the lock.
                        return@withContext
                    } catch (e: Exception) {
                        // A failed request yields no response
                    }
                }
            }
        }
        // Null when a request was already made today or the call failed. Example: last request
        // yesterday, so the first call today fetches and later calls today return null.
        return communicationResponse
    }

    fun setJalsaNexLastDisplayDate() {
        // Uses the device clock; the next getJalsaNex request sends this time.
        jalsaNexLastDisplayDate = LocalDateTime.now()
    }

    fun isReceivingMethodSelected() = configRepository.getIsReceivingMethodSelected()

    fun setReceivingMethodSelected(isShown: Boolean = true) {
        configRepository.setIsReceivingMethodSelected(isShown)
    }

    /**
     * An empty list sends nothing. Ids are deleted locally only after initProfile returns, so on
     * any failure they remain and the exception is logged.
     */
    suspend fun tryInitProfileWithRecipes() {
        try {
            val localFavorites = recipesInteractor.getFavoriteRecipesIds()
            if (localFavorites.isEmpty()) return
            val favorites = InitProfileRequest(localFavorites)
            api.initProfile(favorites)
            recipesInteractor.deleteAllFavoriteIds()
        } catch (exception: Throwable) {
            CrashReporter.logException(exception)
        }
    }

    suspend fun fetchChildren() = api.fetchChildren()
}
