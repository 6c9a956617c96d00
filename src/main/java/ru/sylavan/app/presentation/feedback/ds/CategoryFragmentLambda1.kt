package ru.sylavan.app.presentation.feedback.ds

import androidx.compose.runtime.Composable

// Empty composable content for the category screen.
internal val CategoryFragmentLambda1: @Composable () -> Unit = {}
