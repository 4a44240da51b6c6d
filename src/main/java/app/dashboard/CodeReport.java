/*
 * Immutable value holding stored, pending and permanent code lists plus a Readiness, compared,
 * hashed and printed over those four fields in that order.
 */
package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CodeReport {
    public final List stored;
    public final List pending;
    public final List permanent;
    public final Readiness readiness;

    public CodeReport(List stored, List pending, List permanent, Readiness readiness) {
        this.stored = stored;
        this.pending = pending;
        this.permanent = permanent;
        this.readiness = readiness;
    }

    /**
     * Null-safe field-by-field comparison through Intrinsics.areEqual; the instanceof check also
     * rejects null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodeReport)) {
            return false;
        }
        CodeReport codeReport = (CodeReport) other;
        if (!Intrinsics.areEqual(stored, codeReport.stored)) {
            return false;
        }
        if (!Intrinsics.areEqual(pending, codeReport.pending)) {
            return false;
        }
        if (!Intrinsics.areEqual(permanent, codeReport.permanent)) {
            return false;
        }
        if (!Intrinsics.areEqual(readiness, codeReport.readiness)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as ((h(stored)·31 + h(pending))·31 + h(permanent))·31 + h(readiness),
     * counting null as 0 and wrapping on int overflow. It uses the same four fields as equals, so
     * equal reports hash alike; all fields null gives 0.
     */
    @Override
    public final int hashCode() {
        List stored = this.stored;
        int hash = (stored == null ? 0 : stored.hashCode()) * 31;
        List pending = this.pending;
        int hash1 = (hash + (pending == null ? 0 : pending.hashCode())) * 31;
        List permanent = this.permanent;
        int hash2 = (hash1 + (permanent == null ? 0 : permanent.hashCode())) * 31;
        Readiness readiness = this.readiness;
        return hash2 + (readiness != null ? readiness.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CodeReport(stored=" + stored + ", pending=" + pending + ", permanent=" + permanent + ", readiness=" + readiness + ")";
    }
}
