// Adapter: y3.i_2 is Glance's EmittableWithChildren (real), the root of a widget's emitted tree.
package y3

typealias i_2 = androidx.glance.EmittableWithChildren
