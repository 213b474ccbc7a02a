/*
 * Models a checkout reply decoded by Gson, combining nested Gateway and Level objects with the
 * payment link, nonce, payment id and totals.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

/**
 * status and success come from separate JSON keys; total and recurringTotal are Int, unlike
 * SubscriptionPlan's String amounts.
 */
data class CheckoutResponse(
    @SerializedName("auto_renew")
    val autoRenew: Boolean,
    @SerializedName("gateway")
    val gateway: Gateway,
    @SerializedName("level")
    val level: Level,
    @SerializedName("link")
    val link: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("payment_id")
    val paymentId: Int,
    @SerializedName("recurring_total")
    val recurringTotal: Int,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("total")
    val total: Int
)
