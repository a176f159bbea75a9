/*
 * Removes a downloaded playlist off the main thread, deleting each local track and then the stored
 * playlist, and notifies downloadListener afterwards.
 */
package app.offline.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OfflineManager.removePlaylist(playlistId: Int) {
    val success = withContext(Dispatchers.IO) {
        // Fetched before any deletion and shared by every deleteLocalTrack call.
        val playlistMutableList = this@removePlaylist.localPlaylistDao.getAll()
        this@removePlaylist.localPlaylistDao.findById(playlistId)?.let { playlist ->
            playlist.trackList.forEach { track->
                deleteLocalTrack(playlistId, track, playlistMutableList)
            }
        }
        this@removePlaylist.localPlaylistDao.deletePlaylistById(playlistId)
        true
    }
    if (success) downloadListener.onPlaylistRemoved(playlistId)
}
