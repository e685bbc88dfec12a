/*
 * Captures the generic type MutableList<Any> as a Gson TypeToken for parsing JSON arrays.
 */
package com.dream.baselib.utils

import com.google.gson.reflect.TypeToken

class ObjectListType : TypeToken<MutableList<Any>>()
