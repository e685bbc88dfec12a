/*
 * Turns a class name into an IAdvertising by reflecting on that class's Kotlin companion object
 * and calling its getInstance.
 */
package app.loader

import com.dream.common.ads.IAdvertising

class ReflectiveAdLoader {

    companion object {
        @JvmField @Volatile var instance: ReflectiveAdLoader? = null
        @JvmField var adProvider: IAdvertising? = null
        
        /** Makes sure the loader exists before a provider is used. */
        @JvmStatic
        fun prepare() {
            SingletonProvider().instance
        }

        @JvmStatic
        fun loadAdvertising(className: String): IAdvertising {
            return try {
                val clazz = Class.forName(className)
                // 关键：获取伴生类实例
                val companionField = clazz.getDeclaredField("Companion")
                companionField.isAccessible = true
                // get(null) reads the static Companion field, so the named class must be a Kotlin
                // class with a companion object.
                val companionInstance = companionField.get(null)

                // 第三步：调用 getInstance()（伴生类的方法可直接反射）
                val getInstanceMethod = companionInstance.javaClass.getDeclaredMethod("getInstance")
                // getDeclaredMethod only sees methods declared on the companion's own class, not
                // inherited ones.
                val adInstance = getInstanceMethod.invoke(companionInstance)
                // 第四步：转换为目标接口的实例
                adInstance as IAdvertising
            } catch (e: Exception) {
                // Any failure, including getInstance returning something that is not an
                // IAdvertising, surfaces as one RuntimeException that keeps the cause.
                throw RuntimeException("找不到$className 请检查项目依赖,或联系Morgan__失败: ${e.message}", e)
            }
        }
    }
}
