package com.prisanex.splash.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Holds the Glide target the wallpaper pages load bitmaps into. */
class GlideTargets {
    /** Hands the loaded resource to onLoaded; a failed load goes to onFailed. */
    abstract class ResultTarget<T : Any> : CustomTarget<T>() {
        abstract fun onLoaded(resource: T)

        /**
         * Empty by default, so subclasses that ignore failures need not override it.
         */
        open fun onFailed(errorDrawable: Drawable?) {}

        override fun onResourceReady(resource: T, transition: Transition<in T>?) {
            onLoaded(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            onFailed(errorDrawable)
        }

        /**
         * Left empty because this class keeps no reference to the resource that would need
         * dropping.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
