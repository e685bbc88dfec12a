/*
 * Combines HasContext with oo0Oou1f5oo0Oou169u1f5_2 under one type, so implementers supply one
 * coroutine context.
 */
package ralnelin;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.oo0Oou1f5oo0Oou169u1f5_2;

public interface ScopedContext extends HasContext, oo0Oou1f5oo0Oou169u1f5_2 {
    @Override
    CoroutineContext getContext();
}
