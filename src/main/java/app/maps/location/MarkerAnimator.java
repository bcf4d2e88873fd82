package app.maps.location;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Ref;

/**
 * Moves the marker toward the camera target as LocationTracker's animation runs from 0 to 100:
 * each frame adds the part of the deltas since the last frame, whose value progress keeps.
 */
public final class MarkerAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final Ref.FloatRef progress;
    public final Marker marker;
    public final double latitudeDelta;
    public final double longitudeDelta;

    public MarkerAnimator(Ref.FloatRef progress, Marker marker, double latitudeDelta, double longitudeDelta) {
        this.progress = progress;
        this.marker = marker;
        this.latitudeDelta = latitudeDelta;
        this.longitudeDelta = longitudeDelta;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        double step = (value - progress.element) / 100.0;
        progress.element = value;
        LatLng position = marker.getPosition();
        marker.setPosition(new LatLng(position.latitude + latitudeDelta * step, position.longitude + longitudeDelta * step));
    }
}
