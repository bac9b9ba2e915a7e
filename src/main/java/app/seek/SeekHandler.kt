package app.seek

/** Marker type of seek handlers; no member is called through it. */
interface SeekHandler
