package format;

/** Item-to-text transforms for joined lists; kind 19 writes a logged channel's name as it is. */
public final class TextMappers implements d6.c_2 {
    public final int kind;

    public TextMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object item) {
        return String.valueOf(item);
    }
}
