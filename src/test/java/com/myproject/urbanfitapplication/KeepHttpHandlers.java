package com.myproject.urbanfitapplication;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A host fix for android-async-http 1.4.4 (registered in robolectric.properties): its reply handler
 * holds the app's callback only weakly, so a garbage collection between a reply and the main
 * looper's next turn drops the reply, and the screen never hears of it. The host keeps every
 * callback until the next test starts the app, and a reply to a request of an earlier test (whose
 * app is gone) is not delivered into a later one.
 */
@Implements(AsyncHttpResponseHandler.class)
public class KeepHttpHandlers {

    static final Map<AsyncHttpResponseHandler, Application> KEPT = Collections.synchronizedMap(new IdentityHashMap<>());

    @RealObject
    private AsyncHttpResponseHandler real;

    @Implementation
    protected void __constructor__() {
        KEPT.put(real, RuntimeEnvironment.getApplication());
        Shadow.invokeConstructor(AsyncHttpResponseHandler.class, real);
    }

    @Implementation
    protected void handleMessage(Message msg) {
        if (KEPT.get(real) == RuntimeEnvironment.getApplication()) {
            reflector(HandlerReflector.class, real).handleMessage(msg);
        }
    }

    @ForType(AsyncHttpResponseHandler.class)
    interface HandlerReflector {
        @Direct
        void handleMessage(Message msg);
    }
}
