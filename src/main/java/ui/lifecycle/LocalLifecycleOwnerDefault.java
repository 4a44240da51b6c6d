package ui.lifecycle;

import kotlin.jvm.internal.Lambda;


/**
 * Fallback for LocalLifecycleOwner when no value has been provided.
 */
public final class LocalLifecycleOwnerDefault extends Lambda implements functions.Action {
   public static final LocalLifecycleOwnerDefault Default = new LocalLifecycleOwnerDefault(0);

   /**
    * Always throws, so reading the local with no provider fails at once.
    */
   @Override
   public final Object call() {
      throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
   }

   public LocalLifecycleOwnerDefault(int arity) {
      super(arity);
   }
}
