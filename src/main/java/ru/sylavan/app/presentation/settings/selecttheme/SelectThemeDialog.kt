/*
 * Bottom sheet for choosing the system, day or night theme, sharing ThemeViewModel with its parent
 * fragment. On create it logs a screen view with the current mode. Its three rows are rebuilt from
 * selectedMode each time that value changes. A row click logs the choice, stores and applies the
 * mode, and then dismisses the sheet.
 */
package ru.sylavan.app.presentation.settings.selecttheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WThemeDialogBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.model.ThemeMode
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.list.DividerDecorator
import ru.sylavan.app.presentation.model.ThemeItem
import ru.sylavan.app.presentation.settings.root.ThemeViewModel

class SelectThemeDialog : BaseBottomSheetFragment() {

    private lateinit var binding: WThemeDialogBinding

    private lateinit var adapter: SelectThemeAdapter

    /**
     * Taken from the parent fragment's scope, so the sheet and its parent share one instance.
     * requireParentFragment throws if the sheet was shown without a parent fragment. The lazy
     * value is first read in onCreate.
     */
    internal val viewModel: ThemeViewModel by lazy {
        requireParentFragment().getViewModel<ThemeViewModel>()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null, or any value other than the two night flags, is logged as the system theme.
        val modeName: String = when (viewModel.selectedMode.value) {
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
        manuallyTrackCommittedScreenView(
            EcomScreen.MORE_THEME,
            mapOf("current_value" to modeName)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is a lateinit set here. onViewCreated and onDestroyView depend on it, so both
        // must run after this method.
        return WThemeDialogBinding.inflate(LayoutInflater.from(context), container, false)
            .also { this.binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the view being destroyed; onViewCreated builds a fresh adapter
        // for the next view.
        binding.recycler.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null mode means the holder was never bound, and the click is dropped. Otherwise the
        // steps run in order: analytics and selectedMode first, then the stored and applied theme,
        // then dismiss.
        adapter = SelectThemeAdapter(clickListener = { selectedMode ->
            if (null != selectedMode) {
                viewModel.onModeChanged(selectedMode)
                changeThemeMode(selectedMode)
                dismiss()
            }
        })
        binding.recycler.apply {
            // Safe to declare because the recycler's size does not depend on its three rows.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectThemeDialog.adapter
            addItemDecoration(
                DividerDecorator(
                    context = requireContext(),
                    startPaintOffset = 16f.dpToPx(),
                )
            )
        }

        // The rows are filled only by refreshAdapter, through this observer on selectedMode.
        viewModel.selectedMode.observeSafe(viewLifecycleOwner, ::refreshAdapter)
    }

    // Stores the chosen mode and applies it to the whole application
    internal fun changeThemeMode(mode: Int) {
        // Null when the sheet has no activity or the application is not an AppDelegate; then the
        // mode is still stored but no theme is applied.
        val appDelegate = activity?.application as? AppDelegate
        // When the stored mode already matches, nothing is written or applied. For example,
        // tapping the checked row only logs the choice and dismisses.
        if (viewModel.appThemeMode != mode) {
            viewModel.appThemeMode = mode
            // The three modes match the row order built in refreshAdapter; other values are
            // stored but apply nothing.
            when (mode) {
                ConfigInteractor.THEME_DEFAULT -> appDelegate?.setDefaultThemeSettings()
                ConfigInteractor.THEME_DAY -> appDelegate?.setDayModeTheme()
                ConfigInteractor.THEME_NIGHT -> appDelegate?.setNightModeTheme()
            }
        }
    }

    internal fun refreshAdapter(mode: Int) {
        // items is non-null because the adapter sets an empty list in init. For example, with mode
        // equal to THEME_NIGHT only the third row is marked selected, and notifyDataSetChanged
        // redraws all three rows.
        adapter.items!!.clear()
        adapter.items!!.addAll(
            listOf(
                ThemeItem(ConfigInteractor.THEME_DEFAULT, getString(R.string.system_theme), R.drawable.ic_settings, mode == ConfigInteractor.THEME_DEFAULT),
                ThemeItem(ConfigInteractor.THEME_DAY, getString(R.string.day_theme), R.drawable.ic_day, mode == ConfigInteractor.THEME_DAY),
                ThemeItem(ConfigInteractor.THEME_NIGHT, getString(R.string.night_theme), R.drawable.ic_night, mode == ConfigInteractor.THEME_NIGHT)
            )
        )
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The close callback is set on the new instance before it is shown; tag defaults to the
         * class name.
         */
        fun show(
            fm: FragmentManager,
            tag: String = SelectThemeDialog::class.java.name,
            onBSClosed: () -> Unit
        ) {
            SelectThemeDialog()
                .also { it.onBSClosed = onBSClosed }
                .show(fm, tag)
        }
    }
}
