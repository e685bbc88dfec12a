/*
 * Serves two separate roles, set by the constructor. Built with an EventTime and an eventType, it
 * is a listener event whose invoke passes the time and a long to one of four static
 * DefaultAnalyticsCollector methods. Built with a long and a Clock, it is an eviction rule whose
 * shouldEvictSample hands both values and the sample deque to a static
 * SlidingWeightedAverageBandwidthStatistic method. Use each instance only in its own role.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Deque;

public final class SampleEvictionEvent implements ListenerSet.Event, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final int eventType;
    // Holds an EventTime for listener events, or a Clock when used as an eviction function.
    public final Object clock;
    public final long timeMs;

    public SampleEvictionEvent(EventTime eventTime, long j, int i) {
        this.eventType = i;
        this.clock = eventTime;
        this.timeMs = j;
    }

    public SampleEvictionEvent(long j, Clock clock) {
        this.eventType = 4;
        this.timeMs = j;
        this.clock = clock;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        long j = this.timeMs;
        // On an instance built with a Clock, this cast throws ClassCastException.
        EventTime eventTime = (EventTime) this.clock;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // 0, 1 and 2 have their own methods; 3, the 4 set by the Clock constructor, and any other
        // value go to default.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.O000oŠO000o͗Š(eventTime, j, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.o000OƢo000OཱƢ(eventTime, j, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.o0OoOƺo0OoOပƺ(eventTime, j, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.Oo0OOƂOo0OOஐƂ(eventTime, j, analyticsListener);
                return;
        }
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        // On an instance built with an EventTime, this cast likewise throws ClassCastException.
        Clock clock = (Clock) this.clock;
        return SlidingWeightedAverageBandwidthStatistic.oOoooĚoOoooюĚ(this.timeMs, clock, deque);
    }
}
