/*
 * Shows the word categories with their word counts and example words in the word language chosen
 * on the activity, and turns a tap on a category row into a stored category followed by navigation
 * to "ratingFrg". onAttach must run first, since every other method reads the PrepareActivity it
 * stores. onCreateView inflates and binds the views once and returns the same root later; onResume
 * then registers the task-state observer and fills labels and examples once, and refills counts
 * whenever pendingCountUpdate is true. Each method catches Exception and reports it to
 * AliasApplication.errorReporter.
 */
package app.ui;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public class CategoryFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_CATEGORY = 0;

    /**
     * Set only in onAttach; if the context is not a PrepareActivity the cast fails, the error is
     * reported and this keeps its earlier value, so later calls through it may throw and be
     * reported.
     */
    public PrepareActivity activity;
    /**
     * Kept across view recreation: once set, onCreateView returns this same view and its already
     * bound fields without inflating again.
     */
    public View rootView;
    /**
     * Holds the LiveData from activity.getTaskState(); onResume treats null here as the sign that
     * its one-time setup has not run.
     */
    public LiveData taskState;

    /**
     * Label views whose text is set by setLabels, not taken from the layout.
     */
    public TextView titleText;
    public TextView fastGameText;
    public TextView beginnerText;
    public TextView popularText;
    public TextView optimalText;
    public TextView intermediateText;
    public TextView brainstormText;
    public TextView advancedText;
    public TextView rouletteText;
    public TextView fromBeginnerText;
    public TextView allWordsText;
    /**
     * Set by setExampleTexts with three sample words per category for the current word language.
     */
    public TextView fastGameExampleText;
    public TextView optimalExampleText;
    public TextView brainstormExampleText;
    /**
     * Set by updateCounts; the roulette count is the sum of the other three lists.
     */
    public TextView fastGameCountText;
    public TextView optimalCountText;
    public TextView brainstormCountText;
    public TextView rouletteCountText;

    /**
     * Clickable rows; each has this fragment as its listener, and onClick tells them apart by view
     * id.
     */
    public LinearLayout backLayout;
    public RelativeLayout fastGameLayout;
    public RelativeLayout optimalLayout;
    public RelativeLayout brainstormLayout;
    public RelativeLayout rouletteLayout;

    /**
     * Starts true so the first onResume fills the counts. onResume clears it, so counts are
     * refreshed again only when something sets it back to true.
     */
    public boolean pendingCountUpdate = true;
    /**
     * Registered in onResume with the activity as lifecycle owner, so it follows the activity's
     * lifecycle rather than the fragment's.
     */
    public final LiveDataObserver categoryObserver = new LiveDataObserver(0, this);

    @Override
    public final void onAttach(Context context) {
        try {
            // super.onAttach runs before the cast, so the framework attach step completes even
            // when the context has the wrong type.
            super.onAttach(context);
            this.activity = (PrepareActivity) context;
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation succeeds but a later binding step throws, rootView is already set, so later
        // calls return it without retrying the binding.
        if (rootView == null) {
            try {
                // attachToRoot is false because the fragment framework adds the returned view to
                // container itself.
                rootView = inflater.inflate(R.layout.fragment_category, container, false);

                titleText = rootView.findViewById(R.id.categoryTitleTxt);
                fastGameText = rootView.findViewById(R.id.categoryFastGameTxt);
                beginnerText = rootView.findViewById(R.id.categoryBeginnerTxt);
                popularText = rootView.findViewById(R.id.categoryPopularTxt);
                optimalText = rootView.findViewById(R.id.categoryOptimalTxt);
                intermediateText = rootView.findViewById(R.id.categoryIntermediateTxt);
                brainstormText = rootView.findViewById(R.id.categoryBrainstormTxt);
                advancedText = rootView.findViewById(R.id.categoryAdvancedTxt);
                rouletteText = rootView.findViewById(R.id.categoryRouletteTxt);
                fromBeginnerText = rootView.findViewById(R.id.categoryFromBeginnerTxt);
                allWordsText = rootView.findViewById(R.id.categoryAllWordsTxt);
                fastGameExampleText = rootView.findViewById(R.id.categoryFastGameExampleTxt);
                optimalExampleText = rootView.findViewById(R.id.categoryOptimalExampleTxt);
                brainstormExampleText = rootView.findViewById(R.id.categoryBrainstormExampleTxt);

                backLayout = rootView.findViewById(R.id.categoryBackLyt);
                fastGameLayout = rootView.findViewById(R.id.categoryFastGameLyt);
                optimalLayout = rootView.findViewById(R.id.categoryOptimalLyt);
                brainstormLayout = rootView.findViewById(R.id.categoryBrainstormLyt);
                rouletteLayout = rootView.findViewById(R.id.categoryRouletteLyt);

                fastGameCountText = rootView.findViewById(R.id.categoryFastGameCountTxt);
                optimalCountText = rootView.findViewById(R.id.categoryOptimalCountTxt);
                brainstormCountText = rootView.findViewById(R.id.categoryBrainstormCountTxt);
                rouletteCountText = rootView.findViewById(R.id.categoryRouletteCountTxt);

                // Only these five rows get a listener; the text and count views get none.
                backLayout.setOnClickListener(this);
                fastGameLayout.setOnClickListener(this);
                optimalLayout.setOnClickListener(this);
                brainstormLayout.setOnClickListener(this);
                rouletteLayout.setOnClickListener(this);

            } catch (Exception e) {
                AliasApplication.errorReporter.report(e);
            }
        }

        return rootView;
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();

            // The observer is registered, and labels and examples are set, only the first time
            // taskState is null. Later onResume calls add no duplicate observer.
            if (taskState == null) {
                // If activity is null this throws and is reported, leaving taskState null so the
                // next onResume tries the setup again.
                taskState = activity.getTaskState();
                taskState.observe(activity, categoryObserver);

                // Both read the current word and interface settings from activity at this moment.
                setLabels();
                setExampleTexts();
            }

            // The flag is cleared before updateCounts, so a count update that fails and is
            // reported is not retried on the next onResume.
            if (pendingCountUpdate) {
                pendingCountUpdate = false;
                updateCounts();
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    // 0: English, 1: Russian, 2: Armenian word lists
    public final void updateCounts() {
        try {
            // Any language code other than 0, 1 or 2 leaves all four counts as they were.
            switch (activity.purchaseChecker.getGameWordLanguage()) {
                case 0 -> {
                    fastGameCountText.setText(String.valueOf(activity.englishFastGameWords.size()));
                    optimalCountText.setText(String.valueOf(activity.englishOptimalWords.size()));
                    brainstormCountText.setText(String.valueOf(activity.englishBrainstormWords.size()));
                    // Example: English lists of 120, 300 and 80 words give fast game 120, optimal
                    // 300, brainstorm 80 and roulette 500.
                    rouletteCountText.setText(String.valueOf(activity.englishFastGameWords.size() + activity.englishOptimalWords.size() + activity.englishBrainstormWords.size()));
                }

                case 1 -> {
                    fastGameCountText.setText(String.valueOf(activity.russianFastGameWords.size()));
                    optimalCountText.setText(String.valueOf(activity.russianOptimalWords.size()));
                    brainstormCountText.setText(String.valueOf(activity.russianBrainstormWords.size()));
                    rouletteCountText.setText(String.valueOf(activity.russianFastGameWords.size() + activity.russianOptimalWords.size() + activity.russianBrainstormWords.size()));
                }

                case 2 -> {
                    fastGameCountText.setText(String.valueOf(activity.armenianFastGameWords.size()));
                    optimalCountText.setText(String.valueOf(activity.armenianOptimalWords.size()));
                    brainstormCountText.setText(String.valueOf(activity.armenianBrainstormWords.size()));
                    rouletteCountText.setText(String.valueOf(activity.armenianFastGameWords.size() + activity.armenianOptimalWords.size() + activity.armenianBrainstormWords.size()));
                }
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void setExampleTexts() {
        try {
            // The examples are fixed strings per word language, not drawn from the loaded lists;
            // other codes keep the layout's text.
            switch (activity.purchaseChecker.getGameWordLanguage()) {
                case 0 -> {
                    fastGameExampleText.setText("account, photography, world");
                    optimalExampleText.setText("equipment, fix, mutation");
                    brainstormExampleText.setText("acacia, materialist, syllabus");
                }

                case 1 -> {
                    fastGameExampleText.setText("автобус, история, радуга");
                    optimalExampleText.setText("абстракция, магма, реликвия");
                    brainstormExampleText.setText("автомобилизация, мундир, сейсмометр");
                }

                case 2 -> {
                    fastGameExampleText.setText("մութ, հեռախոս, լուսանկար");
                    optimalExampleText.setText("արագացուցիչ, գրաֆիտի, մագնիս");
                    brainstormExampleText.setText("ակացիա, մատերիալիստ, սեյսմոգրաֆ");
                }
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * One failing label stops the rest, since the whole sequence shares a single try.
     */
    public final void setLabels() {
        try {
            // Labels are read through baseContext, so they follow the interface language setting
            // rather than the device locale.
            titleText.setText(activity.baseContext.getResources().getString(R.string.frg_category_category));
            fastGameText.setText(activity.baseContext.getResources().getString(R.string.frg_category_fast_game));
            beginnerText.setText(activity.baseContext.getResources().getString(R.string.frg_category_beginner));
            popularText.setText(activity.baseContext.getResources().getString(R.string.frg_category_popular));
            optimalText.setText(activity.baseContext.getResources().getString(R.string.frg_category_optimal));
            intermediateText.setText(activity.baseContext.getResources().getString(R.string.frg_category_intermediate));
            brainstormText.setText(activity.baseContext.getResources().getString(R.string.frg_category_brainstorm));
            advancedText.setText(activity.baseContext.getResources().getString(R.string.frg_category_advanced));
            rouletteText.setText(activity.baseContext.getResources().getString(R.string.frg_category_roulette));
            fromBeginnerText.setText(activity.baseContext.getResources().getString(R.string.frg_category_from_beginner_to_advanced));
            allWordsText.setText(activity.baseContext.getResources().getString(R.string.frg_category_all_words_in_the_game));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            // Disabling first makes a second tap ignored until the re-enable; the finally block
            // schedules it even if a branch throws, through ActionRunner kind 0, whose run calls
            // v.setEnabled(true) 200 ms later on the Handler's thread.
            v.setEnabled(false);

            switch (v.getId()) {
                // Back defers to the activity's own back handling and stores no category.
                case R.id.categoryBackLyt -> activity.onBackPressed();

                case R.id.categoryFastGameLyt -> {
                    // The stored category string comes from the activity's own resources, not
                    // baseContext, so it does not follow the interface language. setCategory runs
                    // before onCategorySelected, so the handler sees the new value.
                    activity.purchaseChecker.setCategory(activity.getResources().getString(R.string.fast_game));
                    activity.analyticsTracker.onCategorySelected();
                    activity.navigateTo("ratingFrg");
                }

                // Same three steps as the fast-game row, storing the optimal_game string.
                case R.id.categoryOptimalLyt -> {
                    activity.purchaseChecker.setCategory(activity.getResources().getString(R.string.optimal_game));
                    activity.analyticsTracker.onCategorySelected();
                    activity.navigateTo("ratingFrg");
                }

                case R.id.categoryBrainstormLyt -> {
                    activity.purchaseChecker.setCategory(activity.getResources().getString(R.string.brainstorm_game));
                    activity.analyticsTracker.onCategorySelected();
                    activity.navigateTo("ratingFrg");
                }

                // The roulette row stores the all_words string; all four category rows differ only
                // in that stored string.
                case R.id.categoryRouletteLyt -> {
                    activity.purchaseChecker.setCategory(activity.getResources().getString(R.string.all_words));
                    activity.analyticsTracker.onCategorySelected();
                    activity.navigateTo("ratingFrg");
                }
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        } finally {
            // re-enable the clicked view shortly after
            new Handler().postDelayed(new ActionRunner(this, 0, v), 200L);
        }
    }
}
