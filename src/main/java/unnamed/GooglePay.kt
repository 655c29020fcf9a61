package unnamed

/**
 * Request selector whose headers accept JSON and carry the email and Google Pay token.
 */
data class GooglePay(val email: String, val token: String) : Selector(
    headers = listOf(
        AcceptHeader(ContentTypes.JSON.value),
        EmailHeader(email),
        GooglePayToken(token)
    )
)
