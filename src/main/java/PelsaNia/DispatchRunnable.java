/*
 * Runs one of many small actions chosen by mode, applying it to target with payload as its
 * argument, so that each action can be posted as a plain Runnable to a thread or handler. Modes 0
 * and 1 wrap a task with a thread priority or with a strict-mode policy and error handling. Modes
 * 2 to 18 finish a first-draw hook, upload a crash report, load or show ads, show a toast, or call
 * into coroutine types. Any other mode drains tasks from an owner queue.
 */
package PelsaNia;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.sdk.component.utils.k;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import threads.StrictModeConfig;
import handlers.ApiResponse;
import startup.Bootstrap;
import tracking.Tracker;
import draw.DrawListenerHolder;
import reporting.Config;
import app.network2.NetworkUtils;

import adapters.InterstitialHolder;
import adapters.InitHolder;
import adapters.RewardHolder;
import adapters.BannerHolder;
import adapters.ContainerHolder;
import adapters.ComponentRegistrar;

import ksads.FullScreenAdHolder;
import ksads.InterstitialVideoHolder;
import ksads.RewardAdHolder;
import ksads.SplashListener;
import ksads.SplashAdHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
  /**
   * Selects the branch in run; values 0 to 18 have their own cases and anything else takes the
   * queue-draining loop.
   */
  public final int mode;
  public final Object target;
  /**
   * Not final because the draining loop replaces it with each next task, so a re-dispatched
   * instance resumes from the task it has not yet run.
   */
  public Object payload;

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        // Niceness 10 is Android's background level, so the wrapped task runs below normal
        // priority; KindThreadFactory uses this as the whole thread body for kind 0.
        android.os.Process.setThreadPriority(10);
        ((Runnable)this.payload).run();
        return;
      case 1:
        // The policy applies to the current thread, and penaltyDeath makes any network access
        // inside the task crash the process instead of passing unnoticed.
        if (((StrictModeConfig)this.target).detectNetwork)
          StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()); 
        try {
          ((Runnable)this.payload).run();
        } catch (Throwable throwable) {
          String tag;
          // 8 ignores the throwable, 9 logs it, anything else rethrows it
          switch (((ApiResponse)((StrictModeConfig)this.target).response).code) {
            // Case 9 has no return of its own, so after logging it falls into case 8 and returns
            // without rethrowing.
            case 9:
              tag = "GlideExecutor";
              if (Log.isLoggable(tag, 6))
                Log.e(tag, "Request threw uncaught throwable", throwable); 
            case 8:
              return;
          } 
          throw new RuntimeException("Request threw uncaught throwable", throwable);
        } 
        return;
      case 2:
        Tracker tracker = Tracker.getInstance();
        Bootstrap.ensureInitialized();
        // The flag is set before the listener is removed, so anything reading firstDrawDone sees
        // the first draw as done even though this callback is still being torn down.
        tracker.firstDrawDone.set(true);
        ((DrawListenerHolder)this.target).state.drawFrame = true;
        ((DrawListenerHolder)this.target).view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener)this.payload);
        ((DrawListenerHolder)this.target).state.listeners.clear();
        return;
      case 3:
        Config.sdk.start();
        try {
          ((JSONObject)this.payload).put("upload_scene", "direct");
        } catch (JSONException exception) {
          // A failure to add the tag is only passed to k.zw; the report is still posted without
          // it.
          k.zw(exception);
        } 
        NetworkUtils.postJson("https://apmplus.volces.com/apm/collect/crash", ((JSONObject)this.payload).toString(), true);
        return;
      case 4:
        ((InterstitialHolder)this.target).load((Context)this.payload);
        // Loading happens first, then registration with this class's name; cases 7 and 9 follow
        // the same order.
        ComponentRegistrar.register((Context)this.payload, DispatchRunnable.class.getName());
        return;
      case 5:
        UnifiedInterstitialAD unifiedInterstitialAD = ((InterstitialHolder)this.target).ad;
        // A null ad means nothing has loaded yet, so the call returns without showing anything.
        if (unifiedInterstitialAD != null)
          unifiedInterstitialAD.showFullScreenAD((Activity)this.payload); 
        return;
      case 6:
        ((InitHolder)this.target).init((MediationInitConfig)this.payload);
        return;
      case 7:
        ((RewardHolder)this.target).load((Context)this.payload);
        ComponentRegistrar.register((Context)this.payload, DispatchRunnable.class.getName());
        return;
      case 8:
        // Showing is skipped if the ad is missing, the activity is null, or it is already
        // finishing.
        if (((RewardHolder)this.target).ad != null && this.payload != null && !((Activity)this.payload).isFinishing())
          ((RewardHolder)this.target).ad.show((Activity)this.payload); 
        return;
      case 9:
        ((BannerHolder)this.target).load(((Context)this.payload).getApplicationContext());
        ComponentRegistrar.register((Context)this.payload, DispatchRunnable.class.getName());
        return;
      case 10:
        if (((BannerHolder)this.target).ad != null) {
          // Under server bidding the ad's own eCPM is set back as its bid before it is shown.
          if (((BannerHolder)this.target).adSlot.isServerBidding())
            ((BannerHolder)this.target).ad.setBidECPM(((BannerHolder)this.target).ad.getECPM()); 
          ((BannerHolder)this.target).ad.showAD((Activity)this.payload);
        } 
        return;
      case 11:
        if (((ContainerHolder)this.target).container != null && this.payload != null) {
          ((ViewGroup)this.payload).removeAllViews();
          Context context = ((ViewGroup)this.payload).getContext();
          if (context instanceof Activity) {
            // When the container has no parent, it is attached at alpha 0 to this root view only
            // for the duration of render, then removed and made visible again. A missing root
            // view, a non-Activity context or a container that already has a parent all lead to a
            // plain render in place.
            ViewGroup viewGroup = (ViewGroup)((Activity)context).findViewById(16908290);
            if (((ViewGroup)this.payload).getParent() == null) {
              if (viewGroup != null) {
                ((ViewGroup)this.payload).setAlpha(0.0F);
                viewGroup.addView((View)this.payload);
              } 
              ((ContainerHolder)this.target).render((ViewGroup)this.payload);
              if (viewGroup != null) {
                viewGroup.removeView((View)this.payload);
                ((ViewGroup)this.payload).setAlpha(1.0F);
              } 
              return;
            } 
          } 
          ((ContainerHolder)this.target).render((ViewGroup)this.payload);
        } 
        return;
      case 12:
        if (this.payload != null)
          Toast.makeText((Context)this.payload, (String)this.target, 0).show(); 
        return;
      case 13:
        ((FullScreenAdHolder)this.target).show((Activity)this.payload);
        return;
      case 14:
        if (((InterstitialVideoHolder)this.target).ad != null) {
          KsVideoPlayConfig ksVideoPlayConfig;
          // Sound is enabled exactly when the holder is not muted.
          if (((InterstitialVideoHolder)this.target).isMuted()) {
            ksVideoPlayConfig = (new KsVideoPlayConfig.Builder()).videoSoundEnable(false).build();
          } else {
            ksVideoPlayConfig = (new KsVideoPlayConfig.Builder()).videoSoundEnable(true).build();
          } 
          ((InterstitialVideoHolder)this.target).ad.showInterstitialAd((Activity)this.payload, ksVideoPlayConfig);
        } 
        return;
      case 15:
        ((RewardAdHolder)this.target).show((Activity)this.payload);
        return;
      case 16:
        if (((SplashAdHolder)this.target).splashAd == null || this.payload == null)
          return; 
        View view = ((SplashAdHolder)this.target).splashAd.getView(((ViewGroup)this.payload).getContext(), new SplashListener((SplashAdHolder)this.target));
        if (view != null) {
          ViewParent viewParent = view.getParent();
          // A view can have only one parent, so it is detached from any previous one before being
          // added; otherwise addView would throw.
          if (viewParent instanceof ViewGroup) {
            ((ViewGroup)viewParent).removeView(view);
          } 
          view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
          ((ViewGroup)this.payload).removeAllViews();
          ((ViewGroup)this.payload).addView(view);
        } 
        return;
      case 17:
        ((kotlinx.coroutines.O0Ooou16bO0Ooou6d0u16b_2)this.target).O0O0oŦO0O0oࢼŦ((kotlinx.coroutines.OoOO0u18fOoOO0u49eu18f_2)this.payload, Unit.INSTANCE);
        return;
      case 18:
        ((kotlinx.coroutines.O0Ooou16bO0Ooou6d0u16b_2)this.payload).O0O0oŦO0O0oࢼŦ((kotlinx.coroutines.android.O000ou160O000ou357u160_2)this.target, Unit.INSTANCE);
        return;
    } 
    // Runs queued tasks; after 16 in a row, hands itself back to the dispatcher if it needs to dispatch
    int count = 0;
    kotlinx.coroutines.internal.O0o00u16cO0o00u339u16c_2 owner;
    do {
      try {
        ((Runnable)this.payload).run();
      } catch (Throwable throwable) {
        // A throwing task is handed to this handler, so the loop continues with the next task
        // instead of stopping.
        kotlinx.coroutines.OoOoou194OoOoou493u194_2.oOooOęoOooOၑę(EmptyCoroutineContext.INSTANCE, throwable);
      } 
      owner = (kotlinx.coroutines.internal.O0o00u16cO0o00u339u16c_2)this.target;
      AtomicIntegerFieldUpdater updater = kotlinx.coroutines.internal.O0o00u16cO0o00u339u16c_2.O0Oo0ũO0Oo0ಒũ;
      Runnable next = owner.O00ooťO00ooӂť();
      if (next == null)
        return; 
      this.payload = next;
    } while (++count < 16 || !owner.oOOooşoOOooವş.isDispatchNeeded(owner));
    // Re-posting this same object lets the dispatcher resume the queue later instead of this
    // thread draining it without limit.
    owner.oOOooşoOOooವş.dispatch(owner, this);
  }

  public DispatchRunnable(int mode, Object target, Object payload) {
    this.mode = mode;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Sets the same fields as the other constructor with the arguments in reverse order; the
   * different positions of int and Object keep the two overloads distinct.
   */
  public DispatchRunnable(Object payload, Object target, int mode) {
    this.mode = mode;
    this.payload = payload;
    this.target = target;
  }
}
