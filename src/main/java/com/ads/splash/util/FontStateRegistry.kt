/*
 * Maps font file names to boolean flags in insertion order, and setFileFlag overwrites any earlier
 * value.
 */
package com.ads.splash.util

object FontStateRegistry {
    // 使用 LinkedHashMap 保持插入顺序
    val fileFlags = LinkedHashMap<String, Boolean>()

    val pendingFlags = LinkedHashMap<String, Boolean>()

    fun setFileFlag(fileName: String, value: Boolean) {
        fileFlags[fileName] = value
    }
}
