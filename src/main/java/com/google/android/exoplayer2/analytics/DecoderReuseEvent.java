/*
 * Bundles an event time, a Format and a DecoderReuseEvaluation with an integer eventType so a
 * listener event can be delivered later. invoke casts its listener argument to AnalyticsListener
 * and forwards the three values, in a fixed order, to one of two static methods on
 * DefaultAnalyticsCollector.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderReuseEvent implements ListenerSet.Event {
    public final int eventType;
    public final EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation decoderReuseEvaluation;

    public DecoderReuseEvent(EventTime eventTime2, Format format2, DecoderReuseEvaluation decoderReuseEvaluation2, int i) {
        this.eventType = i;
        this.eventTime = eventTime2;
        this.format = format2;
        this.decoderReuseEvaluation = decoderReuseEvaluation2;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        Format format = this.format;
        EventTime eventTime = this.eventTime;
        DecoderReuseEvaluation decoderReuseEvaluation = this.decoderReuseEvaluation;
        // A listener object that is not an AnalyticsListener makes this cast throw
        // ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Only 0 takes the first method; any other eventType, for example 1 or 5, goes to the
        // default branch.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.OoO0OƌOoO0Oҏƌ(eventTime, format, decoderReuseEvaluation, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.oOOooşoOOooವş(eventTime, format, decoderReuseEvaluation, analyticsListener);
                return;
        }
    }
}
