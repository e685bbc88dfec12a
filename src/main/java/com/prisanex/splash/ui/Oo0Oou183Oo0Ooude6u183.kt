package com.prisanex.splash.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Holds the Glide target the wallpaper pages load bitmaps into. */
class Oo0Oou183Oo0Ooude6u183 {
    /** Hands the loaded resource to oOooOę…; a failed load goes to O0OOoŨ…. */
    abstract class oOOoou15foOOooucb5u15f_2<T : Any> : CustomTarget<T>() {
        abstract fun `oOooOęoOooOၑę`(resource: T)

        open fun `O0OOoŨO0OOoચŨ`(errorDrawable: Drawable?) {}

        override fun onResourceReady(resource: T, transition: Transition<in T>?) {
            `oOooOęoOooOၑę`(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            `O0OOoŨO0OOoચŨ`(errorDrawable)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
