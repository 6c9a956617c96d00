package ru.sylavan.app.util.momentz

import android.view.View

/**
 * One story of a Momentz player: the view it shows and for how many seconds (written from its
 * caller, OnboardingFragment).
 */
class MomentzView(val view: View, val durationInSeconds: Int)
