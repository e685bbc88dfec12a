/*
 * Implements DataSource.Factory by returning what PlaceholderDataSource's static method supplies
 * on each call.
 */
package com.google.android.exoplayer2.upstream;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override // com.google.android.exoplayer2.upstream.DataSource.Factory
    public final DataSource createDataSource() {
        return PlaceholderDataSource.oOoooĚoOoooюĚ();
    }
}
