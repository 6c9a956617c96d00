/*
 * Turns the rating dialog's outcomes into RatingInteractor state changes and analytics events. A
 * completed rating marks the dialog as shown. A skip stores the current time as the last-shown
 * timestamp and clears the counter for the given trigger. Each track method sends one named event,
 * with the stars or the trigger label as string parameters.
 */
package ru.sylavan.app.presentation.base.dialog.rating

import java.time.ZoneId
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.rating.RatingInteractor
import ru.sylavan.app.util.CurrentDateProvider

class RatingViewModel(
    private val ratingInteractor: RatingInteractor,
    private val currentDate: CurrentDateProvider,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    fun onRateComplete() {
        ratingInteractor.setRatingDialogShown(true)
    }

    /**
     * The provider's local date-time is read in the system default zone and turned into epoch
     * milliseconds; for example, 12:00 local time at UTC+3 is stored as the instant of 09:00 UTC.
     */
    fun onRateSkip(trigger: RatingInteractor.RatingTrigger) {
        ratingInteractor.setRatingLastShownTimestamp(
            currentDate.localDateTime()
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
        )
        ratingInteractor.clearCounter(trigger)
    }

    fun trackRatingOpen(trigger: RatingInteractor.RatingTrigger) {
        analyticsInteractor.track(
            eventName = "Rating_Open",
            params = mapOf(
                "action" to trigger.label
            )
        )
    }

    fun trackRatingLater() {
        analyticsInteractor.track(eventName = "Rating_Later")
    }

    fun trackRedirectToStore(stars: Int) {
        analyticsInteractor.track(
            eventName = "Rating_Store",
            params = mapOf(
                "stars" to stars.toString()
            )
        )
    }

    fun trackFeedbackOpen() {
        analyticsInteractor.track(
            eventName = "Feedback_Open",
            params = mapOf(
                "from" to "Rating"
            )
        )
    }

    fun trackFeedback(stars: Int) {
        analyticsInteractor.track(
            eventName = "Rating_Feedback",
            params = mapOf(
                "stars" to stars.toString()
            )
        )
    }

}
