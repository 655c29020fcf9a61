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
                BindingAdapterHelper.mapResult(observer as ResultWrapper<String>, ProfileEmailMapper(viewModel, 0))
            }
            // The other variant (a beacon toggle's results) is kept in ProfileEmailMapperUnbuilt.kt.
            else -> throw IllegalArgumentException("No ProfileEmailMapper variant $variant")
        }
    }

    /**
     * As a mapper itself: the claims of an id token (its decoded payload, a JSON object), or an
     * empty object when there is no token.
     */
    companion object : (String?) -> String {
        override fun invoke(idToken: String?): String =
            idToken?.takeIf { it.isNotEmpty() }?.let { JwtDecoder().decodeTokenParts(it).getOrNull(1) } ?: "{}"
    }
}
