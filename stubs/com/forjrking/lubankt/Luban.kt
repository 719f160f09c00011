// Stand-in for KLuban (com.forjrking.lubankt), which no registry serves: only the members this app calls.
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.InputStream

/**
 * Entry point: `Luban.with(owner).load(source)` gives a [Builder] whose work runs while [owner]
 * is alive.
 */
class Luban private constructor(private val owner: LifecycleOwner) {
    fun load(file: File): Builder<File, File> = Builder(owner, listOf(file), true)

    fun load(path: String): Builder<String, File> = Builder(owner, listOf(path), true)

    fun load(uri: Uri): Builder<Uri, File> = Builder(owner, listOf(uri), true)

    fun load(bitmap: Bitmap): Builder<Bitmap, File> = Builder(owner, listOf(bitmap), true)

    fun load(inputStream: InputStream): Builder<InputStream, File> = Builder(owner, listOf(inputStream), true)

    /** Each element is a [File], a path or Uri string, a [Uri], a [Bitmap] or an [InputStream]. */
    fun load(sources: List<Any>): Builder<List<Any>, List<File>> = Builder(owner, sources, false)

    companion object {
        fun with(owner: LifecycleOwner): Luban = Luban(owner)
    }
}
