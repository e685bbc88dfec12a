/*
 * Hooks the main looper's message logging so that timed tasks run on a background handler while
 * each main-thread message is being dispatched. LooperPrinter sees the ">>>>> Dispatching" and
 * "<<<<< Finished" log lines and posts message 0 or 1 to this monitor's handler. The handler then
 * walks timeSlots in key order, running each slot's tasks at its millisecond offset from the
 * dispatch start, and runs the Integer.MAX_VALUE slot when the message finishes. addTask fills
 * timeSlots, and getInstance must be called once so the constructor installs the printer.
 */
package app.emoticon;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;
import android.util.SparseArray;

import app.network2.NetworkSdk;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * As the handler callback, it handles message 0 (dispatch started), 1 (dispatch finished) and 2
 * (next time slot is due).
 */
public final class LooperMonitor implements Handler.Callback {
    public static LooperMonitor instance;

    public static final LooperPrinter loggingPrinter = new LooperPrinter();
    public boolean initialized = false;
    /**
     * The printer that was on the main looper before ours. LooperPrinter forwards every line to
     * it. It is null when there was none, when reading it failed, or when it was already ours.
     */
    public static Printer originalPrinter = null;

    public final Handler handler;

    /**
     * Index into timeSlots of the next slot to run in the current dispatch. Message 0 resets it to
     * zero.
     */
    public int taskIndex = 0;
    /**
     * Uptime in ms when the current main-thread message began. Slot keys are offsets from this
     * value.
     */
    public long dispatchStartTime;
    public boolean flagged;

    /**
     * Maps an offset in ms to a list of Runnables. SparseArray keeps its keys sorted, so index
     * order is time order, and a key of Integer.MAX_VALUE, if present, is always the last.
     */
    public final SparseArray timeSlots = new SparseArray();
    public final LinkedList dispatchTasks = new LinkedList();
    public final LinkedList finishTasks = new LinkedList();

    /**
     * The constructor installs the logging printer, so the first call here is what starts
     * monitoring.
     */
    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized(LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }

        return instance;
    }

    /**
     * Tasks run in list order on the calling thread. Because the catch sits outside the loop, a
     * task that throws skips the rest of that list.
     */
    public static void runTasks(List runnables) {
        if(runnables == null || runnables.isEmpty()) return;
        try {
            Runnable next;
            Iterator iterator = runnables.iterator();
            while (iterator.hasNext()) {
                next = (Runnable) iterator.next();
                next.run();
            }
        } catch (Exception e) {
            Context context = NetworkSdk.appContext;
        }
    }

    public LooperMonitor() {
        HandlerThread defaultThread = EmoticonSdk.getDefaultThread();
        handler = new Handler(defaultThread.getLooper(), this);

        // The flag is a fresh instance field, so this block runs once per constructed monitor.
        if(!initialized) {
            initialized = true;
            Printer previous = null;
            Field field;
            try {
                // Reads Looper's private mLogging field to keep the existing printer for chaining.
                // If the read fails, previous stays null and nothing is forwarded.
                field = Class.forName("android.os.Looper").getDeclaredField("mLogging");
                field.setAccessible(true);
                previous = (Printer) field.get(Looper.getMainLooper());
            } catch (Exception e) {
                Context context = NetworkSdk.appContext;
            }
            originalPrinter = previous;
            // Clears the chained printer when it is already ours, so println does not forward to
            // itself.
            if (previous == loggingPrinter) {
                originalPrinter = null;
            }
            Looper.getMainLooper().setMessageLogging(loggingPrinter);
        }
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        Handler m = handler;
        int msgWhat;
        try {
            // The message being handled has already left the queue, so this only sees a newer
            // start message. The older message is then dropped, and only the latest dispatch's
            // schedule runs.
            if (m.hasMessages(0)) {
                return true;
            }
            msgWhat = message.what;
        } catch (Throwable e) {
            return true;
        }
        SparseArray sortedTimes = timeSlots;
        try {
            if (msgWhat != 0) {
                if (msgWhat == 1) {
                    Handler handler = m;
                    // Cancels any slot timers still pending for the message that just finished.
                    handler.removeMessages(2);
                    // The finish tasks live under the largest key, so checking only the last key
                    // is enough.
                    if (sortedTimes.size() == 0 || sortedTimes.keyAt(sortedTimes.size() - 1) != Integer.MAX_VALUE) {
                    } else {
                        List list = (List) sortedTimes.get(Integer.MAX_VALUE);
                        runTasks(list);
                    }
                    return true;
                } else if (msgWhat == 2) {
                    // A due timer runs the slot at taskIndex and then advances.
                    List tasks = (List) sortedTimes.valueAt(taskIndex);
                    runTasks(tasks);
                    taskIndex++;
                }
            } else {
                taskIndex = 0;
                // A slot at offset 0 runs at once on dispatch start instead of through a timer.
                if (sortedTimes.size() == 0 || sortedTimes.keyAt(0) != 0) {
                } else {
                    List tasks = (List) sortedTimes.valueAt(0);
                    runTasks(tasks);
                    taskIndex++;
                }
            }
            // Example with keys {0, 16, 100, MAX}. Start runs 0 and schedules 16. That run
            // schedules 100, and the run at 100 reaches MAX, which is not scheduled. Message 1
            // then runs MAX.
            if (taskIndex >= sortedTimes.size()) {
                return true;
            }
            long nextTime = sortedTimes.keyAt(taskIndex);
            // The finish slot is never timed. It runs only through message 1.
            if (nextTime != 2147483647L) {
                handler.sendEmptyMessageAtTime(2, dispatchStartTime + nextTime);
            }
        } catch (Throwable e) {
        }
        return true;
    }

    /**
     * Sends the raw log line to each printer in the list. Exceptions end the loop early.
     */
    public final synchronized void dispatchToPrinters(LinkedList printers, String msg) {
        if(printers == null || printers.isEmpty()) return;
        try {
            Iterator iterator = printers.iterator();
            while(iterator.hasNext()) {
                Printer printer = (Printer) iterator.next();
                printer.println(msg);
            }
        } catch (Exception e) {
            Context context = NetworkSdk.appContext;
        }
    }

    /**
     * Adds the task to repeat slots, starting at startTime and stepping by newTime ms. For
     * example, (0, r, 3, 16) fills slots 0, 16 and 32. A negative start, or a repeat of zero or
     * less, adds nothing.
     */
    public final void addTask(long startTime, Runnable task, int repeat, long newTime) {
        List taskList;
        if(startTime < 0) return;
        for(int i = 0; i < repeat; i++) {
            SparseArray sortedTimes = timeSlots;
            // The offset is cast to int, so a value above the int range wraps around.
            int idx = (int)startTime;
            taskList = (List) sortedTimes.get(idx);
            if(taskList == null) {
                // The second lookup under the lock makes two concurrent adders share one list.
                // CopyOnWriteArrayList lets the handler thread iterate while tasks are added.
                synchronized(sortedTimes) {
                    taskList = (List) timeSlots.get(idx);
                    if(taskList == null) {
                        taskList = (List) new CopyOnWriteArrayList();
                        timeSlots.put(idx, taskList);
                    }
                }
            }
            taskList.add(task);
            startTime += newTime;
        }
    }

}
