/*
 * Lets the user pick a start and end date within the last twelve months, by tapping days in a
 * calendar or by typing into two text fields, and passes the result to a callback kept in the
 * companion object. The selection lives in the startDate and endDate LiveData. DayBinder reads
 * them to draw each day, setDateRange writes them and refreshes the calendar and the fields, and
 * updateDateTexts fills a missing side from the other. setPeriodCallback supplies the initial
 * range and the receiver of the applied range; without it the picker opens empty and apply only
 * closes the screen.
 */
package ru.sylavan.app.presentation.calendarpicker

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import app.ui.clicks.CalendarCornerSetup
import app.ui.clicks.CalendarLambdaHandler
import app.ui.clicks.DateChangeHandler
import app.ui.clicks.DayClickListener
import app.ui.clicks.EndInputFocusListener
import app.ui.clicks.ScrollToCurrentMonthRunnable
import app.ui.clicks.StartInputFocusListener
import org.koin.android.ext.android.inject
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrCalendarDatePickerBinding
import ru.sylavan.app.databinding.LiDayItemBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Validator
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.widget.DateInputWatcher
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.syvidor.model.DateRange
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.LocalInputWatcher

class CalendarDatePickerFragment :
        BaseFragment<FrCalendarDatePickerBinding>() {

    /**
     * Companion state is shared by every instance of the picker, so the most recent
     * setPeriodCallback call wins until onDestroy clears the callback.
     */
    companion object {
        const val MEDIUM_TEXT_SIZE = 16F
        const val CALENDAR_PERIOD_MONTHS = 12L
        const val WEEK_DAYS_COUNT = 7
        var submitPeriodCallback: ((DateRange) -> Unit)? = null
        var oldDateRange: DateRange? = null

        /**
         * Stores the range that the next onViewCreated preselects and the function that
         * submitRange calls with the applied range.
         */
        fun setPeriodCallback(dateRange: DateRange?, submitPeriodCallback: (DateRange) -> Unit) {
            oldDateRange = dateRange
            this.submitPeriodCallback = submitPeriodCallback
        }
    }

    /**
     * Drawables for days inside the range, read by DayBinder through getMiddleBackground; a null
     * value leaves such a day with no background.
     */
    var rangeBackground: Drawable? = null
    var rangeStartBackground: Drawable? = null
    var rangeEndBackground: Drawable? = null

    private val currentDateProvider: CurrentDateProvider by inject()
    val validationInteractor: ValidationInteractor by inject()

    /**
     * Today is fixed when the fragment is constructed; isDayEnabled and DayBinder compare against
     * this value.
     */
    internal val today: LocalDate = currentDateProvider.localDate()
    internal val startDate = MutableLiveData<LocalDate?>()
    internal val endDate = MutableLiveData<LocalDate?>()

    /**
     * Lazy because requireContext() throws until the fragment is attached; the cast throws if the
     * resource is not a GradientDrawable.
     */
    internal val startBackground by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_date_continuous_selected_start
        ) as GradientDrawable
    }
    internal val endBackground by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_date_continuous_selected_end
        ) as GradientDrawable
    }

    /**
     * Both bounds are midnight in the system time zone. minEpochMillis is the first day of the
     * month one year before today, so with today on the 20th the lower bound is the 1st of the
     * same month a year earlier.
     */
    val todayEpochMillis = currentDateProvider.localDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val minEpochMillis = currentDateProvider.localDate().minusYears(1).withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Built during construction, when endDate has no value yet, so the upper bound is
     * todayEpochMillis and the start field accepts dates from minEpochMillis to today.
     */
    var startValidator: Validator<String> = validationInteractor.createIsValidDateRange(
        minEpochMillis,
        endDate.value?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: todayEpochMillis,
        R.string.period_date_contains_error
    )

    /**
     * startDate is also empty at this point, so the end field's range begins at minEpochMillis and
     * not at the chosen start.
     */
    var endValidator: Validator<String> = validationInteractor.createIsValidDateRange(
        startDate.value?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: minEpochMillis,
        todayEpochMillis,
        R.string.period_date_contains_error
    )

    /**
     * Each watcher keeps the validator object it was given here; assigning a new startValidator or
     * endValidator later does not reach these watchers.
     */
    val startWatcher = LocalInputWatcher().addCriteria(startValidator)
    val endWatcher = LocalInputWatcher().addCriteria(endValidator)

    override val screenId: EcomScreen = EcomScreen.ORDERS_DATA_PICKER
    override fun obtainViewModel(): BaseViewModel = BaseViewModel()
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A back press pops this destination from the navigation stack.
        addOnBackPressedCallback {
            findNavController().popBackStack()
        }

        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        var daysOfWeek = java.time.DayOfWeek.values()

        // Rotate the week so that it starts with the locale's first day
        if (firstDayOfWeek != java.time.DayOfWeek.MONDAY) {
            // DayOfWeek.values() runs from Monday to Sunday. For a Sunday-first locale the ordinal
            // is 6, giving [SUNDAY] + [MONDAY..SATURDAY].
            val firstDayIndex = firstDayOfWeek.ordinal
            daysOfWeek = daysOfWeek.sliceArray(firstDayIndex..daysOfWeek.lastIndex) +
                    daysOfWeek.sliceArray(0 until firstDayIndex)
        }

        // Each legend child is indexed into daysOfWeek, so the legend may hold at most seven
        // TextView children; the names are short Russian forms whatever the device locale.
        binding.dayLegend.legendLayout.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale("ru", "RU")).capitalize()
        }

        with(binding.calendarView) {
            // The corner setup is posted, so it runs after onViewCreated returns and after setup
            // below has been called.
            post(CalendarCornerSetup(this, this@CalendarDatePickerFragment))
            dayBinder = DayBinder(
                this@CalendarDatePickerFragment,
                this@CalendarDatePickerFragment.resources.getDimension(R.dimen.text_size_medium)
            )
            monthHeaderBinder = MonthHeaderBinder(
                this@CalendarDatePickerFragment,
                resources.getDimension(R.dimen.text_size_medium)
            )

            // The calendar spans thirteen months, from twelve months before the current month
            // through the current month. firstDayOfWeek is the first day of the rotated week, so
            // the grid matches the legend.
            val currentMonth = YearMonth.now()
            val startMonth = currentMonth.minusMonths(CALENDAR_PERIOD_MONTHS)
            val endMonth = currentMonth
            val firstDayOfWeek = daysOfWeek.first()
            setup(startMonth, endMonth, firstDayOfWeek)

            post(ScrollToCurrentMonthRunnable(this, currentMonth))
        }

        // Restores the range passed to setPeriodCallback; with no range, both dates start as null.
        setDateRange(oldDateRange?.startDate, oldDateRange?.endDate)

        // Applies whatever the LiveData currently hold, including null sides.
        binding.applyButton.setOnClickListener {
            submitRange(
                DateRange(startDate.value, endDate.value)
            )
        }

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.clearButton.setOnClickListener {
            setDateRange(null, null)
        }

        binding.separator.visibility = if (AppDelegate.isDarkThemeEnabled(binding.separator.context)) View.GONE else View.VISIBLE
        updateDateTexts()
        // The watchers' validators check typed text; the watchers are attached to the input
        // layouts in onResume and detached in onPause.
        binding.startEditText.addTextChangedListener(
            DateInputWatcher(binding.startEditText, startWatcher)
        )
        binding.endEditText.addTextChangedListener(
            DateInputWatcher(binding.endEditText, endWatcher)
        )

        binding.startEditText.onFocusChangeListener =
            StartInputFocusListener(this@CalendarDatePickerFragment, binding)

        binding.endEditText.onFocusChangeListener =
            EndInputFocusListener(this@CalendarDatePickerFragment, binding)

        // The observers are tied to the view lifecycle, so they stop receiving changes once the
        // view is destroyed.
        endDate.observe(viewLifecycleOwner, DateChangeHandler(this)::invoke)
        startDate.observe(viewLifecycleOwner, CalendarLambdaHandler(this)::invoke)
    }

    /**
     * Turns a single chosen date into a one-day range: with start set and end null, end takes
     * start's value and text, and the reverse for an empty start. With both null, both fields are
     * cleared. Writing startDate or endDate here notifies their observers.
     */
    internal fun updateDateTexts() {
        val bindingStartEditText = startDate.value?.let {
            GlobusDateFormatter.formatLocalDateWithFullYear(
                it
            )
        } ?: ""
        val bindingEndEditText = endDate.value?.let { GlobusDateFormatter.formatLocalDateWithFullYear(it) } ?: ""
        // An empty side takes over the other side's date and text
        binding.startEditText.setText(
            if (bindingStartEditText == "") {
                startDate.value = endDate.value
                bindingEndEditText
            } else {
                bindingStartEditText
            }
        )
        binding.endEditText.setText(
            if (bindingEndEditText == "") {
                endDate.value = startDate.value
                bindingStartEditText
            } else {
                bindingEndEditText
            }
        )

        // The apply button is disabled only while a start exists without an end.
        binding.applyButton.setEnabled(startDate.value == null || endDate.value != null)

    }

    /**
     * Records the analytics event, passes the range to the stored callback if there is one, then
     * closes the picker through a back press.
     */
    internal fun submitRange(range: DateRange) {
        appViewModel.trackDateFilterApply()
        submitPeriodCallback?.invoke(range)
        activity?.onBackPressed()
    }

    /**
     * Sets both ends, redraws every day so DayBinder sees the new values, then syncs the text
     * fields, which may fill in a missing end.
     */
    internal fun setDateRange(start: LocalDate?, end: LocalDate?) {
        startDate.value = start
        endDate.value = end
        binding.calendarView.notifyCalendarChanged()
        updateDateTexts()
    }

    /**
     * Attaching here and detaching in onPause keeps each attach paired with one detach.
     */
    override fun onResume() {
        super.onResume()
        startWatcher.attachTo(viewLifecycleOwner, binding.startInputLayout)
        endWatcher.attachTo(viewLifecycleOwner, binding.endInputLayout)
    }

    override fun onPause() {
        super.onPause()
        startWatcher.detachFrom(viewLifecycleOwner, binding.startInputLayout)
        endWatcher.detachFrom(viewLifecycleOwner, binding.endInputLayout)
    }

    /**
     * Drops the shared callback when this fragment is destroyed; oldDateRange keeps its value.
     */
    override fun onDestroy() {
        super.onDestroy()
        submitPeriodCallback = null
    }

    /**
     * A day is enabled from exactly twelve months before today through today, both ends included.
     * If today is the 15th, the 15th of the same month a year earlier is the first enabled day,
     * and every day after today is disabled.
     */
    internal fun isDayEnabled(day: CalendarDay): Boolean {
        val dayLayout = day.date
        return (dayLayout == today || dayLayout == today.minusMonths(CALENDAR_PERIOD_MONTHS) || (dayLayout.isBefore(today) && dayLayout.isAfter(today.minusMonths(CALENDAR_PERIOD_MONTHS))))
    }

    /**
     * Maps each Month to its string resource; MonthHeaderBinder uses the result for the headers.
     */
    internal fun getMonthName(month: Month): String = when (month) {
        Month.JANUARY -> getString(R.string.january)
        Month.FEBRUARY -> getString(R.string.february)
        Month.MARCH -> getString(R.string.march)
        Month.APRIL -> getString(R.string.april)
        Month.MAY -> getString(R.string.may)
        Month.JUNE -> getString(R.string.june)
        Month.JULY -> getString(R.string.july)
        Month.AUGUST -> getString(R.string.august)
        Month.SEPTEMBER -> getString(R.string.september)
        Month.OCTOBER -> getString(R.string.october)
        Month.NOVEMBER -> getString(R.string.november)
        Month.DECEMBER -> getString(R.string.december)
    }

    /**
     * Inner, so each container can reach the fragment. day is assigned in DayBinder.bind every
     * time the container is bound, and DayClickListener receives this container together with the
     * fragment.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val textView: TextView
        val dayBgView: View
        val dayEdgeBgView: View

        init {
            val binding = LiDayItemBinding.bind(view)
            textView = binding.dayText
            dayBgView = binding.dayBgView
            dayEdgeBgView = binding.dayEdgeBgView
            view.setOnClickListener(DayClickListener(this, this@CalendarDatePickerFragment))
        }
    }

}
