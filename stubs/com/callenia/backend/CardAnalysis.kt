package com.callenia.backend

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Business-card analysis for the stand-in (/Show/UploadPicAndAnalysisNameCard and
 * /Show/upload-pic/analysis-card): the posted picture is stored (served back at its URL), its text
 * is read with Debian's tesseract-ocr (the `tesseract` command) and the fields that can be told by
 * their form are answered: mobile (phoneNum1), phone (telephone1), e-mail (mailbox1) and website.
 */
object CardAnalysis {
    fun answer(b: Backend, call: Call): Answer {
        val picture = call.parts.firstOrNull { it.fileName != null } ?: return b.rsFail(1, "没有名片图片")
        val url = RoadshowRoutes.keep(b, picture.fileName!!, picture.content)
        val text = read(picture.content) ?: return b.rsFail(1, "名片识别失败，请重新拍摄")
        // name, company, position and address cannot be told by their form: they stay empty
        val untold = listOf("name", "company", "position", "address").associateWith { "" }
        return b.rs(untold + fields(text) + mapOf("nameCardUrl" to url, "message" to text.trim()))
    }

    /** The picture's text, or null when tesseract cannot read it. */
    fun read(picture: ByteArray): String? {
        val file = File.createTempFile("card", ".img").apply { writeBytes(picture) }
        return try {
            // One thread: with all of them a busy machine took minutes for one card.
            val process = ProcessBuilder("tesseract", file.path, "stdout").redirectError(ProcessBuilder.Redirect.DISCARD)
                .apply { environment()["OMP_THREAD_LIMIT"] = "1" }.start()
            val text = process.inputStream.bufferedReader().readText()
            if (process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) text else null
        } catch (e: java.io.IOException) {
            null
        } finally {
            file.delete()
        }
    }

    private val email = Regex("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")
    private val website = Regex("(?i)\\b(https?://\\S+|www\\.[\\w-]+(\\.[\\w-]+)+\\S*)")
    private val mobile = Regex("(?<!\\d)(?:\\+?86)?(1[3-9]\\d{9})(?!\\d)")
    private val phone = Regex("(?<![\\d+])(\\+?\\d[\\d()\\-]{6,}\\d)")

    /** The fields told by their form; numbers are read with their spaces taken out. */
    fun fields(text: String): Map<String, String> {
        val mail = email.find(text)?.value.orEmpty()
        val site = website.findAll(text).map { it.value.trimEnd('.', ',') }.firstOrNull { "@" !in it }.orEmpty()
        val numbers = text.replace(email, " ").replace(website, " ").lines().map { it.replace(Regex("(?<=\\d)[ .](?=\\d)"), "") }
        val mobileNumber = numbers.firstNotNullOfOrNull { mobile.find(it)?.groupValues?.get(1) }.orEmpty()
        val phoneNumber = numbers.flatMap { line -> phone.findAll(line).map { it.value } }
            .firstOrNull { mobile.find(it) == null }.orEmpty()
        return mapOf("phoneNum1" to mobileNumber, "telephone1" to phoneNumber, "mailbox1" to mail, "website" to site)
    }
}
