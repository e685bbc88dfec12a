package textstyle

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

object TextStyleUtil {
    /** Paints the text with a left-to-right gradient from startColor to endColor, at sizeSp. */
    fun setGradientText(textView: TextView, startColor: String, sizeSp: Float, endColor: String) {
        // The size is set first, so measureText and textSize below use the new size.
        textView.textSize = sizeSp
        val width = textView.paint.measureText(textView.text.toString())
        // parseColor throws IllegalArgumentException for a colour string it cannot read.
        textView.paint.shader = LinearGradient(
            0f, 0f, width, textView.textSize,
            Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP
        )
        // Setting the shader alone does not redraw the view.
        textView.invalidate()
    }
}
