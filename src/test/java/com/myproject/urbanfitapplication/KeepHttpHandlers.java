package com.myproject.urbanfitapplication;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * A host fix for android-async-http 1.4.4 (registered in robolectric.properties): its reply handler
 * holds the app's callback only weakly, so a garbage collection between a reply and the main
 * looper's next turn drops the reply, and the screen never hears of it. The host keeps every
 * callback until the next test starts the app.
 */
@Implements(AsyncHttpResponseHandler.class)
public class KeepHttpHandlers {

    static final List<AsyncHttpResponseHandler> KEPT = Collections.synchronizedList(new ArrayList<>());

    @RealObject
    private AsyncHttpResponseHandler real;

    @Implementation
    protected void __constructor__() {
        KEPT.add(real);
        Shadow.invokeConstructor(AsyncHttpResponseHandler.class, real);
    }
}
