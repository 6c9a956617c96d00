/*
 * Holds one flag recording whether a slip printout was refused.
 */
package ru.sylavan.app.presentation.syvidor.model

data class CheckInfo(val refusedSlipPrintout: Boolean)
