package ru.sylavan.app.domain.declension

class DeclensionInteractor {

    /**
     * берет целое число и базовое слово без окончаний, возвращает слово в правильной форме.
     */
    fun getDeclensionForCount(count: Int, base: String): String {
        // Checks only the last digits of the number: 21 and 101 end in "1", so
        // they keep the base form.
        val countString = count.toString()
        val declensionText = StringBuilder(base)
        // A number ending in 11 to 14 gets "ов", e.g. 112 or 1114.
        if (!(countString.endsWith("11") || countString.endsWith("12") ||
                    countString.endsWith("13") || countString.endsWith("14")) ) {
            when {
                countString.endsWith("1") -> {
                    declensionText
                }
                countString.endsWith("2") ||
                countString.endsWith("3") ||
                countString.endsWith("4") -> {
                    declensionText.append("а")
                }
                else -> {
                    // Reached when the last digit is not 1 to 4, e.g. 5, 0 or 50.
                    declensionText.append("ов")
                }
            }
        } else {
            declensionText.append("ов")
        }

        return declensionText.toString()
    }
}
