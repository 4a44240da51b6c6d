/*
 * Immutable record of one trouble code, holding the code text, a known flag, a title and a list of
 * causes, compared and hashed as a value.
 */
package app.dashboard;

import app.glance.appwidget.HashUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import mixing.HashSupport;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TroubleCode {
    public final String code;

    public final boolean known;

    @NotNull
    public final String title;

    public final List<String> causes;

    /**
     * Only title is null-checked here. code and causes are not, yet hashCode dereferences both, so
     * they must be non-null before the object is hashed.
     */
    public TroubleCode(String code, boolean known, @NotNull String title, List<String> causes) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.code = code;
        this.known = known;
        this.title = title;
        this.causes = causes;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TroubleCode)) {
            return false;
        }
        TroubleCode troubleCode = (TroubleCode) obj;
        if (!Intrinsics.areEqual(this.code, troubleCode.code)) {
            return false;
        }
        if (this.known != troubleCode.known) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, troubleCode.title)) {
            return false;
        }
        // causes is compared with list equality, so the order of causes matters.
        return Intrinsics.areEqual(this.causes, troubleCode.causes);
    }

    @Override
    public final int hashCode() {
        // Folds code, known and title in the order equals compares them, then adds the hash of the
        // causes list last.
        return this.causes.hashCode() + HashUtils.mixString(HashSupport.mixBoolean(this.code.hashCode() * 31, 31, this.known), 31, this.title);
    }

    @Override
    @NotNull
    public final String toString() {
        return "TroubleCode(code=" + this.code + ", known=" + this.known + ", title=" + this.title + ", causes=" + this.causes + ")";
    }
}
