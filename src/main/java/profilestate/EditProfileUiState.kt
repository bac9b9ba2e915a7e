package profilestate

/** State of the edit-profile screen: the name field and the save button's look. */
data class EditProfileUiState(
    val isLoading: Boolean = false,
    val name: String = "",
    val isNameEnabled: Boolean = true,
    val buttonColor: Int = 0,
    val buttonTextColor: Int = 0,
    val isButtonEnabled: Boolean = false
)
