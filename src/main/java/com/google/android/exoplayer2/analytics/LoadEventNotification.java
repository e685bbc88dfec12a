/*
 * Packages a load notification, a LoadEventInfo and a MediaLoadData with its event time, so it can
 * be replayed to each listener it is invoked with. invoke picks one of three static methods on
 * DefaultAnalyticsCollector from eventType. It passes eventTime, loadEventInfo, mediaLoadData and
 * the cast listener in that fixed order.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadEventNotification implements ListenerSet.Event {
    public final int eventType;
    public final EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * The integer comes last and is stored without any check, so the caller alone decides the
     * routing.
     */
    public LoadEventNotification(EventTime eventTime, LoadEventInfo loadEventInfo2, MediaLoadData mediaLoadData2, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo2;
        this.mediaLoadData = mediaLoadData2;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        LoadEventInfo loadEventInfo2 = this.loadEventInfo;
        EventTime eventTime = this.eventTime;
        MediaLoadData mediaLoadData2 = this.mediaLoadData;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Only 0 and 1 have their own cases; 2 and every other value, negatives included, go to
        // the default method.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.OoOoƒOoOoतƒ(eventTime, loadEventInfo2, mediaLoadData2, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.o0O0OƱo0O0OĦƱ(eventTime, loadEventInfo2, mediaLoadData2, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.Oo00oƀOo00oરƀ(eventTime, loadEventInfo2, mediaLoadData2, analyticsListener);
                return;
        }
    }
}
