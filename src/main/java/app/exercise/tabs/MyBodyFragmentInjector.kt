package app.exercise.tabs

/** The Hilt entry point the fragment casts its component to before injection (app.di.SubComponent implements it). */
interface MyBodyFragmentInjector
