/*
 * Accepts files named dynamic_video_<id>_…mp4; because of the trailing underscore, id 7 matches
 * dynamic_video_7_a.mp4 but not dynamic_video_70_a.mp4.
 */
package com.ads.splash.util

import java.io.File
import java.io.FileFilter

class VideoFileFilter(private val videoId: Int) : FileFilter {
    override fun accept(file: File): Boolean {
        val name = file.name
        // 匹配规则：
        // 1. 文件名以“dynamic_video_ + videoId + _”开头
        // 2. 文件名以“.mp4”结尾
        return name.startsWith("dynamic_video_${videoId}_") && name.endsWith(
            ".mp4")
    }
}
