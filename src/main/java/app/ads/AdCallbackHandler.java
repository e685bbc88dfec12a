/*
 * Routes ad SDK events and several small helper jobs through one class, where the int mode fixed
 * at construction decides how each method casts the Object target. The constructors fill target by
 * role: a Resources for mode 11, a DigestPool for mode 9, a marked BufferedImageStream for mode 3,
 * a LogSession or VendorSupportTask from the int-only constructor, and whatever object the caller
 * passes to the general constructor. Each ad listener method switches on mode, builds a
 * SparseArray report with fixed integer keys, and applies it to a callback held by the target.
 * Callers must pair each mode with a matching target type, because a mismatch only shows up as a
 * ClassCastException when a callback arrives.
 */
package app.ads;

import app.image.ImageEncoder;
import app.image.ImageOptions;

import app.common.IdResult;
import app.common.Resource;

import app.pool.ArrayPool;
import app.pool.ArrayPoolImpl;

import app.video.MotivationalVideoAdCallback;

import app.bitmap.BufferedImageStream;
import app.bitmap.LazyDrawableResource;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import androidx.constraintlayout.core.motion.utils.TextAndFontUtils;

import com.bumptech.glide.load.data.O0O0ou166O0O0ou8bcu166_2;
import com.bytedance.bdtracker.m5;
import com.bytedance.bdtracker.r;
import com.bytedance.sdk.openadsdk.api.plugin.wc_2;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.worker.BackgroundWorker;
import app.worker.LogSinkImpl;

import app.mediation.GdtBannerAdapter;
import app.mediation.GdtExpressAd;
import app.mediation.GdtNativeAd;
import app.mediation.InitHolder;

import ads.listener.AdErrorInfo;
import ads.listener.ExpressAdLoader;
import ads.listener.FullScreenVideoAd;
import ads.listener.FullScreenVideoLoader;
import ads.listener.InterstitialAd;
import ads.listener.NativeAdItem;
import ads.listener.NativeAdLoader;
import ads.listener.NativeEventListener;
import ads.listener.UnifiedNativeEventListener;
import ads.listener.UnifiedNativeItem;
import ads.listener.UnifiedNativeLoader;
import ads.listener.WorkTask;

import app.bridge.Bridge;
import app.digest.DigestHolder;
import app.digest.DigestPool;
import app.factory.ObjectFactory;
import app.logger.LogPrinter;
import app.logger.LogSession;
import app.network2.DeviceIdProvider;
import app.network2.ErrorLogger;
import app.network2.NetworkUtils;
import app.transcode.Transcoder;
import device.id.supplier.IdSupplier;
import device.id.vendor.VendorSupportTask;

// One class serving many roles; "mode" selects which role an instance plays and what "target" holds.
public final class AdCallbackHandler implements
        O0O0ou166O0O0ou8bcu166_2,
        Transcoder,
        MotivationalVideoAdCallback,
        ImageEncoder,
        ObjectFactory,
        IdSupplier, NativeADEventListener, UnifiedBannerADListener,
        GDTAppDialogClickListener, Bridge, NativeExpressMediaListener,
        NativeADUnifiedListener, UnifiedInterstitialADListener

{

    /**
     * Volatile, so a reference written on one thread is seen by reads on any other thread without
     * locking.
     */
    public static volatile AdCallbackHandler instance;

    /**
     * Role selector that every switch below reads; because it is final, an instance keeps one role
     * for its whole life.
     */
    public final int mode;
    /**
     * Role object whose runtime type must match the casts in the mode's branches, for example a
     * FullScreenVideoLoader for mode 26 or a GdtBannerAdapter for mode 18.
     */
    public final Object target;

    /**
     * Stores both values as given and checks neither, so a wrong pairing fails only at the first
     * callback that casts target.
     */
    public AdCallbackHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public AdCallbackHandler(
            Context context,
            int  mode
    ) {
        this.mode = mode;
        // Mode 15 takes its target from wc_2.wc with the fixed name "npth" and 0; any other mode
        // wraps the context in a ByteTransform.
        if (mode == 15) {
            target = wc_2.wc(context, "npth", 0);
        } else {
            target = new ByteTransform(context);
        }
    }

    /**
     * Mode 11 keeps the Resources that transform hands to every LazyDrawableResource it creates.
     */
    public AdCallbackHandler(Resources resources) {
        this.mode = 11;
        target = resources;
    }

    /**
     * Mode 9 gives the pool this handler itself; newDigest below is the ObjectFactory method that
     * this instance offers.
     */
    public AdCallbackHandler() {
        this.mode = 9;
        target = new DigestPool(this);
    }

    /**
     * reset2 and flush cast target to this stream, so only instances built here may call them.
     */
    public AdCallbackHandler(InputStream stream, ArrayPool arrayPool) {
        this.mode = 3;
        target = new BufferedImageStream(stream, arrayPool);
        // allow rewinding over the first 5 MB
        ((BufferedImageStream) target).mark(5242880);
    }

    public AdCallbackHandler(
            int mode
    ) {
        this.mode = mode;
        // Every mode except 13 gets a fresh LogSession with type 1, flags 0 and the current time
        // as its start; mode 13 gets a VendorSupportTask built from 1 and 0.
        if (mode != 13) {
            LogSession session = new LogSession();
            session.type = 1;
            session.flags = 0;
            session.startTime = System.currentTimeMillis();
            target = session;
            ((LogSession) target).startTime = System.currentTimeMillis();
        } else {
            target = new VendorSupportTask(1, 0);
        }
    }

    /**
     * Accepts only strings that start with data:image, contain a comma, and have a header before
     * the first comma ending in ;base64. Everything after that comma is Base64-decoded into an
     * in-memory stream. For example, data:image/png;base64,XYZ decodes XYZ, while
     * data:image/svg+xml,<svg> fails the ;base64 check and throws. A null argument throws
     * NullPointerException at startsWith, and an invalid Base64 payload makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        if (dataUrl.startsWith("data:image")) {
            // 去掉前缀 data:image/png;base64,
            int index = dataUrl.indexOf(',');
            // Base64 text never contains a comma, so splitting at the first comma always separates
            // the header from the whole payload.
            if (index != -1) {
                String meta = dataUrl.substring(0, index);
                if (meta.endsWith(";base64")) {
                    String base64Data = dataUrl.substring(index + 1);
                    byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
                    return new ByteArrayInputStream(bytes);
                } else {
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }
            } else {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    /**
     * A null context returns false without touching target; otherwise target must be an m5, and
     * the Boolean it returns is unboxed, so a null result would throw.
     */
    @Override
    public final boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }

        return (Boolean) ((m5) this.target).b(context);
    }

    /**
     * Copies the whole input stream into the file through one pooled 64 KiB buffer (65536 bytes)
     * and returns true only after every chunk is written and the stream is closed. An IOException
     * is logged under the StreamEncoder tag, but only when debug logging is enabled, and the
     * method then returns false. The input stream is left open for the caller to close.
     */
    @Override
    public final boolean encodeToFile(Object data, File file, ImageOptions options) {
        InputStream is = (InputStream) data;
        byte[] buffer = (byte[]) ((ArrayPoolImpl) (ArrayPool) this.target).get(65536, byte[].class);

        OutputStream os = null;
        boolean success = false;

        try {
            os = new FileOutputStream(file);
            int numRead;
            while ((numRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, numRead);
            }
            // Closing here, inside the try, lets a failed close count as a failure; the second
            // close in finally has no effect on an already closed stream.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
                // The buffer goes back to the pool on both success and failure, so the pool never
                // loses an array to an exception.
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
                ((ArrayPoolImpl) (ArrayPool) this.target).put(buffer);
        }

        return success;
    }

    @Override
    public final Resource transform(Resource resource, ImageOptions options) {
        // A null resource passes through as null; any other resource is wrapped with the Resources
        // held by a mode 11 instance.
        return resource == null ? null : new LazyDrawableResource((Resources) target, resource);
    }

    /**
     * Takes the item at the viewer's current real position and hands it, with the viewer's
     * context, to a LogSinkImpl task of kind 4 on a new single-thread executor. Calling shutdown
     * right after execute still lets the queued task run, and the thread then exits instead of
     * lingering.
     */
    public final void showImage() {
        Context context = ((ImageViewerPopupView) target).getContext();
        int i = ((ImageViewerPopupView) target).getRealPosition();
        Object img = ((ImageViewerPopupView) target).OoO0ƊOoO0јƊ.get(i);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new LogSinkImpl(4, null, context, img));
        executor.shutdown();
    }

    /**
     * Prefers the id from the shared provider; a null, empty or "0" id falls back to the device_id
     * preference. When neither source has a value, the method returns "0".
     */
    public final String loadDeviceId() {
        String deviceId = ((DeviceIdProvider) ErrorLogger.primaryKey.provider).getDeviceId();

        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            deviceId = ((SharedPreferences) target).getString("device_id", "0");
        }
        return deviceId;
    }

    public final void println(Object value) {
        ((PrintWriter) target).println(value);
    }

    /**
     * In mode 1 the work sits in try/finally so that super.finalize still runs if the cast throws;
     * every other mode calls super.finalize directly.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (mode) {
            case 1:
                try {
                    if ((BackgroundWorker) target != null) {
                        ExecutorService executorService = BackgroundWorker.executor;
                    }
                } finally {
                    super.finalize();
                }
                return;
            default:
                super.finalize();
        }
    }

    @Override
    public final String getName() {
        // A fixed vendor name that is independent of mode; it pairs with createIdHandle as this
        // class's IdSupplier identity.
        return "Meizu";
    }

    /**
     * Queries a vendor content provider, passing "oaid" as the only selection argument, and reads
     * the value column of the first row. A null cursor returns null. A closed cursor, an empty
     * cursor or a missing column still returns an IdResult, but its id is null. Any Throwable is
     * logged at level 1 and the method returns null. The cursor, which may be null, is always
     * passed to r.a in finally.
     */
    @Override
    public final IdResult createIdHandle(Context context) {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
            if (cursor == null) {
                return null;
            }

            IdResult handler = new IdResult(1);
            String oaid = null;
            if( !cursor.isClosed()) {
                // The return value of moveToFirst is ignored; the getCount check on the next lines
                // keeps getString away from an empty cursor.
                cursor.moveToFirst();
                int index = cursor.getColumnIndex("value");
                // getColumnIndex returns -1 when the column is absent, so index >= 0 guards the
                // read.
                if(index >= 0 && cursor.getCount() > 0) oaid = cursor.getString(index);
            }
            handler.id = oaid;
            return handler;
        } catch (Throwable e) {
            ((LogPrinter) LogPrinter.getInstance()).log(1, e, "getOaid failed", new Object[0]);
        } finally {
            r.a(cursor);
        }
        return null;
    }

    /**
     * Rewinds to the mark set in the mode 3 constructor and returns the same stream, so the caller
     * rereads from the start; this works only within the marked 5 MB.
     */
    @Override
    public final Object reset2() {
        ((BufferedImageStream) target).reset();
        return (BufferedImageStream) target;
    }

    @Override
    public final void flush() {
        ((BufferedImageStream) target).release();
    }

    /**
     * Builds a new SHA-256 digest on each call, so digests are never shared. Java platforms must
     * support SHA-256, so the wrapped exception is only a formality.
     */
    @Override
    public final Object newDigest() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Modes 16 and 17 forward the click to their native or express adapter. Mode 18 reports to the
     * banner's mGMAd, and mode 26 reports to the full-screen video ad. Every other mode treats
     * target as a WorkTask. The video and task paths do nothing until onADReceive has given them
     * an ad and its callback.
     */
    @Override
    public final void onADClicked() {
        switch (mode) {
            case 16:
                ((GdtNativeAd) target).notifyOnClickAd();
                return;
            case 17:
                ((GdtExpressAd) target).notifyOnClickAd();
                return;
            case 18:
                if (((GdtBannerAdapter) target).mGMAd == null) {
                    return;
                } else {
                    SparseArray<Object> object = new SparseArray<>();
                    // Passes code 1009, the same two keys that the other branches fill directly,
                    // and Void.class to the helper, then applies the filled array to mGMAd.
                    TextAndFontUtils.Oo0OOƂOo0OOஐƂ(1009, object, -99999987, -99999985, Void.class);
                    ((GdtBannerAdapter) target).mGMAd.apply(object);
                }
                return;
            case 26: {
                NetworkUtils.logDebug("onADClicked");
                FullScreenVideoAd videoAd = ((FullScreenVideoLoader) target).ad;
                if (videoAd != null && videoAd.callback != null) {
                    SparseArray<Object> object = new SparseArray<>();
                    object.put(-99999987, 60004);
                    object.put(-99999985, Void.class);
                    videoAd.callback.apply(object);
                }
                return;
            }
            default: {
                NetworkUtils.logDebug("onADClicked");
                InterstitialAd interstitialAd = ((WorkTask) target).ad;
                if (interstitialAd != null && interstitialAd.callback != null) {
                    SparseArray<Object> object = new SparseArray<>();
                    object.put(-99999987, 60004);
                    object.put(-99999985, Void.class);
                    interstitialAd.callback.apply(object);
                }
                return;
            }
        }
    }

    /**
     * Modes other than 18 and 26 leave the switch, which has no default, and fall into the
     * interstitial report that follows it.
     */
    @Override
    public final void onADClosed() {
        switch (mode) {
            case 18:

                if (((GdtBannerAdapter) target).mGMAd == null)
                    return;

                SparseArray<Object> closeArray = new SparseArray<>();
                    // Same pattern as the banner click, with code 1014.
                    TextAndFontUtils.Oo0OOƂOo0OOஐƂ(1014, closeArray, -99999987, -99999985, Void.class);
                ((GdtBannerAdapter) target).mGMAd.apply(closeArray);
                return;
            case 26:

                NetworkUtils.logDebug("onADClose");
                FullScreenVideoAd videoAd = ((FullScreenVideoLoader) target).ad;
                if (videoAd != null && videoAd.callback != null) {
                    SparseArray<Object> report = new SparseArray<>();
                    // Uses the same keys as the click report, but with 60006 in place of 60004.
                    report.put(-99999987, 60006);
                    report.put(-99999985, Void.class);
                    videoAd.callback.apply(report);
                }

                return;
        }
        NetworkUtils.logDebug("onADClose");
        InterstitialAd interstitialAd = ((WorkTask) target).ad;
        if (interstitialAd != null && interstitialAd.callback != null) {
            SparseArray<Object> report = new SparseArray<>();
            report.put(-99999987, 60006);
            report.put(-99999985, Void.class);
            interstitialAd.callback.apply(report);
        }
    }

    /**
     * Ignored in every mode, so no report reaches any callback from here.
     */
    @Override
    public final void onADError(AdError adError) {}

    /**
     * Only mode 16 is a native adapter; every other mode casts target to GdtExpressAd.
     */
    @Override
    public final void onADExposed() {
        switch (mode) {
            case 16:
                ((GdtNativeAd) target).notifyOnShowAd();
                return;
            default:
                ((GdtExpressAd) target).notifyOnShowAd();
                return;
        }
    }

    /**
     * Mode 18 reports 1008 to the banner, mode 26 reports 60009 to the video ad, and every other
     * mode reports 60009 to the task's interstitial ad.
     */
    @Override
    public final void onADExposure() {
        switch (mode) {
            case 18:
                if (((GdtBannerAdapter) target).mGMAd == null)
                    return;

                SparseArray<Object> exposureArray = new SparseArray<>();
                TextAndFontUtils.Oo0OOƂOo0OOஐƂ(1008, exposureArray, -99999987, -99999985, Void.class);
                ((GdtBannerAdapter) target).mGMAd.apply(exposureArray);
                return;
            case 26:

                NetworkUtils.logDebug("onADExposure");
                FullScreenVideoAd videoAd = ((FullScreenVideoLoader) target).ad;
                if (videoAd != null && videoAd.callback != null) {
                    SparseArray<Object> report = new SparseArray<>();
                    report.put(-99999987, 60009);
                    report.put(-99999985, Void.class);
                    videoAd.callback.apply(report);
                }

                return;
        }

        NetworkUtils.logDebug("onADExposure");
        InterstitialAd interstitialAd = ((WorkTask) target).ad;
        if (interstitialAd != null && interstitialAd.callback != null) {
            SparseArray<Object> report = new SparseArray<>();
            report.put(-99999987, 60009);
            report.put(-99999985, Void.class);
            interstitialAd.callback.apply(report);
        }
    }

    /**
     * Mode 26 does nothing here; mode 18 reports 1016, and every other mode sends 60012 to the
     * interstitial callback through the helper.
     */
    @Override
    public final void onADLeftApplication() {
        switch (mode) {
            case 18:
                if (((GdtBannerAdapter) target).mGMAd == null)
                    return;

                SparseArray<Object> leftArray = new SparseArray<>();
                TextAndFontUtils.Oo0OOƂOo0OOஐƂ(1016, leftArray, -99999987, -99999985, Void.class);
                ((GdtBannerAdapter) target).mGMAd.apply(leftArray);
                return;
            case 26:
                break;
            default:

                NetworkUtils.logDebug("onADLeftApplication");
                InterstitialAd interstitialAd = ((WorkTask) target).ad;

                if (interstitialAd != null && interstitialAd.callback != null) {

                    SparseArray<Object> report = new SparseArray<>();
                    TextAndFontUtils.Oo0OOƂOo0OOஐƂ(60012, report, -99999987, -99999985, Void.class);
                    interstitialAd.callback.apply(report);

                }
                break;
        }
    }

    /**
     * Wraps each NativeUnifiedADData in a new item marked not shown and gives it an event listener
     * bound to that item. The item list goes under key 50015, next to 60000 and a null entry. Mode
     * 25 uses a NativeAdLoader and every other mode a UnifiedNativeLoader. Three ads yield three
     * items. An empty list still sends a report with an empty list, and a null list or a missing
     * callback sends nothing.
     */
    @Override
    public final void onADLoaded(List list) {
        switch (mode) {
            case 25: {
                // The size is computed only for a non-null list, so this log line is safe to run
                // before the null check.
                NetworkUtils.logDebug("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));

                NativeAdLoader nativeLoader = (NativeAdLoader) target;
                if (nativeLoader.callback != null && list != null) {
                    SparseArray<Object> report = new SparseArray<>();
                    report.put(-99999987, 60000);
                    report.put(-99999985, null);

                    List<NativeAdItem> items = new ArrayList<NativeAdItem>(list.size());
                    // The raw list is cast per element, so an element of another type throws
                    // ClassCastException partway through the loop.
                    for (NativeUnifiedADData adData : (List<NativeUnifiedADData>) list) {
                        NativeAdItem item = new NativeAdItem();
                        item.shown = false;
                        item.eventListener = new NativeEventListener(item);
                        item.adData = adData;
                        items.add(item);
                    }
                    report.put(50015, items);
                    nativeLoader.callback.apply(report);
                }
                return;
            }
            default: {
                NetworkUtils.logDebug("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));

                UnifiedNativeLoader unifiedLoader = (UnifiedNativeLoader) target;
                if (unifiedLoader.callback != null && list != null) {
                    SparseArray<Object> report = new SparseArray<>();
                    List<UnifiedNativeItem> items = new ArrayList<UnifiedNativeItem>(list.size());
                    for (NativeUnifiedADData adData : (List<NativeUnifiedADData>) list) {
                        UnifiedNativeItem item = new UnifiedNativeItem();
                        item.shown = false;
                        item.eventListener = new UnifiedNativeEventListener(item);
                        item.adData = adData;
                        items.add(item);
                    }
                    report.put(50015, items);
                    report.put(-99999987, 60000);
                    report.put(-99999985, null);
                    unifiedLoader.callback.apply(report);
                }
                return;
            }
        }
    }

    /**
     * Mode 26 ignores this event; every other mode sends 60011 to the task's interstitial
     * callback, if one is present.
     */
    @Override
    public final void onADOpened() {
        switch (mode) {
            case 26:
                break;
            default:
                NetworkUtils.logDebug("onADOpened");
                InterstitialAd interstitialAd = ((WorkTask) target).ad;
                if (interstitialAd != null && interstitialAd.callback != null) {
                    SparseArray<Object> report = new SparseArray<>();
                    TextAndFontUtils.Oo0OOƂOo0OOஐƂ(60011, report, -99999987, -99999985, Void.class);
                    interstitialAd.callback.apply(report);
                }
                break;
        }
    }

    /**
     * In mode 18, callbackDone lets only the first of onADReceive and onNoAD report, so later
     * calls return silently.
     */
    @Override
    public final void onADReceive() {
        switch (mode) {
            case 18: {
                GdtBannerAdapter adapter = (GdtBannerAdapter) target;
                if (!adapter.callbackDone) {
                    adapter.callbackDone = true;
                    if (adapter.bannerView != null) {
                        if (adapter.loaderHolder.loader.isClientBidding()) {
                            // Under client bidding a non-positive ECPM becomes 0.0, so -1 is
                            // reported as 0.0 and 150 stays 150; under multi-bidding only the ECPM
                            // level is passed on.
                            int ecpm = ((GdtBannerAdapter) target).bannerView.getECPM();
                            ((GdtBannerAdapter) target).setCpm(ecpm > 0 ? ecpm : 0.0);
                        } else if (((GdtBannerAdapter) target).loaderHolder.loader.isMultiBidding()) {
                            GdtBannerAdapter biddingAdapter = (GdtBannerAdapter) target;
                            biddingAdapter.setCpmLevel(biddingAdapter.bannerView.getECPMLevel());
                        }
                    }
                    GdtBannerAdapter successAdapter = (GdtBannerAdapter) target;
                    // Success is reported even when bannerView is null; in that case no price is
                    // set first.
                    successAdapter.loaderHolder.loader.notifyAdSuccess(successAdapter, successAdapter.mGMAd);
                }
                return;
            }
            case 26: {
                NetworkUtils.logDebug("adn onADReceive");
                FullScreenVideoLoader videoLoader = (FullScreenVideoLoader) target;
                if (videoLoader.callback != null) {
                    // The loader is flushed before the report, so the ad stored under 50005 is the
                    // one taken after flushing.
                    videoLoader.flush();
                    SparseArray<Object> report = new SparseArray<>();
                    report.put(-99999987, 60008);
                    report.put(-99999985, null);
                    report.put(50005, videoLoader.ad);
                    videoLoader.callback.apply(report);
                }
                return;
            }
            default: {
                NetworkUtils.logDebug("adn onADReceive");
                WorkTask task = (WorkTask) target;
                if (task.callback != null) {
                    // The interstitial wrapper is created once and kept on the task; the click,
                    // close, exposure, open and left-app callbacks read task.ad, so they report
                    // nothing before this runs.
                    if (task.ad == null) {
                        UnifiedInterstitialAD interstitialAD = task.interstitialAD;
                        InterstitialAd interstitialAd = new InterstitialAd();
                        interstitialAd.interstitialAD = interstitialAD;
                        task.ad = interstitialAd;
                    }

                    SparseArray<Object> report = new SparseArray<>();
                    report.put(-99999987, 60008);
                    report.put(-99999985, null);
                    report.put(50005, task.ad);
                    task.callback.apply(report);
                }
                return;
            }
        }
    }

    @Override
    public final void onADStatusChanged() {}

    /**
     * Works in any mode that holds an InitHolder. It sends code 8212 with the pressed button index
     * under key 8095, and skips the report when the config or its init callback is missing.
     */
    @Override
    public final void onButtonClick(int buttonIndex) {
        InitHolder holder = (InitHolder) target;
        if (holder.initConfig != null && holder.initConfig.getInitCallback() != null) {
            SparseArray<Object> report = new SparseArray<>();
            TextAndFontUtils.Oo0OOƂOo0OOஐƂ(8212, report, -99999987, -99999985, Void.class);
            report.put(8095, buttonIndex);
            ((InitHolder) target).initConfig.getInitCallback().apply(report);
        }
    }

    /**
     * Modes 25, 26 and 27 send 60001 with an AdErrorInfo under 50006; every other unlisted mode
     * goes to UnifiedNativeLoader.notifyLoadFailed. An interstitial WorkTask therefore needs mode
     * 27 here, even though the other callbacks reach WorkTask through their default branches.
     */
    @Override
    public final void onNoAD(AdError adError) {
        switch (mode) {
            case 18: {
                GdtBannerAdapter ad = (GdtBannerAdapter) target;
                if (ad.callbackDone) {
                    return;
                }
                ad.callbackDone = true;
                // A null error still reports a failure, with code -1 and a fixed message.
                ad.loaderHolder.loader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                return;
            }
            case 25: {
                NetworkUtils.logDebug("onNoAD adError = " + adError);
                NativeAdLoader nativeLoader = (NativeAdLoader) target;
                if (nativeLoader.callback == null) {
                    return;
                }

                SparseArray<Object> report = new SparseArray<>();
                report.put(-99999987, 60001);
                report.put(-99999985, null);
                report.put(50006, new AdErrorInfo(adError));
                nativeLoader.callback.apply(report);
                return;
            }
            case 26: {
                NetworkUtils.logDebug("adnOnError adError = " + adError);
                FullScreenVideoLoader videoLoader = (FullScreenVideoLoader) target;
                if (videoLoader.callback == null) {
                    return;
                }

                SparseArray<Object> report = new SparseArray<>();
                report.put(-99999987, 60001);
                report.put(-99999985, null);
                report.put(50006, new AdErrorInfo(adError));
                videoLoader.callback.apply(report);
                return;
            }
            case 27: {
                NetworkUtils.logDebug("adnOnError adError = " + adError);
                WorkTask task = (WorkTask) target;
                if (task.callback != null) {
                    SparseArray<Object> report = new SparseArray<>();
                    report.put(-99999987, 60001);
                    report.put(-99999985, null);
                    report.put(50006, new AdErrorInfo(adError));
                    task.callback.apply(report);
                }
                return;
            }
            default:
                NetworkUtils.logDebug("onNoAD adError = " + adError);
                UnifiedNativeLoader.notifyLoadFailed(
                        (UnifiedNativeLoader) target, adError);
        }
    }

    @Override
    public final void onRenderFail() {}

    @Override
    public final void onRenderSuccess() {}

    /**
     * Only mode 26 reacts. It flushes the loader and then reports 60003 with the loader's ad under
     * 50005.
     */
    @Override
    public final void onVideoCached() {
        switch (mode) {
            case 26:
                NetworkUtils.logDebug("adn onVideoCached");
                FullScreenVideoLoader videoLoader = (FullScreenVideoLoader) target;
                if (videoLoader.callback != null) {
                    videoLoader.flush();
                    SparseArray<Object> report = new SparseArray<>();
                    report.put(-99999987, 60003);
                    report.put(-99999985, null);
                    report.put(50005, videoLoader.ad);
                    videoLoader.callback.apply(report);
                }
                return;
            default:
        }
    }

    /**
     * Mode 24 ignores the event; every other mode sends 60005 to the ExpressAdLoader callback, if
     * one is set.
     */
    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        switch (mode) {
            case 24:
                break;
            default:
                NetworkUtils.logDebug("onVideoComplete nativeExpressADView = " + nativeExpressADView);
                ExpressAdLoader expressLoader = (ExpressAdLoader) target;
                if (expressLoader.callback != null) {
                    SparseArray<Object> report = new SparseArray<>();
                    TextAndFontUtils.Oo0OOƂOo0OOஐƂ(60005, report, -99999987, -99999985, Void.class);
                    expressLoader.callback.apply(report);
                }
                break;
        }
    }

    /**
     * Reports 60010 with the error wrapped under 50006; mode 24 is skipped, just as in
     * onVideoComplete.
     */
    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        switch (mode) {
            case 24:
                break;
            default:
                NetworkUtils.logDebug("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
                ExpressAdLoader expressLoader = (ExpressAdLoader) target;
                if (expressLoader.callback != null) {
                    SparseArray<Object> report = new SparseArray<>();
                    report.put(-99999987, 60010);
                    report.put(-99999985, Void.class);
                    report.put(50006, new AdErrorInfo(adError));
                    expressLoader.callback.apply(report);
                }
                break;
        }
    }

    /**
     * This and the remaining NativeExpressMediaListener events are accepted and dropped in every
     * mode.
     */
    @Override
    public final void onVideoInit(NativeExpressADView adView) {}

    @Override
    public final void onVideoLoading(NativeExpressADView adView) {}

    /**
     * A separate overload from the no-argument onVideoCached above; this one does nothing in any
     * mode.
     */
    @Override
    public final void onVideoCached(NativeExpressADView adView) {}

    @Override
    public final void onVideoPageClose(NativeExpressADView adView) {}

    @Override
    public final void onVideoPageOpen(NativeExpressADView adView) {}

    @Override
    public final void onVideoPause(NativeExpressADView adView) {}

    @Override
    public final void onVideoReady(NativeExpressADView adView, long duration) {}

    @Override
    public final void onVideoStart(NativeExpressADView adView) {}

}
