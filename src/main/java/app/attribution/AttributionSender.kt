/*
 * Counts send attempts and, while fewer than three have been made, queues a TaskRunnable holding
 * the data and this sender on the given executor. Past that limit it only logs.
 */
package app.attribution

import androidx.constraintlayout.motion.widget.TaskRunnable
import app.logger.LogPrinter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

class AttributionSender(val executors: ExecutorService) {
	var retryCount: Int = 0

	fun sendWithRetry(data: JSONObject) {
		// Pre-increment means calls one and two dispatch and call three onward only logs; nothing
		// in this class resets the count.
		if (++retryCount < 3) {
			LogPrinter.getInstance().log("AttributionSend retry count: $retryCount")
			// 9 selects which task the shared runnable class runs
			executors.execute(TaskRunnable(9, data, this))
		} else {
			LogPrinter.getInstance().log("AttributionSend cloud not retry, count: $retryCount")
		}
	}

	companion object {
		val sharedExecutor: ExecutorService = Executors.newCachedThreadPool()
	}
}
