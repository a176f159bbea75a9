/*
 * Wraps MusicApi endpoints in suspend functions that each return a CallResult instead of a raw
 * HTTP response. Every method takes the same path: inside an executeCall block it awaits the
 * deferred call on the injected MusicApi. A successful response becomes CallResult.Success holding
 * the body cast to the expected model. Any other response becomes CallResult.Error with an
 * IOException carrying a fixed message. The class keeps no state beyond the MusicApi reference, so
 * no call depends on an earlier one having run.
 */
package fr.ralnelor.lpmservices.data.service.lpm

import app.network.music.MusicApi
import app.remote.ApiCall.executeCall
import fr.ralnelor.lpmservices.data.model.Album
import fr.ralnelor.lpmservices.data.model.AlbumTracks
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.CreatedListId
import fr.ralnelor.lpmservices.data.model.DeletedRowsCount
import fr.ralnelor.lpmservices.data.model.InsertedRowsCount
import fr.ralnelor.lpmservices.data.model.PagingObjectOfAlbums
import fr.ralnelor.lpmservices.data.model.PagingObjectOfArtists
import fr.ralnelor.lpmservices.data.model.PagingObjectOfCategories
import fr.ralnelor.lpmservices.data.model.PagingObjectOfLists
import fr.ralnelor.lpmservices.data.model.PagingObjectOfTracks
import fr.ralnelor.lpmservices.data.model.Playlist
import java.io.IOException

/**
 * lpmService is the MusicApi client, despite its name. Every method passes its arguments
 * positionally in the order the MusicApi method declares, so swapping two parameters of the same
 * type still compiles but sends the wrong values.
 */
class LPMServiceImpl(private val lpmService: MusicApi) {

    /**
     * type is nullable and is forwarded unchanged, so null reaches getArtistAlbums as is. limit
     * and offset page the artist's albums.
     */
    suspend fun getArtistDiscography(
        id: Int,
        limit: Int,
        offset: Int,
        type: String?
    ): CallResult<PagingObjectOfAlbums> {
        return executeCall {
            val response = lpmService.getArtistAlbums(
                id,
                limit,
                offset,
                type
            ).await()
            // A non-successful status yields an Error whose IOException holds only this fixed
            // text, so the status code and error body do not reach the caller. A successful
            // response whose body() is null makes the cast throw instead of producing an Error
            // here.
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfAlbums) else CallResult.Error(
                IOException("Error occurred during getArtistDiscography !")
            )
        }
    }

    /**
     * Pages through one album's tracks with limit and offset. The success value is the AlbumTracks
     * model rather than a PagingObjectOfTracks.
     */
    suspend fun getAlbumTracks(id: Int, limit: Int, offset: Int): CallResult<AlbumTracks> {
        return executeCall {
            val response = lpmService.getAlbumTracks(
                id,
                limit,
                offset
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as AlbumTracks) else CallResult.Error(
                IOException("Error occurred during getAlbumTracks !")
            )
        }
    }

    /**
     * Despite the name, this goes through getCategoryPlaylists. The parameters are passed in the
     * order that call declares: id, lang, limit, offset.
     */
    suspend fun getChildCategories(
        id: Int,
        lang: String,
        limit: Int,
        offset: Int
    ): CallResult<PagingObjectOfCategories> {
        return executeCall {
            val response = lpmService.getCategoryPlaylists(
                id,
                lang,
                limit,
                offset
            ).await()
            // The body is wrapped as PagingObjectOfCategories, so callers of this method receive
            // categories even though the endpoint called is getCategoryPlaylists.
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfCategories) else CallResult.Error(
                IOException("Error occurred during getChildCategories !")
            )
        }
    }

    /**
     * Only an offset is sent, with no limit, so the service's own page size applies to the list's
     * tracks.
     */
    suspend fun getTracksFromList(
        id: Int,
        lang: String,
        offset: Int
    ): CallResult<PagingObjectOfTracks> {
        return executeCall {
            val response = lpmService.getPlaylistTracks(
                id,
                lang,
                offset
            ).await()
            // As in the other methods, the body is cast without a null check, so a successful
            // empty body throws at this cast.
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfTracks) else CallResult.Error(
                IOException("Error occurred during getTracksFromList !")
            )
        }
    }

    /**
     * type is an Int here, while lang, category and tag are Strings. Keep the types matching the
     * MusicApi signature.
     */
    suspend fun getLists(
        type: Int,
        lang: String,
        category: String?,
        tag: String?,
        limit: Int,
        offset: Int
    ): CallResult<PagingObjectOfLists> {
        // category and tag are optional filters that may be null, while limit and offset are
        // always sent here. getListsCategories is the variant that leaves paging to the service.
        return executeCall {
            val response = lpmService.getPlaylists(
                type,
                lang,
                category,
                tag,
                limit,
                offset
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfLists) else CallResult.Error(
                IOException("Error occurred during getLists!")
            )
        }
    }

    /**
     * Same endpoint as getLists, but tag, limit and offset are sent as null, so the service's own
     * defaults apply. The error message is shared with getLists, which makes the two
     * indistinguishable in logs.
     */
    suspend fun getListsCategories(
        type: Int,
        lang: String,
        category: String
    ): CallResult<PagingObjectOfLists> {
        return executeCall {
            // category is a non-null String here, unlike the nullable category of getLists.
            val response = lpmService.getPlaylists(
                type,
                lang,
                category,
                null,
                null,
                null
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfLists) else CallResult.Error(
                IOException("Error occurred during getLists!")
            )
        }
    }


    /**
     * Fetches one playlist in the given language. Unlike the list methods it takes no paging
     * parameters and returns a single Playlist.
     */
    suspend fun getListById(id: Int, lang: String): CallResult<Playlist> {
        return executeCall {
            val response = lpmService.getPlaylist(
                id, lang
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as Playlist) else CallResult.Error(
                IOException("Error occurred during getListById!")
            )
        }
    }

    /**
     * Every id in trackIds is removed from playlist id in one request. The DeletedRowsCount in the
     * result reports how many were actually removed, which can be fewer than the ids sent.
     */
    suspend fun deleteTrackFromList(id: Int, trackIds: List<Int>): CallResult<DeletedRowsCount>{
       // An empty trackIds list is still sent as a request. The service's answer decides the count
       // returned.
       return executeCall {
           val response = lpmService.removePlaylistTracks(
               id, trackIds
           ).await()
           if (response.isSuccessful) CallResult.Success(response.body() as DeletedRowsCount) else CallResult.Error(
               IOException("Error occurred during deleteTrackFromList!")
           )
       }
    }
    /**
     * Removes the whole playlist by id. On success the result is the DeletedRowsCount body, the
     * same model deleteTrackFromList returns.
     */
    suspend fun deleteUserPlaylist(id: Int): CallResult<DeletedRowsCount>{
        return executeCall {
            val response = lpmService.deletePlaylist(
                id
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as DeletedRowsCount) else CallResult.Error(
                IOException("Error occurred during deleteUserPlaylist!")
            )
        }
    }
    /**
     * clear and clean are both Boolean and are separated only by trackIds. If they are reordered
     * here or in MusicApi, the compiler cannot catch the mix-up. The success value is the
     * InsertedRowsCount body.
     */
    suspend fun addTrackToPlaylist(id: Int, clear: Boolean, trackIds: List<Int>, clean:Boolean): CallResult<InsertedRowsCount>{
        return executeCall {
            val response = lpmService.updatePlaylistTracks(
                id, clear, trackIds, clean
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as InsertedRowsCount) else CallResult.Error(
                IOException("Error occurred during addTrackToPlaylist !")
            )
        }
    }
    /**
     * Takes no user or playlist id, only language and paging. Which playlists come back is decided
     * by the getUserPlaylists endpoint.
     */
    suspend fun getUserPlaylists(lang: String, limit: Int, offset: Int): CallResult<PagingObjectOfLists>{
        return executeCall {
            val response = lpmService.getUserPlaylists(
                lang, limit, offset
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfLists) else CallResult.Error(
                IOException("Error occurred during getUserPlaylists !")
            )
        }
    }
    /**
     * getHits calls getPlaylistsByCategory with a category and a list type only, and reuses the
     * getLists error message.
     */
    suspend fun getHits(category: String, type: Int): CallResult<PagingObjectOfLists> {
        return executeCall {
            val response = lpmService.getPlaylistsByCategory(
                category, type
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfLists) else CallResult.Error(
                IOException("Error occurred during getLists!")
            )
        }
    }
    /**
     * Only a name is sent. The new playlist's id comes back as CreatedListId, and an id is what
     * addTrackToPlaylist, deleteTrackFromList and deleteUserPlaylist need before they can act on
     * that playlist.
     */
    suspend fun createNewUserPlaylist(name: String): CallResult<CreatedListId>{
        return executeCall {
            val response = lpmService.createPlaylist(
                name
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as CreatedListId) else CallResult.Error(
                IOException("Error occurred during createNewUserPlaylist !")
            )
        }
    }
    /**
     * Fetches one catalog album by id with no paging. The body is cast to Album.
     */
    suspend fun getCatalogAlbum(id: Int): CallResult<Album> {
        return executeCall {
            val response = lpmService.getAlbum(
                id
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as Album) else CallResult.Error(
                IOException("Error occurred during getCatalogAlbum !")
            )
        }
    }
    /**
     * searchAlbumCatalog, searchForArtists and searchForTracks share the same shape of name, limit
     * and offset. They differ only in the MusicApi search method called, the model cast and the
     * error text.
     */
    suspend fun searchAlbumCatalog(name: String, limit: Int, offset: Int): CallResult<PagingObjectOfAlbums> {
        return executeCall {
            val response = lpmService.searchAlbums(
                name, limit, offset
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfAlbums) else CallResult.Error(
                IOException("Error occurred during searchAlbumCatalog !")
            )
        }
    }
    suspend fun searchForArtists(name: String, limit: Int, offset: Int): CallResult<PagingObjectOfArtists> {
        return executeCall {
            val response = lpmService.searchArtists(
                name, limit, offset
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfArtists) else CallResult.Error(
                IOException("Error occurred during searchForArtists !")
            )
        }
    }
    /**
     * The name is forwarded unchanged to searchTracks. The success value is a
     * PagingObjectOfTracks, the same model getTracksFromList returns, so callers can handle search
     * hits and playlist tracks alike.
     */
    suspend fun searchForTracks(name: String, limit: Int, offset: Int): CallResult<PagingObjectOfTracks> {
        return executeCall {
            val response = lpmService.searchTracks(
                name, limit, offset
            ).await()
            if (response.isSuccessful) CallResult.Success(response.body() as PagingObjectOfTracks) else CallResult.Error(
                IOException("Error occurred during searchForTracks !")
            )
        }
    }
}
