// Adapter: app.accessibility.MergePolicies = the Compose semantics merge policies, taken from the real keys that
// use them: defaultMerge = SemanticsPropertyKey's default (parent ?: child), ignoreMerge = TestTagsAsResourceId's
// (keeps the parent's value).
package app.accessibility;

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MergePolicies {
    public static final Function2 defaultMerge = of(new SemanticsPropertyKey<Object>("", false).getMergePolicy$ui_release());
    public static final Function2 ignoreMerge = of(SemanticsPropertiesAndroid.INSTANCE.getTestTagsAsResourceId().getMergePolicy$ui_release());

    private static Function2 of(Function2 real) {
        return new Function2() {
            @Override
            public Object invoke(Object parent, Object child) { return real.invoke(parent, child); }
        };
    }
}
