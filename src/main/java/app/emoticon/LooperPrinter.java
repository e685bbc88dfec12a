/*
 * Receives every main-looper log line and turns the dispatch start and finish markers into
 * messages for the LooperMonitor handler. It also passes each line to any printer that was
 * installed earlier.
 */
package app.emoticon;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Printer;

import app.network2.NetworkSdk;

public final class LooperPrinter implements Printer {

    @Override // android.util.Printer
    public final void println(String str) {
        LooperMonitor m;
        if (str == null) return;
        // These prefixes match the lines Looper prints before and after handling each message.
        if (str.startsWith(">>>>> Dispatching")) {
            m = LooperMonitor.getInstance();
            // The first dispatch seen sets bit 32 in FlagUtil once per monitor.
            if (!m.flagged) {
                FlagUtil.addFlag(32L);
                m.flagged = true;
            }
            // The start time is recorded before posting message 0, so every slot offset is
            // measured from this moment.
            m.dispatchStartTime = SystemClock.uptimeMillis();
            try {
                m.dispatchToPrinters(m.dispatchTasks, str);
                m.handler.sendEmptyMessage(0);
            } catch (Exception e) {
                Context context = NetworkSdk.appContext;
            }
        } else if (str.startsWith("<<<<< Finished")) {
            m = LooperMonitor.getInstance();
            
            SystemClock.uptimeMillis();
            Handler handler = m.handler;
            try {
                // Pending slot timers are cancelled right away on the main thread rather than
                // waiting for message 1 to be handled.
                handler.removeMessages(2);
                m.dispatchToPrinters(m.finishTasks, str);
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                Context context = NetworkSdk.appContext;
            }
        }
        // Every line, matching or not, is still passed on to the earlier printer.
        Printer originalPrinter = LooperMonitor.originalPrinter;
        if (originalPrinter == null || originalPrinter == LooperMonitor.loggingPrinter) {
            return;
        } else {
            originalPrinter.println(str);
        }
    }

}
