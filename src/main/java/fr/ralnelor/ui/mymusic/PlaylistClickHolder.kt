/*
 * Card click holder for the user's playlists. A click opens the details screen for the clicked
 * playlist, navigating from the owning fragment's root view.
 */
package fr.ralnelor.ui.mymusic

import android.view.View
import app.ui.share.ItemClickHolder
import fr.ralnelor.lpmservices.data.model.Playlist
import fr.ralnelor.ui.mymusic.details.playlist.MyPlaylistDetailsFragment

class PlaylistClickHolder(
    private val fragment: MyPlaylistsFragment,
    view: View
) : ItemClickHolder<Playlist>(view) {

    override fun onItemClicked(position: Int, data: Playlist) {
        MyPlaylistDetailsFragment.navigator.navigateTo(fragment.requireView(), data)
    }
}
