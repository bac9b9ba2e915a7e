package app.util2

/**
 * The profile-name editor's state: whether the name can be saved, the name being edited, whether
 * the user is still loading, the colour resources of the edit icon and of the name, and whether
 * the editor is open (true after a too-short name, so the dialog shows its error). The name watcher
 * reads the same fields as name, canSaveName, topIcon and iconDescription.
 */
data class ProfileUiState(
    val isUpdatingName: Boolean,
    val isUserNameEdit: String,
    val isLoadingUser: Boolean,
    val userNameEdit: Int,
    val userName: Int,
    val isEditing: Boolean,
    // A name save is running (the editor's save sets it; SaveUserNameTask clears it).
    val isLoading: Boolean = false
) {
    val isSyncing: Boolean get() = isLoading
    val name: String get() = isUserNameEdit
    val canSaveName: Boolean get() = isUpdatingName
    val topIcon: Int get() = userNameEdit
    val iconDescription: Int get() = userName
    // As the dialog renders it (state.FormState): the name, the save button enabled, the short-name error shown.
    val text: String get() = isUserNameEdit
    val enabled: Boolean get() = isUpdatingName
    val showError: Boolean get() = isEditing

    fun copy(name: String, canSaveName: Boolean, topIcon: Int, iconDescription: Int): ProfileUiState =
        copy(isUpdatingName = canSaveName, isUserNameEdit = name, userNameEdit = topIcon, userName = iconDescription)
}
