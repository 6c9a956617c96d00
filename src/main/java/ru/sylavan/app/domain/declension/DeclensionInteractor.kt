package ru.sylavan.app.domain.declension

class DeclensionInteractor {

    /**
     * берет целое число и базовое слово без окончаний, возвращает слово в правильной форме.
     */
    fun getDeclensionForCount(count: Int, base: String): String {
        // Checks digits anywhere in the number, not only the last ones: 21 and 101 contain "1", so
        // they keep the base form.
        val countString = count.toString()
        val declensionText = StringBuilder(base)
        // A number containing 11 to 14 anywhere gets "ов", e.g. 112 or 1140.
        if (!(countString.contains("11") || countString.contains("12") ||
                    countString.contains("13") || countString.contains("14")) ) {
            when {
                countString.contains("1") -> {
                    declensionText
                }
                countString.contains("2") ||
                countString.contains("3") ||
                countString.contains("4") -> {
                    declensionText.append("а")
                }
                else -> {
                    // Reached when no digit is 1 to 4, e.g. 5, 0 or 50.
                    declensionText.append("ов")
                }
            }
        } else {
            declensionText.append("ов")
        }

        return declensionText.toString()
    }
}
