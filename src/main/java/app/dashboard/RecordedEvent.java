/*
 * Holds one event as kind, detail, timestamp and an optional file name, compared and hashed by all
 * four fields.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;

public final class RecordedEvent {

    public final String file;

    public final double timestamp;

    public final String detail;
    public final String kind;

    /**
     * kind and detail are rejected when null; file may be null.
     */
    public RecordedEvent(String kind, String detail, double timestamp, String file) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.kind = kind;
        this.detail = detail;
        this.timestamp = timestamp;
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordedEvent)) {
            return false;
        }
        RecordedEvent recordedEvent = (RecordedEvent) obj;
        // Double.compare treats NaN timestamps as equal to each other; areEqual lets two null
        // files match.
        return Intrinsics.areEqual(this.kind, recordedEvent.kind) && Intrinsics.areEqual(this.detail, recordedEvent.detail) && Double.compare(this.timestamp, recordedEvent.timestamp) == 0 && Intrinsics.areEqual(this.file, recordedEvent.file);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.mixDouble(HashUtils.mixString(this.kind.hashCode() * 31, 31, this.detail), 31, this.timestamp);
        String file = this.file;
        // A null file adds 0 to the hash, so equal events with null files hash alike.
        return hash + (file == null ? 0 : file.hashCode());
    }

    @Override
    public final String toString() {
        // The timestamp is printed under the label "at".
        return "RecordedEvent(kind=" + this.kind + ", detail=" + this.detail + ", at=" + this.timestamp + ", file=" + this.file + ")";
    }
}
