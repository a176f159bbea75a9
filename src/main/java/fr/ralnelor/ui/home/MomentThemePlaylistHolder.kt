/*
 * Wraps a view as an ItemClickHolder for Playlist items and adds nothing of its own.
 */
package fr.ralnelor.ui.home

import android.view.View
import app.ui.share.ItemClickHolder
import fr.ralnelor.lpmservices.data.model.Playlist

class MomentThemePlaylistHolder(
    view: View
) : ItemClickHolder<Playlist>(view)
