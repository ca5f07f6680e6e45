// Stand-in for ExoPlayer's DefaultExtractorsFactory: nothing is parsed here (not served by any
// registry).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
