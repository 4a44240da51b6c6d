/*
 * An immutable value holder for four required strings and a flag that says whether clearing is
 * allowed. equals, hashCode and toString all read the same five fields, and two notes whose five
 * fields are equal compare equal.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.glance.appwidget.HashUtils;

public final class GatewayNote {
    public final boolean clearingAllowed;
    public final String summary;
    public final String architecture;
    public final String source;
    public final String confidence;

    public GatewayNote(String summary, String architecture, String source, String confidence,
            boolean clearingAllowed) {
        // Each string is checked for null before any field is set, and the fields are final, so
        // later code such as hashCode can call methods on them directly.
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(architecture, "architecture");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(confidence, "confidence");
        this.clearingAllowed = clearingAllowed;
        this.summary = summary;
        this.architecture = architecture;
        this.source = source;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GatewayNote)) {
            return false;
        }
        GatewayNote other = (GatewayNote) o;
        if (clearingAllowed != other.clearingAllowed) {
            return false;
        }
        if (!Intrinsics.areEqual(summary, other.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(architecture, other.architecture)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(confidence, other.confidence)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the flag's hash times 31. It folds in summary, architecture and
        // source in turn through HashUtils.mixString, then adds confidence.hashCode().
        int hash = HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(Boolean.hashCode(clearingAllowed) * 31, 31, summary), 31,
                architecture), 31, source);
        return confidence.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "GatewayNote(clearingAllowed=" + clearingAllowed + ", summary=" + summary + ", architecture="
                + architecture + ", source=" + source + ", confidence=" + confidence + ")";
    }
}
