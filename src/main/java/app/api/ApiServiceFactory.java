package app.api;

import android.content.Context;
import android.util.Log;

import app.resource.StringUtils;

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

/**
 * One class with three roles, chosen by type. Type 3 (no-arg): context is a weak-keyed set of
 * requests, urlApi a pending list and paused the pause flag. Type 2: context is a Context, and
 * getUnityVersion caches into urlApi. Type 1 and others: a Context and base URL for createService.
 * A method used under the wrong role fails on a cast.
 */
public class ApiServiceFactory {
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
        // Builds from a fresh type-1 copy, so this instance's fields are left as they are. The
        // copied paused flag decides whether buildHttpClient adds the signing interceptor.
        ApiServiceFactory module = new ApiServiceFactory((Context) this.context, (String) this.urlApi, this.paused, 1);
        ri.r_2 platform = ri.r_2.c;
        List converterFactories = new ArrayList();
        List callAdapterFactories = new ArrayList();
        zc.k_2 gson = module.buildGson();
        converterFactories.add(new ti.a_2(gson));
        callAdapterFactories.add(new si.g_2(null, false));
        String baseUrl = (String) module.urlApi;
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        u.d_2.j(baseUrl, "$this$toHttpUrl");
        bi.y_2.a_2 builder = new bi.y_2.a_2();
        builder.e(null, baseUrl);
        bi.y_2 httpUrl = builder.b();

        // A base path ending in a slash leaves an empty final segment. Any other ending is
        // rejected here, before the client is built.
        List<String> pathSegments = httpUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        bi.c0_2 client = module.buildHttpClient();

        Executor executor = platform.a();
        List callAdapters = new ArrayList(callAdapterFactories);
        ri.g_2 executorCallAdapterFactory = new ri.g_2(executor);
        callAdapters.addAll(platform.a ? Arrays.asList(new ri.c_2.a_2[]{ri.e_2.a, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));

        // Capacity covers the fixed first converter, the supplied factories and one optional
        // platform entry. With one factory that gives 2 or 3.
        List converters = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        converters.add(new ri.a_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(ri.n_2.a) : Collections.emptyList());
        ri.y_2 retrofit = new ri.y_2(client, httpUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(callAdapters), executor, false);
        Class service = ApiService.class;

        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // Breadth-first walk over the service and all its superinterfaces. A type parameter
        // anywhere in that tree rejects the service, and the message names the root when the
        // offender is a superinterface.
        ArrayDeque check = new ArrayDeque(1);
        check.add(service);

        while (!check.isEmpty()) {
            Class current = (Class) check.removeFirst();
            if (current.getTypeParameters().length != 0) {
                StringBuilder builder2 = new StringBuilder("Type parameters are unsupported on ");
                builder2.append(current.getName());
                if (current != service) {
                    builder2.append(" which is an interface of ");
                    builder2.append(service.getName());
                }

                throw new IllegalArgumentException(builder2.toString());
            }

            Collections.addAll(check, current.getInterfaces());
        }

        // With this flag set, each non-static method is passed to retrofit.b before the proxy is
        // created. Default methods are skipped only when the platform flag is set.
        if (retrofit.f) {
            ri.r_2 currentPlatform = ri.r_2.c;
            for (Method method : service.getDeclaredMethods()) {
                boolean isDefaultMethod = currentPlatform.a && method.isDefault();
                if (!isDefaultMethod && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on the returned ApiService is dispatched to the ri.x_2 invocation handler.
        Object instance = Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ri.x_2(retrofit, service));
        u.d_2.c(instance, "NetModule(context,urlApi\u2026ApiInterface::class.java)");
        return (ApiService) instance;
    }

    /**
     * Reads the resource only once. The first call sets paused and caches the result in urlApi,
     * which is null when the id is 0. Later calls return the cached value without rereading.
     */
    public String getUnityVersion() {
        if (!this.paused) {
            Context context = (Context) this.context;
            int resourceId = ub.f_2.m(context, "com.google.firebase.crashlytics.unity_version", "string");
            String unityVersion = null;
            if (resourceId != 0) {
                unityVersion = context.getResources().getString(resourceId);
                String message = StringUtils.format("Unity Editor version is: ", unityVersion);
                // Level 3 is Log.DEBUG, so the message is written only when that tag allows debug
                // output.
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
     * JSON keys must follow the LOWER_CASE_WITH_UNDERSCORES naming policy set here.
     */
    public zc.k_2 buildGson() {
        zc.l_2 gsonBuilder = new zc.l_2();
        gsonBuilder.j = true;
        gsonBuilder.c = zc.d_2.LOWER_CASE_WITH_UNDERSCORES;
        return gsonBuilder.a();
    }

    public bi.c0_2 buildHttpClient() {
        bi.c0_2.a_2 builder = new bi.c0_2.a_2();
        // All three client timeouts are 30 seconds.
        long timeout = 30;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        u.d_2.j(timeUnit, "unit");
        builder.x = ci.c_2.b("timeout", timeout, timeUnit);
        builder.z = ci.c_2.b("timeout", 30L, timeUnit);
        builder.y = ci.c_2.b("timeout", 30L, timeUnit);
        // The signing interceptor is added only for modules built with paused set.
        if (this.paused) {
            RequestConsumer consumer = new RequestConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
            consumer.token = "";
            consumer.signer.tokenSecret = "";
            SignatureInterceptor interceptor = new SignatureInterceptor(consumer);
            builder.c.add(interceptor);
        }

        return new bi.c0_2(builder);
    }

    @Override
    public String toString() {
        // Only type 3 holds a Set in context. Other types print the plain form, so the cast is
        // never tried on a Context.
        switch (this.type) {
            case 3:
                return super.toString() + "{numRequests=" + ((Set) this.context).size() + ", isPaused=" + this.paused + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Type 2 instance for getUnityVersion. urlApi stays null and paused false until the first
     * read.
     */
    public ApiServiceFactory(Context context) {
        this.type = 2;
        this.paused = false;
        this.context = context;
    }

    /**
     * Both branches store the same fields. The type only changes what toString prints.
     */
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

    /**
     * A null request counts as removed. Otherwise the request leaves both the tracked set and the
     * pending list, and is cleared only if it was in either. False means it was in neither and is
     * left untouched.
     */
    public boolean clearAndRemove(r7.b_2 request) {
        boolean removed = true;
        if (request == null) {
            return true;
        }
        boolean removedFromSet = ((Set) this.context).remove(request);
        if (!((List) this.urlApi).remove(request) && !removedFromSet) {
            removed = false;
        }
        if (removed) {
            request.clear();
        }
        return removed;
    }

    /**
     * Requests for which neither d() nor b() holds are cleared. They are then started at once, or
     * queued in the pending list while paused.
     */
    public void restartRequests() {
        for (r7.b_2 request : (ArrayList<r7.b_2>) v7.j_2.e((Set) this.context)) {
            if (!request.d() && !request.b()) {
                request.clear();
                if (!this.paused) {
                    request.a();
                    continue;
                }
                ((List) this.urlApi).add(request);
            }
        }
    }

    /**
     * paused is cleared first, so later restartRequests calls start requests at once. Every
     * tracked request that is neither d() nor running is started, and then the pending list is
     * emptied.
     */
    public void resumeRequests() {
        this.paused = false;
        for (r7.b_2 request : (ArrayList<r7.b_2>) v7.j_2.e((Set) this.context)) {
            if (!request.d() && !request.isRunning()) {
                request.a();
            }
        }
        ((List) this.urlApi).clear();
    }
}
