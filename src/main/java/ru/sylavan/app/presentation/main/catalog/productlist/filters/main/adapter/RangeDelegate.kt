/*
 * Binds a filter row where the user picks a from/to range with a two-thumb RangeSeekBar and two
 * text fields, as one delegate of an AdapterDelegate-based list. Price-range items use real
 * numeric bounds, and their editable fields stay in sync with the bar in both directions. Other
 * items map the bar onto indices of the item's list of values and show those values in disabled
 * fields. Each ViewHolder owns one text watcher per field, and price-row text written by code
 * first removes or bypasses that watcher so the value does not echo back into the bar. Changes
 * leave through ViewHolder.notifyRangeChanged to the constructor callbacks, while drag end and
 * focus loss also report the item through filterEventListener.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.jaygoo.widget.RangeSeekBar

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import com.jaygoo.widget.OnRangeChangedListener

import ru.sylavan.app.R
import ru.sylavan.app.domain.model.FilterEvent
import ru.sylavan.app.domain.model.FilterRange
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.widget.setTextWithoutNotifyWatcher
import ru.sylavan.app.extension.java.util.dropZeroFractionalPart
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FilterRangeItem

import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * onRangeFilterChanged and filerRangeItem receive a FilterRange and an updated item from
 * notifyRangeChanged on user changes. onRangeFilterApply runs after a drag ends and after each
 * price-field text change. filterEventListener receives an item copy with string values tagged
 * FILTER_RANGE_EVENT on drag end or when a price field loses focus.
 */
class RangeDelegate(
        private val onRangeFilterChanged: (FilterRange) -> Unit,
        private val onRangeFilterApply: () -> Unit,
        private val filerRangeItem: (FilterRangeItem) -> Unit,
        private val filterEventListener: (FilterRangeItem, FilterEvent) -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is FilterRangeItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_filter_range))
    }

    /**
     * Detaches the bar listener and both watchers, so a holder waiting for reuse no longer reacts
     * through closures that still hold the previous item's data.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val viewHolder = holder as ViewHolder
        viewHolder.containerView.findViewById<RangeSeekBar>(R.id.rangeSeekBar)!!
                .setOnRangeChangedListener(null)
        viewHolder.containerView.findViewById<AppCompatEditText>(R.id.fromEditText)!!
                .removeTextChangedListener(viewHolder.fromWatcher)
        viewHolder.containerView.findViewById<AppCompatEditText>(R.id.toEditText)!!
                .removeTextChangedListener(viewHolder.toWatcher)
    }

    /**
     * Thumb progress is truncated toward zero, so 149.8 becomes "149".
     */
    private fun getLeftSideProgressValue(bar: RangeSeekBar): String =
            bar.leftSeekBar.progress.toInt().toString()

    private fun getRightSideProgressValue(bar: RangeSeekBar): String =
            bar.rightSeekBar.progress.toInt().toString()

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>,


    ) {
        val item = items[position] as FilterRangeItem
        val viewHolder = holder as ViewHolder
        // Set before any listener below is attached. Listeners read viewHolder.item when they
        // fire, so they see the most recently bound item rather than one captured at bind time.
        viewHolder.item = item

        with(holder.itemView) {
            findViewById<AppCompatTextView>(R.id.rangeTitle)!!.text = item.title

            if (item.isPriceRange()) {
                findViewById<AppCompatEditText>(R.id.fromEditText)!!.apply {
                    // The watcher is removed around setText so that showing the stored value does
                    // not run clamping, move the bar and call onRangeFilterApply during binding.
                    removeTextChangedListener(viewHolder.fromWatcher)
                    setText(item.currentStepFrom.toInt().toString())
                    addTextChangedListener(viewHolder.fromWatcher)
                    // Losing focus is where a typed value is reported: the raw field text goes out
                    // as currentValueFrom with FILTER_RANGE_EVENT.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            filterEventListener(
                                    viewHolder.item.copy(currentValueFrom = text.toString()),
                                    FilterEvent.FILTER_RANGE_EVENT
                            )
                        }
                    }
                    // Done only clears focus, which fires the focus listener above; returning
                    // false leaves the action unconsumed.
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            clearFocus()
                        }
                        false
                    }
                }

                findViewById<AppCompatEditText>(R.id.toEditText)!!.apply {
                    removeTextChangedListener(viewHolder.toWatcher)
                    setText(item.currentStepTo.toInt().toString())
                    addTextChangedListener(viewHolder.toWatcher)
                    // Mirrors the from field, reporting the raw text as currentValueTo on focus
                    // loss.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            filterEventListener(
                                    viewHolder.item.copy(currentValueTo = text.toString()),
                                    FilterEvent.FILTER_RANGE_EVENT
                            )
                        }
                    }
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            clearFocus()
                        }
                        false
                    }
                }
            } else {
                // Non-price rows show values read-only, and any dot in a value is shown as a
                // comma, so 0.5 appears as 0,5.
                findViewById<AppCompatEditText>(R.id.fromEditText)!!.isEnabled = false
                findViewById<AppCompatEditText>(R.id.toEditText)!!.isEnabled = false
                val firstValue = item.currentValueFrom.dropZeroFractionalPart().replace(".", ",")
                val secondValue = item.currentValueTo.dropZeroFractionalPart().replace(".", ",")

                findViewById<AppCompatEditText>(R.id.fromEditText)!!.setText(firstValue)
                findViewById<AppCompatEditText>(R.id.toEditText)!!.setText(secondValue)
            }

            if (item.isPriceRange()) {
                // Bounds come from the item's minValue and maxValue; max is a var because an empty
                // range is widened below.
                val min = item.minValue.toFloat()
                var max = item.maxValue.toFloat()

                with(findViewById<RangeSeekBar>(R.id.rangeSeekBar)!!) {
                    // An empty range is widened slightly so the seek bar stays valid
                    if (max <= min) {
                        // For example, min = max = 100 gives a range of 100 to 100.01,
                        // currentStepTo is moved to that upper end and the bar is disabled.
                        max += 0.01f
                        item.currentStepTo = max
                        findViewById<RangeSeekBar>(R.id.rangeSeekBar)!!.isEnabled = false
                    } else {
                        findViewById<RangeSeekBar>(R.id.rangeSeekBar)!!.isEnabled = true
                    }
                    setRange(min, max, 0f)
                    // Stored steps are clamped only on the side they can overshoot: a from below
                    // min becomes min and a to above max becomes max.
                    setProgress(
                        if (item.currentStepFrom >= min) item.currentStepFrom else min,
                        if (item.currentStepTo <= max) item.currentStepTo else max
                    )
                    setSteps((min - max).roundToInt())


                    setOnRangeChangedListener(object :
                            OnRangeChangedListener {
                        override fun onRangeChanged(
                                view: RangeSeekBar?,
                                leftValue: Float,
                                rightValue: Float,
                                isFromUser: Boolean
                        ) {
                            // Changes made by code, such as setProgress() on bind or from the text watcher,
                            // are ignored so they do not feed back into the fields.
                            if (!isFromUser) return

                            // Thumb values are truncated to whole numbers, and these integers, not
                            // the raw floats, go to the fields and to notifyRangeChanged.
                            val leftInt = leftValue.toInt()
                            val rightInt = rightValue.toInt()

                            viewHolder.itemView.findViewById<EditText>(R.id.fromEditText)!!.apply {
                                // The watcher is detached while writing so the new text does not
                                // clamp, call setProgress and run onRangeFilterApply again
                                // mid-drag; the caret is then moved to the end of the new text.
                                removeTextChangedListener(viewHolder.fromWatcher)
                                setText(leftInt.toString())
                                setSelection(text?.length ?: 0)
                                addTextChangedListener(viewHolder.fromWatcher)
                            }

                            viewHolder.itemView.findViewById<EditText>(R.id.toEditText)!!.apply {
                                removeTextChangedListener(viewHolder.toWatcher)
                                setText(rightInt.toString())
                                setSelection(text?.length ?: 0)
                                addTextChangedListener(viewHolder.toWatcher)
                            }

                            viewHolder.notifyRangeChanged(leftInt.toFloat(), rightInt.toFloat())
                        }

                        override fun onStartTrackingTouch(
                                view: RangeSeekBar?,
                                isLeft: Boolean
                        ) {
                            // Clearing focus fires each field's focus listener, so a value still
                            // being typed is reported before the drag replaces it.
                            viewHolder.itemView.findViewById<AppCompatEditText>(R.id.fromEditText)!!
                                    .clearFocus()
                            viewHolder.itemView.findViewById<AppCompatEditText>(R.id.toEditText)!!
                                    .clearFocus()
                        }

                        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                            // Applies first, then sends the item with each side's value string set
                            // to the truncated thumb progress, or empty if the callback passes no
                            // view.
                            onRangeFilterApply()

                            val event = FilterEvent.FILTER_RANGE_EVENT

                            filterEventListener(
                                    viewHolder.item.copy(
                                            currentValueFrom = view?.let { getLeftSideProgressValue(it) } ?: "",
                                            currentValueTo = view?.let { getRightSideProgressValue(it) } ?: ""
                                    ),
                                    event
                            )
                        }
                    })
                }
            } else {
                with(findViewById<RangeSeekBar>(R.id.rangeSeekBar)!!) {
                    // The bar's positions are indices into this list of value strings, not the
                    // values themselves.
                    val filteredValues = item.listOfValues.map { it.value }.toMutableList()

                    // A single value is duplicated so the seek bar has two ends
                    isEnabled = if (filteredValues.size < 2) {
                        // For a single value "5" the list becomes ["5", "5"], which gives the bar
                        // the indices 0 and 1.
                        filteredValues.add(filteredValues.last())
                        false
                    } else {
                        true
                    }

                    // The last index becomes the bar's upper end, so five values give a range of 0
                    // to 4.
                    val endReal = (filteredValues.size - 1).toFloat()
                    val maxFixed = if (endReal <= 0f) {
                        val fixed = endReal + 0.01f
                        item.currentStepTo = fixed
                        findViewById<RangeSeekBar>(R.id.rangeSeekBar)!!.isEnabled = false
                        fixed
                    } else {
                        findViewById<RangeSeekBar>(R.id.rangeSeekBar)!!.isEnabled = true
                        endReal
                    }

                    setRange(0f, maxFixed, 0f)

                    val firstValue = item.currentValueFrom.dropZeroFractionalPart()
                    val secondValue = item.currentValueTo.dropZeroFractionalPart()

                    // Matching is by exact string against the list entries, using the current
                    // values after dropZeroFractionalPart. From takes the first match and to takes
                    // the last, so with ["5", "5"] from is 0 and to is 1. A value that is not
                    // found falls back to position 0.
                    val startIndex = filteredValues.indexOf(firstValue).toFloat()
                    val endIndex = filteredValues.lastIndexOf(secondValue).toFloat()

                    setProgress(
                            if (startIndex < 0) 0f else startIndex,
                            if (endIndex < 0) 0f else endIndex
                    )

                    setSteps(item.listOfValues.size)

                    setOnRangeChangedListener(object :
                            OnRangeChangedListener {

                        override fun onRangeChanged(
                                view: RangeSeekBar?,
                                leftValue: Float,
                                rightValue: Float,
                                isFromUser: Boolean
                        ) {
                            // Thumb positions are truncated to indices, so 2.7 selects the third
                            // value. The chosen strings are shown with commas, while their dot
                            // form is parsed to floats for notifyRangeChanged.
                            val valueFrom = filteredValues[leftValue.toInt()]
                            val valueTo = filteredValues[rightValue.toInt()]

                            val valueFromFixed = valueFrom.replace(".", ",")
                            val valueToFixed = valueTo.replace(".", ",")

                            viewHolder.containerView.findViewById<AppCompatEditText>(R.id.fromEditText)!!.apply {
                                setText(valueFromFixed)
                                setSelection(text?.length ?: 0)
                            }
                            viewHolder.containerView.findViewById<AppCompatEditText>(R.id.toEditText)!!.apply {
                                setText(valueToFixed)
                                setSelection(text?.length ?: 0)
                            }

                            viewHolder.notifyRangeChanged(
                                    valueFrom.toFloat(),
                                    valueTo.toFloat()
                            )
                        }

                        override fun onStartTrackingTouch(
                                view: RangeSeekBar?,
                                isLeft: Boolean
                        ) {
                        }

                        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                            // Applies first, then reports the item through filterEventListener, in
                            // the same order as the price bar.
                            onRangeFilterApply()

                            val event = FilterEvent.FILTER_RANGE_EVENT

                            filterEventListener(
                                    viewHolder.item.copy(
                                            currentValueFrom = view?.let { getLeftSideProgressValue(it) } ?: "",
                                            currentValueTo = view?.let { getRightSideProgressValue(it) } ?: ""
                                    ),
                                    event
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * One holder serves both row kinds. Its two watchers are created once and reused, which lets
     * onBind and onViewRecycled remove exactly the watcher instance that was added.
     */
    inner class ViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView) {

        lateinit var item: FilterRangeItem

        /**
         * Builds two results from the same pair of bounds. The first is a FilterRange with the
         * item's id and title. The second is a full copy of the item whose currentStepFrom/To are
         * the new bounds, while currentValueFrom/To keep their old strings. onRangeFilterChanged
         * is called before filerRangeItem, and the holder's own item is left unchanged.
         */
        fun notifyRangeChanged(leftValue: Float, rightValue: Float) {
            val rangeFilter = FilterRange(
                    item.id,
                    item.title,
                    leftValue,
                    rightValue
            )

            val rangeFilterItem = FilterRangeItem(
                    id = item.id,
                    title = item.title,
                    minValue = item.minValue,
                    maxValue = item.maxValue,
                    step = item.step,
                    listOfValues = item.listOfValues,
                    classifierId = item.classifierId,
                    totalCount = item.totalCount,
                    currentStepFrom = leftValue,
                    currentStepTo = rightValue,
                    currentValueFrom = item.currentValueFrom,
                    currentValueTo = item.currentValueTo
            )
            onRangeFilterChanged(rangeFilter)
            filerRangeItem(rangeFilterItem)

        }

        /**
         * The watchers reach the holder's other members only when text changes, which is after
         * construction has finished.
         */
        val fromWatcher = getTextWatcherForStep(true)

        val toWatcher = getTextWatcherForStep(false)

        private fun getTextWatcherForStep(isLeft: Boolean): TextWatcher {
            return object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {}

                /**
                 * Non-digit characters are stripped, so "1a2" becomes "12". When that changes the
                 * text, the field is rewritten through setTextWithoutNotifyWatcher, passing this
                 * watcher.
                 */
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val correctInput = s?.filter { it.isDigit() }
                    if (s?.toString() != correctInput?.toString()) {
                        if (isLeft) itemView.findViewById<AppCompatEditText>(R.id.fromEditText)!!
                                .setTextWithoutNotifyWatcher(correctInput.toString(), this)
                        else itemView.findViewById<AppCompatEditText>(R.id.toEditText)!!
                                .setTextWithoutNotifyWatcher(correctInput.toString(), this)
                    }

                    val seekBar = itemView.findViewById<RangeSeekBar>(R.id.rangeSeekBar)!!

                    // Empty or unparsable text falls back to the item's bound on that side:
                    // minValue for from and maxValue for to.
                    val newValue = correctInput.toString().toFloatOrNull()
                    // The entered value is clamped to the other thumb and to the item's bounds
                    val fixed = if (newValue != null) {
                        var value = newValue

                        // Only the first matching rule applies. With the right thumb at 300, a
                        // from of 500 becomes 300 and the field is rewritten. With the left thumb
                        // at 100, a to of 50 becomes 100. With minValue 10, a from of 5 becomes
                        // 10. With maxValue 500, a to of 900 becomes 500 and the field is
                        // rewritten. The second and third cases leave the field text as typed.
                        if (isLeft && value > seekBar.rightSeekBar.progress) {
                            value = floor(seekBar.rightSeekBar.progress)
                            itemView.findViewById<EditText>(R.id.fromEditText)!!
                                    .setTextWithoutNotifyWatcher(value.toInt().toString(), fromWatcher)
                        } else if (!isLeft && value < seekBar.leftSeekBar.progress) {
                            value = floor(seekBar.leftSeekBar.progress)
                        } else if (isLeft && newValue < item.minValue) {
                            value = item.minValue.toFloat()
                        } else if (!isLeft && newValue > item.maxValue) {
                            value = item.maxValue.toFloat()

                            itemView.findViewById<EditText>(R.id.toEditText)!!
                                    .setTextWithoutNotifyWatcher(value.toInt().toString(), toWatcher)
                        }
                        value
                    } else {
                        if (isLeft) item.minValue.toFloat() else item.maxValue.toFloat()
                    }

                    // The untouched side keeps the bar's current progress, so only the edited
                    // thumb moves.
                    val from = if (isLeft) fixed else seekBar.leftSeekBar.progress

                    val to = if (isLeft) seekBar.rightSeekBar.progress else fixed

                    // This setProgress is not from the user, so the price bar's listener ignores
                    // it. The new bounds are then pushed through notifyRangeChanged and applied
                    // with onRangeFilterApply on every text change.
                    seekBar.setProgress(
                            from,
                            to
                    )
                    notifyRangeChanged(from, to)
                    onRangeFilterApply()
                }
            }
        }
    }
}
