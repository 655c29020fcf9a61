/*
 * Holds one scoring result parsed by Gson, with each property bound to a snake_case JSON key
 * through @SerializedName.
 */
package com.belnevio

import com.google.gson.annotations.SerializedName

data class MLScoringResults(
	@SerializedName("occurred_at") val timestamp:String,
	@SerializedName("prediction_value") val predictionValue:String,
	@SerializedName("processing_time") val processingTime:Int,
	@SerializedName("model_id") val modelId:Int,
	@SerializedName("model_version") val modelVersion:String,
	@SerializedName("event_type") val eventType:String,
	@SerializedName("error") val error:String? = null)
