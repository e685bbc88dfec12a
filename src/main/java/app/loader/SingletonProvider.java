/*
 * Lazily creates one shared ReflectiveAdLoader in its static instance field, using double-checked
 * locking on this provider.
 */
package app.loader;

/**
 * 单例提供者。
 *
 */
public final class SingletonProvider {

    // 获取单例实例
    public final ReflectiveAdLoader getInstance() {
        ReflectiveAdLoader instance = ReflectiveAdLoader.instance;
        if (instance == null) {
            synchronized (this) {
                // Reading again under the lock stops a thread that waited here from creating a
                // second instance.
                instance = ReflectiveAdLoader.instance;
                if (instance == null) {
                    instance = new ReflectiveAdLoader();
                    ReflectiveAdLoader.instance = instance;
                }
            }
        }
        return instance;
    }

}
