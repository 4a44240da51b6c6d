// Adapter: contenttype.ContentTypeLambda is the content-type lambda of androidx.compose.foundation.lazy's
// items(items) with its default contentType { null }: index -> null.
package contenttype;

import java.util.List;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public final class ContentTypeLambda implements Function1<Object, Object> {
    public final int kind;
    public final List items;

    public ContentTypeLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
