/*
 * Fetches the playlist off the main thread. If it exists, registers it as a download reference,
 * appends the new tracks to its list and downloads only those tracks; otherwise it does nothing.
 */
package app.offline.download

import fr.ralnelor.lpmservices.data.model.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OfflineManager.updateDownloadedPlaylist(
    playlistId: Int,
    trackList: ArrayList<Track>
) {
    val playlist = withContext(Dispatchers.IO) {
        this@updateDownloadedPlaylist.localPlaylistDao.findById(playlistId)
    }
    playlist?.let {
        downloadReferencePlaylists.add(it)
        trackList.forEach { track ->
            it.trackList.add(track)
        }
        downloadTrackList(it.id, trackList)
    }
}
