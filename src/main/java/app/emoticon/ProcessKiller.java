/*
 * Runs on its own named thread, sleeps for delay ms and then destroys the process held in the
 * field, if one is set.
 */
package app.emoticon;

import com.bytedance.sdk.component.kf.qu.u;
import com.bytedance.sdk.component.utils.k;

public final class ProcessKiller extends u {
    /**
     * The process and delay must be assigned before the thread starts, since run reads them only
     * once.
     */
    public Process process;
    public long delay;

    public ProcessKiller(String threadName) { super(threadName); }

    @Override // com.bytedance.sdk.component.kf.qu.u
    public final void run() {
        try {
            // On interrupt, the exception is passed to k.zw, and the destroy step still runs.
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            k.zw(e);
        }
        Process killPro = process;
        if (killPro != null) {
            killPro.destroy();
        }
    }

}
