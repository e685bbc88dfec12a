package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.dream.common.ui.activity.WebActivity;

/** @noinspection unused*/
public final class WebTouchListener implements View.OnTouchListener {
    // 0：拖拽模块；其他：记录网页的用户触摸
    public final int type;
    public final Object target;

    /**
     * With type 0 the target must be a BaseDraggableModule; with any other type it must be a
     * WebActivity.
     */
    public WebTouchListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            default:
                WebActivity webActivity = (WebActivity) obj;
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, so any press or drag marks the
                // page as touched.
                if (motionEvent.getAction() == 2 || motionEvent.getAction() == 0) {
                    webActivity.userTouched = true;
                    // Both paths return false so the view still handles the touch itself.
                    return false;
                }
                return false;
        }
    }
}
