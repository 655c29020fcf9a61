package unnamed

/**
 * Builds the signed, attested headers for a request the React Native checkout is about to make.
 * Running it as a use case runs [buildAttestationRequest] on the given dispatcher.
 */
abstract class AttestationRequestRepository(dispatcher: ActionContext) : BaseUseCase<GetHeader, SendHeader>(dispatcher) {

    abstract suspend fun buildAttestationRequest(vararg requests: GetHeader): SendHeader

    override suspend fun execute(vararg params: GetHeader): SendHeader = buildAttestationRequest(*params)
}
