/*
 * Severity levels that AppLogger maps to logcat priorities and writes by name.
 */
package com.dream.baselib.utils

enum class LogLevel { DEBUG, INFO, ERROR }
