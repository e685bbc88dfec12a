/*
 * Holds an event time, an int index and a long position so they can be delivered to an
 * AnalyticsListener. The constructor used sets eventType, and invoke uses it to choose between two
 * static DefaultAnalyticsCollector methods, passing the values in the same order either way.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final int eventType;
    public final EventTime eventTime;
    public final int index;
    public final long positionMs;

    /**
     * The overloads differ only in argument order: (time, int, long) gives type 1 and (time, long,
     * int) gives type 0. A call with two int arguments, such as (t, 2, 3), matches both and does
     * not compile.
     */
    public PositionDiscontinuityEvent(EventTime eventTime2, int i, long j) {
        this.eventType = 1;
        this.eventTime = eventTime2;
        this.index = i;
        this.positionMs = j;
    }

    public PositionDiscontinuityEvent(EventTime eventTime2, long j, int i) {
        this.eventType = 0;
        this.eventTime = eventTime2;
        this.positionMs = j;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        int i2 = this.index;
        EventTime eventTime = this.eventTime;
        long j = this.positionMs;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.O0OooūO0Oooېū(eventTime, i2, j, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.OooOoƛOooOo߰ƛ(eventTime, i2, j, analyticsListener);
                return;
        }
    }
}
