/*
 * Home card fragment that shows two public playlists, news and top 15, each with a cover, title,
 * item count and artist line. initObservers subscribes to four view model LiveData streams and
 * then starts both playlist loads. When a playlist arrives, its card is bound, the shimmer
 * placeholder is hidden, the card is shown and that playlist's tracks are requested. Those tracks
 * in turn fill the card's artist line. Tapping a card tells the view model and opens the playlist
 * detail screen with the playlist that stream last delivered.
 */
package fr.ralnelor.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.koin.core.KoinContext;
import f.a.a.e.b;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Playlist;
import fr.ralnelor.lpmservices.data.model.Track;
import fr.ralnelor.ui.mymusic.details.playlist.PublicPlaylistDetailsFragment;

import app.ids.ViewIds;
import app.player.base.BaseFragment;
import app.home.HomeViewModel;

import app.core.util.UiUtils;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HitPlaylistFragment extends BaseFragment implements org.koin.standalone.KoinComponent {

  /**
   * Koin provides HomeViewModel lazily, with this fragment as the lifecycle owner.
   */
  public final Lazy viewModelLazy = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, null, null, b.o);

  public final HomeViewModel getViewModel() {
    return (HomeViewModel) viewModelLazy.getValue();
  }


  /**
   * LazyImageLoader resolves Picasso through this fragment's Koin context on the first
   * getImageLoader call, and later calls reuse that result.
   */
  public final Lazy imageLoaderLazy = kotlin.LazyKt.lazy(
      new LazyImageLoader(this, "", null, b.o)
  );

  public final Picasso getImageLoader() {
    return (Picasso) imageLoaderLazy.getValue();
  }

  public HitPlaylistFragment() {
  }

  @Override
  public void onPause() {
    super.onPause();
    // The shimmer animation stops whenever the fragment pauses and restarts in onResume, even
    // after a bind has hidden it.
    View root = this.getView();
    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(ViewIds.shimmerFragmeLayout))).stopShimmer();
  }

  @Override
  public void onResume() {
    super.onResume();
    View root = this.getView();
    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(ViewIds.shimmerFragmeLayout))).startShimmer();
  }

  // Initializers
  @Override
  public void initViews() {
    // Each card layout opens its own playlist when clicked.
    View root = this.getView();
    ((ConstraintLayout) (root == null ? null : root.findViewById(ViewIds.layoutConstraintHits)))
        .setOnClickListener(it -> onNewsClicked(this, it));

    root = this.getView();
    ((ConstraintLayout) (root == null ? null : root.findViewById(ViewIds.constraintLayoutTop15)))
        .setOnClickListener(it -> onTop15Clicked(this, it));
  }

  @Override
  public void initListeners() {
  }

  @Override
  public void initObservers() {
    // The observers are registered before loadTop15 and loadNews run, so results from those loads
    // reach the bind methods.
    getViewModel().getNewsPlaylistResult()
          .observe(this, it -> bindNewsPlaylist(this, it));

    getViewModel().getTop15PlaylistResult()
        .observe(this, it -> bindTop15Playlist(this, it));

    getViewModel().getNewsTracks()
        .observe(this, it -> bindNewsArtists(this, it));

    getViewModel().getTop15Tracks()
        .observe(this, it -> bindTop15Artists(this, it));

    getViewModel().loadTop15();
    getViewModel().loadNews();
  }

  // Interactions
  public static final void onNewsClicked(HitPlaylistFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    // The view model is told before navigation. The playlist comes from the LiveData's current
    // value, so a tap before the news playlist has arrived fails the null check.
    this$0.getViewModel().openNewsPlaylist();
    PublicPlaylistDetailsFragment.Navigator navigator = PublicPlaylistDetailsFragment.navigator;
    View root = this$0.requireView();
    Intrinsics.checkNotNullExpressionValue(root, "requireView()");
    Object playlist = this$0.getViewModel().getNewsPlaylistResult().getValue();
    Intrinsics.checkNotNull(playlist);
    Intrinsics.checkNotNullExpressionValue(playlist, "viewModel.newsPlaylistResult.value!!");
    navigator.navigate(root, (Playlist) playlist);
  }

  public static final void onTop15Clicked(HitPlaylistFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    // Same flow as onNewsClicked, but using the top 15 stream.
    this$0.getViewModel().openTop15Playlist();

    PublicPlaylistDetailsFragment.Navigator navigator = PublicPlaylistDetailsFragment.navigator;
    View root = this$0.requireView();
    Intrinsics.checkNotNullExpressionValue(root, "requireView()");
    Object playlist = this$0.getViewModel().getTop15PlaylistResult().getValue();
    Intrinsics.checkNotNull(playlist);
    Intrinsics.checkNotNullExpressionValue(playlist, "viewModel.top15PlaylistResult.value!!");
    navigator.navigate(root, (Playlist) playlist);
  }

  // Bindings
  public static final void bindNewsPlaylist(HitPlaylistFragment this$0, final Playlist it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullExpressionValue(it, "it");

    Picasso imgLoader = this$0.getImageLoader();
    Context context = this$0.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    final String listId = String.valueOf(it.getId());

    // Cover URL authorized with the stored access token
    StringBuilder builder = new StringBuilder();
    // The cover URL is the lists base, then the playlist id, then the cover path, then the stored
    // access token as the authorization parameter. For example, id 42 puts 42 between the base and
    // /cover.jpg.
    builder.append(app.network.ServerAddress.of("https://media-api.example/lists/"));
    builder.append(listId);
    builder.append("/cover.jpg?authorization=");
    // The token is read from DEFAULT_OAUTH each time a playlist binds, so a token stored later is
    // picked up on the next bind.
    final SharedPreferences prefs = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE);
    final String token = prefs.getString("access_token", "");
    Intrinsics.checkNotNullExpressionValue(token, "prefs.getString(ACCESS_TOKEN, \"\")!!");

    RequestCreator request = imgLoader.load(builder.append(token).toString());
    // The placeholder shows while Picasso loads, and the image is resized to 300 by 300 pixels
    // before it is displayed.
    Drawable placeholder = ContextCompat.getDrawable(this$0.requireContext(), R.drawable.ic_placeholder_big_album);
    Intrinsics.checkNotNull(placeholder);
    request.placeholder(placeholder);
    request.resize(300, 300);

    View root = this$0.getView();
    request.into((ImageView) (root == null ? null : root.findViewById(ViewIds.imageViewCardNewCover)), null);

    root = this$0.getView();
    ((TextView) (root == null ? null : root.findViewById(ViewIds.textViewCardNewsName))).setText(it.getMetadata().getTitle());

    root = this$0.getView();
    TextView countView = (TextView) (root == null ? null : root.findViewById(ViewIds.textViewCardNewsNumber));

    String countText;
    int nbItems = it.getNbItems();
    // Counts of 0 or 1 use the singular format and larger counts the plural. For example, 1 uses
    // title_number_text and 12 uses titles_number_text, each filled with the count.
    if (nbItems <= 1) {
      String format = context.getString(R.string.title_number_text);
      Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.title_number_text)");
      countText = String.format(format, Arrays.copyOf(new Object[]{nbItems}, 1));
    } else {
      String format = context.getString(R.string.titles_number_text);
      Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.titles_number_text)");
      countText = String.format(format, Arrays.copyOf(new Object[]{nbItems}, 1));
    }



    Intrinsics.checkNotNullExpressionValue(countText, "format(format, *args)");
    countView.setText(countText);

    // There is only one shimmer layout for both cards, so whichever playlist binds first stops and
    // hides it for both.
    root = this$0.getView();
    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(ViewIds.shimmerFragmeLayout))).stopShimmer();

    root = this$0.getView();
    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(ViewIds.shimmerFragmeLayout))).setVisibility(View.GONE);

    root = this$0.getView();
    ((ConstraintLayout) (root == null ? null : root.findViewById(ViewIds.layoutConstraintHits))).setVisibility(View.VISIBLE);

    // Tracks are requested only after the playlist is bound, and they come back through
    // getNewsTracks to bindNewsArtists.
    this$0.getViewModel().loadNewsTracks(it.getId());
  }

  public static final void bindTop15Playlist(HitPlaylistFragment this$0, final Playlist it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullExpressionValue(it, "it");

    Picasso imgLoader = this$0.getImageLoader();
    Context context = this$0.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    final String listId = String.valueOf(it.getId());

    // Cover URL authorized with the stored access token
    StringBuilder builder = new StringBuilder();
    builder.append(app.network.ServerAddress.of("https://media-api.example/lists/"));
    builder.append(listId);
    builder.append("/cover.jpg?authorization=");
    final SharedPreferences prefs = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE);
    final String token = prefs.getString("access_token", "");
    Intrinsics.checkNotNullExpressionValue(token, "prefs.getString(ACCESS_TOKEN, \"\")!!");

    RequestCreator request = imgLoader.load(builder.append(token).toString());

    Drawable placeholder = ContextCompat.getDrawable(this$0.requireContext(), R.drawable.ic_placeholder_big_album);
    Intrinsics.checkNotNull(placeholder);
    request.placeholder(placeholder);
    request.resize(300, 300);

    View root = this$0.getView();
    request.into((ImageView) (root == null ? null : root.findViewById(ViewIds.imageViewCardTop15Cover)), null);

    root = this$0.getView();
    ((TextView) (root == null ? null : root.findViewById(ViewIds.textViewCardTop15Name))).setText(it.getMetadata().getTitle());

    root = this$0.getView();
    TextView countView = (TextView) (root == null ? null : root.findViewById(ViewIds.textViewCardtop15Number));

    String countText;
      int nbItems = it.getNbItems();
      // Same singular and plural choice as on the news card.
      if (nbItems <= 1) {
        String format = context.getString(R.string.title_number_text);
        Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.title_number_text)");
        countText = String.format(format, Arrays.copyOf(new Object[]{nbItems}, 1));
      } else {
        String format = context.getString(R.string.titles_number_text);
        Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.titles_number_text)");
        countText = String.format(format, Arrays.copyOf(new Object[]{nbItems}, 1));
      }

    Intrinsics.checkNotNullExpressionValue(countText, "format(format, *args)");
    countView.setText(countText);

    root = this$0.getView();
    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(ViewIds.shimmerFragmeLayout))).stopShimmer();

    root = this$0.getView();
    ((ShimmerFrameLayout) (root == null ? null : root.findViewById(ViewIds.shimmerFragmeLayout))).setVisibility(View.GONE);

    root = this$0.getView();
    ((ConstraintLayout) (root == null ? null : root.findViewById(ViewIds.constraintLayoutTop15))).setVisibility(View.VISIBLE);

    // The result comes back through getTop15Tracks to bindTop15Artists.
    this$0.getViewModel().loadTop15Tracks(it.getId());
  }

  public static final void bindNewsArtists(HitPlaylistFragment this$0, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

     View root = this$0.getView();
    View artistsView = root == null ? null : root.findViewById(ViewIds.textViewCardNewsArtists);
    // The artists view must exist. The LiveData value is passed on as the track list.
    Intrinsics.checkNotNullExpressionValue(artistsView, "textViewCardNewsArtists");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    this$0.setArtistsText((TextView) artistsView, it);
  }

  public static final void bindTop15Artists(HitPlaylistFragment this$0, List it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    View root = this$0.getView();
    View artistsView = root == null ? null : root.findViewById(ViewIds.textViewCardtop15Artists);
    Intrinsics.checkNotNullExpressionValue(artistsView, "textViewCardtop15Artists");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    this$0.setArtistsText((TextView) artistsView, it);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The view is inflated without attaching it to the container; the fragment manager attaches
    // it.
    return inflater.inflate(R.layout.fragment_hit_playlist, container, false);
  }

  /**
   * Artist names are joined with ", " using TrackArtistFormatter, then inserted into the
   * playlist_with string; the markup is parsed by UiUtils.fromHtml before display.
   */
  public final void setArtistsText(TextView view, List<Track> artists) {
    // A limit of -1 means no truncation, so every track appears and the "..." text is never added.
    // Each track becomes text through TrackArtistFormatter and repeats are kept: two tracks by A
    // and one by B give "A, A, B".
    String formattedString = kotlin.collections.CollectionsKt.joinToString(
            (Iterable) artists,
            ", ",
            "",
            "",
            -1,
            "...",
            TrackArtistFormatter.formatter
        )
        ;
    String text = this.getString(R.string.playlist_with, new Object[]{formattedString});
    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.playlist_with, formattedString)");
    view.setText(UiUtils.fromHtml(text));
  }

  @Override
  public KoinContext getKoin() {
    return q.b.a();
  }
}
