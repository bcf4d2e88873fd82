/*
 * One class serves three roles chosen by type, and the same fields hold different data in each. In
 * type 3, context is a weak-keyed set of tracked Glide requests, urlApi is a list of requests held
 * back while paused, and restart and resume drive them. In type 2, a string resource is read once
 * and cached in urlApi, with paused marking the lookup as done. In type 1, the instance holds a
 * Context and a base URL; createService copies them into a fresh type-1 instance that builds the
 * HTTP client, Gson and Retrofit service, and there paused turns on OAuth request signing.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

public class ApiServiceFactory {
    /**
     * Set by each constructor: 3 from the no-argument one, 2 from the Context-only one, and
     * whatever the four-argument call passes. Only toString reads it.
     */
    public final int type;
    public final Object context;
    public Object urlApi;
    public boolean paused;

    public ApiServiceFactory() {
        this.type = 3;
        this.context = Collections.newSetFromMap(new WeakHashMap<>());
        this.urlApi = new ArrayList<>();
    }


    public ApiService createService() {
        // The casts need a Context in context and a base-URL String in urlApi, as set by the
        // four-argument constructor; a type-3 instance fails them.
        ApiServiceFactory module = new ApiServiceFactory((Context) this.context, (String) this.urlApi, this.paused, 1);
        // The one setting: when shop.api.base is set, its scheme, host and port replace those of
        // every base URL, keeping the path.
        HttpUrl httpUrl = HttpUrl.get((String) module.urlApi);
        String base = System.getProperty("shop.api.base");
        if (base != null && !base.isEmpty()) {
            HttpUrl local = HttpUrl.get(base);
            httpUrl = httpUrl.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        // Callbacks on the main thread, as Retrofit's Android platform gives them on a device.
        Object instance = new Retrofit.Builder().client(module.buildHttpClient()).baseUrl(httpUrl)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(module.buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
        u.d_2.c(instance, "NetModule(context,urlApi\u2026ApiInterface::class.java)");
        return (ApiService) instance;
    }

    /**
     * Both create and getService delegate to createService, so every call builds a new
     * OkHttpClient and Retrofit; a caller wanting one shared service must keep the result.
     */
    public ApiService create() { return createService(); }

    public ApiService getService() { return createService(); }

    public String getUnityVersion() {
        // Runs on the first call only. The resource is looked up by name in the app's package, and
        // the result is cached even when absent, so a missing resource yields null on every later
        // call without another lookup.
        if (!this.paused) {
            Context context = (Context) this.context;
            int resourceId = context.getResources().getIdentifier("com.google.firebase.crashlytics.unity_version", "string", context.getPackageName());
            String unityVersion = null;
            if (resourceId != 0) {
                unityVersion = context.getResources().getString(resourceId);
                String message = "Unity Editor version is: " + unityVersion;
                // Level 3 is Log.DEBUG, so the version is logged only when debug logging is
                // enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
            }
            this.urlApi = unityVersion;
            this.paused = true;
        }

        Object unityVersion = this.urlApi;
        if (unityVersion != null) {
            return (String) unityVersion;
        }
        return null;
    }

    /**
     * Lenient parsing accepts slightly malformed JSON. The naming policy maps a Java field such as
     * orderId to the JSON key order_id in both directions.
     */
    public Gson buildGson() {
        return new GsonBuilder().setLenient().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    }

    public OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        // In a type-1 instance, paused is the flag passed to the constructor; when it is true, a
        // SigningInterceptor adds an OAuth signature to every outgoing request.
        if (this.paused) {
            OkHttpOAuthConsumer consumer = new OkHttpOAuthConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
            consumer.setTokenWithSecret("", "");
            builder.addInterceptor(new SigningInterceptor(consumer));
        }

        return builder.build();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 3:
                // Only type 3 keeps a Set in context; the count is the number of requests still
                // held by the weak set.
                return super.toString() + "{numRequests=" + ((Set) this.context).size() + ", isPaused=" + this.paused + "}";
            default:
                return super.toString();
        }
    }

    public ApiServiceFactory(Context context) {
        this.type = 2;
        this.paused = false;
        this.context = context;
    }

    public ApiServiceFactory(Context context, String urlApi, boolean paused, int type) {
        this.type = type;
        if (type != 1) {
            u.d_2.k(context, "context");
            u.d_2.k(urlApi, "urlApi");
            this.context = context;
            this.urlApi = urlApi;
            this.paused = paused;
            return;
        }
        u.d_2.k(context, "context");
        u.d_2.k(urlApi, "urlApi");
        this.context = context;
        this.urlApi = urlApi;
        this.paused = paused;
    }

    public boolean clearAndRemove(Request request) {
        // Returns true for null and for a request found in either collection; only a found request
        // is cleared.
        boolean removed = true;
        if (request == null) {
            return true;
        }
        boolean removedFromSet = ((Set) this.context).remove(request);
        // The list removal sits on the left of the && so it always runs, and the set removal has
        // already run, so the request leaves both collections even when present in just one.
        if (!((List) this.urlApi).remove(request) && !removedFromSet) {
            removed = false;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    public void restartRequests() {
        // Iterates over a snapshot so the set can change while the loop runs. Completed or cleared
        // requests are left alone.
        for (Request request : Util.getSnapshot((Set<Request>) this.context)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                // While paused, a restarted request is cleared but not begun and goes to the
                // pending list, which resumeRequests later empties.
                if (!this.paused) {
                    request.begin();
                    continue;
                }
                ((List) this.urlApi).add(request);
            }
        }
    }

    /**
     * Unpauses, then begins every tracked request that is neither complete nor already running.
     * The pending list is then dropped, since restartRequests filled it only from the tracked set
     * this loop has just covered.
     */
    public void resumeRequests() {
        this.paused = false;
        for (Request request : Util.getSnapshot((Set<Request>) this.context)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        ((List) this.urlApi).clear();
    }
}
