/*
 * Immutable value that pairs a posts Resource with a HomeSetting. Equality, hash and text form are
 * all computed from both fields.
 */
package app.viewmodel.coroutines;

import app.core.network.Resource;
import ir.zendetro.studio.cinema.model.HomeSetting;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse;

public final class HomeSettingItemsResponse {
    public final HomeSetting homeSetting;
    public final Resource<GetPostsResponse, ErrorResponse> response;

    public HomeSettingItemsResponse(Resource<GetPostsResponse, ErrorResponse> response, HomeSetting homeSetting) {
        this.response = response;
        this.homeSetting = homeSetting;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSettingItemsResponse)) {
            return false;
        }
        HomeSettingItemsResponse homeSettingItemsResponse = (HomeSettingItemsResponse) obj;
        // Fields are compared null-safely: two nulls match, a null and a non-null don't, and
        // otherwise the field's own equals decides.
        if (this.response == null ? homeSettingItemsResponse.response != null : !this.response.equals(homeSettingItemsResponse.response)) {
            return false;
        }
        return this.homeSetting == null ? homeSettingItemsResponse.homeSetting == null : this.homeSetting.equals(homeSettingItemsResponse.homeSetting);
    }

    @Override
    public int hashCode() {
        // Computes response.hashCode() * 31 + homeSetting.hashCode(), so objects that are equal by
        // equals get equal hashes.
        return this.homeSetting.hashCode() + (this.response.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Produces text such as HomeSettingItemsResponse(response=…, homeSetting=…), using each
        // field's toString.
        StringBuilder builder = new StringBuilder("HomeSettingItemsResponse(response=");
        builder.append(this.response);
        builder.append(", homeSetting=");
        builder.append(this.homeSetting);
        builder.append(')');
        return builder.toString();
    }
}
