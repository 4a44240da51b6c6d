/*
 * Immutable record of one self-test outcome, with an id, a display name, a passed flag and a
 * detail text, compared and hashed as a value.
 */
package app.dashboard;

import app.glance.appwidget.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelfTestResult {
    @NotNull
    public final String id;

    @NotNull
    public final String name;

    /**
     * Holds three states: true, false or null. A null equals only another null and hashes as 0.
     */
    @Nullable
    public final Boolean passed;

    @NotNull
    public final String detail;

    /**
     * A null id, name or detail is rejected with an exception at construction; passed is the only
     * field that may be null.
     */
    public SelfTestResult(@NotNull String id, @NotNull String name, @Nullable Boolean passed, @NotNull String detail) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.id = id;
        this.name = name;
        this.passed = passed;
        this.detail = detail;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelfTestResult)) {
            return false;
        }
        SelfTestResult selfTestResult = (SelfTestResult) obj;
        if (!Intrinsics.areEqual(this.id, selfTestResult.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, selfTestResult.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passed, selfTestResult.passed)) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, selfTestResult.detail);
    }

    @Override
    public final int hashCode() {
        // Folds id, name, passed and detail in the order equals compares them, with detail's hash
        // added last.
        int hash = HashUtils.mixString(this.id.hashCode() * 31, 31, this.name);
        Boolean passed = this.passed;
        return this.detail.hashCode() + ((hash + (passed == null ? 0 : passed.hashCode())) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "SelfTestResult(id=" + this.id + ", name=" + this.name + ", passed=" + this.passed + ", detail=" + this.detail + ")";
    }
}
