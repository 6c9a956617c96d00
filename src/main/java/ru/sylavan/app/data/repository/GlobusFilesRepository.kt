/*
 * Reads metadata for content URIs, copies or downloads content into the app's external files
 * directory, saves images as JPEG and warms the Coil cache for badge images. Files are located by
 * name through getFileInExternalDir or getFileInCacheDir and shared through a FileProvider URI
 * from getUriForFile. The copy, download and JPEG methods treat an existing file of the same name
 * as finished and return it untouched. When writing fails, they delete the partly written file
 * before rethrowing.
 */
package ru.sylavan.app.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import okhttp3.ResponseBody
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import kotlin.io.NoSuchFileException
import ru.sylavan.app.domain.catalog.BadgeCacheData
import ru.sylavan.app.domain.model.FileType
import ru.sylavan.app.domain.model.UserFileInfo
import ru.sylavan.app.domain.repository.FilesRepository
import ru.sylavan.app.extension.saveInputStream

class GlobusFilesRepository(
    private val context: Context
) : FilesRepository {

    @Throws(IOException::class)
    override fun getFileInfo(url: Uri): UserFileInfo {
        val contentResolver = context.contentResolver
        // The query has no projection, so all columns are returned, and a null cursor becomes an
        // IOException.
        val cursor = context.contentResolver.query(url, null, null, null, null)
            ?: throw IOException("Couldn't get file info $url")
        val fileNameInfo = cursor.use {
            val fileNameInfoId = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val fileSizeInfoId = it.getColumnIndex(OpenableColumns.SIZE)
            // Only the first row's display name and size are read.
            cursor.moveToFirst()
            val name = it.getString(fileNameInfoId)
            val size = it.getLong(fileSizeInfoId)
            (name to size)
        }
        val name = fileNameInfo.first
        val size = fileNameInfo.second
        // The resolver's type is used first, then a guess from the lowercased extension:
        // "Scan.PDF" gives "pdf" and so "application/pdf". A name with no dot gives an empty
        // extension, and if neither source knows the type an IOException is thrown.
        val mimeType =
            contentResolver.getType(url) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substringAfterLast('.', "").lowercase(Locale.getDefault())
            ) ?: throw IOException("Couldn't get mime type $url")
        return UserFileInfo(url, size, mimeType, name, false)
    }

    override fun getFileInExternalDir(fileName: String, dirType: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable, which is turned
        // into an IOException.
        val externalDirPath =
            context.getExternalFilesDir(dirType)?.path ?: throw IOException("Couldn't get external files dir")
        return File(externalDirPath, fileName)
    }

    override fun getFileInCacheDir(fileName: String): File {
        return File(context.cacheDir, fileName)
    }

    /**
     * A missing file gives null instead of a URI. The authority string must match a FileProvider
     * declared for the app, or FileProvider.getUriForFile throws IllegalArgumentException.
     */
    override fun getUriForFile(file: File): Uri? {
        if (!file.exists()) {
            return null
        }
        return FileProvider.getUriForFile(context, "ru.sylavan.app.fileprovider", file)
    }

    override fun getUriForFileInExternalDir(fileName: String, dirType: String): Uri? {
        return getUriForFile(getFileInExternalDir(fileName, dirType))
    }

    override fun renameFile(file: File, newName: String): Boolean {
        // The file stays in its parent directory, and renameTo reports failure by returning false
        // rather than throwing.
        return file.renameTo(File(file.parent, newName))
    }

    @Throws(IOException::class)
    override fun copyToExternalDir(url: Uri, fileName: String, dirType: String): File {
        // A file with this name counts as already copied, so content behind another URI with the
        // same name is not written.
        val copiedFile = getFileInExternalDir(fileName, dirType)
        if (copiedFile.exists()) {
            return copiedFile
        }
        val inputStream = context.contentResolver.openInputStream(url)
            ?: throw IOException("Couldn't copy file")
        // Checked again after the stream is opened, and if the file appeared meanwhile the
        // existing one is returned.
        if (copiedFile.exists()) {
            return copiedFile
        }
        // Both Error and Exception are caught so that any failure removes the partial file before
        // it is rethrown.
        try {
            copiedFile.saveInputStream(inputStream)
            return copiedFile
        } catch (e: Error) {
            copiedFile.delete()
            throw e
        } catch (e: Exception) {
            copiedFile.delete()
            throw e
        }
    }

    @Throws(FileNotFoundException::class, NoSuchFileException::class)
    override fun downloadToExternalDir(fileResponse: ResponseBody, fileName: String, dirType: String): Uri {
        val inputStream = fileResponse.source().inputStream()
        val newFile = getFileInExternalDir(fileName, dirType)
        // The body is written only when no file of that name exists. Either way the result is a
        // FileProvider URI, and NoSuchFileException is thrown if the file is still absent.
        if (!newFile.exists()) {
            try {
                newFile.saveInputStream(inputStream)
            } catch (e: Error) {
                newFile.delete()
                throw e
            } catch (e: Exception) {
                newFile.delete()
                throw e
            }
        }
        return getUriForFile(newFile).let {
            it ?: throw NoSuchFileException(newFile)
        }
    }

    override suspend fun loadBadgeForCacheResult(badgeCacheData: BadgeCacheData): Pair<String, Result<Unit>> {
        val imageLoader = context.imageLoader
        // Uses the same key for the memory and disk caches so that later requests with that key
        // can be served from cache. The key is returned with the result so callers can tell which
        // badge failed.
        val request = ImageRequest.Builder(context)
            .data(badgeCacheData.url)
            .size(badgeCacheData.size)
            .memoryCacheKey(badgeCacheData.cacheKey)
            .diskCacheKey(badgeCacheData.cacheKey)
            .build()
        val result = imageLoader.execute(request)
        return badgeCacheData.cacheKey to when (result) {
            is SuccessResult -> {
                Result.success(Unit)
            }
            is ErrorResult -> {
                Result.failure(result.throwable)
            }
        }
    }

    @Throws(IOException::class)
    override suspend fun saveAsJpegToImagesDir(url: Uri, fileName: String): File {
        // The image is decoded before the existence check below, so decoding also runs when the
        // file is already there.
        val bitmap = getRotatedBitmap(url)
        val file = getFileInExternalDir(fileName, FileType.IMAGE.directory)
        if (file.exists()) {
            return file
        }
        try {
            file.outputStream()
                .use {
                    // JPEG quality 80 on the 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                }
        } catch (e: Error) {
            file.delete()
            throw e
        } catch (e: Exception) {
            file.delete()
            throw e
        }
        return file
    }

    private suspend fun getRotatedBitmap(uri: Uri): Bitmap {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(uri)
            .build()
        val result = imageLoader.execute(request)
        // A failed load, whose drawable may be null, or a drawable that is not a BitmapDrawable
        // makes this cast throw to the caller.
        return (result.drawable as BitmapDrawable).bitmap
    }

    companion object
}
