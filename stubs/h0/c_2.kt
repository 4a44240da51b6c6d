// Adapter: h0.c_2, the per-key record of AnimationStateHolder's keyed cache (getOrCreateState), with the two
// values (a, b) that a new record copies from the template. No served library class matches it.
package h0

class c_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}
