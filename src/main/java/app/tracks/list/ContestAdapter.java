/*
 * Shows a contest screen as one list. Position 0 is a header row with the current contest, or a
 * no-contest panel when there is none. One row per finished contest follows, with finished contest
 * i at position i + 1. All rows read the ContestsResult passed to setContestResult, and the row
 * count and view types derive from it. The header's participate button and info text depend on
 * login state and whether the contest was already played, and its prize paragraph is HTML with
 * bold parts wrapped in a coloured span.
 */
package app.tracks.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Contest;
import fr.ralnelor.lpmservices.data.model.ContestsResult;

import app.core.util.UiUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ids.ViewIds;
import app.auth.session.UserSessionStore;
import app.playlist.card.ContestFinishedViewHolder;
import app.playlist.card.ContestHeaderViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ContestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setContestResult is called; the list then still has the header row, which shows
     * the no-contest panel.
     */
    public ContestsResult contestResult;

    public final void setContestResult(ContestsResult contestResult) {
        Intrinsics.checkNotNullParameter(contestResult, "contestResult");
        this.contestResult = contestResult;
        // The whole list is rebound because both the header content and the number of finished
        // rows can change.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ContestFinishedViewHolder) {
            ContestsResult result = this.contestResult;
            if (result != null) {
                ArrayList<Contest> oldContests = result.getOldContests();
                // row 0 is the header, so finished contests start one row later
                if (oldContests != null && oldContests.get(position - 1) != null) {
                    ContestFinishedViewHolder viewHolder = (ContestFinishedViewHolder)holder;


                    Contest contest = (Contest)oldContests.get(position - 1);
                    Intrinsics.checkNotNullParameter(contest, "contest");
                    ((TextView)viewHolder.itemView.findViewById(ViewIds.textViewContestFinishedTitle)).setText(contest.getTitle());

                    RequestCreator request = ((Picasso) viewHolder.imageLoader$delegate.getValue()).load(contest.getImageUrl());
                    // Resizes to 500 pixels wide with height 0, which lets Picasso keep the
                    // image's aspect ratio.
                    request.resize(500, 0);
                    request.into((ImageView)viewHolder.itemView.findViewById(ViewIds.imageViewContestFinishedImage), null);

                    // The begin and end dates are formatted as day and month and filled into the
                    // two placeholders of the from-to string resource.
                    String start = UiUtils.formatDayMonth(new Date(contest.getBeginDateMillis()));
                    String end = UiUtils.formatDayMonth(new Date(contest.getEndDateMillis()));
                    TextView textViewContestFinishedSubtitle = (TextView)viewHolder.itemView.findViewById(ViewIds.textViewContestFinishedSubtitle);
                    View itemView = viewHolder.itemView;
                    Object[] formatArgs = new Object[]{start, end};

                    String str = itemView.getContext().getString(R.string.from_to_date, formatArgs);

                    textViewContestFinishedSubtitle.setText(str);
                }
            }

        }else if (holder instanceof ContestHeaderViewHolder){
            ContestHeaderViewHolder viewHolder = (ContestHeaderViewHolder)holder;
            ContestsResult result = this.contestResult;
            ((TextView)viewHolder.card.findViewById(ViewIds.textViewExtendedAppBarTitle)).setText((CharSequence)viewHolder.card.getContext().getString(R.string.menu_title_contest));

            // When the result is null, getCurrentContest is not called and the no-contest panel is
            // shown.
            if ( (result == null ? null : result.getCurrentContest())  != null) {
                // Both panels are set explicitly on each bind, since the header holder can be
                // rebound after the current contest changes.
                viewHolder.card.findViewById(ViewIds.layoutItemCardNoContest).setVisibility(View.GONE);
                viewHolder.card.findViewById(ViewIds.layoutItemCardContestDetail).setVisibility(View.VISIBLE);
                Contest currentContest = result.getCurrentContest();
                Intrinsics.checkNotNull(currentContest);

                View card = viewHolder.card;
                Contest contest = currentContest;
                RequestCreator request = ((Picasso) viewHolder.imageLoader$delegate.getValue()).load(contest.getImageUrl());
                request.resize(500, 0);
                request.into((ImageView)card.findViewById(ViewIds.imageViewContestDetailCover), null);

                ((TextView)card.findViewById(ViewIds.textViewContestDetailContest)).setText((CharSequence)contest.getTitle());

                String endDate = UiUtils.formatDate(new Date(contest.getEndDateMillis()));
                String str = card.getContext().getString(R.string.until_date, endDate);

                ((TextView)card.findViewById(ViewIds.textViewContestDetailDate)).setText(str);


                ((TextView)card.findViewById(ViewIds.textViewContestDetailSubtitle)).setText((CharSequence)card.getContext().getString(R.string.to_win));


                // colour text of the resource, without its two alpha digits, used in the HTML span
                String string = card.getResources().getString(R.color.lpm_navy);
                // Keeps the character at index 0 and everything from index 3 on, so a "#AARRGGBB"
                // value becomes "#RRGGBB". A string shorter than three characters would throw
                // here.
                String substring = string.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                String rest = string.substring(3);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                String color = Intrinsics.stringPlus(substring, (Object) rest);

                TextView textViewContestDetailParagraph = (TextView)card.findViewById(ViewIds.textViewContestDetailParagraph);
                String lot = currentContest.getLot();
                // The replacement is case-sensitive. Each opening strong tag gets a non-breaking
                // space and an opening coloured span before it, and each closing strong tag gets
                // the closing span after it. So "a <strong>bike</strong>" becomes "a &nbsp<span
                // style=\"color:#RRGGBB;\"><strong>bike</strong></span>", which keeps the spans
                // balanced.
                String highlighted = kotlin.text.StringsKt.replace(lot, "<strong>", "&nbsp<span style=\"color:" + color + ";\"><strong>", false);
                String coloured = kotlin.text.StringsKt.replace(highlighted, "</strong>", "</strong></span>", false);
                textViewContestDetailParagraph.setText((CharSequence)UiUtils.fromHtml(coloured));

                ((Button)card.findViewById(ViewIds.buttonContestDetailParticipate)).setEnabled(!currentContest.getAlreadyPlayed());
                UserSessionStore sessionStore  = UserSessionStore.INSTANCE;

                Context context = card.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Three outcomes: logged in and already played shows the already-played label and
                // the only-once notice; logged in and not played hides the info text and shows the
                // participate label; logged out keeps the button enabled and shows two notice
                // lines.
                if (sessionStore.isLoggedIn(context) && currentContest.getAlreadyPlayed()) {
                    ((Button) card.findViewById(ViewIds.buttonContestDetailParticipate)).setText((CharSequence) card.getContext().getString(R.string.already_played));
                    ((TextView)card.findViewById(ViewIds.textViewContestDetailInfos)).setVisibility(View.VISIBLE);

                    TextView infos = (TextView)card.findViewById(ViewIds.textViewContestDetailInfos);
                    String onlyOnce = card.getContext().getString(R.string.you_can_play_only_once);
                    infos.setText((CharSequence)onlyOnce);
                } else {
                    UserSessionStore store = UserSessionStore.INSTANCE;
                    Context loginContext = card.getContext();
                    Intrinsics.checkNotNullExpressionValue
                            (loginContext, "context");
                    if (store.isLoggedIn(loginContext)) {
                        ((TextView) card.findViewById(ViewIds.textViewContestDetailInfos)).setVisibility(View.GONE);
                        ((Button) card.findViewById(ViewIds.buttonContestDetailParticipate)).setText((CharSequence) card.getContext().getString(R.string.contest_participate));
                    } else {
                        ((Button) card.findViewById(ViewIds.buttonContestDetailParticipate)).setEnabled(true);
                        ((TextView) card.findViewById(ViewIds.textViewContestDetailInfos)).setVisibility(View.VISIBLE);
                        TextView infos = (TextView) card.findViewById(ViewIds.textViewContestDetailInfos);
                        Object[] formatArgs = new Object[]{card.getContext().getString(R.string.login_to_play), card.getContext().getString(R.string.only_client_of_laposte_can_play)
                        };
                        // The two login notices are joined with a newline into one text.
                        infos.setText((CharSequence) String.format("%s\n%s", Arrays.copyOf(formatArgs, formatArgs.length)));
                    }
                }


                ((Button)card.findViewById(ViewIds.buttonContestDetailParticipate)).setOnClickListener((OnClickListener)(new OnClickListener() {
                    public final void onClick(View it) {
                        // The handler uses the card and the contest captured at this bind.
                        ContestHeaderViewHolder.onContestClick(card, viewHolder, currentContest, it);
                    }
                }));
            } else {
                    viewHolder.card.findViewById(ViewIds.layoutItemCardNoContest).setVisibility(View.VISIBLE);
                    viewHolder.card.findViewById(ViewIds.layoutItemCardContestDetail).setVisibility(View.GONE);
                }
            }
    }
    // one header row followed by the finished contests
    @Override
    public int getItemCount() {
        // Example: with 3 finished contests the count is 4; with no result or a null list it is 1,
        // the header alone.
        ContestsResult result = this.contestResult;
        if (result != null) {
            ArrayList<Contest> oldContests = result.getOldContests();
            int size = 0;
            int count;
            if (oldContests != null) {
                count = oldContests.size();
            } else {
                count = 0;
            }

            size = count;
            count = size + 1;

            return count;
        } else {
            return 1;
        }


    }

    // type 1 is the header at position 0
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder = null;
        // View type 1 from getItemViewType creates the header holder; any other type creates a
        // finished-contest row.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
            viewHolder = (ContestHeaderViewHolder)(new ContestHeaderViewHolder(inflater, parent));
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
            viewHolder = (ContestFinishedViewHolder)(new ContestFinishedViewHolder(inflater, parent));
        }

        return (RecyclerView.ViewHolder)viewHolder;
    }

}
