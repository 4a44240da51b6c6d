/*
 * Value pair of a reading and its capturedAt long, compared and hashed by both fields.
 */
package app.dashboard;

import org.jetbrains.annotations.NotNull;

public final class Sample {
    public final double value;

    public final long capturedAt;

    public Sample(double value, long capturedAt) {
        this.value = value;
        this.capturedAt = capturedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Sample)) {
            return false;
        }

        Sample sample = (Sample) obj;

        // Double.compare makes NaN readings equal and keeps 0.0 apart from -0.0.
        if (Double.compare(value, sample.value) != 0) {
            return false;
        }

        return capturedAt == sample.capturedAt;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(value) * 31;
        // Combines the two as 31 times the value's hash plus the timestamp's hash.
        return Long.hashCode(capturedAt) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Sample(value=" + value + ", capturedAt=" + capturedAt + ")";
    }
}
