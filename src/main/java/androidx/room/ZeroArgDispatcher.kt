package androidx.room

import androidx.lifecycle.lifecycleScope
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.ads.AdManager
import com.prisanex.splash.ui.ActivityFontDetailsInstall
import com.prisanex.splash.ui.SplashActivity
import com.prisanex.splash.ui.SplashAdCallback
import com.prisanex.splash.ui.SplashAdCoroutine

import kotlinx.coroutines.oOO0u1dboOO0u11du1db_2

/**
 * Runs one fixed task picked by taskId against the captured target. Each branch casts target to
 * the type it expects, so a mismatched target throws ClassCastException. Any taskId outside 0 to
 * 13 falls through to the last branch.
 */
class ZeroArgDispatcher(val target: Any, val taskId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (taskId) {
            0 -> RoomDatabase.oOoOŞoOoO๓Ş(target as java.util.concurrent.Callable<*>)
            1 -> RoomDatabase.`O000oŠO000o͗Š`(target as java.lang.Runnable)
            2 -> SharedSQLiteStatement.oOooOęoOooOၑę(target as androidx.room.SharedSQLiteStatement)
            3 -> AndroidSQLiteDriverConnectionPool.oOooOęoOooOၑę(target as AndroidSQLiteDriverConnectionPool)
            4 -> FrameworkSQLiteOpenHelper.oOooOęoOooOၑę(target as androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper)
            5 -> {
                val instance = target as com.dradedor.sjmfztmh.App
                // Both checks must pass. Without the privacy flag stored, the default false means
                // no ad, so a fresh install never shows the background splash.
                val shouldShowAds = MmkvUtils.getBoolean("privacy_agreed", false) && AdManager.queryKeyState("bg_splash_ad")
                if (shouldShowAds) {
                    val splashIntent = android.content.Intent(instance, SplashActivity::class.java).apply {
                        val data = android.os.Bundle()
                        // SplashActivity gets "Foreground" as its type, so this launch is the
                        // return-to-app path rather than a cold start.
                        data.putString("type", "Foreground")
                        putExtras(data)
                        // The context here is the application, not an activity, and starting an
                        // activity from it needs a new task.
                        addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // When the checks fail, nothing is started and the branch still returns Unit.
                    instance.startActivity(splashIntent)
                }
                Unit
            }
            6 -> {
                val activity = target as ActivityFontDetailsInstall
                // The action runs on the UI thread, so views can be touched from whatever thread
                // invoked this task.
                activity.runOnUiThread(androidx.constraintlayout.helper.widget.oOooOu119oOooOu1051u119(activity, 11))
                Unit
            }
            7 -> {
                val instance = target as SplashActivity
                (instance.progressJob as oOO0u1dboOO0u11du1db_2).o000oƣo000o০ƣ()
                // A missing FirstLaunch key counts as a first launch, because the default is true.
                val isFirstLaunch = MmkvUtils.getBoolean("FirstLaunch", true)
                if (isFirstLaunch) {
                    oOOoou15foOOooucb5u15f_2.Oo0OOƂOo0OOஐƂ(
                        instance.lifecycleScope,
                        null,
                        null,
                        SplashAdCoroutine(instance, null),
                        3
                    )
                } else {
                    // Any screen after the ad comes from SplashAdCallback, so a false result is
                    // the only case where navigation happens here.
                    val showAd = AdManager.showFullScreenAd(
                        "splash_ad",
                        instance,
                        SplashAdCallback(instance)
                    )
                    // No ad shown: continue right away
                    if (!showAd) {
                        instance.navigateNext()
                    }
                }
                Unit
            }
            8 -> kotlin.time.AbstractLongTimeSource.oOooOęoOooOၑę(target as kotlin.time.AbstractLongTimeSource)
            9 -> okhttp3.Handshake.oOooOęoOooOၑę(target as kotlin.jvm.functions.Function0<*>)
            10 -> okhttp3.internal.connection.ConnectPlan.oOooOęoOooOၑę(target as okhttp3.Handshake)
            11 -> okhttp3.internal.http2.Http2Connection.`O000oŠO000o͗Š`(target as okhttp3.internal.http2.Http2Connection)
            12 -> okhttp3.internal.ws.RealWebSocket.oOoOŞoOoO๓Ş(target as okhttp3.internal.ws.RealWebSocket)
            13 -> okhttp3.internal.ws.RealWebSocket.oOoooĚoOoooюĚ(target as okhttp3.internal.ws.WebSocketWriter)
            else -> okio.internal.ResourceFileSystem.oOooOęoOooOၑę(target as okio.internal.ResourceFileSystem)
        }
    }
}
