package ru.sylavan.app.presentation.extensions

/**
 * Чистка номера телефона от пробелов, минусов и плюсов
 */
fun String.cleanPhoneFromSymbols(): String {
    // Each replace builds a new string; the receiver is unchanged and the last result is returned.
    return this.replace(" ", "")
        .replace("-", "")
        .replace("+", "")
}

/**
 * Если пришла строка "1:00:00" надо конвертить
 * формат hours:minutes:seconds при этом не важно сколько времени пришло
 * можно прийти "1:30:25", а можно "36:47:59"
 */
fun String?.convertTimeToSeconds(): Long {
    // A null or empty receiver, or fewer than three colon-separated parts, yields 0; parts past
    // the third are ignored.
    this?.let {
        if (it.isNotEmpty()) {
            val partsCollection: Array<out String> = it.split(":").toTypedArray()
            if (partsCollection.isNotEmpty() && partsCollection.size >= 3) {
                // Hours are unbounded, so "36:47:59" gives 129600 + 2820 + 59 = 132479. A
                // non-numeric part throws NumberFormatException.
                val hourSeconds = (partsCollection[0].toLong() * 60) * 60
                val minuteSeconds = partsCollection[1].toLong() * 60
                val seconds = partsCollection[2].toLong()
                return hourSeconds + minuteSeconds + seconds
            }
        }
    }
    return 0
}

/**
 * Разбиение для маски телефона
 */
fun String?.replaceByPhoneMask(): String {
    // Exactly eleven digits match the full mask: "79161234567" becomes "+7 (916) 123-45-67".
    // Longer input masks the first eleven digits and keeps the rest appended; shorter input comes
    // back as bare digits.
    val regex = Regex("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d{2})")
    "${this.orEmpty().filter { it.isDigit() }}".let {
        return regex.replace(it, "+$1 ($2) $3-$4-$5")
    }
}
