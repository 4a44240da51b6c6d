// Adapter: glancelayout.RowScope is Glance's RowScope (androidx.glance.layout.RowScope), the scope of a widget
// Row's content; a wrapper of the real one.
package glancelayout

class RowScope(@JvmField val real: androidx.glance.layout.RowScope)
