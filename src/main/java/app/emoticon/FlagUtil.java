/*
 * Keeps a process-wide set of flag bits in an atomic holder and ORs new bits into it with bounded
 * compare-and-set retries.
 */
package app.emoticon;

import java.util.concurrent.atomic.AtomicReference;

public abstract class FlagUtil {

    public static final AtomicReference flags = new AtomicReference(0L);

    public static void addFlag(long flag) {
        int attempt = 0;
        // compareAndSet compares Long references, so the inner loop retries only while the same
        // boxed object is still held; after five outer rounds the flag is dropped silently.
        while(attempt++ < 5L) {
            AtomicReference refer = flags;
            Long oldFlags = (Long) refer.get();
            Long newFlags = oldFlags | flag;
            do {
                if(refer.compareAndSet(oldFlags, newFlags)) return;
            } while (refer.get() == oldFlags);
        }
    }

}
