// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.privacy_replace

import java.io.File

/**
 * A [File] whose creation the audit can see; it behaves as a plain [File].
 */
class PrivacyFile : File {
    constructor(pathname: String) : super(pathname)
    constructor(parent: String?, child: String) : super(parent, child)
    constructor(parent: File?, child: String) : super(parent, child)
}
