/*
 * Guava Predicate that applies one of three static checks, chosen by id, holding no other state.
 */
package com.google.android.exoplayer2.upstream;

import com.google.common.base.Predicate;

import java.util.Map;

public final class HeaderFilterPredicate implements Predicate {
    // Selects which check is applied.
    public final int id;

    public HeaderFilterPredicate(int id) {
        this.id = id;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // Ids 0 and 2 or above cast the input to String, id 1 to Map.Entry, so callers must pass
        // the matching type.
        int i = this.id;
        if (i == 0) {
            return DefaultHttpDataSource.NullFilteringHeadersMap.oOoooĚoOoooюĚ((String) obj);
        }
        if (i == 1) {
            return DefaultHttpDataSource.NullFilteringHeadersMap.oOooOęoOooOၑę((Map.Entry) obj);
        }
        return HttpDataSource.oOooOęoOooOၑę((String) obj);
    }
}
