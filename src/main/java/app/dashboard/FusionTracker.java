/*
 * Manages GPS updates and linear-acceleration and rotation-vector sensor listening alongside a
 * native fusion handle, and publishes speed, accuracy, bearing and an active flag as observable
 * values. start opens the handle once, clears the session counters, registers the location
 * listener and one shared sensor listener, and only then marks itself active. stop unregisters
 * both, resets the handle and restores the initial values. setSpeed publishes a speed and forwards
 * it to an optional listener, while fixValue reads the stored fix only while active.
 */
package app.dashboard;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;

import com.fenmelix.rpmlive.Native;

import core.Failure;
import runtime.ChangedFlags;
import runtime.LiveValue;
import kotlin.jvm.internal.Intrinsics;

public final class FusionTracker {
    public CoroutineJobHandle listener;
    /** The last GPS fix, where the phone keeps its position. */
    public android.location.Location fix;
    /**
     * A value of 0 means not yet opened; start opens the handle once and reuses it afterwards, and
     * stop only resets it.
     */
    public int fusionHandle = 0;
    /**
     * These are all cleared by start before any listener is registered, so each session begins
     * from zero.
     */
    public long lastGpsTime;
    public long lastSensorTime;
    public int sampleCount;
    public long startTime;
    public boolean running = false;
    /**
     * Speed and accuracy start at NaN to mean no reading and bearing starts at 0; stop puts back
     * these same values.
     */
    public final LiveValue gpsActive;
    public final LiveValue speed;
    public final LiveValue accuracy;
    public final LiveValue bearing;
    /**
     * Null when the system service is missing or of another type; start and stop check for null
     * before use.
     */
    public final LocationManager locationManager;
    public final SensorManager sensorManager;
    public final float[] rotationMatrix;
    public final double[] orientation;
    public final MotionSensorListener sensorListener;
    public final GpsSpeedListener locationListener;

    public FusionTracker(Application app) {
        Intrinsics.checkNotNullParameter(app, "context");
        this.gpsActive = ChangedFlags.mutableStateOf(Boolean.FALSE);
        
        java.lang.Double nan = java.lang.Double.NaN;
        this.speed = ChangedFlags.mutableStateOf(nan);
        this.accuracy = ChangedFlags.mutableStateOf(nan);
        
        java.lang.Double zero = 0.0;
        this.bearing = ChangedFlags.mutableStateOf(zero);

        java.lang.Object locationManager = app.getSystemService("location");
        this.locationManager = (LocationManager) (locationManager instanceof LocationManager ? locationManager : null);
        
        java.lang.Object sensorManager = app.getSystemService("sensor");
        this.sensorManager = (SensorManager) (sensorManager instanceof SensorManager ? sensorManager : null);

        this.rotationMatrix = new float[9];
        this.orientation = new double[9];
        this.sensorListener = new MotionSensorListener(this);
        this.locationListener = new GpsSpeedListener(this);
    }

    public final boolean isActive() {
        return ((java.lang.Boolean) this.gpsActive.getValue()).booleanValue();
    }

    /**
     * The last fix in the meter's UBX slots (BleManager.ubxValue): 0 speed mph, 5 heading, 6 latitude,
     * 7 longitude, 8 time s; NaN for the others, without a fix and while inactive.
     */
    public final double fixValue(int slot) {
        // stop does not clear fix, so gating on gpsActive makes a fix left from an earlier session
        // yield NaN once stopped.
        android.location.Location f = isActive() ? this.fix : null;
        if (f == null) return java.lang.Double.NaN;
        switch (slot) {
            // Converts metres per second to miles per hour; 10 m/s gives about 22.37.
            case 0: return f.hasSpeed() ? f.getSpeed() * 2.2369363d : java.lang.Double.NaN;
            case 5: return f.hasBearing() ? f.getBearing() : java.lang.Double.NaN;
            case 6: return f.getLatitude();
            case 7: return f.getLongitude();
            case 8: return f.getTime() / 1000.0d;
            default: return java.lang.Double.NaN;
        }
    }

    /** Ignores negative, infinite and NaN values. */
    public final void setSpeed(double factor) {
        // NaN fails the comparison with MAX_VALUE and infinities exceed it, so only finite
        // non-negative values pass, negative zero included.
        if (!(factor < 0.0) && java.lang.Math.abs(factor) <= java.lang.Double.MAX_VALUE) {
            this.speed.setValue(factor);
            CoroutineJobHandle fusionListener = this.listener;
            if (fusionListener != null) {
                fusionListener.update(factor);
            }
        }
    }

    public final void start() {
        MotionSensorListener motionListener;
        Object result;
        LocationManager myManager = this.locationManager;
        // Without a location manager, or with the GPS provider off, returns without changing any
        // state.
        if (myManager == null || !myManager.isProviderEnabled("gps")) {
            return;
        }
        try {
            if (this.fusionHandle == 0) {
                this.fusionHandle = Native.INSTANCE.fusionOpen();
            }
            Native.INSTANCE.fusionReset(this.fusionHandle);
            this.lastGpsTime = 0L;
            this.lastSensorTime = 0L;
            this.sampleCount = 0;
            this.startTime = 0L;
            this.running = false;
            myManager.requestLocationUpdates("gps", 0L, 0.0f, this.locationListener);
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager != null) {
                Sensor accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
                motionListener = this.sensorListener;
                if (accelSensor != null) {
                    // Both sensors share one listener at a 10000 microsecond (10 ms) sampling
                    // period; a sensor the device lacks is skipped.
                    sensorManager.registerListener(motionListener, accelSensor, 10000);
                }
                Sensor rotSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
                if (rotSensor != null) {
                    sensorManager.registerListener(motionListener, rotSensor, 10000);
                }
            }
            result = Boolean.TRUE;
            this.gpsActive.setValue(result);
        } catch (java.lang.Throwable t) {
            // Any throwable, such as a missing location permission, becomes a failure result and
            // gpsActive keeps its earlier value.
            result = ResultUtils.toFailureResult(t);
        }
        java.lang.Boolean ok = (java.lang.Boolean) ((result instanceof Failure) ? java.lang.Boolean.FALSE : result);
    }

    public final void stop() {
        java.lang.Double nan = java.lang.Double.NaN;
        // Each unregister step has its own try, so a failure removing GPS updates still lets the
        // sensor listener go.
        try {
            LocationManager locationManager = this.locationManager;
            if (locationManager != null) {
                locationManager.removeUpdates(this.locationListener);
            }
        } catch (java.lang.Throwable t) {
            ResultUtils.toFailureResult(t);
        }
        try {
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(this.sensorListener);
            }
        } catch (java.lang.Throwable t2) {
            ResultUtils.toFailureResult(t2);
        }
        int handle = this.fusionHandle;
        // The handle is reset but kept open, so the next start reuses it.
        if (handle != 0) {
            Native.INSTANCE.fusionReset(handle);
        }
        this.gpsActive.setValue(Boolean.FALSE);
        this.speed.setValue(nan);
        this.accuracy.setValue(nan);
        this.bearing.setValue(0.0);
        this.running = false;
    }
}
