// Adapter: h1.f_2, the other supertype of the R8-merged app.animation.AnimationStateHolder; it declares
// nothing that the holder overrides or that the code calls, so it stands here empty.
package h1

interface f_2
