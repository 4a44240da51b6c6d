/*
 * A single shared sequence whose iterator is always empty; generateSequence returns it for a null
 * seed.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class EmptySequence implements BundleRequest {
   public static final EmptySequence instance = new EmptySequence();

   @Override
   public final Iterator iterator() {
      return CollectionsKt.emptyList().iterator();
   }
}
