// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served. Own code written from the app's callers.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;

public class DownloadInfo implements Download {
    private final int id;
    private final String url;
    private final String file;
    private final int group;

    public DownloadInfo(Request request) {
        id = request.getId();
        url = request.getUrl();
        file = request.getFile();
        group = request.getGroupId();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroup() {
        return group;
    }
}
