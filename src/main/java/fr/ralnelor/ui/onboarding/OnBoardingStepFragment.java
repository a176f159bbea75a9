/*
 * Shows one onboarding tutorial step, chosen by an integer position passed in the fragment
 * arguments. Factory stores that position in a Bundle, and the fragment reads it lazily on first
 * use. initListeners maps the position to a title, an optional description and an image, and
 * showStep then fills the inflated layout with them. Positions 1 to 4 map to steps 2 to 5; any
 * other position leaves the layout as inflated.
 */
package fr.ralnelor.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ralnelor.R;

import app.core.util.UiUtils;

import app.ids.ViewIds;
import app.player.base.BaseFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnBoardingStepFragment extends BaseFragment {
    public static final Factory Companion = new Factory(null);
    /**
     * Holds the boxed int read from the arguments; the first read throws from requireArguments if
     * no arguments were set.
     */
    public final Lazy position;

    public OnBoardingStepFragment() {
        // Reads the step position from the fragment arguments on first access.
        final class PositionInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return OnBoardingStepFragment.this.requireArguments().getInt("position");
            }

            public PositionInitializer() {
                super(0);
            }
        }
        // Factory sets the arguments only after this constructor returns, so the read has to be
        // deferred rather than done here.
        this.position = kotlin.LazyKt.lazy(new PositionInitializer());
    }

    @Override // app.player.base.BaseFragment
    public void initViews() {
    }

    @Override // app.player.base.BaseFragment
    public void initObservers() {
    }

    /**
     * Picks the step content from the position. For example, position 3 selects title_step_4 and
     * img_tutoriel_step_4 with a null description, which showStep turns into empty description
     * text.
     */
    @Override // app.player.base.BaseFragment
    public void initListeners() {
        int intValue = ((Number) this.position.getValue()).intValue();
        int title;
        Integer description;
        int image;
        if (intValue != 1) {
            if (intValue != 2) {
                if (intValue != 3) {
                    if (intValue != 4) {
                        // Positions outside 1 to 4 return here, so showStep is never called and
                        // the layout keeps its inflated contents.
                        return;
                    }
                    title = R.string.title_step_5;
                    description = R.string.desc_step_5;
                    image = R.mipmap.img_tutoriel_step_5;
                } else {
                    title = R.string.title_step_4;
                    description = null;
                    image = R.mipmap.img_tutoriel_step_4;
                }
            } else {
                title = R.string.title_step_3;
                description = R.string.desc_step_3;
                image = R.mipmap.img_tutoriel_step_3;
            }
        } else {
            title = R.string.title_step_2;
            description = R.string.desc_step_2;
            image = R.mipmap.img_tutoriel_step_2;
        }
        showStep(title, description, image);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_next_step, viewGroup, false);
    }

    /**
     * Looks up the image, title and description views in the fragment's root view, so it needs
     * onCreateView to have returned a view. A null description clears the description text.
     */
    public final void showStep(int title, Integer description, int image) {
        View rootView = getView();
        ((ImageView) (rootView == null ? null : rootView.findViewById(ViewIds.imageViewOnBoardingNextStep))).setImageResource(image);
        View rootView2 = getView();
        TextView textView = (TextView) (rootView2 != null ? rootView2.findViewById(ViewIds.textViewOnBoardingTitle) : null);
        String titleText = getString(title);
        Intrinsics.checkNotNullExpressionValue(titleText, "getString(title)");
        // The title is passed through UiUtils.fromHtml before display rather than set as plain text.
        textView.setText(UiUtils.fromHtml(titleText));
        View rootView3 = getView();
        TextView textView2 = (TextView) (rootView3 == null ? null : rootView3.findViewById(ViewIds.textViewOnBoardingDesc));
        textView2.setText(description != null ? getString(description.intValue()) : null);
    }

    /**
     * Puts the position in the arguments Bundle, which Android restores when it recreates the
     * fragment, unlike a constructor parameter.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public final OnBoardingStepFragment newInstance(int position) {
            OnBoardingStepFragment onBoardingStepFragment = new OnBoardingStepFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            onBoardingStepFragment.setArguments(bundle);
            return onBoardingStepFragment;
        }
    }
}
