package bindingutil

import androidx.viewbinding.ViewBinding
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that a screen names as its generic type argument.
 */
object GenericBindingHelper {
    /**
     * Walks up the owner's superclasses to the first ViewBinding type argument and hands that
     * class to inflate, which calls its static inflate method.
     */
    fun <VB : ViewBinding> inflateWithGenericBinding(owner: BaseActivity<VB>, inflate: (Class<*>) -> Any?): VB =
        inflateFor(owner, inflate)

    fun <VB : ViewBinding> inflateWithGenericBinding(owner: BaseFragment<VB>, inflate: (Class<*>) -> Any?): VB =
        inflateFor(owner, inflate)

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> inflateFor(owner: Any, inflate: (Class<*>) -> Any?): VB {
        // Starts at the runtime class, so a subclass of a screen still finds a binding declared on
        // a superclass.
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    // Only plain Class arguments count; type variables and parameterized types are
                    // skipped.
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        // When several ViewBinding arguments are present, the first one wins.
                        return inflate(argument) as VB
                    }
                }
            }
            cls = cls.superclass
        }
        throw IllegalStateException("No ViewBinding type argument on ${owner.javaClass.name}")
    }
}
