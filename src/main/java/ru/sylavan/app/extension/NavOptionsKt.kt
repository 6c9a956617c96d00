package ru.sylavan.app.extension

import androidx.navigation.NavOptions
import ru.sylavan.app.R

// Screen transitions of the navigation calls: enter / exit / popEnter / popExit.

/** Fades in and out, both ways. */
fun NavOptions.Builder.setFadeAnim(): NavOptions.Builder =
    setAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)

/** The new screen slides in from the right and pushes the old one out to the left; back reverses it. */
fun NavOptions.Builder.setHorizontalFullSlideAnim(): NavOptions.Builder =
    setAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)

/** The new screen slides in from the right over the old one, and out to the right on back. */
fun NavOptions.Builder.setHorizontalOnlyInAnim(): NavOptions.Builder =
    setAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)

/** The new screen slides in from the right while the old one fades out; back reverses it. */
fun NavOptions.Builder.setHorizontalFullInAnim(): NavOptions.Builder =
    setAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)

/** The new screen rises from the bottom while the old one fades out; back reverses it. */
fun NavOptions.Builder.setModalFullAnim(): NavOptions.Builder =
    setAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom)

/** The new screen rises from the bottom over the old one, and drops out on back. */
fun NavOptions.Builder.setModalInAnim(): NavOptions.Builder =
    setAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom)

/** The new screen fades in, and drops out to the bottom on back. */
fun NavOptions.Builder.setFadeInModalOutAnim(): NavOptions.Builder =
    setAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom)

private fun NavOptions.Builder.setAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): NavOptions.Builder =
    setEnterAnim(enter).setExitAnim(exit).setPopEnterAnim(popEnter).setPopExitAnim(popExit)

/** The transition most navigation calls use when the caller gives none. */
fun defaultNavOptions(): NavOptions = NavOptions.Builder().setHorizontalFullSlideAnim().build()
