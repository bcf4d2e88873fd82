// Stand-in for play-services-maps' SupportMapFragment (this class takes the place of the library's own): under
// the host there are no Google Play services, so the real fragment never makes its map. This one shows a blank
// frame and hands getMapAsync's callback a GoogleMap that draws nothing: every call on it does nothing and
// answers nothing (null, 0, false, or a likewise blank part such as a marker or the UI settings). The camera
// updates and marker icons of CameraUpdateFactory and BitmapDescriptorFactory are blank the same way.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public class SupportMapFragment extends Fragment {
    static {
        for (Class<?> factory : new Class<?>[] {CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
            for (Method init : factory.getMethods()) {
                if (Modifier.isStatic(init.getModifiers()) && init.getParameterCount() == 1
                        && init.getParameterTypes()[0].isInterface()) {
                    try {
                        init.invoke(null, blank(init.getParameterTypes()[0]));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(blank(IGoogleMapDelegate.class))));
    }

    /** A part of the map that does nothing: each method answers its type's empty value. */
    static <T> T blank(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            Class<?> r = method.getReturnType();
            if (method.getName().equals("equals") && args != null && args.length == 1) {
                return self == args[0];
            } else if (method.getName().equals("hashCode") && args == null) {
                return System.identityHashCode(self);
            } else if (r == boolean.class) {
                return false;
            } else if (r == int.class) {
                return 0;
            } else if (r == long.class) {
                return 0L;
            } else if (r == float.class) {
                return 0f;
            } else if (r == double.class) {
                return 0d;
            } else if (r.isInterface() && r.getName().startsWith("com.google.android.gms.")) {
                return blank(r);
            }
            return r == String.class ? "" : null;
        }));
    }
}
