package ru.sylavan.app.presentation.feedback.ds

import androidx.compose.runtime.Composable

// Empty composable content for the type screen.
internal val TypeFragmentLambda1: @Composable () -> Unit = {}
