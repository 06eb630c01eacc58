/*
 * Shows a static tutorial screen inside a PrepareActivity and handles its two buttons. onAttach
 * keeps the host activity. onCreateView inflates the layout and caches the view and its widgets.
 * onResume subscribes the fragment's observer to the activity's task state and fills the texts
 * from resources, and later resumes skip both steps. Clicks disable the tapped view, act on it,
 * then post an ActionRunner 200 ms later. Each step catches its exceptions and passes them to the
 * application's error reporter.
 */
package tutorial;

import app.alias.tasks.ScoreObserver;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.ui.ActionRunner;
import extra.ExtraFragment;

public class TutorialFragment extends Fragment implements View.OnClickListener {
    public static final int NONE = 0;

    public View rootView;

    public PrepareActivity activity;
    public LiveData taskState;
    public LinearLayout backLayout;
    public LinearLayout likeLayout;
    public TextView titleText;
    public TextView infoText;
    public TextView playerTaskText;
    public TextView forbiddenText;
    public TextView pointsText;
    public TextView winnerText;
    public TextView didYouLikeText;

    /**
     * The fragment builds this observer once, so onResume registers the same instance each time it
     * runs.
     */
    public final ScoreObserver observer = new ScoreObserver(3, this);

    @Override
    public final void onAttach(Context context) {
        try {
            super.onAttach(context);
            // If the host is not a PrepareActivity, the cast throws and the error is reported. The
            // field then stays null, so later steps that use it fail and are reported too.
            activity = (PrepareActivity) context;
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        try {
            // On later calls the cached view is returned as it is, so the lookups and listeners
            // are set only once. Passing false leaves attaching the view to the fragment manager.
            if (rootView == null) {
                rootView = layoutInflater.inflate(R.layout.fragment_tutorial, viewGroup, false);

                titleText = rootView.findViewById(R.id.tutorialTitleTxt);
                infoText = rootView.findViewById(R.id.tutorialInfoTxt);
                playerTaskText = rootView.findViewById(R.id.tutorialPlayerTaskTxt);
                forbiddenText = rootView.findViewById(R.id.tutorialForbiddenTxt);
                pointsText = rootView.findViewById(R.id.tutorialPointsTxt);
                winnerText = rootView.findViewById(R.id.tutorialWinnerTxt);
                didYouLikeText = rootView.findViewById(R.id.tutorialDidYouLikeTxt);
                backLayout = rootView.findViewById(R.id.tutorialBackLyt);
                likeLayout = rootView.findViewById(R.id.tutorialLikeLyt);

                backLayout.setOnClickListener(this);
                likeLayout.setOnClickListener(this);
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
        // This is null if inflation threw on the first call.
        return rootView;
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // A non-null taskState guards this block, so the observer is registered and the
            // texts are bound at most once per instance.
            if (taskState == null) {
                taskState = activity.getTaskState();
                // The activity, not the fragment, is the lifecycle owner, so updates follow the
                // activity's lifecycle.
                taskState.observe(activity, observer);

                bindTexts();
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public final void bindTexts() {
        try {
            // All texts come from the activity's baseContext resources. A failure on one line
            // skips the texts after it.
            titleText.setText(activity.baseContext.getResources().getString(R.string.frg_tutorial_tutorial));
            infoText.setText(activity.baseContext.getResources().getString(R.string.frg_tutorial_info));
            playerTaskText.setText(activity.baseContext.getResources().getString(R.string.frg_tutorial_player_task));
            forbiddenText.setText(activity.baseContext.getResources().getString(R.string.frg_tutorial_forbidden));
            pointsText.setText(activity.baseContext.getResources().getString(R.string.frg_tutorial_points));
            winnerText.setText(activity.baseContext.getResources().getString(R.string.frg_tutorial_winner));
            didYouLikeText.setText(activity.baseContext.getResources().getString(R.string.frg_tutorial_did_you_like));
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Disabling the view first stops repeated taps while the action runs.
            view.setEnabled(false);
            // Views with any other id still end up disabled, and the delayed runner is still
            // posted for them.
            switch (view.getId()) {
                case R.id.tutorialBackLyt: {
                    activity.onBackPressed();
                    break;
                }
                case R.id.tutorialLikeLyt: {
                    // The dialog is created lazily and stored on the activity, so repeated taps
                    // show the same instance under the tag "like_frg".
                    if (activity.extraFragment == null) {
                        activity.extraFragment = new ExtraFragment();
                    }
                    activity.extraFragment.show(activity.getSupportFragmentManager(), "like_frg");

                    break;
                }
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        } finally {
            // Posting from finally means the runner is queued even when the action threw. The
            // Handler uses the looper of the current thread, which is the thread delivering the
            // click.
            new Handler().postDelayed(new ActionRunner(this, 8, view), 200);
        }
    }
}
