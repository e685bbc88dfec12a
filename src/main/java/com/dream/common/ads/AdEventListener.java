/*
 * One-method listener, with no arguments and no result, for notifying an ad event.
 */
package com.dream.common.ads;

public interface AdEventListener {
    void onAdEvent();
}
