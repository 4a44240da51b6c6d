package format;

import kotlin.jvm.functions.Function1;

/** Item-to-text transforms for joined lists; kind 19 writes a logged channel's name as it is. */
public final class TextMappers implements Function1 {
    public final int kind;

    public TextMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return String.valueOf(item);
    }
}
