package com.dream.baselib.utils

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue

/**
 * A local file logger: lines go to logcat and, once a sink file is set, through a queue to a
 * writer thread that appends them to the file.
 */
class AppLogger private constructor() {
    /**
     * Unbounded, so offer never blocks and never drops a line.
     */
    val queue = LinkedBlockingQueue<String>()
    @JvmField
    var sink: File? = null

    fun log(level: LogLevel, tag: String, message: String) {
        Log.println(if (level == LogLevel.ERROR) Log.ERROR else if (level == LogLevel.INFO) Log.INFO else Log.DEBUG, tag, message)
        // Before setSink nothing is queued, so earlier lines reach logcat only.
        if (sink != null) {
            // A new SimpleDateFormat per line, since one instance must not be shared across
            // threads.
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            queue.offer("$time ${level.name} $tag: $message")
        }
    }

    fun log(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    fun loge(tag: String, message: String) = log(LogLevel.ERROR, tag, message)

    fun i(tag: String, message: String) = log(LogLevel.INFO, tag, message)

    companion object {
        @JvmField
        val instance = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = instance

        /** The log file: files/logs/app.log. */
        @JvmStatic
        fun createSink(): File = File(AppContextHolder.context.filesDir, "logs/app.log")

        /** Sets the file and starts the writer thread the first time. */
        @JvmStatic
        fun setSink(file: File) {
            // Only the first call starts the writer. Later calls switch the file, and each queued
            // line goes to whatever sink is set when it is written.
            val first = instance.sink == null
            instance.sink = file
            if (first) {
                // A daemon thread, so it never keeps the process alive. An interrupt ends it;
                // other write errors are logged and the loop continues.
                Thread({
                    while (true) {
                        try {
                            write(instance, instance.queue.take())
                        } catch (e: InterruptedException) {
                            break
                        } catch (e: Exception) {
                            Log.e("LocalFileLogger", "Write to file failed", e)
                        }
                    }
                }, "AppLogger").apply { isDaemon = true }.start()
            }
        }

        @JvmStatic
        fun write(logger: AppLogger, text: String) {
            val file = logger.sink ?: return
            // Creates the logs directory if needed. appendText opens and closes the file for each
            // line.
            file.parentFile?.mkdirs()
            file.appendText(text + "\n")
        }
    }
}
