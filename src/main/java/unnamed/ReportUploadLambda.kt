/*
 * Builds and uploads one report of application objects. It clears the coordinator config, starts
 * fetching the RSA public key concurrently, and reads six data keys in a single snapshot. Optional
 * objects come from the extra map, the request token and one snapshot value. It then awaits the
 * key and appends the registration object last. The list therefore holds between one and four
 * objects, always ending with the registration data.
 */
package unnamed

import com.belnevio.sse.models.IApplicationObject

class ReportUploadLambda(
    val manager: CoordinatorImpl,
    val extra: Map<*, *>?,
    val request: EnrollmentDeviceToken?,
) {
    suspend operator fun invoke(sc: AppCoroutineScope): Any? {
        CoordinatorImpl.getConfig(manager).clear()
        val applicationObjects = ArrayList<IApplicationObject>()
        // The RSA public key is fetched while the device data below is collected.
        val rsa = AsyncBuilders.async(sc, null, 0, RsaPublicKeyLambda(manager, null), 3)
        // Components are resolved from the manager by numeric id.
        val dataManager = CoordinatorImpl.resolve(90742, manager) as DataManager
        val bg = listOf(
            DataKeys.keyOf(106922),
            DataKeys.keyOf(88563),
            DataKeys.keyOf(28081),
            DataKeys.keyOf(103684),
            DataKeys.keyOf(5406),
            DataKeys.keyOf(35647),
        )
        val se = dataManager.fetch(bg) as DataSnapshot

        // Each optional input adds at most one object. With extra and request both null and the
        // first key empty, only the registration object is uploaded.
        if (extra != null) {
            applicationObjects.add(
                ApplicationObjectFactory.createTimestamped(CoordinatorImpl.getApplicationObjectFactory(manager), extra)
            )
        }

        if (request != null) {
            val pipeline = CoordinatorImpl.resolve(68063, manager) as PipelineImpl
            applicationObjects.add(pipeline.request(3244, request.read(74523) as String) as IApplicationObject)
        }

        val rp = se.get(DataKeys.keyOf(106922)) as String?
        if (rp != null) {
            applicationObjects.add(ApplicationObjectFactory.create(96121, rp))
        }

        // The concurrent fetch started above is joined only here, after every optional object has
        // been added, so the local work overlaps with the key request.
        val rsaPublicKey = rsa.await() as String
        val accId = CoordinatorImpl.getConfig(manager).load().getAccountID()
        val encApScrag = se.get(DataKeys.keyOf(5406)) as String?

        val clientSecretDataMap = mapOf(
            "androidID" to se.get(DataKeys.keyOf(88563)),
            "ia_id_2" to se.get(DataKeys.keyOf(28081)),
            "ia_id_3" to se.get(DataKeys.keyOf(5406)),
            "anomaly_id_1" to se.get(DataKeys.keyOf(103684)),
            "resilientID" to se.getOptional(DataKeys.keyOf(35647)),
        )

        // The account id comes from the config reloaded after the clear at the start of this
        // method. The map labels are sent exactly as written, and resilientID is the only entry
        // read with getOptional.
        val regData = ApplicationObjectFactory.create(15127, rsaPublicKey, accId, encApScrag, clientSecretDataMap)
        applicationObjects.add(regData)

        val uploader = CoordinatorImpl.resolve(98307, manager) as ReportUploader
        return ReportUploader.upload(uploader, applicationObjects)
    }
}
