/*
 * Describes one subscription plan decoded from JSON by Gson, each @SerializedName key mapping a
 * snake_case field onto a camelCase property. Every payload field is held as a String, so fee,
 * price, durations and list order must be parsed before arithmetic or sorting.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSelected is mutable, has no JSON key and starts false, yet still counts in equals and copy.
 */
data class SubscriptionPlan(
    @SerializedName("after_final_payment")
    val afterFinalPayment: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("duration_unit")
    val durationUnit: String,
    @SerializedName("fee")
    val fee: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("list_order")
    val listOrder: String,
    @SerializedName("maximum_renewals")
    val maximumRenewals: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("trial_duration")
    val trialDuration: String,
    @SerializedName("trial_duration_unit")
    val trialDurationUnit: String,
    var isSelected: Boolean = false
) : Serializable
