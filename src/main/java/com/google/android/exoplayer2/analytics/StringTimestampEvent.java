/*
 * Delivers a string and two long values, with an event time, to an AnalyticsListener when invoke
 * is called. eventType 0 selects one static DefaultAnalyticsCollector method, and every other
 * value selects the second.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringTimestampEvent implements ListenerSet.Event {
    public final int eventType;
    public final EventTime eventTime;
    public final String text;
    public final long startTimeMs;
    public final long endTimeMs;

    public StringTimestampEvent(EventTime eventTime2, String str, long j, long j2, int i) {
        this.eventType = i;
        this.eventTime = eventTime2;
        this.text = str;
        this.startTimeMs = j;
        this.endTimeMs = j2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                // Arguments go in constructor order: text, then startTimeMs, then endTimeMs. The
                // listener is cast on each call, so a wrong listener type throws
                // ClassCastException.
                DefaultAnalyticsCollector.o0oO0ǁo0oO0Ҋǁ(this.eventTime, this.text, this.startTimeMs, this.endTimeMs, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.OooooƞOooooלƞ(this.eventTime, this.text, this.startTimeMs, this.endTimeMs, (AnalyticsListener) obj);
                return;
        }
    }
}
