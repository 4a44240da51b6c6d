// Adapter: a name of the type of the Compose runtime's Composer.Empty marker; see u0.l_2.
package runtime;

public abstract class EmptyMarker extends EmptyHolder {
    protected EmptyMarker() {}
}
