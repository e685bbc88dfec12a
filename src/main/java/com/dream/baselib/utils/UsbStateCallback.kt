/*
 * Names the function type that receives each parsed USB state from UsbStateReceiver.
 */
package com.dream.baselib.utils

typealias UsbStateCallback = (UsbState) -> Unit
