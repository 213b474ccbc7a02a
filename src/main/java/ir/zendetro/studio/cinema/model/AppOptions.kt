/*
 * Carries app-wide settings read by Gson from one JSON object: splash and toolbar images, view and
 * rate modes, feature switches, chat settings and a share string.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only splash and toolbarImage are declared nullable; var properties can be reassigned after
 * parsing, while val properties keep their parsed values.
 */
data class AppOptions(
    @SerializedName("show_logo_on_splash")
    val showLogoOnSplash: Boolean,
    @SerializedName("show_update_dialog")
    val showUpdateDialog: Boolean,
    @SerializedName("sign_without_pass")
    var signWithoutPass: Boolean,
    @SerializedName("sms-opt")
    var smsOpt: Boolean,
    @SerializedName("splash")
    val splash: Image?,
    @SerializedName("subscription")
    var subscription: Boolean,
    @SerializedName("image_view")
    var moviesOrientation: Int,
    @SerializedName("rate_view")
    var rateView: Int,
    @SerializedName("image_toolbar")
    var toolbarImage: Image?,
    @SerializedName("show_link_download")
    var showDownloadLink: Boolean,
    @SerializedName("show_link_subtitle")
    var showSubtitleLink: Boolean,
    @SerializedName("chat")
    var chat: Chat,
    @SerializedName("share_app")
    var shareApp: String
) : Serializable
