/*
 * Loads an artist's albums from the catalogue service into LiveData. The service call runs on the
 * IO dispatcher, and the albums or the error are published on the main thread. The launched job is
 * added to the inherited jobs.
 */
package app.mymusic.artist.details

import androidx.lifecycle.MutableLiveData
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl
import app.player.base.BaseViewModel
import fr.ralnelor.lpmservices.data.model.Album
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.PagingObjectOfAlbums
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArtistDetailsViewModel(
    private val lpmServiceImpl: LPMServiceImpl
) : BaseViewModel() {

    val albums = MutableLiveData<List<Album>>()

    fun loadAlbumsFromArtist(id: Int) {
        jobs += GlobalScope.launch(Dispatchers.Main) {

            when (val result = withContext(Dispatchers.IO) {
                lpmServiceImpl.getArtistDiscography(id, 100, 0, null)
            }) {
                is CallResult.Success -> {
                    // The result items replace the previous list. A failure leaves albums
                    // unchanged and sets errorLiveData instead.
                    albums.value = result.data.items
                }
                is CallResult.Error -> {
                    errorLiveData.value = result.exception
                }
            }
        }
    }
}
