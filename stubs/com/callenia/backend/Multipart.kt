package com.callenia.backend

/**
 * Splits a multipart/form-data body into its parts.
 */
object Multipart {
    fun parse(contentType: String, body: ByteArray): List<Part> {
        if (!contentType.startsWith("multipart/")) return emptyList()
        // The boundary is all text after "boundary=", so any Content-Type parameter placed after
        // it would become part of the boundary, unlike standard multipart parsers, which read
        // parameters in any order.
        val boundary = "--" + contentType.substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        return text.split(boundary).drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            Part(name, fileName, chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}
