package bindingutil

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates a binding class through its static inflate(LayoutInflater, ViewGroup, boolean), into
 * the container without attaching it.
 */
class ContainerBindingInflater(private val inflater: LayoutInflater, private val container: ViewGroup?) : (Class<*>) -> Any? {
    /**
     * The third parameter is a primitive boolean, so Boolean.TYPE is required; false leaves
     * attaching to the caller.
     */
    override fun invoke(cls: Class<*>): Any? =
        cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false)
}
