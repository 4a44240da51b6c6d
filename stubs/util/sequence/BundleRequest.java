// Adapter: util.sequence.BundleRequest is kotlin.sequences.Sequence; the code's sequence stages implement it, so
// the real library's sequence functions take them.
package util.sequence;

public interface BundleRequest<T> extends kotlin.sequences.Sequence<T> {
}
