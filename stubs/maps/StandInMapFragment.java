/*
 * Without Play services, GoogleMap calls reach MapState through a dynamic proxy; newMap first
 * installs factory proxies whose camera updates carry a function that MapState applies to its
 * position, and calls MapState does not name fall to property, a store of setters.
 */
package maps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Stand-in for outside code (Google Maps, GUIDE "Outside code" 4): the map fragment the layouts name.
 * Where Google Play services is installed it is the real SupportMapFragment. Without it (the Robolectric
 * host) the real map never becomes ready, so getMapAsync hands the callback a plain map instead: a
 * GoogleMap over a delegate that keeps its camera and markers, and reports the camera idle after each
 * move, as the real map does. It draws nothing.
 */
public class StandInMapFragment extends SupportMapFragment {
    /** The plain map handed out (the host's drag moves its camera). */
    public GoogleMap map;

    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        Context context = getActivity();
        if (context == null || hasPlayServices(context)) {
            super.getMapAsync(callback);
            return;
        }
        final GoogleMap map = this.map = newMap();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    static boolean hasPlayServices(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean factoriesSet;

    /** A plain map; the first call also gives the camera-update and icon factories their stand-ins. */
    public static GoogleMap newMap() {
        if (!factoriesSet) {
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, StandInMapFragment::cameraUpdate));
            BitmapDescriptorFactory.zza(proxy(zze.class, (p, m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0])));
            factoriesSet = true;
        }
        return new GoogleMap(proxy(IGoogleMapDelegate.class, new MapState()));
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** A camera update is a change of the camera position, wrapped as the real factory wraps its own. */
    static Object cameraUpdate(Object proxy, Method m, Object[] a) {
        UnaryOperator<CameraPosition> change;
        switch (m.getName()) {
            case "newLatLngZoom": change = c -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing); break;
            case "newLatLng": change = c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
            case "newCameraPosition": change = c -> (CameraPosition) a[0]; break;
            // Bounds only recentre the camera and keep its zoom, and padding or size are ignored,
            // where the real factory zooms to fit the bounds in view.
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize": change = c -> new CameraPosition(((LatLngBounds) a[0]).getCenter(), c.zoom, c.tilt, c.bearing); break;
            case "zoomTo": change = c -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing); break;
            case "zoomIn": change = c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing); break;
            case "zoomOut": change = c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing); break;
            case "zoomBy":
            case "zoomByWithFocus": change = c -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing); break;
            // Any other update, such as a scroll, leaves the camera unchanged, unlike the real
            // map.
            default: change = c -> c;
        }
        return ObjectWrapper.wrap(change);
    }

    /** Properties set through setX/getX (or isX), kept as they were given. */
    static Object property(Map<String, Object> values, Method m, Object[] a) {
        String name = m.getName();
        if (name.startsWith("set") && a != null && a.length == 1) {
            values.put(name.substring(3), a[0]);
            return null;
        }
        String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : name;
        Object value = values.get(key);
        return value != null ? value : zero(m.getReturnType());
    }

    static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        return null;
    }

    /** The map: its camera, its markers and its listeners (the wrappers GoogleMap hands the delegate). */
    static final class MapState implements InvocationHandler {
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        final Map<String, Object> values = new HashMap<>();
        final List<zzt> markers = new ArrayList<>();
        final Handler main = new Handler(Looper.getMainLooper());

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
            switch (m.getName()) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    // Applied at once: durations are ignored and onFinish is posted, where the
                    // real map animates over time.
                    camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera);
                    Object idle = values.get("OnCameraIdleListener");
                    for (Object done : a) {
                        if (done instanceof com.google.android.gms.maps.internal.zzc) {
                            main.post(() -> call(com.google.android.gms.maps.internal.zzc.class, done, "onFinish"));
                        }
                    }
                    if (idle != null) {
                        main.post(() -> call(com.google.android.gms.maps.internal.zzn.class, idle, "onCameraIdle"));
                    }
                    return null;
                case "addMarker":
                    zzt marker = marker((MarkerOptions) a[0]);
                    markers.add(marker);
                    return marker;
                case "clear":
                    markers.clear();
                    return null;
                case "getUiSettings":
                    // A fresh store on each call, so settings are lost between getUiSettings calls
                    // and unset flags such as gestures read false; the real map keeps them and
                    // enables gestures by default.
                    Map<String, Object> ui = new HashMap<>();
                    return proxy(IUiSettingsDelegate.class, (p, um, ua) -> property(ui, um, ua));
                case "asBinder":
                    return null;
                default:
                    return property(values, m, a);
            }
        }

        zzt marker(MarkerOptions options) {
            Map<String, Object> values = new HashMap<>();
            values.put("Id", "m" + markers.size());
            values.put("Position", options.getPosition());
            values.put("Title", options.getTitle());
            values.put("Snippet", options.getSnippet());
            values.put("Visible", options.isVisible());
            values.put("ZIndex", options.getZIndex());
            values.put("Alpha", options.getAlpha());
            return proxy(zzt.class, (p, m, a) -> {
                switch (m.getName() + (a == null ? 0 : a.length)) {
                    case "remove0": markers.remove(p); return null;
                    case "zzj1": return p == a[0];
                    case "zzj0": return System.identityHashCode(p);
                    case "zze1": values.put("Tag", a[0]); return null;
                    case "zzk0": return values.get("Tag");
                    case "asBinder0": return null;
                    default: return property(values, m, a);
                }
            });
        }
    }

    static void call(Class<?> type, Object target, String method) {
        try {
            type.getMethod(method).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
