package ir.zendetro.studio.cinema.model

import ir.zendetro.studio.cinema.network.networkModels.GetAdsResponse
import java.io.Serializable

/**
 * Start-up data handed from the splash screen to the main screen. profileData is null when no one
 * is signed in, and is replaced when the profile changes or the user signs out.
 */
data class ApplicationData(
    val options: AppOptions,
    var profileData: ProfileData?,
    val ads: GetAdsResponse?
) : Serializable
