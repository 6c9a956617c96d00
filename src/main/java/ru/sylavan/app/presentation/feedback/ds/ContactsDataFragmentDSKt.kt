/*
 * Converts phones between stored form and input-field form, which lacks a leading 7.
 */
package ru.sylavan.app.presentation.feedback.ds

import ru.sylavan.app.extension.java.util.getOnlyDigits

public fun String?.preparePhoneForInputField(): String {
   // Null or blank input gives an empty string, and only a 7 in first position is removed.
   return if (!isNullOrBlank()) {
      if (this.getOnlyDigits().indexOf("7") == 0) this.getOnlyDigits().substring(1) else this.getOnlyDigits()
   } else {
      ""
   }
}

public fun String.restorePhoneFromInputField(): String {
   return "7$this"
}
