/*
 * Feeds sensor events into a shared FusionTracker. Rotation-vector events refresh its orientation
 * and mark it running. Linear-acceleration events then go to Native.fusionMotion together with
 * that orientation and the time since the previous sample, and the result goes to setSpeed.
 * Acceleration is ignored until a rotation-vector event has arrived and while fusionHandle is 0.
 * The event rate is published to bearing about once a second.
 */
package app.dashboard;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fenmelix.rpmlive.Native;
import kotlin.jvm.internal.Intrinsics;

public final class MotionSensorListener implements SensorEventListener {
    public final FusionTracker sensorState;

    public MotionSensorListener(FusionTracker sensorState) {
        this.sensorState = sensorState;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        float[] rotationMatrix = this.sensorState.rotationMatrix;
        Intrinsics.checkNotNullParameter(event, "event");
        int type = event.sensor.getType();
        if (type != Sensor.TYPE_LINEAR_ACCELERATION) {
            if (type == Sensor.TYPE_ROTATION_VECTOR) {
                // The first nine entries of the matrix filled by getRotationMatrixFromVector are
                // copied into the double orientation array used by the native call.
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                for (int i = 0; i < 9; i++) {
                    this.sensorState.orientation[i] = rotationMatrix[i];
                }
                this.sensorState.running = true;
                return;
            }
            return;
        }
        FusionTracker tracker = this.sensorState;
        if (tracker.running && tracker.fusionHandle != 0) {
            long timestamp = event.timestamp;
            long previous = tracker.lastGpsTime;
            tracker.lastGpsTime = timestamp;
            // The first acceleration event only stores its timestamp, because dt, in seconds from
            // the nanosecond event times, needs a previous one.
            if (previous != 0) {
                double dt = (timestamp - previous) / 1.0E9d;
                tracker.sampleCount++;
                long nanoTime = System.nanoTime();
                long windowStart = tracker.startTime;
                if (windowStart == 0) {
                    tracker.startTime = nanoTime;
                } else {
                    double window = (nanoTime - windowStart) / 1.0E9d;
                    // Once a window reaches one second, bearing gets the number of samples per
                    // second and the window restarts; for example, 50 events over 1.25 s publish
                    // 40.0.
                    if (!(window < 1.0d)) {
                        tracker.bearing.setValue(Double.valueOf(tracker.sampleCount / window));
                        tracker.sampleCount = 0;
                        tracker.startTime = nanoTime;
                    }
                }
                Native nativeLib = Native.INSTANCE;
                int handle = tracker.fusionHandle;
                double[] orientation = tracker.orientation;
                float[] values = event.values;
                tracker.setSpeed(nativeLib.fusionMotion(handle, orientation, values[0], values[1], values[2], dt));
            }
        }
    }
}
