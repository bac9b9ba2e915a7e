package codeless

// Facebook SDK codeless event mapping classes under the names the app's parser uses (served:
// com.facebook.android:facebook-core).

typealias EventBinding = com.facebook.appevents.codeless.internal.EventBinding
typealias MappingMethod = com.facebook.appevents.codeless.internal.EventBinding.MappingMethod
typealias ActionType = com.facebook.appevents.codeless.internal.EventBinding.ActionType
typealias PathComponent = com.facebook.appevents.codeless.internal.PathComponent
typealias ParameterComponent = com.facebook.appevents.codeless.internal.ParameterComponent
