package app.discovery

/**
 * An entry of the explore screen's carousels: the screen it opens (the app package and the
 * activity class name) and the name it is shown under.
 */
data class App(val packageName: String, val className: String, val name: String)

/** A muscle group of the explore screen: its picture (an image url, or none), title and description. */
data class MyMuscleModel(val image: String?, val title: String, val description: String)
