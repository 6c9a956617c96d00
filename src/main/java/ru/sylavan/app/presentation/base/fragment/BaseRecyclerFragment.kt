package ru.sylavan.app.presentation.base.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.sylavan.app.R

abstract class BaseRecyclerFragment<B : ViewBinding> : BaseFragment<B>() {

    open val setHasFixedSize = true

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up only on first launch: BaseFragment keeps its binding, so a view
        // recreated from the back stack is the same one, with its adapter and layout manager.
        if (isFirstLaunch) {
            setupRecycler(view, savedInstanceState)
        }
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /**
     * Expects the layout to contain a RecyclerView with id recycler; it always gets a vertical
     * LinearLayoutManager and a fresh adapter.
     */
    open fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recycler)!!.run {
            // Subclasses whose item sizes change with content should override setHasFixedSize to
            // false.
            setHasFixedSize(setHasFixedSize)
            layoutManager = LinearLayoutManager(context)
            adapter = createAdapter()
        }
    }

}
