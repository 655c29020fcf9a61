package unnamed

/**
 * A module of the Tealium instance: it may add data to each event before dispatch. The base
 * module adds the data source id, when one is set.
 */
open class TealiumModule {
    open fun process(settings: TealiumSettings, data: MutableMap<String, Any?>) {
        settings.dataSourceId?.let { data["tealium_datasource"] = it }
    }
}
