/*
 * Shows the period section of a filter screen as one row of a delegate-based RecyclerView adapter,
 * and it is picked for rows tagged PERIOD. A tap on the row's container fires the open-picker
 * callback. Each bind sets the title from itemType.title and shows a start–end subtitle only when
 * a date range is present.
 */
package ru.sylavan.app.presentation.syvidor.filter.common_adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.databinding.OperationHistoryFilterPeriodItemBinding
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterAdapterData
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType
import ru.sylavan.app.util.GlobusDateFormatter

class PeriodFilterDelegate(
    val openDataPickerClickListener: () -> Unit
) : AdapterDelegate<List<FilterAdapterData>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OperationHistoryFilterPeriodItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PeriodViewHolder(binding)
    }

    override fun isForViewType(items: List<FilterAdapterData>, position: Int): Boolean {
        return (items[position] as? FilterAdapterData)?.itemType == FilterItemType.PERIOD
    }

    override fun onBindViewHolder(items: List<FilterAdapterData>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val item = items[position]
        val binding = (holder as PeriodViewHolder).binding

        binding.periodTitle.text = binding.periodTitle.context.resources.getString(item.itemType.title)

        // Both branches set visibility because holders are recycled. A subtitle hidden for a row
        // with no range must be shown again when the same views bind a row that has one.
        if (item.dateRange != null) {
            binding.periodSubtitle.visibility = View.VISIBLE
            // Both dates use the same full-year formatter and are joined with a spaced dash.
            binding.periodSubtitle.text = buildString {
                append(GlobusDateFormatter.formatLocalDateWithFullYear(item.dateRange?.startDate))
                append(" — ")
                append(GlobusDateFormatter.formatLocalDateWithFullYear(item.dateRange?.endDate))
            }
        } else {
            binding.periodSubtitle.visibility = View.GONE
        }
    }

    inner class PeriodViewHolder(
        val binding: OperationHistoryFilterPeriodItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            val filterPeriodContainer = binding.periodContainer
            // This is set once per holder rather than on each bind, because the callback takes no
            // arguments and does not depend on the bound item.
            filterPeriodContainer.setOnClickListener { openDataPickerClickListener() }
            // These views are shown only when the dark theme is on
            val darkThemeEnabled = AppDelegate.isDarkThemeEnabled(filterPeriodContainer.context)
            binding.line1.visibility = if (darkThemeEnabled) View.VISIBLE else View.GONE
            binding.line2.visibility = if (darkThemeEnabled) View.VISIBLE else View.GONE
        }
    }
}
