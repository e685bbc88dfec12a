/*
 * Makes threads by kind: kind 0 gives a thread named "glide-active-resources" that runs the task
 * at background priority, and every other kind, including the default kind 1, wraps it in
 * PriorityRunnable.
 */
package PelsaNia;

import threads.PriorityRunnable;

import java.util.concurrent.ThreadFactory;

public final class KindThreadFactory implements ThreadFactory {
  public int kind;

  @Override
  public final Thread newThread(Runnable runnable) {
    switch(this.kind) {
      default:
        return new PriorityRunnable(runnable);
      case 0:
        break;
    } 
    return new Thread(new DispatchRunnable(0, this, runnable), "glide-active-resources");
  }

  public KindThreadFactory() {
    this(1);
  }

  public KindThreadFactory(int kind) {
    this.kind = kind;
  }
}
