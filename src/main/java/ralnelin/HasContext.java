package ralnelin;

import kotlin.coroutines.CoroutineContext;

/**
 * A type that exposes a coroutine context.
 */
public interface HasContext {
    /**
     * Returns the coroutine context this object runs in.
     */
    CoroutineContext getContext();
}
