/*
 * Immutable playlist value holding an id, title, track list, cover URL and owner id. It has value
 * equality over all five fields and can be written to and rebuilt from an Android Parcel.
 * writeToParcel and the creator must use the same order: id, title, track count, then each track,
 * coverUrl, userId. A change to one side without the other misreads every field after the change.
 */
package app.playlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ralnelor.lpmservices.data.model.Track;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

// *** Parcelable Data Class *** //
public final class LocalPlaylist implements Parcelable {

  /**
   * The Android runtime looks up this field by the name CREATOR to rebuild instances from a
   * Parcel.
   */
  public static final Creator<LocalPlaylist> CREATOR = new LocalPlaylistCreator();

  public final int id;

  public final String title;

  public final ArrayList<Track> trackList;

  public final String coverUrl;

  public final String userId;

  /**
   * All four reference arguments throw on null, so a constructed instance never holds a null
   * field.
   */
  public LocalPlaylist(int id, String title, ArrayList<Track> trackList, String coverUrl, String userId) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(trackList, "trackList");
    Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
    Intrinsics.checkNotNullParameter(userId, "userId");
    this.id = id;
    this.title = title;
    this.trackList = trackList;
    this.coverUrl = coverUrl;
    this.userId = userId;
  }

  /**
   * Returns the list held by this instance, not a copy, so changes made through it also change
   * equals and hashCode results.
   */
  public ArrayList<Track> getTracks() {
    return trackList;
  }

  @Override
  public int describeContents() {
    // 0: the written contents include no file descriptors.
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof LocalPlaylist)) {
      return false;
    }
    LocalPlaylist otherPlaylist = (LocalPlaylist) other;

    if(id != otherPlaylist.id) {
      return false;
    }
    if(!Intrinsics.areEqual(title, otherPlaylist.title)) {
      return false;
    }
    if(!Intrinsics.areEqual(trackList, otherPlaylist.trackList)) {
      return false;
    }
    if(!Intrinsics.areEqual(coverUrl, otherPlaylist.coverUrl)) {
      return false;
    }
    if(!Intrinsics.areEqual(userId, otherPlaylist.userId)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields with a factor of 31 in field order. It agrees with equals, since both
    // use all five fields.
    int result = Integer.hashCode(id);
    result = result * 31 + title.hashCode();
    result = result * 31 + trackList.hashCode();
    result = result * 31 + coverUrl.hashCode();
    result = result * 31 + userId.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("LocalPlaylist(id=").append(id).append(", title=").append(title)
        .append(", trackList=").append(trackList).append(", coverUrl=").append(coverUrl).append(", userId=")
        .append(userId).append(')').toString();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeInt(id);
    out.writeString(title);
    Iterator iterator = trackList.iterator();
    // The size goes before the elements so that createFromParcel knows how many tracks to read.
    // Each element is cast to Parcelable, so each Track must implement it.
    out.writeInt(trackList.size());
    while(iterator.hasNext()) {
      out.writeParcelable((Parcelable) iterator.next(), flags);
    }
    out.writeString(coverUrl);
    out.writeString(userId);
  }

  private static final class LocalPlaylistCreator implements Creator<LocalPlaylist> {
    @Override
    public LocalPlaylist createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int id = parcel.readInt();
      String title = parcel.readString();
      final int size = parcel.readInt();
      ArrayList<Track> arrayList = new ArrayList<Track>(size);
      // Reads exactly size tracks, mirroring the count written first, and resolves the Track class
      // through LocalPlaylist's class loader.
      for(int i = 0; i != size; i++) {
        arrayList.add(parcel.readParcelable(LocalPlaylist.class.getClassLoader()));
      }
      // Java evaluates arguments left to right, so coverUrl is read before userId, matching the
      // write order.
      return new LocalPlaylist(id, title, arrayList, parcel.readString(), parcel.readString());
    }

    @Override
    public LocalPlaylist[] newArray(int size) {
      return new LocalPlaylist[size];
    }
  }
}
