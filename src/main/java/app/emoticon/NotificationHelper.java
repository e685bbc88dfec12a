/*
 * Static helpers that build a notification channel and builder, configure the channel, and wrap
 * process waiting and symlink creation. A channel gets a fixed description, no sound and public
 * lock-screen visibility.
 */
package app.emoticon;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.concurrent.TimeUnit;

public abstract class NotificationHelper {

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createChannel(String channelId, String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel(channelId, name, 3);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        // Sets a fixed description that the system shows in the channel's settings.
        channel.setDescription("维持动态壁纸运行，关闭后壁纸将停止");
    }

    /**
     * Waits up to 3000 units of the given timeUnit. The timeout result is ignored, and checked
     * exceptions such as InterruptedException escape unchecked.
     */
    public static void waitForProcess(Process process, TimeUnit timeUnit) {
        try {
            process.waitFor(3000L, timeUnit);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void createSymlink(Path path, Path path2, FileAttribute[] att) throws IOException {
        Files.createSymbolicLink(path, path2, att);
    }

    public static void disableSound(NotificationChannel channel) {
        // A null sound with null audio attributes makes the channel silent.
        channel.setSound(null, null);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        // 1 is Notification.VISIBILITY_PUBLIC, so full content shows on the lock screen.
        channel.setLockscreenVisibility(1);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // Erasure turns the cast into a no-op, and the RuntimeException return type lets callers
        // write a throw statement.
        throw (T) th;
    }
    
}
