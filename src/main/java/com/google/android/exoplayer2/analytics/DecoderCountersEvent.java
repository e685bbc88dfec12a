/*
 * Carries one decoder-counters notification to an AnalyticsListener. The constructor captures the
 * event time, the DecoderCounters and an integer eventType. invoke is called with a listener, for
 * example by a ListenerSet; it casts that argument to AnalyticsListener and passes all three
 * values to one of four static methods on DefaultAnalyticsCollector, chosen by eventType.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderCountersEvent implements ListenerSet.Event {
    public final int eventType;
    public final EventTime eventTime;
    public final DecoderCounters decoderCounters;

    public DecoderCountersEvent(EventTime eventTime, DecoderCounters counters, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.decoderCounters = counters;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        EventTime eventTime = this.eventTime;
        DecoderCounters decoderCounters = this.decoderCounters;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // 0, 1 and 2 each have their own case. Every other value, such as 3 or -1, falls to the
        // default branch, so an out-of-range code is not rejected.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.o0Oooƻo0OooԹƻ(eventTime, decoderCounters, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.O0o00ŬO0o00̹Ŭ(eventTime, decoderCounters, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.o0O0oƲo0O0oၜƲ(eventTime, decoderCounters, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.o00o0Ʃo00o0శƩ(eventTime, decoderCounters, analyticsListener);
                return;
        }
    }
}
