package unnamed

import au.com.jalreto.domain.models.users.UserProfile

class ProfileEmailMapper(
    private val viewModel: SettingsViewModel,
    private val variant: Int,
) : Function1<Any?, Any?> {

    override fun invoke(observer: Any?): Any? {
        return when (variant) {
            // Falls back to the staff email from resources when the profile or its linked email is
            // null.
            0 -> {
                (observer as UserProfile?)?.staffLinkedEmail ?: viewModel.settingsResourceProvider.staffEmail
            }
            1 -> {
                // The wrapped string is mapped through a variant-0 mapper on the same view model.
                ResultMapping.map(observer as ResultWrapper<String>, ProfileEmailMapper(viewModel, 0))
            }
            else -> {
                CoroutineBuilders.start(CoroutineDispatchers.background, CollectFlagLambda(viewModel, observer as Boolean?, null), 2)
            }
        }
    }
}
