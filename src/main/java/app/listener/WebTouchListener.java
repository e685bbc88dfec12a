/*
 * Touch listener that casts target to WebActivity for every type value and sets its userTouched
 * flag on a down or move event.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.dream.common.ui.activity.WebActivity;

/** @noinspection unused*/
public final class WebTouchListener implements View.OnTouchListener {
    // 0：拖拽模块；其他：记录网页的用户触摸
    public final int type;
    public final Object target;

    public WebTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            default:
                WebActivity webActivity = (WebActivity) target;
                // Any press or drag marks the page as touched.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    webActivity.userTouched = true;
                    return false;
                }
                // Both paths return false, so the view still handles every event itself, for
                // example to scroll the page.
                return false;
        }
    }
}
