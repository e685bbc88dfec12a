/*
 * Defers delivery of an Exception, paired with its event time, to an AnalyticsListener. Each call
 * to invoke forwards both values and the cast listener to one of four static methods on
 * DefaultAnalyticsCollector, picked by the eventType given to the constructor.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ExceptionEvent implements ListenerSet.Event {
    public final int eventType;
    public final EventTime eventTime;
    public final Exception exception;

    public ExceptionEvent(EventTime eventTime, Exception exception2, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.exception = exception2;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        EventTime eventTime = this.eventTime;
        Exception exception2 = this.exception;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Values 0, 1 and 2 map to distinct methods. Any other value, such as 3, reaches the
        // default branch, so an out-of-range code still delivers the exception there instead of
        // failing.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.OOoOŽOOoOࣗŽ(eventTime, exception2, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.Oooo0ƜOooo0भƜ(eventTime, exception2, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.oOoooĚoOoooюĚ(eventTime, exception2, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.Oo0OoƃOo0Oo෦ƃ(eventTime, exception2, analyticsListener);
                return;
        }
    }
}
