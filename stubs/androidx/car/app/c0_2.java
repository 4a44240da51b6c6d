// Adapter: androidx.car.app.c0_2, an interface of an R8-merged library class (TypedHolder implements
// it); the code calls none of its members, and which library interface it was is not known.
package androidx.car.app;

public interface c0_2 {
}
