/*
 * Serialises and parses JSON through one shared Gson instance.
 */
package com.dream.baselib.utils

import com.google.gson.Gson

/**
 * JSON through one shared Gson.
 */
object JsonUtils {
    @JvmStatic
    val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? = gson.fromJson(json, clazz)
}

/**
 * Top-level twin of JsonUtils.fromJson whose result type is declared non-null.
 */
fun <T> fromJson(json: String, clazz: Class<T>): T = JsonUtils.gson.fromJson(json, clazz)
