package ru.sylavan.app.extension.java.util

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import java.nio.charset.StandardCharsets
import java.util.EnumMap
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.sylavan.app.BuildConfig
import ru.sylavan.app.extension.haveNonZeroFractionalPart
import timber.log.Timber

/**
 * Code points 1024..1279 (U+0400..U+04FF), the basic Cyrillic block only; Cyrillic supplement
 * letters fall outside.
 */
val CYRILLLIC_UNICODE_RANGE = 1024..1279

@Composable
fun StringOrNull(id: Int? = null): String? =
    if (id == null) null else stringResource(id)

/**
 * Обрезка строки по лимиту с присоединением многоточий
 * @param limit лимит длины, по которому обрезается строка
 * @return обрезанная строка или исходная
 */
fun CharSequence.addEllipsizedEnd(limit: Int): String =
    if (length > limit) {
        // The cut is at exactly limit characters and the ellipsis is added after, so the result is
        // limit + 1 characters long.
        String.format(
            "%s%s",
            substring(0, limit), "…"
        )
    } else {
        toString()
    }

/**
 * Преобразование строки в строку без нулей после запятой.
 *
 * Пример:
 * - 99.98 -> 99.98,
 * - 99.00 -> 99
 */
fun String.dropZeroFractionalPart(): String =
    if (toFloat().haveNonZeroFractionalPart())
        /**
         * The original text is returned unchanged, so "99.50" stays "99.50" rather than becoming
         * "99.5". Non-numeric input throws NumberFormatException from toFloat.
         */
        this
    else
        toFloat().toInt().toString()

/**
 * Convert string to barcode bitmap
 */
fun String.encodeAsBarcodeBitmap(imgWidth: Int, imgHeight: Int): Bitmap {
    val charset: String = StandardCharsets.UTF_8.name()
    val hintMap: MutableMap<EncodeHintType, Any?> =
        EnumMap(EncodeHintType::class.java)
    hintMap[EncodeHintType.CHARACTER_SET] = charset

    var bitMatrix: BitMatrix
    val writer = MultiFormatWriter()

    try {
        bitMatrix =
            writer.encode(
                this,
                BarcodeFormat.EAN_13,
                imgWidth,
                imgHeight,
                hintMap
            )
    } catch (e: IllegalArgumentException) {
        // ZXing rejects EAN-13 content that is not 12 or 13 digits with IllegalArgumentException;
        // it is rethrown as WriterException so callers catch one type.
        throw WriterException("Unsupported format for number:$this")
    }

    val width = bitMatrix.width
    val height = bitMatrix.height
    // Pixels are filled row by row, index y * width + x, matching the stride passed to setPixels.
    val pixels = IntArray(width * height)

    for (y in 0 until height) {
        val offset: Int = y * width

        for (x in 0 until width) {
            pixels[offset + x] =
                if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
        }
    }

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

    return bitmap
}

/**
 * Создание QR-кода.
 *
 * @param size размер кода
 */
fun String.encodeAsQRBitmap(size: Int): Bitmap? {
    // The bitmap is created before encoding, so if encoding fails it is still returned, blank,
    // rather than null.
    val bitmap: Bitmap = createBitmap(size, size)
    val multiFormatWriter = MultiFormatWriter()
    try {
        // One module of quiet zone around the code.
        val hints = mapOf(EncodeHintType.MARGIN to 1)

        val bitMatrix = multiFormatWriter.encode(
            this,
            BarcodeFormat.QR_CODE,
            size,
            size,
            hints
        )

        // Indexes by size, assuming ZXing returns a matrix of exactly size by size.
        for (x in 0 until size) {
            for (y in 0 until size) {
                val color = if (bitMatrix[x, y]) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
                bitmap[x, y] = color
            }
        }

    } catch (e: WriterException) {
        Timber.d(e)
    }
    return bitmap
}

/**
 * Форматирование телефонного номера по маске
 */
fun String.getFormattedPhone(): String =
    if (isEmpty())
        /**
         * An empty string skips the mask, which would otherwise still produce the literal "+"
         * prefix.
         */
        this
    else
        Mask
            .getOrCreate("+[0] [000] [000]-[00]-[00]", emptyList())
            .apply(
                CaretString(this, length),
                true
            )
            .formattedText
            .string

/**
 * Извлекает последние [quantity] символов строки.
 *
 * Если [quantity] длиннее вызываемой строки, то будет возвращена исходная строка.
 *
 * @param quantity тип [Int], показывающий количество символов, которые нужно извлечь
 * @return строка с последними [quantity] символами строки.
 */
fun String.getLast(quantity: Int): String {
    // A quantity equal to the length also yields the whole string via substring; a negative
    // quantity throws.
    if (quantity > length) return this
    return this.substring(length - quantity, length)
}

/**
 * Извлекает цифровые символы из строки.
 *
 * @return строка с цифровыми символами.
 */
fun String.getOnlyDigits(): String = this.replace("\\D".toRegex(), "")

/**
 * Отвечает true, если символ является кириллическим
 *
 * @return `true`, если [Char] входит в диапазон кириллицы
 */
fun Char.isCyrillic(): Boolean {

    return this.code in CYRILLLIC_UNICODE_RANGE
}

/**
 * Определяет, является ли url-адрес диплинком
 *
 * @return `true`, если [String] является диплинком
 */
fun String.isDeeplink(): Boolean = contains("store://") ||
        contains("links.store.example") || startsWith(BuildConfig.DEEPLINK_SCHEME + "://")

/**
 * Проверка, что версия приложения новее, чем текущая версия.
 *
 * @return `true`, если версия приложения новее, чем текущая версия.
 */
fun String.isNewVersionGreater(currentVersion: String): Boolean {
    // Throws NumberFormatException if this version has a non-numeric segment; the current version
    // is parsed leniently instead.
    val appVersion = split(".").map { it.toInt() }
    val currentAppVersion =
        currentVersion.split(" ").firstOrNull()?.split(".", "-")?.mapNotNull {
            it.toIntOrNull()
        }

    // Both versions must have exactly three numbers, otherwise the result is false. Weights 100000
    // and 1000 assume the minor part stays below 100 and the patch below 1000; 2.0.0 -> 200000,
    // 1.5.10 -> 150010.
    return if (appVersion.size == VERSION_DIGITS &&
        currentAppVersion?.size == VERSION_DIGITS &&
        appVersion[0] * 100 * 1000 + appVersion[1] * 1000 + appVersion[2] >
        currentAppVersion[0] * 100 * 1000 + currentAppVersion[1] * 1000 + currentAppVersion[2]
    ) {
        true
    } else {
        false
    }
}

fun String.replaceIfEmpty(emptyText: String): String {
    // Whitespace-only text counts as empty as well.
    return this.ifBlank { emptyText }
}

/**
 * Преобразование строки в ассоциативный массив по
 * предоставленным настройкам ключей и размера отрезков
 */
fun String.toMap(partSize: Int, baseKey: String = "referrer"): Map<String, String> {
    return this
        .chunked(partSize)
        .mapIndexed { index, s -> "${baseKey}_${index + 1}" to s }
        .toMap()
}

fun String?.toNullIfBlank(): String? {
    return when {
        this?.isBlank() == true -> null
        this != null -> this
        else -> null
    }
}

fun String.toUrlWithEncodedParams(params: Map<String, String>?): String {
    // Unparseable URLs are returned unchanged.
    if (params.isNullOrEmpty() || length == 0) return this

    return toHttpUrlOrNull()?.let {
        val builder = it.newBuilder()
        for (name in params.keys) {
            // Empty parameter names are skipped; values are percent-encoded by OkHttp.
            if (TextUtils.isEmpty(name)) continue
            builder.addQueryParameter(
                name,
                params[name]
            )
        }

        val result = builder.build()
        result.toString()
    } ?: this
}

const val VERSION_DIGITS = 3
