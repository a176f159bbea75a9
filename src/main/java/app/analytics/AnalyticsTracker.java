/*
 * Turns typed app events into named analytics events with string parameters and sends them through
 * Firebase Analytics. A caller builds one of the Event subclasses and passes it, with an optional
 * Screen, to trackEvent. trackEvent picks an event name and fills a Bundle by testing the event's
 * exact class, adds the screen's path as page_name, and logs both. trackScreen logs a Screen's
 * path as an event with no parameters. The Screen and RatingChoice enums hold the fixed strings
 * that reach the analytics backend. The Event subclasses are value holders whose equality follows
 * their fields.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import fr.ralnelor.lpmservices.data.model.Contest;
import fr.ralnelor.lpmservices.data.model.Playlist;
import fr.ralnelor.lpmservices.data.model.Track;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.core.util.StringBuilderUtils;

/**
 * Keeps no state besides the analytics handle, and each trackEvent call builds a fresh Bundle, so
 * nothing carries over from one logged event to the next.
 */
public final class AnalyticsTracker {

    /**
     * Every event and screen view in this class goes out through this object's logEvent method.
     */
    public final FirebaseAnalytics analytics;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        // A null handle is rejected here, at construction, so the logEvent calls below do no null
        // check of their own.
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.analytics = firebaseAnalytics;
    }

    /**
     * The event is matched by exact subclass in a fixed if-else chain. All subclasses are final
     * and disjoint, so the order of branches does not change which one fires. A subclass with no
     * branch reaches the final throw, so each new Event type needs a branch here as well. screen
     * may be null, in which case page_name is left out.
     */
    public final void trackEvent(Event event, Screen screen) {
        // Left unassigned: every branch below either assigns both name and bundle or throws. That
        // is what lets the compiler accept their use after the chain, and a new branch that
        // forgets either one will not compile.
        Bundle bundle;
        Intrinsics.checkNotNullParameter(event, "event");
        String name;
        if (event instanceof Event.AuthStepOne) {
            name = "authentication_step1";
            bundle = new Bundle();
            // The phone number is the only parameter of this event.
            bundle.putString("login_num_tel", ((Event.AuthStepOne)event).phoneNumber);
        } else if (event instanceof Event.AuthStepTwo) {
            name = "authentication_step2";
            bundle = new Bundle();
            // As in step one, only the phone number is put in the bundle; this branch does not
            // read AuthStepTwo's code field.
            bundle.putString("login_num_tel", ((Event.AuthStepTwo)event).phoneNumber);
        } else if (event instanceof Event.ContestOpened) {
            name = "contest_click";
            bundle = new Bundle();
            bundle.putString("game_name", ((Event.ContestOpened)event).contest.getTitle());
            // String.valueOf turns the begin date into its string form, because every parameter in
            // these bundles is stored as a string.
            bundle.putString("game_date", String.valueOf(((Event.ContestOpened)event).contest.getBeginDate()));
            String desc = ((Event.ContestOpened)event).contest.getDescription();
            // A null description is replaced by an empty string, so game_description is always
            // present; contest_start and contest_end make the same substitution.
            if (desc != null) {
                bundle.putString("game_description", desc);
            } else {
                bundle.putString("game_description", "");
            }
        } else if (event instanceof Event.PlaylistOpened) {
            name = "list_click";
            bundle = new Bundle();
            // The title is read through the playlist's metadata. The id and item count are passed
            // through String.valueOf, so a playlist with id 42 and 12 items sends "42" and "12".
            bundle.putString("list_name", ((Event.PlaylistOpened)event).playlist.getMetadata().getTitle());
            bundle.putString("list_id", String.valueOf(((Event.PlaylistOpened)event).playlist.getId()));
            bundle.putString("list_track_number", String.valueOf(((Event.PlaylistOpened)event).playlist.getNbItems()));
        } else if (event instanceof Event.GenreOpened) {
            // Carries the same three list parameters as list_click, so only the event name tells a
            // genre apart from an ordinary playlist.
            name = "genre_click";
            bundle = new Bundle();
            bundle.putString("list_name", ((Event.GenreOpened)event).playlist.getMetadata().getTitle());
            bundle.putString("list_id", String.valueOf(((Event.GenreOpened)event).playlist.getId()));
            bundle.putString("list_track_number", String.valueOf(((Event.GenreOpened)event).playlist.getNbItems()));
        } else if (event instanceof Event.Search) {
            name = "search_click";
            bundle = new Bundle();
            // search_click and the three search variants below all use the key search_request, so
            // reports tell them apart only by event name.
            bundle.putString("search_request", ((Event.Search)event).query);
        } else if (event instanceof Event.TrackClick) {
            name = "track_click";
            bundle = new Bundle();
            // The id goes through String.valueOf like the other numeric fields, and the title is
            // sent as is.
            bundle.putString("track_id", String.valueOf(((Event.TrackClick)event).track.getId()));
            bundle.putString("track_title", ((Event.TrackClick)event).track.getTitle());
        } else if (event instanceof Event.SearchArtist) {
            name = "search_artist_click";
            bundle = new Bundle();
            bundle.putString("search_request", ((Event.SearchArtist)event).query);
        } else if (event instanceof Event.SearchAlbum) {
            name = "search_album_click";
            bundle = new Bundle();
            bundle.putString("search_request", ((Event.SearchAlbum)event).query);
        } else if (event instanceof Event.SearchTrack) {
            name = "search_track_click";
            bundle = new Bundle();
            bundle.putString("search_request", ((Event.SearchTrack)event).query);
        } else if (event instanceof Event.UserPlaylist) {
            // Same list_name, list_id and list_track_number keys as list_click, filled from the
            // event's playlist field.
            name = "userplaylist_click";
            bundle = new Bundle();
            bundle.putString("list_name", ((Event.UserPlaylist)event).playlist.getMetadata().getTitle());
            bundle.putString("list_id", String.valueOf(((Event.UserPlaylist)event).playlist.getId()));
            bundle.putString("list_track_number", String.valueOf(((Event.UserPlaylist)event).playlist.getNbItems()));
        } else if (event instanceof Event.DownloadUserPlaylist) {
            // A download uses the list parameters too, so download_click and userplaylist_click
            // differ only in name.
            name = "download_click";
            bundle = new Bundle();
            bundle.putString("list_name", ((Event.DownloadUserPlaylist)event).playlist.getMetadata().getTitle());
            bundle.putString("list_id", String.valueOf(((Event.DownloadUserPlaylist)event).playlist.getId()));
            bundle.putString("list_track_number", String.valueOf(((Event.DownloadUserPlaylist)event).playlist.getNbItems()));
        } else if (event instanceof Event.CreatePlaylist) {
            name = "userplaylist_create_click";
            bundle = new Bundle();
            // idList is an int, so String.valueOf gives its decimal text, for example 7 becomes
            // "7". No track count is sent, since this event carries only a name and an id.
            bundle.putString("list_name", ((Event.CreatePlaylist)event).listName);
            bundle.putString("list_id", String.valueOf(((Event.CreatePlaylist)event).idList));
        } else if (event instanceof Event.ContestStart) {
            // contest_start and contest_end fill the same three game parameters as contest_click,
            // with the same empty-string rule for a missing description.
            name = "contest_start";
            bundle = new Bundle();
            bundle.putString("game_name", ((Event.ContestStart)event).contest.getTitle());
            bundle.putString("game_date", String.valueOf(((Event.ContestStart)event).contest.getBeginDate()));
            String desc = ((Event.ContestStart)event).contest.getDescription();
            if (desc != null)
                bundle.putString("game_description", desc);
            else
                bundle.putString("game_description", "");
        } else if (event instanceof Event.ContestEnd) {
            name = "contest_end";
            bundle = new Bundle();
            bundle.putString("game_name", ((Event.ContestEnd)event).contest.getTitle());
            bundle.putString("game_date", String.valueOf(((Event.ContestEnd)event).contest.getBeginDate()));
            String desc = ((Event.ContestEnd)event).contest.getDescription();
            if (desc != null)
                bundle.putString("game_description", desc);
            else
                bundle.putString("game_description", "");
        } else if (event instanceof Event.Rate) {
            name = "rate_click";
            bundle = new Bundle();
            // The enum's path string is sent rather than its constant name, so RatingChoice.TOP
            // arrives as "top".
            bundle.putString("value", ((Event.Rate)event).rating.path);
        } else if (event instanceof Event.Login) {
            name = "login_click";
            // Login, logout and help send an empty bundle, so page_name, when a screen is passed,
            // is their only parameter.
            bundle = new Bundle();
        }  else if (event instanceof Event.Logout) {
            name = "logout_click";
            bundle = new Bundle();
        }  else if (event instanceof Event.Help) {
            name = "help_click";
            bundle = new Bundle();
        }  else if (event instanceof Event.Tutorial) {
            name = "tutorial_page";
            bundle = new Bundle();
            // The page string is stored under a key spelled the same as the event name.
            bundle.putString("tutorial_page", ((Event.Tutorial)event).page);
        } else if (event instanceof Event.CurrentTrack) {
            // Uses the same track_id and track_title keys as track_click, so both events can be
            // grouped by track.
            name = "playing_track";
            bundle = new Bundle();
            bundle.putString("track_id", String.valueOf(((Event.CurrentTrack)event).track.getId()));
            bundle.putString("track_title", ((Event.CurrentTrack)event).track.getTitle());
        } else
            throw new NoWhenBranchMatchedException();

        // Added after the chain so every event type gets the same page_name key. For example,
        // passing Screen.HOME adds "home_view". Without a screen the bundle holds only the event's
        // own parameters.
        if (screen != null)
            bundle.putString("page_name", screen.path);

        // Reached only by events that matched a branch, so name and bundle are both set by this
        // point.
        analytics.logEvent(name, bundle);
    }

    // A screen view is reported as an event named after the screen, without parameters.
    public final void trackScreen(Activity context, Screen screenName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // The screen's path becomes the event name itself, so Screen.PLAYER logs an event called
        // "player_view". These are the same strings that trackEvent attaches as page_name.
        analytics.logEvent(screenName.path,  null);
    }


    /**
     * Each constant carries the exact string sent to analytics. Renaming a constant leaves reports
     * unchanged, but editing a path string changes both the screen-view event names and the
     * page_name values. Paths do not always echo the constant name, for example SEARCH maps to
     * "explorer_view".
     */
    public enum Screen {
        AUTH_STEP1("authentication_step1_view"),
        AUTH_STEP2("authentication_step2_view"),
        HOME("home_view"),
        PLAYER("player_view"),
        TRACK_LIST("list_view"),
        CURRENT_PLAYING_LIST("player_queue_view"),
        MY_MUSIC("mymusic_view"),
        TUTORIAL("tutoriel_view"),
        CONTEST("contest_view"),
        RATING("rating_view"),
        SEARCH("explorer_view"),
        SEARCH_AUTOCOMPLETE("search_autocomplete_view"),
        SEARCH_MORE_RESULT("search_paging_view");

        /**
         * Read by trackScreen as an event name and by trackEvent as the page_name value.
         */
        public final String path;

        Screen(String path) {
            this.path = path;
        }

    }

    /**
     * Only the path string leaves the app, as the value parameter of rate_click. The constant
     * names are used only inside the code.
     */
    public enum RatingChoice {
        NEVER("never"),
        LATER("later"),
        TOP("top"),
        MIDDLE("middle"),
        LOW("low");

        /**
         * Read only by trackEvent's rate_click branch.
         */
        public final String path;

        RatingChoice(String path) {
            this.path = path;
        }
    }

    /**
     * Base type for everything trackEvent accepts. It declares no members, so all data lives in
     * the subclasses, and trackEvent must cast to reach it.
     */
    public static abstract class Event {
        public Event() {
        }

        public static final class AuthStepOne extends Event {
            public final String phoneNumber;

            public AuthStepOne(String phoneNumber) {
                // A null phone number is rejected with an exception naming the parameter.
                // trackEvent and hashCode read the field without checks and rely on this.
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                this.phoneNumber = phoneNumber;
            }

            /**
             * Value equality: two instances with equal phone numbers are equal even if they are
             * different objects.
             */
            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.AuthStepOne))
                    return false;
                else {
                    Event.AuthStepOne that = (Event.AuthStepOne)other;
                    if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                // Consistent with equals, since equal phone numbers give equal hashes.
                return this.phoneNumber.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.appendAndBuild(StringBuilderUtils.create("AuthStepOne(phoneNumber="), this.phoneNumber, ')');
            }
        }

        public static final class AuthStepTwo extends Event {
            public final String phoneNumber;
            public final String code;

            public AuthStepTwo(String phoneNumber, String code) {
                Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
                // Both fields are checked, so equals and hashCode below can read them without null
                // guards.
                Intrinsics.checkNotNullParameter(code, "code");
                this.phoneNumber = phoneNumber;
                this.code = code;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.AuthStepTwo))
                    return false;
                else {
                    Event.AuthStepTwo that = (Event.AuthStepTwo)other;
                    // Equal only when both the phone number and the code match; the phone number
                    // is compared first.
                    if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber))
                        return false;
                    else if (!Intrinsics.areEqual(this.code, that.code))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                // Combines the two field hashes with multiplier 31, held in a byte and widened to
                // int for the multiplication. A phone hash of 5 and a code hash of 2 give 5*31+2 =
                // 157, and large values wrap around in int arithmetic without error.
                byte prime = 31;
                int hash = this.phoneNumber.hashCode();
                return hash * prime + this.code.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.appendAndBuild(StringBuilderUtils.create("AuthStepTwo(phoneNumber=").append(this.phoneNumber).append(", code="), this.code, ')');
            }
        }

        public static final class ContestOpened extends Event {
            public final Contest contest;

            public ContestOpened(Contest contest) {
                Intrinsics.checkNotNullParameter(contest, "contest");
                this.contest = contest;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.ContestOpened))
                    return false;
                else {
                    Event.ContestOpened that = (Event.ContestOpened)other;
                    // Delegates to Contest's own equals, so two events are equal exactly when
                    // their contests are.
                    if (!Intrinsics.areEqual(this.contest, that.contest))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                // Follows Contest's hashCode, keeping it in step with the equals above.
                return this.contest.hashCode();
            }

            public String toString() {
                // Printed with the label "Contest" rather than the class name, so log text reads
                // Contest(contest=...).
                return StringBuilderUtils.create("Contest(contest=").append(this.contest).append(')').toString();
            }
        }

        public static final class PlaylistOpened extends Event {
            public final Playlist playlist;

            public PlaylistOpened(Playlist list) {
                Intrinsics.checkNotNullParameter(list, "list");
                this.playlist = list;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.PlaylistOpened))
                    return false;
                else {
                    Event.PlaylistOpened that = (Event.PlaylistOpened)other;
                    // Equality follows the playlist's own equals.
                    if (!Intrinsics.areEqual(this.playlist, that.playlist))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.playlist.hashCode();
            }

            public String toString() {
                // Printed as "List(list=...)", and GenreOpened below as "Genre(list=...)", so log
                // text for these two does not match their class names.
                return StringBuilderUtils.create("List(list=").append(this.playlist).append(')').toString();
            }
        }

        /**
         * Holds the same data as PlaylistOpened; the separate type exists so trackEvent can give
         * it its own event name, genre_click.
         */
        public static final class GenreOpened extends Event {
            public final Playlist playlist;

            public GenreOpened(Playlist list) {
                Intrinsics.checkNotNullParameter(list, "list");
                this.playlist = list;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.GenreOpened))
                    return false;
                else {
                    Event.GenreOpened that = (Event.GenreOpened)other;
                    if (!Intrinsics.areEqual(this.playlist, that.playlist))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.playlist.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.create("Genre(list=").append(this.playlist).append(')').toString();
            }
        }

        /**
         * The four search types hold one query string each and have identical equality. A Search
         * and a SearchArtist with the same query are still unequal, because instanceof checks the
         * exact type.
         */
        public static final class Search extends Event {
            public final String query;

            public Search(String query) {
                Intrinsics.checkNotNullParameter(query, "query");
                this.query = query;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.Search))
                    return false;
                else {
                    Event.Search that = (Event.Search)other;
                    if (!Intrinsics.areEqual(this.query, that.query))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.query.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.appendAndBuild(StringBuilderUtils.create("Search(query="), this.query, ')');
            }
        }

        public static final class TrackClick extends Event {
            public final Track track;

            /**
             * Rejects a null track, which trackEvent depends on when it reads the id and title.
             */
            public TrackClick(Track track) {
                Intrinsics.checkNotNullParameter(track, "track");
                this.track = track;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.TrackClick))
                    return false;
                else {
                    Event.TrackClick that = (Event.TrackClick)other;
                    if (!Intrinsics.areEqual(this.track, that.track))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.track.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.create("TrackClick(track=").append(this.track).append(')').toString();
            }
        }

        /**
         * Logged as search_artist_click with the query under search_request.
         */
        public static final class SearchArtist extends Event {
            public final String query;

            public SearchArtist(String query) {
                Intrinsics.checkNotNullParameter(query, "query");
                this.query = query;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.SearchArtist))
                    return false;
                else {
                    Event.SearchArtist that = (Event.SearchArtist)other;
                    if (!Intrinsics.areEqual(this.query, that.query))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.query.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.appendAndBuild(StringBuilderUtils.create("SearchArtist(query="), this.query, ')');
            }
        }

        /**
         * Logged as search_album_click with the query under search_request.
         */
        public static final class SearchAlbum extends Event {
            public final String query;

            public SearchAlbum(String query) {
                Intrinsics.checkNotNullParameter(query, "query");
                this.query = query;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.SearchAlbum))
                    return false;
                else {
                    Event.SearchAlbum that = (Event.SearchAlbum)other;
                    if (!Intrinsics.areEqual(this.query, that.query))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.query.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.appendAndBuild(StringBuilderUtils.create("SearchAlbum(query="), this.query, ')');
            }
        }

        /**
         * Logged as search_track_click with the query under search_request.
         */
        public static final class SearchTrack extends Event {
            public final String query;

            public SearchTrack(String query) {
                Intrinsics.checkNotNullParameter(query, "query");
                this.query = query;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.SearchTrack))
                    return false;
                else {
                    Event.SearchTrack that = (Event.SearchTrack)other;
                    if (!Intrinsics.areEqual(this.query, that.query))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.query.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.appendAndBuild(StringBuilderUtils.create("SearchTrack(query="), this.query, ')');
            }
        }

        /**
         * Unlike the other playlist events, the field is mutable; the constructor sets it.
         */
        public static final class UserPlaylist extends Event {
            /**
             * equals and hashCode read this field. If it is reassigned after the event is stored
             * in a hash-based collection, the event stays filed under its old hash and lookups
             * miss it.
             */
            public Playlist playlist;

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.UserPlaylist))
                    return false;
                else {
                    Event.UserPlaylist that = (Event.UserPlaylist)other;
                    if (!Intrinsics.areEqual(this.playlist, that.playlist))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.playlist.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.create("UserPlaylist(list=").append(this.playlist).append(')').toString();
            }

            /**
             * Declared after the other members but works like the sibling constructors: a null
             * playlist is rejected before the field is set.
             */
            public UserPlaylist(Playlist list) {
                Intrinsics.checkNotNullParameter(list, "list");
                this.playlist = list;
            }
        }

        /**
         * Same shape as UserPlaylist, but its field is final, so its hash never changes after
         * construction.
         */
        public static final class DownloadUserPlaylist extends Event {
            public final Playlist playlist;

            public DownloadUserPlaylist(Playlist list) {
                Intrinsics.checkNotNullParameter(list, "list");
                this.playlist = list;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.DownloadUserPlaylist))
                    return false;
                else {
                    Event.DownloadUserPlaylist that = (Event.DownloadUserPlaylist)other;
                    if (!Intrinsics.areEqual(this.playlist, that.playlist))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.playlist.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.create("DownloadUserPlaylist(list=").append(this.playlist).append(')').toString();
            }
        }

        public static final class CreatePlaylist extends Event {
            public final String listName;
            /**
             * A primitive, so it needs no null check and is compared with != in equals.
             */
            public final int idList;

            public CreatePlaylist(String listName, int idList) {
                Intrinsics.checkNotNullParameter(listName, "listName");
                this.listName = listName;
                this.idList = idList;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.CreatePlaylist))
                    return false;
                else {
                    // Both the name and the id must match; two playlists with the same name but
                    // different ids are unequal.
                    Event.CreatePlaylist that = (Event.CreatePlaylist)other;
                    if (!Intrinsics.areEqual(this.listName, that.listName))
                        return false;
                    else if (this.idList != that.idList)
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                // Integer.hashCode returns the int itself, so a name hash of 10 with idList 3
                // gives 10*31+3 = 313.
                return this.listName.hashCode() * 31 + Integer.hashCode(this.idList);
            }

            public String toString() {
                return StringBuilderUtils.create("CreatePlaylist(listName=").append(this.listName).append(", idList=").append(this.idList).append(')').toString();
            }
        }

        /**
         * Wraps a contest like ContestOpened; only the event name, contest_start, differs in what
         * trackEvent sends.
         */
        public static final class ContestStart extends Event {
            public final Contest contest;

            public ContestStart(Contest contest) {
                Intrinsics.checkNotNullParameter(contest, "contest");
                this.contest = contest;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.ContestStart))
                    return false;
                else {
                    Event.ContestStart that = (Event.ContestStart)other;
                    if (!Intrinsics.areEqual(this.contest, that.contest))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.contest.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.create("ContestStart(contest=").append(this.contest).append(')').toString();
            }
        }

        /**
         * Sent as contest_end with the same game parameters as contest_start.
         */
        public static final class ContestEnd extends Event {
            public final Contest contest;

            public ContestEnd(Contest contest) {
                Intrinsics.checkNotNullParameter(contest, "contest");
                this.contest = contest;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.ContestEnd))
                    return false;
                else {
                    Event.ContestEnd that = (Event.ContestEnd)other;
                    if (!Intrinsics.areEqual(this.contest, that.contest))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.contest.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.create("ContestEnd(contest=").append(this.contest).append(')').toString();
            }
        }

        public static final class Rate extends Event {
            /**
             * Never null after construction, so trackEvent can read rating.path directly.
             */
            public final RatingChoice rating;

            public Rate(RatingChoice rating) {
                Intrinsics.checkNotNullParameter(rating, "rating");
                this.rating = rating;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.Rate))
                    return false;
                else {
                    Event.Rate that = (Event.Rate)other;
                    // Enum constants are singletons, so comparing references is enough to test
                    // equality here.
                    if (this.rating != that.rating)
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.rating.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.create("Rate(rating=").append(this.rating).append(')').toString();
            }
        }

        public static final class Login extends Event {
            /**
             * Shared instance for an event with no data. trackEvent matches by type, so any Login
             * object, not only this one, logs login_click.
             */
            public static final Event.Login INSTANCE = new Event.Login();

            /**
             * There is no equals override, so a separately constructed Login equals only itself,
             * not INSTANCE.
             */
            public Login() {
            }
        }

        public static final class Logout extends Event {
            /**
             * Shared no-data instance, matched by type in trackEvent like Login; equality is by
             * identity.
             */
            public static final Event.Logout INSTANCE = new Event.Logout();
            public Logout() {
            }
        }

        public static final class Help extends Event {
            /**
             * Shared no-data instance; trackEvent logs help_click for any Help object.
             */
            public static final Event.Help INSTANCE = new Event.Help();

            public Help() {
            }
        }

        public static final class Tutorial extends Event {
            public final String page;

            /**
             * A null page is rejected here; trackEvent sends this string unchanged under
             * tutorial_page.
             */
            public Tutorial(String page) {
                Intrinsics.checkNotNullParameter(page, "page");
                this.page = page;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.Tutorial))
                    return false;
                else {
                    Event.Tutorial that = (Event.Tutorial)other;
                    if (!Intrinsics.areEqual(this.page, that.page))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.page.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.appendAndBuild(StringBuilderUtils.create("Tutorial(page="), this.page, ')');
            }
        }

        /**
         * Holds a Track just like TrackClick, with the same equality rules. The two differ only in
         * the event name that trackEvent gives them, playing_track versus track_click.
         */
        public static final class CurrentTrack extends Event {
            public final Track track;

            public CurrentTrack(Track track) {
                Intrinsics.checkNotNullParameter(track, "track");
                this.track = track;
            }

            public boolean equals(Object other) {
                if (this == other)
                    return true;
                else if (!(other instanceof Event.CurrentTrack))
                    return false;
                else {
                    Event.CurrentTrack that = (Event.CurrentTrack)other;
                    // Equality follows the Track's own equals, so two events for equal tracks
                    // compare equal.
                    if (!Intrinsics.areEqual(this.track, that.track))
                        return false;
                    else
                        return true;
                }
            }

            public int hashCode() {
                return this.track.hashCode();
            }

            public String toString() {
                return StringBuilderUtils.create("CurrentTrack(track=").append(this.track).append(')').toString();
            }
        }
    }
}
