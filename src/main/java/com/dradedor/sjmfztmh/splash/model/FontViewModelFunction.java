/*
 * Adapts two FontViewModel static handlers to one Kotlin Function1, so one class can serve as
 * either the success or the error callback of the encryption request. The type chosen at
 * construction picks which one.
 */
package com.dradedor.sjmfztmh.splash.model;

import com.dradedor.sjmfztmh.splash.data.EncryptionFontData;

import kotlin.jvm.functions.Function1;

public final class FontViewModelFunction implements Function1 {
    // Selects which view model handler receives the value
    public final int type;
    public final FontViewModel model;

    public FontViewModelFunction(FontViewModel model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                // Type 0 casts the argument to EncryptionFontData and every other type casts it to
                // String, so a value of the wrong kind throws ClassCastException.
                return FontViewModel.invokeEncryptionSuccess(model ,(EncryptionFontData) o) ;
            default:
                return FontViewModel.invokeEncryptionError(model ,(String) o) ;
        }
    }
}
