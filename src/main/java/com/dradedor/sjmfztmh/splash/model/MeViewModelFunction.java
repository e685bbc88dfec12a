/*
 * Wraps four MeMeViewModel error handlers as one Kotlin Function1, with the type fixed at
 * construction picking which handler gets the String message passed to invoke.
 */
package com.dradedor.sjmfztmh.splash.model;

import kotlin.jvm.functions.Function1;

public final class MeViewModelFunction implements Function1 {
    // Selects which view model handler receives the value
    public final int type ;
    public final MeMeViewModel model ;

    public MeViewModelFunction(MeMeViewModel model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        // 0 routes to the list handler, 1 to detail and 2 to category; any other value, including
        // negatives, routes to search, and every branch casts the argument to String.
        switch (type) {
            case 0:
                return MeMeViewModel.handleEmoListError(model , (String) o) ;
            case 1:
                return MeMeViewModel.handleEmoDetailError(model , (String) o) ;
            case 2:
                return MeMeViewModel.handleEmoCategoryError(model , (String) o) ;
            default:
                return MeMeViewModel.handleEmoSearchError(model , (String) o) ;
        }
    }
}
