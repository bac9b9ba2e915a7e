package retrospective

/** The retrospective screen's listener of its story bars; activity is the screen. */
class RetrospectiveStoriesListener(@JvmField val activity: Any?)
