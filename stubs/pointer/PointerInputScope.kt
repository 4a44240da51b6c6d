// Adapter: pointer.PointerInputScope = androidx.compose.ui.input.pointer.PointerInputScope, the same object as x1.u_2.
package pointer

interface PointerInputScope : x1.u_2
