/*
 * Refreshes the profile UI state from the current user profile, clearing the success fields and
 * setting the account type to Family with the members info as text, or to SingleAccount. Nothing
 * changes when there is no profile.
 */
package unnamed

class ProfileRefreshLambda(private val viewModel: ProfileUpdateViewModel) {
    fun refresh() {
        viewModel.userProfileRepo.currentUserProfile()?.let {
            viewModel.uiState.updateState {
                copy(
                    actionSuccess = "",
                    actionSuccessUnit = Unit,
                    currentAccountType = if (it.isMemberAccountFamily) {
                        AccountType.Family(it.membersInfo?.toString().orEmpty())
                    } else {
                        AccountType.SingleAccount
                    }
                )
            }
        }
    }
}
