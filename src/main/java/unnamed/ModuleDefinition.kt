/*
 * A two-argument factory for dependency definitions: selector picks which object to build from a
 * DefinitionScope and DefinitionParameters. Each create helper resolves that object's dependencies
 * from the scope before constructing it. invoke and dispatch route a selector to the same helper,
 * but with different ix values. Inside a helper, ix modulo a key-derived divisor decides between
 * building, routing through dispatch, or returning null. One request can therefore pass through
 * invoke, a helper, dispatch and the helper again before an instance comes back.
 */
package unnamed

import android.content.Context
import integrity.KeyProvider
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json

/**
 * selector fixes which definition this instance builds; arity 2 matches the scope and params that
 * invoke receives.
 */
public class ModuleDefinition(val selector: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? { 

/**
 * Second routing table, reached only from a helper's dispatch branch; here selectors 3 and 4 share
 * one ix, as do 0 and the default.
 */
public fun dispatch(scope:DefinitionScope, params:DefinitionParameters): Any? {
return when(selector ){
0 -> createApplicationObjectFactory(54003, scope,params) 
1 -> createJsonRepository(95043, scope,params) 
2 -> createApiClientHolder(75603, scope,params) 
3 -> createWifiScanner(56163, scope,params) 
4 -> createResilientIdService(56163, scope,params) 
5 -> createStateStorage(82083, scope,params) 
6 -> createSimPhoneNumberProvider(100443, scope,params) 
7 -> createPowerStateCollector(76683, scope,params) 
else -> createContextHelper(54003, scope,params) 
}
}

// The runtime key decides which branch runs; 2 goes through dispatch, 3 builds the instance.
public fun createApiClientHolder(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 // The resolved object is cast to CoordinatorImpl, so the scope returning another type throws
 // ClassCastException.
 return ApiClientHolder(`obj`.resolve(null, Key.kotlinClassOf(`obj`, "\$this\$single", `obj1`, "it", CoordinatorImpl::class.java), null) as CoordinatorImpl
)}
else->{}
}
return null
}

public fun createContextHelper(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 // Wraps the Context resolved through the parameter-aware key.
 return ContextHelper(`obj`.resolve(null, Key.kotlinClassOf(`obj`, "\$this\$single", `obj1`, "it", Context::class.java), null) as Context
)}
else->{}
}
return null
}

public fun createResilientIdService(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 // ResilientIdService receives BlackBoxStorage, whereas createStateStorage resolves
 // GreyBoxStorage.
 return ResilientIdService(`obj`.resolve(null, Key.kotlinClassOf(`obj`, "\$this\$single", `obj1`, "it", BlackBoxStorage::class.java), null) as BlackBoxStorage
)
}
else->{}
}
return null
}

public fun createJsonRepository(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 // Json is resolved through the parameter-aware key, while LocationSource is resolved directly by
 // class; both feed a SuspendCallTarget.
 val json = `obj`.resolve(null, Key.kotlinClassOf(`obj`, "\$this\$single", `obj1`, "it", Json::class.java), null)
 val source = `obj`.resolve(null, LocationSource::class, null) as LocationSource
 return SuspendCallTarget(json as Json, source
)
}
else->{}
}
return null
}

public fun createApplicationObjectFactory(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 // Takes nothing from the scope, yet the casts above still throw if extras hold the wrong types.
 return ApplicationObjectFactory()
}
else->{}
}
return null
}

public fun createStateStorage(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 // Built from the GreyBoxStorage resolved from the scope.
 return StateStorage(`obj`.resolve(null, Key.kotlinClassOf(`obj`, "\$this\$single", `obj1`, "it", GreyBoxStorage::class.java), null) as GreyBoxStorage
)
}
else->{}
}
return null
}

public fun createWifiScanner(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 // WifiScanner and SimPhoneNumberProvider take the same pair: a Context and a DisclosureService.
 val context = `obj`.resolve(null, Key.kotlinClassOf(`obj`, "\$this\$single", `obj1`, "it", Context::class.java), null)
 val disclosure = `obj`.resolve(null, DisclosureService::class, null) as DisclosureService
 return WifiScanner(context as Context, disclosure
)
}
else->{}
}
return null
}

public fun createPowerStateCollector(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 // PowerStateCollector needs only the resolved Context.
 return PowerStateCollector(`obj`.resolve(null, Key.kotlinClassOf(`obj`, "\$this\$single", `obj1`, "it", Context::class.java), null) as Context
)
}
else->{}
}
return null
}

public fun createSimPhoneNumberProvider(ix:Int, vararg extras:Any?): Any? {
when((ix % (KeyProvider.key() xor 0x8ee9e2e1.toInt()))){
2-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 return dispatch(`obj`, `obj1`)
}
3-> {val obj = extras[0] as  DefinitionScope
 val obj1 =  extras[1] as  DefinitionParameters
 val context = `obj`.resolve(null, Key.kotlinClassOf(`obj`, "\$this\$single", `obj1`, "it", Context::class.java), null)
 val disclosure = `obj`.resolve(null, DisclosureService::class, null) as DisclosureService
 return SimPhoneNumberProvider(context as Context, disclosure
)
}
else->{}
}
return null
}

/**
 * Selectors 0 to 7 map to one helper each; any other value builds a ContextHelper. Casts happen
 * inside the helpers, so wrong argument types throw ClassCastException there.
 */
override fun invoke(scope: Any?, params: Any?): Any? {
 when(selector){
0 -> return createApplicationObjectFactory(78842, scope, params) 
1 -> return createJsonRepository(101522, scope, params) 
2 -> return createApiClientHolder(93962, scope, params) 
3 -> return createWifiScanner(89642, scope, params) 
4 -> return createResilientIdService(33482, scope, params) 
5 -> return createStateStorage(95042, scope, params) 
6 -> return createSimPhoneNumberProvider(86402, scope, params) 
7 -> return createPowerStateCollector(74522, scope, params) 
else -> return createContextHelper(76682, scope, params) 
}
}

}
