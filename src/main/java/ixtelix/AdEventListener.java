/*
 * Turns the ad SDK's banner and native callbacks into SparseArray messages for a BannerAdSlot.
 * Load events go to the slot's loadCallback: an event code under key -99999987, null under
 * -99999985 and the ad object under 50005. Click, close, exposure and leave-app events go instead
 * to the callback of the BannerAdApplyResult kept in holder.result. onADReceive is the shown place
 * that stores holder.result, so interaction events that arrive before a result exists are logged
 * and dropped. Failures are passed on to BannerAdSlot.notifyNoAd.
 */
package ixtelix;

import android.util.SparseArray;

import androidx.constraintlayout.core.motion.utils.EventArrays;

import app.network2.NetworkUtils;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class AdEventListener implements UnifiedBannerADListener, NativeADUnifiedListener {
    /**
     * Read only in onNoAD, where every value leads to the same handling.
     */
    public final int adType;
    /**
     * Shared slot: load messages go to its loadCallback, and onADReceive stores the new
     * BannerAdApplyResult on it.
     */
    public final BannerAdSlot holder;

    public AdEventListener(BannerAdSlot bannerAdSlot, int adType) {
        this.adType = adType;
        this.holder = bannerAdSlot;
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADClicked() {
        BannerAdApplyResult bannerAdApplyResult;
        NetworkUtils.logDebug("onADClicked ");
        bannerAdApplyResult = this.holder.result;
        // Without a stored result or a callback on it, the click is only logged, and the same
        // guard applies to the other interaction events.
        if (bannerAdApplyResult == null || (bannerAdApplyResult.callback == null)) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        // writes the event code under the event key into the array
        EventArrays.putEvent(60004, sparseArray, -99999987, -99999985, Void.class);
        // Each interaction event uses its own code: 60004 click, 60006 close, 60009 exposure,
        // 60012 leaving the application.
        bannerAdApplyResult.callback.apply(sparseArray);
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADClosed() {
        BannerAdApplyResult bannerAdApplyResult;
        NetworkUtils.logDebug("onADClosed ");
        bannerAdApplyResult = this.holder.result;
        if (bannerAdApplyResult == null || (bannerAdApplyResult.callback == null)) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        EventArrays.putEvent(60006, sparseArray, -99999987, -99999985, Void.class);
        bannerAdApplyResult.callback.apply(sparseArray);
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADExposure() {
        BannerAdApplyResult bannerAdApplyResult;
        NetworkUtils.logDebug("onADExposure ");
        bannerAdApplyResult = this.holder.result;
        if (bannerAdApplyResult == null || (bannerAdApplyResult.callback == null)) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        EventArrays.putEvent(60009, sparseArray, -99999987, -99999985, Void.class);
        bannerAdApplyResult.callback.apply(sparseArray);
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADLeftApplication() {
        BannerAdApplyResult bannerAdApplyResult;
        NetworkUtils.logDebug("onADLeftApplication ");
        bannerAdApplyResult = this.holder.result;
        if (bannerAdApplyResult == null || (bannerAdApplyResult.callback == null)) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        EventArrays.putEvent(60012, sparseArray, -99999987, -99999985, Void.class);
        bannerAdApplyResult.callback.apply(sparseArray);
    }

    @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
    public final void onADLoaded(List list) {
        BannerAdSlot bannerAdSlot;
        if (list != null) {
            NetworkUtils.logDebug("onADLoaded native list = " + list + " list.size = " + list.size());
        } else {
            NetworkUtils.logDebug("onADLoaded native list = " + list + " list.size = 0");
        }
        bannerAdSlot = this.holder;
        // A null or empty list, or a missing loadCallback, sends nothing; with a list of three ads
        // only list.get(0) is wrapped and reported.
        if ((bannerAdSlot.loadCallback != null) && (list != null && list.size() > 0)) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) list.get(0);
            NativeAdHolder nativeAdHolder = new NativeAdHolder();
            // The wrapper starts disabled, and its callback is given the same wrapper so it can
            // act on it later.
            nativeAdHolder.enabled = false;
            nativeAdHolder.callback = new NativeAdCallback(nativeAdHolder);
            nativeAdHolder.adData = nativeUnifiedADData;
            // Native success carries code 60000 and the NativeAdHolder under 50005, while a banner
            // load sends 60008 and a BannerAdApplyResult.
            sparseArray.put(50005, nativeAdHolder);
            bannerAdSlot.loadCallback.apply(sparseArray);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADReceive() {
        BannerAdSlot bannerAdSlot;
        UnifiedBannerView unifiedBannerView;
        NetworkUtils.logDebug("onADReceive");
        bannerAdSlot = this.holder;
        if (bannerAdSlot.loadCallback != null) {
            unifiedBannerView = bannerAdSlot.bannerView;
            // With no banner view, holder.result keeps whatever it held before, possibly null, and
            // that value is still sent under 50005.
            if (unifiedBannerView != null) {
                BannerAdApplyResult bannerAdApplyResult = new BannerAdApplyResult();
                bannerAdApplyResult.bannerView = unifiedBannerView;
                bannerAdSlot.result = bannerAdApplyResult;
            }
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, bannerAdSlot.result);
            // The success message goes out even when no new result was built.
            bannerAdSlot.loadCallback.apply(sparseArray);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onNoAD(AdError adError) {
        int i = this.adType;
        BannerAdSlot bannerAdSlot = this.holder;
        // adType 0 and every other value log the error and notify the slot in the same way.
        switch (i) {
            case 0:
                NetworkUtils.logDebug("onNoAD adError = " + adError);
                BannerAdSlot.notifyNoAd(bannerAdSlot, adError);
                break;
            default:
                NetworkUtils.logDebug("onNoAD adError = " + adError);
                BannerAdSlot.notifyNoAd(bannerAdSlot, adError);
                break;
        }
    }
}
