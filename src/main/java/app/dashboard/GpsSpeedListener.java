/*
 * Feeds each GPS fix into the native speed fusion held by FusionTracker. The raw speed goes to
 * tracker.accuracy in mph, while speed, its accuracy, bearing and the time since the last used fix
 * go to Native.fusionGPS, whose result is passed to setSpeed. Fixes are ignored while fusionHandle
 * is 0.
 */
package app.dashboard;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.fenmelix.rpmlive.Native;
import kotlin.jvm.internal.Intrinsics;

public final class GpsSpeedListener implements LocationListener {
    public final FusionTracker owner;

    public GpsSpeedListener(FusionTracker owner) {
        this.owner = owner;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        double accuracy;
        double bearing;
        Intrinsics.checkNotNullParameter(location, "location");
        FusionTracker tracker = this.owner;
        u0.d1_2 liveValue = tracker.accuracy;
        if (tracker.fusionHandle == 0) {
            return;
        }
        // fix is stored even when the location has no speed; in that case the live value becomes
        // NaN, and setSpeed and lastGpsTime are left untouched.
        tracker.fix = location;
        if (!location.hasSpeed()) {
            liveValue.setValue(Double.NaN);
            return;
        }
        // m/s to mph
        liveValue.setValue(location.getSpeed() * 2.2369363d);
        if (location.hasSpeedAccuracy()) {
            accuracy = location.getSpeedAccuracyMetersPerSecond();
        } else {
            // Without a reported accuracy, 1.5 m/s is assumed; a missing bearing is sent as -1.
            accuracy = 1.5d;
        }
        if (location.hasBearing()) {
            bearing = location.getBearing();
        } else {
            bearing = -1.0d;
        }
        Native nativeLib = Native.INSTANCE;
        int handle = tracker.fusionHandle;
        double speedMps = location.getSpeed();
        long nanoTime = System.nanoTime();
        long lastNanos = tracker.lastGpsTime;
        // seconds since the previous fix, 0 for the first one
        double dt = lastNanos == 0L ? 0.0d : (nanoTime - lastNanos) / 1.0E9d;
        // Only fixes that carry speed reach this point, so dt spans from the last such fix; two of
        // them 250,000,000 ns apart give 0.25.
        tracker.lastGpsTime = nanoTime;
        tracker.setSpeed(nativeLib.fusionGPS(handle, speedMps, accuracy, bearing, dt));
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Only disabling touches gpsActive; onProviderEnabled does not set it back to true.
        this.owner.gpsActive.setValue(Boolean.FALSE);
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
