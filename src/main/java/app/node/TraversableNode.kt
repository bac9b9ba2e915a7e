package app.node

/** A node of a Compose modifier chain (Compose's DelegatableNode). */
typealias TraversableNode = androidx.compose.ui.node.DelegatableNode
