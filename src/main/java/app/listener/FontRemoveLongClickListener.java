/*
 * Handles a long press according to type: type 0 passes the view to a static BaseDraggableModule
 * method and returns its result. Any other type shows a dialog asking to confirm removing the
 * font, with its buttons wired to the confirm and cancel listeners.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.prisanex.splash.ui.ActivityFontDetailsRemove;
import com.prisanex.splash.ui.FontRemoveCancelListener;
import com.prisanex.splash.ui.FontRemoveConfirmListener;

/** @noinspection unused*/
public final class FontRemoveLongClickListener implements View.OnLongClickListener {
    // 0：拖拽模块；其他：字体移除确认
    public final int type;
    /**
     * Must be a BaseDraggableModule for type 0 and an ActivityFontDetailsRemove otherwise; the
     * wrong object throws ClassCastException in onLongClick.
     */
    public final Object target;

    public FontRemoveLongClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                return BaseDraggableModule.oOoooĚoOoooюĚ((BaseDraggableModule) obj, view);
            default:
                ActivityFontDetailsRemove activityFontDetailsRemove = (ActivityFontDetailsRemove) obj;
                int i2 = ActivityFontDetailsRemove.FLAG_NONE;
                new AlertDialog.Builder(activityFontDetailsRemove).setTitle("确认移除").setMessage("确定要移除当前应用的字体吗？\n这将恢复为系统默认字体并重启应用。").setPositiveButton("确定", new FontRemoveConfirmListener(activityFontDetailsRemove)).setNegativeButton("取消", new FontRemoveCancelListener()).show();
                // Returning true marks the long press as consumed.
                return true;
        }
    }
}
