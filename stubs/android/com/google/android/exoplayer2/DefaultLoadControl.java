// Stand-in for ExoPlayer's DefaultLoadControl: nothing is buffered here (not served by any
// registry).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
