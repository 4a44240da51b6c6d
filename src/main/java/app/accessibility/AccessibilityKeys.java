/*
 * Holds a shared key built with mergeable false and the ignoreMerge policy.
 */
package app.accessibility;

public abstract class AccessibilityKeys {
   public static final AccessibilityKey TestTagsAsResourceId = new AccessibilityKey("TestTagsAsResourceId", false, MergePolicies.ignoreMerge);
}
