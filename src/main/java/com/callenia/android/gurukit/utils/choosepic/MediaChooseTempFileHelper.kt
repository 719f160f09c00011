/*
 * Copies the content behind a Uri into a uniquely named file in a media_choose folder under the
 * app cache, and can expose a local file to other components through a FileProvider Uri.
 * copyUriToTempFile picks the extension first (display name, then MIME type), then creates the
 * file, then streams the bytes in on the IO dispatcher. toFileProviderUri is independent of that
 * path.
 */
package com.callenia.android.gurukit.utils.choosepic

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.copyTo
import kotlin.io.use

/** 处理临时文件创建与复制并发放跨包读取的 Uri。 */
internal object MediaChooseTempFileHelper {
    private const val CACHE_DIR_NAME: String = "media_choose"
    /**
     * The authority is packageName plus this suffix. A FileProvider with exactly that authority
     * must be declared, or getUriForFile throws.
     */
    private const val FILE_PROVIDER_SUFFIX: String = ".gurukit.fileProvider"

    /** 在 IO 线程将任意来源 URI 内容拷贝到缓存临时文件，失败时删除该文件并返回 null。 */
    suspend fun copyUriToTempFile(context: Context, uri: Uri, prefix: String): File? =
        withContext(Dispatchers.IO) {
            // This call and createTempFile run outside runCatching, so their exceptions reach the
            // caller instead of producing null.
            val extension: String = resolveExtension(context, uri)
            val tempFile: File = createTempFile(context, prefix, extension)
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { input: InputStream ->
                    tempFile.outputStream().use { output -> input.copyTo(output) }
                } ?: run {
                    tempFile.delete()
                    // A null stream deletes the empty file and returns null straight out of
                    // withContext, skipping onFailure and getOrThrow.
                    return@withContext null
                }
            }.onFailure {
                tempFile.delete()
                // Any error while opening or copying removes the partly written file, so
                // getOrThrow is reached only after success.
                return@withContext null
            }.getOrThrow()
            tempFile
        }

    /** 在业务缓存目录下创建带指定扩展名的临时文件。 */
    fun createTempFile(context: Context, prefix: String, extension: String): File {
        val cacheDir = PrivacyFile(context.cacheDir, CACHE_DIR_NAME).apply { mkdirs() }
        // File.createTempFile rejects prefixes shorter than three characters. The suffix
        // normalises "png" or ".png" to ".png", and a blank extension to ".tmp".
        return File.createTempFile(
            prefix,
            ".${extension.removePrefix(".").ifBlank { "tmp" }}",
            cacheDir
        )
    }

    /** 使用 FileProvider 将本地文件暴露给外部组件读取。 */
    fun toFileProviderUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(
            context,
            context.packageName + FILE_PROVIDER_SUFFIX,
            file
        )

    /** 解析 URI 对应的扩展名，优先使用显示名，其次根据 MIME 回退。 */
    private fun resolveExtension(context: Context, uri: Uri): String {
        // "clip.MOV" gives "MOV". A name without a dot gives "" and falls through to the MIME
        // type.
        queryDisplayName(context, uri)?.substringAfterLast('.', "")?.takeIf(String::isNotBlank)?.let { return it }
        val mimeType = context.contentResolver.getType(uri).orEmpty()
        return when {
            // "image/png" gives "png" and "image/svg+xml" gives "svg+xml".
            mimeType.startsWith("image/") -> mimeType.substringAfter('/', "jpg")
            mimeType.startsWith("video/") -> mimeType.substringAfter('/', "mp4")
            else -> "tmp"
        }
    }

    /** 查询 URI 的展示名（file 协议取文件名），用于识别原始扩展名。 */
    private fun queryDisplayName(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return PrivacyFile(uri.path.orEmpty()).name.takeIf { it.isNotBlank() }
        val cursor = PrivacyProxyResolver.Proxy.query(
            context.contentResolver,
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null
        ) ?: return null
        return cursor.use {
            if (!it.moveToFirst()) return@use null
            // getColumnIndexOrThrow throws if the provider omits DISPLAY_NAME.
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
    }
}
