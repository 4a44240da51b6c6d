// Adapter: basics.Lazy is kotlin.Lazy.
package basics;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
