package app.core.ui.adapters

import app.tracks.list.PlaylistAdapter
import app.ui.share.ItemClickHolder
import fr.ralnelor.lpmservices.data.model.Playlist

/** [PlaylistAdapter] taking its arguments by name. */
class HomePlaylistAdapter(type: Int, listener: ItemClickHolder<Playlist>?) : PlaylistAdapter(type, listener)
