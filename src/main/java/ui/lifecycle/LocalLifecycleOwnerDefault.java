/*
 * A zero-argument function used as a default value that always throws IllegalStateException when
 * invoked, so reading LocalLifecycleOwner fails loudly where none is present.
 */
package ui.lifecycle;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class LocalLifecycleOwnerDefault extends Lambda implements Function0 {
   public static final LocalLifecycleOwnerDefault Default = new LocalLifecycleOwnerDefault(0);

   @Override
   public final Object invoke() {
      throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
   }

   public LocalLifecycleOwnerDefault(int arity) {
      super(arity);
   }
}
