package androidx.constraintlayout.core.motion.utils

import java.io.File
import java.io.FileInputStream

/**
 * Static helpers: string building for log dumps, and the check that a saved font file can be
 * used.
 */
object TextAndFontUtils {
    @JvmStatic
    fun newBuilder(first: String, a: Any?, second: String, b: Any?, third: String): StringBuilder =
        StringBuilder(first).append(a).append(second).append(b).append(third)

    @JvmStatic
    fun appendPair(builder: StringBuilder, a: Any?, first: String, b: Any?, second: String) {
        builder.append(a).append(first).append(b).append(second)
    }

    /**
     * A font file is usable when it exists, is not empty and starts with a TrueType, OpenType or
     * font-collection signature.
     */
    @JvmStatic
    fun isUsableFontFile(path: String): Boolean {
        val file = File(path)
        // Directories and missing paths fail isFile; a file under 4 bytes cannot hold a signature,
        // so it is rejected before opening.
        if (!file.isFile || file.length() < 4) return false
        val header = ByteArray(4)
        // A short read returns false; the early return still closes the stream, because use closes
        // it on any exit.
        FileInputStream(file).use { if (it.read(header) != 4) return false }
        // ISO-8859-1 maps each byte to exactly one char, so the literals below compare byte for
        // byte.
        val tag = String(header, Charsets.ISO_8859_1)
        return tag == "\u0000\u0001\u0000\u0000" || tag == "OTTO" || tag == "true" || tag == "ttcf"
    }
}
