package imageload

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that hands the loaded resource to onResourceReady(resource).
 */
abstract class ResourceTarget<T : Any> : CustomTarget<T>() {
    /**
     * Subclasses implement only this; Glide's two-argument callback below forwards here and drops
     * the transition.
     */
    abstract fun onResourceReady(resource: T)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        onResourceReady(resource)
    }

    /**
     * Nothing to release, since this target keeps no reference to the resource after handing it
     * on.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}

typealias ImageLoadCallback<T> = ResourceTarget<T>

/**
 * A Glide target that hands the loaded resource to accept(resource).
 */
abstract class LoadCallback<T : Any> : CustomTarget<T>() {
    abstract fun accept(resource: T)

    // This is the same forwarding as ResourceTarget, under the name accept.
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        accept(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
