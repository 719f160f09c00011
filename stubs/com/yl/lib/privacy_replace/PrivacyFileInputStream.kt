// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.privacy_replace

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * A [FileInputStream] whose opening the audit can see; it reads as a plain [FileInputStream].
 */
class PrivacyFileInputStream : FileInputStream {
    @Throws(FileNotFoundException::class)
    constructor(name: String) : super(name)

    @Throws(FileNotFoundException::class)
    constructor(file: File) : super(file)
}
