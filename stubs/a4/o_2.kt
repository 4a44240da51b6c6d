// Adapter: a4.o_2 is the suspend DragScope.() -> Unit block that a DraggableState's drag runs.
package a4

interface o_2 : suspend (androidx.compose.foundation.gestures.DragScope) -> Unit
