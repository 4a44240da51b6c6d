package app.dashboard;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fenmelix.rpmlive.Native;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rotation-vector events refresh the stored orientation. Linear-acceleration events are fed to
 * native fusion together with the time since the previous event.
 */
public final class MotionSensorListener implements SensorEventListener {
    public final FusionTracker sensorState;

    public MotionSensorListener(FusionTracker fusionTracker) {
        this.sensorState = fusionTracker;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        float[] fArr = this.sensorState.rotationMatrix;
        Intrinsics.checkNotNullParameter(event, "event");
        int type = event.sensor.getType();
        // 11 = rotation vector, 10 = linear acceleration
        if (type != 10) {
            if (type == 11) {
                SensorManager.getRotationMatrixFromVector(fArr, event.values);
                // The 9-element float matrix is copied into the double orientation array. running
                // is set only here, so acceleration is ignored until a first orientation arrives.
                for (int i = 0; i < 9; i++) {
                    FusionTracker fusionTracker = this.sensorState;
                    fusionTracker.orientation[i] = fArr[i];
                }
                this.sensorState.running = true;
                return;
            }
            return;
        }
        FusionTracker fusionTracker2 = this.sensorState;
        // A zero fusionHandle disables feeding even after orientation is known.
        if (fusionTracker2.running && fusionTracker2.fusionHandle != 0) {
            long j = event.timestamp;
            FusionTracker fusionTracker3 = this.sensorState;
            // lastGpsTime holds the previous acceleration event's timestamp. The first event only
            // seeds it and is not fed.
            long j2 = fusionTracker3.lastGpsTime;
            fusionTracker3.lastGpsTime = j;
            if (j2 != 0) {
                // Timestamps are in nanoseconds, so a gap of 20,000,000 ns gives a dt of 0.02 s.
                double d = (j - j2) / 1.0E9d;
                fusionTracker3.sampleCount++;
                long nanoTime = System.nanoTime();
                FusionTracker fusionTracker4 = this.sensorState;
                long j3 = fusionTracker4.startTime;
                if (j3 == 0) {
                    fusionTracker4.startTime = nanoTime;
                } else {
                    double d2 = (nanoTime - j3) / 1.0E9d;
                    // The rate is published only once at least 1 s has passed. For example, 50
                    // samples over 1.0 s gives 50.0, after which the counter and window restart.
                    if (!(d2 < 1.0d)) {
                        fusionTracker4.bearing.setValue(Double.valueOf(fusionTracker4.sampleCount / d2));
                        fusionTracker4.sampleCount = 0;
                        fusionTracker4.startTime = nanoTime;
                    }
                }
                Native nativeLib = Native.INSTANCE;
                int i2 = fusionTracker4.fusionHandle;
                double[] dArr = fusionTracker4.orientation;
                float[] values = event.values;
                // The x, y and z acceleration are passed with dt, and the native result is handed
                // back to the tracker.
                fusionTracker4.setSpeed(nativeLib.fusionMotion(i2, dArr, values[0], values[1], values[2], d));
            }
        }
    }
}
