// Adapter: columns.ColumnContext is Glance's ColumnScope (androidx.glance.layout.ColumnScope), the scope of a
// widget Column's content; a wrapper of the real one.
package columns

class ColumnContext(@JvmField val real: androidx.glance.layout.ColumnScope)
