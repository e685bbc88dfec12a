/*
 * A suspend wrapper that only calls the page's updateLockIcon.
 */
package com.prisanex.splash.ui

suspend fun ActivitySetLockScreen.refreshLockIcon() {
    updateLockIcon()
}
