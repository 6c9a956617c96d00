/*
 * A fragment whose view is a ComposeView built from its context. It also replaces the default
 * view-model creation extras with empty ones.
 */
package ru.sylavan.app.designsystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class DesignSystemDemo : Fragment() {

    /**
     * Each read returns CreationExtras.Empty instead of the extras a Fragment supplies by default.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
            }
        }
    }
}
