/*
 * Retrofit interface for the music catalogue and the user's own playlists. It covers albums,
 * artists, categories, lists, search and playlist editing. Every path starts with "/", so Retrofit
 * resolves it against the host root of the base URL and drops any path segment there. Read calls
 * page with limit and offset, while edit calls send track ids as form fields. Every call returns a
 * Deferred Response, so status codes reach the caller.
 */
package app.network.music;

import fr.ralnelor.lpmservices.data.model.Album;
import fr.ralnelor.lpmservices.data.model.AlbumTracks;
import fr.ralnelor.lpmservices.data.model.CreatedListId;
import fr.ralnelor.lpmservices.data.model.DeletedRowsCount;
import fr.ralnelor.lpmservices.data.model.InsertedRowsCount;
import fr.ralnelor.lpmservices.data.model.PagingObjectOfAlbums;
import fr.ralnelor.lpmservices.data.model.PagingObjectOfArtists;
import fr.ralnelor.lpmservices.data.model.PagingObjectOfCategories;
import fr.ralnelor.lpmservices.data.model.PagingObjectOfLists;
import fr.ralnelor.lpmservices.data.model.PagingObjectOfTracks;
import fr.ralnelor.lpmservices.data.model.Playlist;

import java.util.List;

import kotlinx.coroutines.Deferred;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MusicApi {
    @GET("/albums/{id_album}")
    Deferred<Response<Album>> getAlbum(@Path("id_album") int albumId);

    /**
     * Track pages for one album, where offset counts from the first track.
     */
    @GET("/albums/{id_album}/tracks")
    Deferred<Response<AlbumTracks>> getAlbumTracks(@Path("id_album") int albumId, @Query("limit") int limit, @Query("offset") int offset);

    @GET("/artists/{id_artist}/albums")
    Deferred<Response<PagingObjectOfAlbums>> getArtistAlbums(@Path("id_artist") int artistId, @Query("limit") int limit, @Query("offset") int offset, @Query("type") String type);

    @GET("/categories/{id_parent_category}")
    Deferred<Response<PagingObjectOfCategories>> getCategoryPlaylists(@Path("id_parent_category") int parentCategoryId, @Query("lang") String lang, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * limit and offset are boxed Integers, and Retrofit leaves a query parameter out when its
     * value is null, so callers can pass null to use the server defaults.
     */
    @GET("/lists")
    Deferred<Response<PagingObjectOfLists>> getPlaylists(@Query("type") int type, @Query("lang") String lang, @Query("category") String category, @Query("tag") String tag, @Query("limit") Integer limit, @Query("offset") Integer offset);

    /**
     * Deletes one of the user's own lists, addressed under /me rather than the public /lists path.
     */
    @DELETE("/me/lists/{id_list}")
    Deferred<Response<DeletedRowsCount>> deletePlaylist(@Path("id_list") int listId);

    @GET("/lists/{id_list}")
    Deferred<Response<Playlist>> getPlaylist(@Path("id_list") int listId, @Query("lang") String lang);

    /**
     * Only offset is sent here, so the page size is whatever the server chooses.
     */
    @GET("/lists/{id_list}/tracks")
    Deferred<Response<PagingObjectOfTracks>> getPlaylistTracks(@Path("id_list") int listId, @Query("lang") String lang, @Query("offset") int offset);

    @GET("/search/artists")
    Deferred<Response<PagingObjectOfArtists>> searchArtists(@Query("term") String term, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * limit can be null and is then left out, but offset is a primitive and is always sent.
     */
    @GET("/me/lists")
    Deferred<Response<PagingObjectOfLists>> getUserPlaylists(@Query("lang") String lang, @Query("limit") Integer limit, @Query("offset") int offset);

    @HTTP(hasBody = true, method = "DELETE", path = "/me/lists/{id_list}/tracks")
    @FormUrlEncoded
    Deferred<Response<DeletedRowsCount>> removePlaylistTracks(@Path("id_list") int listId, @Field("items") List<Integer> items);

    /**
     * clear goes in the query string, while the track ids and clean go in the form body.
     */
    @FormUrlEncoded
    @POST("/me/lists/{id_list}/tracks")
    Deferred<Response<InsertedRowsCount>> updatePlaylistTracks(@Path("id_list") int listId, @Query("clear") boolean clear, @Field("items") List<Integer> items, @Field("clean") boolean clean);

    @FormUrlEncoded
    @POST("/me/lists")
    Deferred<Response<CreatedListId>> createPlaylist(@Field("title") String title);

    /**
     * Same /lists endpoint as getPlaylists, but only category and type are sent.
     */
    @GET("/lists")
    Deferred<Response<PagingObjectOfLists>> getPlaylistsByCategory(@Query("category") String category, @Query("type") int type);

    /**
     * Album search paged by limit and offset.
     */
    @GET("/search/albums")
    Deferred<Response<PagingObjectOfAlbums>> searchAlbums(@Query("term") String term, @Query("limit") int limit, @Query("offset") int offset);

    @GET("/search/tracks")
    Deferred<Response<PagingObjectOfTracks>> searchTracks(@Query("term") String term, @Query("limit") int limit, @Query("offset") int offset);
}
