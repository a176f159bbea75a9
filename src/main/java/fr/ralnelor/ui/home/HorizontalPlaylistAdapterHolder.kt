/*
 * Item holder for playlists in the horizontal home list; ItemClickHolder supplies all its
 * behavior.
 */
package fr.ralnelor.ui.home

import android.view.View
import app.ui.share.ItemClickHolder
import fr.ralnelor.lpmservices.data.model.Playlist

class HorizontalPlaylistAdapterHolder(view: View) : ItemClickHolder<Playlist>(view)
