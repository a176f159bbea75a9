/*
 * Runs a multi-step contest entry form. The launcher puts a Contest into the starting intent, and
 * onCreate reads it back lazily, shows its title and hands it to the ContestFormViewModel. It then
 * fills a ViewPager with three form pages and a final signup page. Pages change only through the
 * view model's next and previous events, because the pager's touch listener takes every swipe. The
 * close button and the thanks dialog's dismiss callback both finish the activity.
 */
package fr.ralnelor.ui.contest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ids.ViewIds;
import app.contest.form.ContestFormFragment;
import app.contest.form.ContestFormViewModel;
import app.contest.form.ContestSignupFragment;
import fr.ralnelor.ui.playlist.ThanksContestDialog;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Contest;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.util.UiUtils;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Activity of Contest Form
 */
public final class ContestFormActivity extends AppCompatActivity implements org.koin.standalone.KoinComponent, ThanksContestDialog.Listener {

  /**
   * Koin creates ContestFormViewModel on the first getViewModel call, with this activity as its
   * lifecycle owner, and later calls return that same instance.
   */
  public final Lazy viewModelLazy = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(
      this,
      Reflection.getOrCreateKotlinClass(ContestFormViewModel.class),
      null,
      null,
      null,
      f.a.a.e.b.o
  );

  // Launcher for this activity
  public static final ContestLauncher companion = new ContestLauncher(null);

  public final ContestFormViewModel getViewModel() {
    return (ContestFormViewModel) viewModelLazy.getValue();
  }

  public static final class ContestLauncher {
    public ContestLauncher(DefaultConstructorMarker marker) {
    }

    /**
     * Both arguments are null-checked. The contest is stored under PARAM_CONTEST, and
     * ContestInitializer reads it back with getParcelable, so the contest must arrive as a
     * Parcelable.
     */
    public final void launch(Context context, Contest contest) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(contest, "contest");
      Intent intent = new Intent(context, ContestFormActivity.class);
      intent.putExtra(PARAM_CONTEST, contest);
      context.startActivity(intent);
    }
  }

  private static final String PARAM_CONTEST = "contest";

  /**
   * Runs ContestInitializer once, on the first getValue. onCreate reads it twice and gets the same
   * Contest both times.
   */
  public final Lazy contestLazy = kotlin.LazyKt.lazy(new ContestInitializer());

  // Reads the contest passed in the launching intent
  private final class ContestInitializer extends Lambda implements Function0 {
    @Override
    public Object invoke() {
      // The extras bundle and the contest extra must both be present. An intent built without
      // launch fails these null checks the first time onCreate reads the contest.
      Bundle extras = getIntent().getExtras();
      Intrinsics.checkNotNull(extras);
      Parcelable parcelable = extras.getParcelable(PARAM_CONTEST);
      Intrinsics.checkNotNull(parcelable);
      Intrinsics.checkNotNullExpressionValue(parcelable, "intent.extras!!.getParce\u2026Contest>(PARAM_CONTEST)!!");
      return (Contest) parcelable;
    }

    public ContestInitializer() {
      super(0);
    }
  }

  /**
   * Holds the pages in display order. The pager adapter reads this list by position and takes its
   * size as the page count, so index 3 is the signup page.
   */
  public final ArrayList<Fragment> fragments = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_contest_form);

    ((TextView) findViewById(ViewIds.textViewContestFormTitle)).setText(((Contest) contestLazy.getValue()).getTitle());

    ((ImageButton) findViewById(ViewIds.imageViewContestFormClose))
        .setOnClickListener(it -> onCloseClicked(this, it));

    // The view model receives the contest before any page fragment is created below.
    getViewModel().setContest((Contest) contestLazy.getValue());

    // Each event moves the pager by one page; the Boolean payload is not used.
    getViewModel().getNextPageEvent()
        .observe(this, it -> onNextPage(this, it));

    getViewModel().getPreviousPageEvent()
        .observe(this, it -> onPreviousPage(this, it));

    ((ViewPager) findViewById(ViewIds.viewPagerContestForm)).setOnTouchListener((v, m) -> onTouch(v, m));

    // Form fragments get indexes 0, 1 and 2, and the signup fragment follows as the fourth page.
    fragments.add(ContestFormFragment.Companion.newInstance(0));
    fragments.add(ContestFormFragment.Companion.newInstance(1));
    fragments.add(ContestFormFragment.Companion.newInstance(2));
    fragments.add(new ContestSignupFragment());

    ViewPager pager = findViewById(ViewIds.viewPagerContestForm);
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
    // The adapter is attached only after the list is filled, so getCount reports all four pages
    // from the start.
    pager.setAdapter(new ContestPagerAdapter(fragmentManager));
  }

  // Static Methods
  public static final void onCloseClicked(ContestFormActivity this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    this$0.finish();
  }

  /**
   * Moves one page past the current item. ViewPager clamps the target to the last page, so a next
   * event on the signup page (index 3) asks for 4 and stays on 3.
   */
  public static final void onNextPage(ContestFormActivity this$0, Boolean it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    ((ViewPager) this$0.findViewById(ViewIds.viewPagerContestForm))
        .setCurrentItem(((ViewPager) this$0.findViewById(ViewIds.viewPagerContestForm)).getCurrentItem() + 1);
  }

  /**
   * On the first page the target is -1, which ViewPager clamps to 0, so the pager stays where it
   * is.
   */
  public static final void onPreviousPage(ContestFormActivity this$0, Boolean it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    ((ViewPager) this$0.findViewById(ViewIds.viewPagerContestForm))
        .setCurrentItem(((ViewPager) this$0.findViewById(ViewIds.viewPagerContestForm)).getCurrentItem() - 1);
  }

  /**
   * ThanksContestDialog calls this, and it closes the whole form.
   */
  @Override
  public void onDismissRequested() {
    finish();
  }

  @Override
  public org.koin.core.KoinContext getKoin() {
    return q.b.a();
  }

  // Nested Classes
  public final class ContestPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the fragment built in onCreate for that position rather than making a new one.
      Object o = fragments.get(position);
      Intrinsics.checkNotNullExpressionValue(o, "fragments[position]");
      return (Fragment) o;
    }

    public ContestPagerAdapter(FragmentManager fa) {
      // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; off-screen pages stay
      // at most started.
      super(fa, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      Intrinsics.checkNotNullParameter(fa, "fa");

    }
  }

  // Consumes every touch so the pages cannot be swiped
  public static final boolean onTouch(View v, MotionEvent m) {
    return true;
  }


}
