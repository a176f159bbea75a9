/*
 * Immutable contest record holding an id, a date window, a link and a capping value; Gson maps the
 * start_date and end_date JSON keys onto the date fields, and isAvailableToday compares the
 * current clock with that window.
 */
package fr.ralnelor.lpmservices.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class EventContest
{

    public final int id;

    @SerializedName("start_date")
    public final Date startDate;

    @SerializedName("end_date")
    public final Date endDate;

    public final String url;

    public final int capping;

    public EventContest(int id, Date startDate, Date endDate, String url, int capping)
    {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.url = url;
        this.capping = capping;
    }

    public final int getCapping()
    {
        return capping;
    }

    public final Date getEndDate()
    {
        return endDate;
    }

    public final int getId()
    {
        return id;
    }

    public final Date getStartDate()
    {
        return startDate;
    }

    public final String getUrl()
    {
        return url;
    }

    public final boolean isAvailableToday()
    {
        Date today = new Date();

        // Both bounds are exclusive: at exactly startDate or endDate the result is false.
        return today.after(startDate) && today.before(endDate);
    }

}
