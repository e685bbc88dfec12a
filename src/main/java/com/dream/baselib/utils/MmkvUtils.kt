/*
 * Wraps a shared MMKV instance for typed key-value storage and adds local date helpers. mmkv must
 * be assigned before any read or write. The getters throw NullPointerException while it is null,
 * and so does putValue for supported types. The date helpers use the default locale and time zone.
 */
package com.dream.baselib.utils

import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Date

object MmkvUtils {
    var mmkv: MMKV? = null

     fun putValue(data: Any?, key: String) {
        // Only the seven listed types are stored; any other type, including null, is skipped
        // without error.
        when (data) {
            is String -> mmkv?.encode(key, data)!!
            is Int -> mmkv?.encode(key, data)!!
            is Boolean -> mmkv?.encode(key, data)!!
            is Float -> mmkv?.encode(key, data)!!
            is Long -> mmkv?.encode(key, data)!!
            is Double -> mmkv?.encode(key, data)!!
            is ByteArray -> mmkv?.encode(key, data)!!
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv!!.decodeBool(key, defaultValue)
    }

    @JvmStatic
    fun getString(key: String): String {
        // A missing key yields an empty string rather than null.
        return mmkv!!.decodeString(key, "")!!
    }


    fun formatTimestamp(timestamp: Long): String {
        val date = java.util.Date(timestamp)
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
        return format.format(date)
    }

    // 判断当前时间是否早于时间戳当天结束
    fun isBeforeEndOfDay(timestamp: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: for a timestamp at 10:00, the calendar moves to 23:59:59.999 of that same local
        // day, so the result stays true until that moment passes.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val endOfDayTimestamp = calendar.timeInMillis
        return currentTime < endOfDayTimestamp
    }

    // 判断两个时间戳对应的日期是否是同一天
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        // Because formatted local dates are compared, 23:59 and 00:01 of the next day count as
        // different days even though they are two minutes apart.
        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        val date1 = dateFormat.format(Date(timestamp1))
        val date2 = dateFormat.format(Date(timestamp2))
        return date1 == date2
    }


}
