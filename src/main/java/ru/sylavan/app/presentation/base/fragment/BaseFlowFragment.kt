package ru.sylavan.app.presentation.base.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import ru.sylavan.app.extension.addOnBackPressedCallback

/**
 * Hosts one flow: a nested navigation graph (graphResId) in its own NavHostFragment. A subclass may
 * adjust the inflated graph (its start destination) in onCreateGraph and return the start
 * destination's arguments.
 */
abstract class BaseFlowFragment : NavHostFragment() {

    abstract val graphResId: Int

    open fun onCreateGraph(graph: NavGraph): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set again after recreation too: the controller then restores its saved back stack on it.
        setupNavGraph()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back (the system's, and the screens' arrows through the activity) goes to the flow shown
        // last: its callback is added when its view starts, after those of the screens around it.
        addOnBackPressedCallback { onBackPressed() }
    }

    /**
     * Inflates graphResId and sets it on the flow's controller; a flow whose graph depends on its
     * state calls this again when that state changes.
     */
    fun setupNavGraph() {
        val graph = navController.navInflater.inflate(graphResId)
        navController.setGraph(graph, onCreateGraph(graph))
    }

    /**
     * Back within the flow; a flow that should close itself at its start overrides this.
     */
    open fun onBackPressed() {
        navController.navigateUp()
    }
}
