// Stand-in for ExoPlayer's DefaultDataSourceFactory: nothing is read here (not served by any
// registry).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
