/*
 * Identifies a named accessibility property and carries the two-argument function used to merge
 * its values. accept hands the key and a value to a receiver, so values are stored by the
 * receiver, not on the key.
 */
package app.accessibility;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
   public final Function2 mergePolicy;
   public final String name;
   public boolean mergeable;

   public AccessibilityKey(String name) {
      this(name, MergePolicies.defaultMerge);
   }

   public AccessibilityKey(String name, Function2 mergePolicy) {
      this.name = name;
      this.mergePolicy = mergePolicy;
   }

   /**
    * mergeable is false unless this constructor sets it; the other constructors leave the default.
    */
   public AccessibilityKey(String name, boolean mergeable, Function2 mergePolicy) {
      this(name, mergePolicy);
      this.mergeable = mergeable;
   }

   public final void accept(KeyReceiver receiver, Object value) {
      receiver.put(this, value);
   }

   @Override
   public String toString() {
      return "AccessibilityKey: " + this.name;
   }
}
