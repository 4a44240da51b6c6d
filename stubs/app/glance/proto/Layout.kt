// Adapter: app.glance.proto.LayoutConfig and LayoutDefinition are Glance's LayoutProto messages (real).
package app.glance.proto

typealias LayoutConfig = androidx.glance.appwidget.proto.LayoutProto.LayoutConfig
typealias LayoutDefinition = androidx.glance.appwidget.proto.LayoutProto.LayoutDefinition
