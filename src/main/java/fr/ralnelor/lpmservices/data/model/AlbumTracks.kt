/*
 * A Gson model holding a list of Track items together with offset, limit and count values.
 * @SerializedName maps the snake_case link and nb_tracks keys.
 */
package fr.ralnelor.lpmservices.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AlbumTracks(
    val countItem: Int,
    @SerializedName("direct_link") val directLink: String,
    val items: ArrayList<Track>,
    val limit: Int,
    @SerializedName("nb_tracks") val nbTracks: Int,
    @SerializedName("next_link") val nextLink: String,
    val offset: Int,
    @SerializedName("prev_link") val prevLink: String
)
