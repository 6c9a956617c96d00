/*
 * Bottom sheet wrapping a DatePicker. show() packs the min, max and initial dates as epoch
 * milliseconds, plus an optional title, into the arguments, and keeps the submit callback in a
 * plain field. The delegated properties read those arguments back, and the view converts the
 * initial instant to a local date in the system zone to seed the picker. Confirming turns the
 * picker's fields back into a LocalDate for the callback and then dismisses. Because the callback
 * is not in the arguments, an instance recreated by the framework has none, and confirm only
 * dismisses.
 */
package ru.sylavan.app.presentation.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import ru.sylavan.app.databinding.WDatePickerBinding
import ru.sylavan.app.extension.viewLifecycle
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate

class DatePickerDialogFragment: BaseBottomSheetFragment() {

    private var submitCallback: ((LocalDate) -> Unit)? = null

    /**
     * Each date property throws a ClassCastException naming the key when the stored value is not a
     * Long, and a missing key fails at the cast because the type is non-null.
     */
    private val minPickerDate: Long
            by BundleExtractorDelegate { thisRef: Fragment ->
                val value = thisRef.arguments?.get(ARG_MIN_DATE)
                if (value != null && value !is Long) {
                    throw ClassCastException("Property $ARG_MIN_DATE has different class type")
                }
                value as Long
            }

    private val maxPickerDate: Long
            by BundleExtractorDelegate { thisRef: Fragment ->
                val value = thisRef.arguments?.get(ARG_MAX_DATE)
                if (value != null && value !is Long) {
                    throw ClassCastException("Property $ARG_MAX_DATE has different class type")
                }
                value as Long
            }

    private val initialPickerDate: Long
            by BundleExtractorDelegate { thisRef: Fragment ->
                val value = thisRef.arguments?.get(ARG_INITIAL_DATE)
                if (value != null && value !is Long) {
                    throw ClassCastException("Property $ARG_INITIAL_DATE has different class type")
                }
                value as Long
            }

    /**
     * The title may be absent, so only a non-String value throws.
     */
    private val title: String?
            by BundleExtractorDelegate { thisRef: Fragment ->
                val value = thisRef.arguments?.get(ARG_TITLE)
                if (value != null && value !is String) {
                    throw ClassCastException("Property $ARG_TITLE has different class type")
                }
                value as String?
            }

    private var binding : WDatePickerBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WDatePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The zone matters: the same millisecond can fall on different calendar days depending on
        // the device's default time zone.
        val currentDate = Instant.ofEpochMilli(initialPickerDate).atZone(ZoneId.systemDefault()).toLocalDate()

        with(binding.datePicker) {
            minDate = minPickerDate
            maxDate = maxPickerDate

            // DatePicker months run 0 to 11 while java.time months run 1 to 12, so March
            // (monthValue 3) is passed as 2; no change listener is set because the value is read
            // only on confirm.
            init(
                currentDate.year,
                currentDate.monthValue - 1,
                currentDate.dayOfMonth,
                null
            )
        }

        binding.confirmButton.setOnClickListener {
            with(binding.datePicker) {
                // The reverse shift applies here: picker month 2 becomes 3, which gives March in
                // LocalDate.of.
                submitCallback?.invoke(
                    LocalDate.of(
                        this.year,
                        this.month + 1,
                        this.dayOfMonth
                    )
                )
            }

            dismiss()
        }

        binding.cancelButton.setOnClickListener { dismiss() }

        // Without a title, the text view's visibility is left as the layout sets it.
        title?.let { title ->
            binding.titleText.apply {
                text = title
                visibleOrGone(true)
            }
        }
    }

    companion object {

        const val INITIAL_PICKER_YEAR = 1990
        const val INITIAL_PICKER_MONTH = 1
        const val INITIAL_PICKER_DAY_OF_MONTH = 1

        private const val ARG_MIN_DATE = "ARG_MIN_DATE"
        private const val ARG_MAX_DATE = "ARG_MAX_DATE"
        private const val ARG_INITIAL_DATE = "ARG_INITIAL_DATE"
        private const val ARG_TITLE = "title"

        /**
         * Params are unpacked here. The tag defaults to the class name, and Java callers get an
         * overload without it.
         */
        @JvmOverloads
        fun show(fm: FragmentManager, params: Params, tag: String = DatePickerDialogFragment::class.java.name) {
            val instance = DatePickerDialogFragment().also {
                it.submitCallback = params.submitCallback
                it.arguments = Bundle().apply {
                    putLong(ARG_MIN_DATE, params.minDate)
                    putLong(ARG_MAX_DATE, params.maxDate)
                    putLong(ARG_INITIAL_DATE, params.initialDate)
                    putString(ARG_TITLE, params.title)
                }
            }

            instance.show(fm, tag)
        }
    }

    class Params(
        val minDate: Long,
        val maxDate: Long,
        val initialDate: Long,
        val submitCallback: ((LocalDate) -> Unit)?,
        val title: String? = null,
    )
}
