// Adapter: collections.OperationQueue is kotlin.collections.ArrayDeque, the same type as collections.CallbackDeque.
package collections;

public final class OperationQueue extends CallbackDeque {
}
