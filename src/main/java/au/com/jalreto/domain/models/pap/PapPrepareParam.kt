/*
 * Single-field parameter that holds only a store id.
 */
package au.com.jalreto.domain.models.pap

data class PapPrepareParam(val storeId: String)
