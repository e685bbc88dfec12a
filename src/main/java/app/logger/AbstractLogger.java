/*
 * Formats log messages and fans them out: printLog fills a log entry with level, category, thread
 * name, throwable, merged tags and the formatted message, then passes it to every sink in
 * LogRegistry and to the listener registered there under this logger's appId. That per-app
 * delivery happens only after setAppId has bound a non-empty appId.
 */
package app.logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.ads.AdCallbackHandler;

public abstract class AbstractLogger implements Logger2 {
    public static final ConcurrentHashMap appLoggers = new ConcurrentHashMap();
    public String appId;
    public final ArrayList tags = new ArrayList();

    public AbstractLogger() {
        // Each instance starts with a tag built from its hash code, so entries can be traced back
        // to the logger that emitted them.
        this.tags.add("logger@" + hashCode());
    }

    // Replaces each "{}" in the pattern with the next argument; returns the pattern unchanged on failure.
    public static String format(String pattern, Object... args) {
        // A null args array, or a null pattern with arguments, throws inside the try; the
        // exception is caught and the original pattern is returned.
        try {
            StringBuilder sb = new StringBuilder();
            if (args.length == 0 || !pattern.contains("{}")) {
                sb.append(pattern);
            } else {
                int length = pattern.length();
                int argIndex = 0;
                for (int pos = 0; pos < length; pos++) {
                    char charAt = pattern.charAt(pos);
                    // At the last character a space is used as the next one, so a trailing '{' is
                    // copied as is instead of reading past the end.
                    char next = pos < length + (-1) ? pattern.charAt(pos + 1) : ' ';
                    if (charAt == '{' && next == '}') {
                        // Placeholders beyond the argument count are dropped: pattern "a {} b {}"
                        // with the single arg "x" gives "a x b ", and a null arg gives an empty
                        // string.
                        if (argIndex < args.length) {
                            int nextIndex = argIndex + 1;
                            Object arg = args[argIndex];
                            sb.append(arg != null ? arg.toString() : "");
                            argIndex = nextIndex;
                        }
                        pos++;
                    } else {
                        sb.append(charAt);
                    }
                }
            }
            pattern = sb.toString();
        } catch (Throwable ignored) {
        }
        return pattern;
    }

    public void printLog(int level, int category, List list, Throwable throwable, String message, Object... args) {
        CopyOnWriteArraySet sinks = LogRegistry.sinks;
        if (sinks.isEmpty() && LogRegistry.loggers.isEmpty()) {
            return;
        }
        LogContext logContext = LogEntry.defaultContext;
        AdCallbackHandler adCallbackHandler = new AdCallbackHandler(12);
        ((LogEntry) adCallbackHandler.entry).appId = this.appId;
        ((LogEntry) adCallbackHandler.entry).level = level;
        ((LogEntry) adCallbackHandler.entry).category = category;
        ((LogEntry) adCallbackHandler.entry).threadName = Thread.currentThread().getName();
        ((LogEntry) adCallbackHandler.entry).throwable = throwable;
        ArrayList tagList = this.tags;
        // Call-specific tags go into a new list, so the instance's own tag list is never modified;
        // with no extra tags the entry shares that list.
        if (list != null && list.size() > 0) {
            ArrayList merged = new ArrayList();
            merged.addAll(tagList);
            merged.addAll(list);
            tagList = merged;
        }
        ((LogEntry) adCallbackHandler.entry).tags = tagList;
        ((LogEntry) adCallbackHandler.entry).message = format(message, args);
        LogEntry logEntry = (LogEntry) adCallbackHandler.entry;
        if (logEntry != null && !sinks.isEmpty()) {
            Iterator it = sinks.iterator();
            while (it.hasNext()) {
                ((LogListener) it.next()).onLog(logEntry);
            }
        }
        LogListener logListener = null;
        String boundAppId = this.appId;
        if (boundAppId != null && boundAppId.length() > 0) {
            logListener = (LogListener) LogRegistry.loggers.get(boundAppId);
        }
        if (logListener != null) {
            logListener.onLog(logEntry);
        }
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
        // ConcurrentHashMap rejects a null key, so a null appId throws here after the field has
        // already been set; binding an existing appId replaces the earlier logger.
        appLoggers.put(appId, this);
        ((LogSinkImpl) this).info("Current logger bind to appId {}", appId);
    }
}
