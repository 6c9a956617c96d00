/*
 * Runs an address search screen. Typed text goes to the view model as a query, returned
 * suggestions fill a list, and tapping a suggestion asks the view model to resolve it into a
 * location. The view model is built from the navigation params, which turn the optional
 * latitude/longitude pair into a map Point or null. Results come back through LiveData observers
 * registered in onViewCreated. A resolved location is handed to MultiUseCallback before the screen
 * navigates up, and a picked address opens the edit-address destination.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.MultiUseCallback
import com.yandex.mapkit.geometry.Point
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.DAddressSearchBinding
import ru.sylavan.app.extension.android.view.showKeyboard
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.java.setupEndIcon
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.profile.delivery_addresses.adapter.AddressSuggestionAdapter

class SearchAddressBottomSheet : BaseFragment<DAddressSearchBinding>() {

    private val safeArgs: SearchAddressBottomSheetArgs by navArgs()

    /**
     * Holds the prefilled query read from the "params" argument in onCreate. It keeps its initial
     * value when no such argument is present.
     */
    private var search: String? = ""

    /**
     * This lambda runs only when the view model is first created. For example, a pair of (55.7,
     * 37.6) becomes Point(55.7, 37.6), with the first value as latitude, while a null pair passes
     * null.
     */
    val viewModel: SearchAddressViewModel by viewModel {
        val userLocationLatLong = safeArgs.params.userLocationLatLong
        parametersOf(
            if (userLocationLatLong != null) Point(
                userLocationLatLong.first,
                userLocationLatLong.second
            ) else null
        )
    }
    val adapter by lazy { AddressSuggestionAdapter() }

    @Parcelize
    data class Params(
        val search: String = "",
        val userLocationLatLong: Pair<Double, Double>?
    ) : Parcelable

    /**
     * Supplies empty creation extras, so the view model factory does not receive the fragment's
     * default extras such as its arguments bundle.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same "params" entry that the navArgs delegate uses, but straight from the
        // arguments bundle.
        @Suppress("DEPRECATION")
        val arguments = arguments?.getParcelable<Params>("params")
        if (arguments != null) {
            search = arguments.search
        }
    }

    override fun obtainViewModel(): SearchAddressViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            addressEditText.setupEndIcon(addressInputLayout)
            // Every change sends the full current text as a new query, including the programmatic
            // setText below.
            addressEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onQueryEntered(text.toString())
                }
            })
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            // A tap only asks the view model to resolve the suggestion. Leaving the screen happens
            // later, in the locationSuggestionEvent observer.
            adapter.onClickListener = { data ->
                viewModel.getLocationFromSuggestion(data)
            }
            backIcon.setOnClickListener {
                findNavController().navigateUp()
            }
            // The watcher is already attached at this point, so prefilling the field also starts a
            // search for the initial text.
            search?.let { addressEditText.setText(it) }
            addressEditText.requestFocus(addressEditText.text?.length ?: 0)
            addressEditText.showKeyboard()
        }
        // Fetched suggestions are added to the list.
        viewModel.suggestionsFetched.observe(viewLifecycleOwner) { fetched ->
            adapter.addList(fetched)
        }
        // Shows and hides the loading view as the view model's loading state changes.
        viewModel.loading.observe(
            viewLifecycleOwner,
            LoadingObserver(binding.loadingView)
        )
        // The found address goes back to the screen that opened the search as its result.
        viewModel.locationSuggestionEvent.observe(
            viewLifecycleOwner,
            EventObserver { data -> data?.let { MultiUseCallback(this, 0)(it); findNavController().navigateUp() } }
        )
        // A picked address opens the edit-address sheet.
        viewModel.pickedAddress.observe(viewLifecycleOwner) { _ ->
            findNavController().navigate(R.id.editAddressSheet)
        }
    }
}
