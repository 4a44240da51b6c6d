package util.sequence;

import java.util.Iterator;

import collections.NoElementsIterator;

/**
 * Shared singleton; every call returns the same empty iterator.
 */
public final class EmptySequence implements BundleRequest {
   public static final EmptySequence instance = new EmptySequence();

   @Override
   public final Iterator iterator() {
      return NoElementsIterator.instance;
   }
}
