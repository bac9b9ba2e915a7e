package profilestate

/** One-off events of the edit-profile screen. */
sealed class EditProfileEvent {
    object ProfileSaved : EditProfileEvent()
}
