package ru.sylavan.app.presentation.feedback.ds

import androidx.compose.runtime.Composable

// Empty composable content for the subject screen.
internal val SubjectFragmentLambda1: @Composable () -> Unit = {}
