package utils

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Process
import android.view.View

object CommonUtils {
    /** Closes every screen of the task and ends the process. */
    fun exitApp(activity: Activity) {
        // finishAffinity comes first, so the task's screens are closed before the process ends.
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }

    /**
     * Gives the view a rounded background of the colour, with the radius in dp; a pressed colour,
     * when given, shows while the view is pressed.
     */
    fun setRoundBackground(view: View, color: String, radiusDp: Float, pressedColor: String?) {
        val shape = GradientDrawable().apply {
            setColor(Color.parseColor(color))
            // This turns dp into pixels: 8 dp at density 2.75 gives 22 px.
            cornerRadius = radiusDp * view.resources.displayMetrics.density
        }
        view.background = if (pressedColor == null) shape
        else RippleDrawable(ColorStateList.valueOf(Color.parseColor(pressedColor)), shape, null)
    }
}
