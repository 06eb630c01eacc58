/*
 * Hosts the game's screens in a single container, swapping fragments by screen name and keeping
 * game state (round, counts, word pools, teams) in public fields. onCreate sets up the window and
 * loads a banner ad. It then calls initServices to create preferences and the task scheduler,
 * opens the main menu, and starts loading an interstitial for users without a purchase. Each
 * back-stack entry is named by its fragment's toString, which onBackPressed parses to decide
 * whether to unwind to the main menu. Layout click handlers read an Integer tag from the tapped
 * view and pass it to the matching fragment. Most methods catch failures and send them to the
 * application's error reporter.
 */
package am.itsoft.alias;

import app.alias.tasks.ActivityCleanupTask;
import app.alias.tasks.AdListenerCallback;
import app.alias.tasks.AdLoadCallback;
import app.alias.tasks.AdLoader;
import app.alias.tasks.CallbackAdapter;
import app.alias.tasks.EventReceiver;
import app.alias.tasks.ScoreObserver;
import app.alias.tasks.StatusBarHelper;
import app.alias.tasks.TaskRunnable;
import app.alias.tasks.ViewEnableRunnable;

import am.itsoft.alias.observer.TaskScheduler;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.CategoryFragment;

import helpers.AnalyticsTracker;
import helpers.DialogHelper;

import adcontent.LoadedAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.settings.SettingsFragment;

import locale.LocaleWrapper;

import base.BaseActivity;

import app.mainmenu.MainMenuFragment;

import newgame.NewGameFragment;

import tutorial.TutorialFragment;

import app.winner.WinnerFragment;

import app.round.RoundFragment;

import app.rating.RatingFragment;

import score.ScoreFragment;

import extra.ExtraFragment;

import billing.PurchaseChecker;

import task.Task;

public class PrepareActivity extends BaseActivity {

    public static final int defaultMode = 0;
    public Context baseContext;
    public AdView adBanner;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set by the first team tap in onTeamClick; a second tap while it is true counts as a double
     * tap.
     */
    public boolean teamTapPending = false;

    public boolean interstitialShown = false;
    public int roundNumber = 1;
    public int guessedCount = 0;
    public int playingTeamIndex = 0;
    public int passedCount = 0;
    public int secondsLeft = 0;
    public String currentWord = "";

    /**
     * Word and team-name pools are kept as raw ArrayLists, so their entries are untyped and
     * readers must cast.
     */
    public ArrayList englishFastGameWords = new ArrayList<>();
    public ArrayList englishOptimalWords = new ArrayList<>();
    public ArrayList russianFastGameWords = new ArrayList<>();
    public ArrayList russianBrainstormWords = new ArrayList<>();
    public ArrayList armenianFastGameWords = new ArrayList<>();
    public ArrayList russianOptimalWords = new ArrayList<>();
    public ArrayList armenianOptimalWords = new ArrayList<>();
    public ArrayList armenianBrainstormWords = new ArrayList<>();
    public ArrayList englishTeamNames = new ArrayList<>();
    public ArrayList russianTeamNames = new ArrayList<>();
    public ArrayList armenianTeamNames = new ArrayList<>();
    public ArrayList englishBrainstormWords = new ArrayList<>();
    public ArrayList teams = new ArrayList<>();

    /**
     * Cleared each time the new-game screen opens, so entries never carry over from an earlier
     * setup.
     */
    public ArrayList newGameItems = new ArrayList<>();
    public ArrayList turnWords = new ArrayList<>();

    public interstitial.FullScreenAd interstitialAd;

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so posted runnables run on the main looper.
     */
    public final Handler handler = new Handler();
    /**
     * Posted 500 ms after a first team tap and removed if a second tap arrives first.
     */
    public final TaskRunnable teamTapRunnable = new TaskRunnable(0, this);
    /**
     * Registered for the local "showAd" broadcast in onCreate and unregistered in onDestroy.
     */
    public final EventReceiver showAdReceiver = new EventReceiver(0, this);
    public final AdListenerCallback adListener = new AdListenerCallback(this);
    /**
     * Attached in initServices to the scheduler's LiveData, with this activity as lifecycle owner.
     */
    public final ScoreObserver taskObserver = new ScoreObserver(0, this);

    public PurchaseChecker purchaseChecker;
    public DialogHelper dialogHelper;
    public AnalyticsTracker analyticsTracker;

    public TaskScheduler taskScheduler;
    public LiveData taskLiveData;
    /**
     * showInterstitial only calls adLoader when this is non-null and shows a toast otherwise.
     */
    public LoadedAd adRequest;
    /**
     * Created in onCreate only for users without a purchase.
     */
    public AdLoader adLoader;

    /**
     * Each screen fragment is created on first use in openScreen and the same instance is reused
     * afterwards.
     */
    public MainMenuFragment mainFragment;
    public NewGameFragment newGameFragment;
    public TutorialFragment tutorialFragment;
    public SettingsFragment settingsFragment;
    public app.ui.CategoryFragment categoryFragment;
    public app.rating.RatingFragment ratingFragment;
    public app.round.RoundFragment roundFragment;
    public ScoreFragment scoreFragment;
    public ExtraFragment extraFragment;
    public WinnerFragment winnerFragment;

    @Override
    public final void attachBaseContext(Context base) {
        try {
            // The wrapped context goes to super, so the activity's resources come from it; it is
            // also kept in baseContext.
            baseContext = LocaleWrapper.wrap(base);
            super.attachBaseContext(baseContext);
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_prepare);

            // From API 23, content is laid out under a visible status bar with dark icons for a
            // light background; older versions hide the status bar instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Clearing FLAG_TRANSLUCENT_STATUS has its own catch, so a failure here still lets
                // StatusBarHelper and the rest of onCreate run.
                try {
                    Window window = this.getWindow();
                    WindowManager.LayoutParams attrs = window.getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                    window.setAttributes(attrs);
                } catch (Exception che) {
                    AliasApplication.errorReporter.report(che);
                }
                StatusBarHelper.setLightStatusBar(this.getWindow());
            } else {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            adBanner = findViewById(R.id.prepareAdBanner);
            adBanner.setAdListener(adListener);
            // The banner loads for every user, while the interstitial setup below is skipped after
            // a purchase.
            adBanner.loadAd(new AdRequest.Builder().build());

            // Must run before the purchase check below, because it creates purchaseChecker.
            initServices();
            navigateTo("mainFrg");

            if (!purchaseChecker.isPurchased()) {
                loadInterstitial();
                adLoader = new AdLoader(this, new CallbackAdapter(0, this));
            }

            LocalBroadcastManager.getInstance(this).registerReceiver(
                    showAdReceiver, new IntentFilter("showAd")
            );

        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }

    }

    @Override
    public final void onDestroy() {
        // Registered in onCreate; a destroyed activity no longer receives "showAd".
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showAdReceiver);
        super.onDestroy();
    }

    public final void showFragment(Fragment fragment, String tag) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Fades are set for both the forward change and the back-stack pop.
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);

            fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
            // An androidx fragment's toString starts with its simple class name followed by '{',
            // and onBackPressed relies on that prefix of the back-stack name.
            String name = fragment.toString();
            // commitAllowingStateLoss lets the change go through even after onSaveInstanceState,
            // where commit would throw; the change may then be lost if the activity is restored.
            fragmentTransaction.addToBackStack(name).commitAllowingStateLoss();
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public final void navigateTo(String frgName) {
        try {
            // Always passes resume as false, so a round opened this way is flagged for reset.
            openScreen(frgName, false);
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }

    }

    public final void openScreen(String screenName, boolean resume) {
        try {
            // A name that matches no case shows nothing.
            switch (screenName) {
                case "mainFrg":
                    if (mainFragment == null) {
                        mainFragment = new MainMenuFragment();
                    }
                    showFragment(mainFragment, "mainFrg");
                    break;

                case "newGameFrg":
                    // Clearing keeps the same list object in place instead of swapping in a new
                    // one.
                    if (newGameItems != null) {
                        newGameItems.clear();
                    } else { newGameItems = new ArrayList<>(); }

                    if (newGameFragment == null) {
                        newGameFragment = new NewGameFragment();
                    }
                    showFragment(newGameFragment, "newGameFrg");
                    break;

                case "tutorialFrg":
                    if (tutorialFragment == null) {
                        tutorialFragment = new TutorialFragment();
                    }
                    showFragment(tutorialFragment, "tutorialFrg");
                    break;

                case "settingsFrg":
                    if (settingsFragment == null) {
                        settingsFragment = new SettingsFragment();
                    }
                    showFragment(settingsFragment, "tutorialFrg");
                    break;

                case "categoryFrg":
                    if (categoryFragment == null) {
                        categoryFragment = new CategoryFragment();
                    }
                    try {
                        // The flag is set on the cached instance before the transaction, so it is
                        // already in place when the fragment is shown.
                        categoryFragment.pendingCountUpdate = true;
                    } catch (Exception ex) {
                        AliasApplication.errorReporter.report(ex);
                    }
                    showFragment(categoryFragment, "categoryFrg");
                    break;

                case "ratingFrg":
                    if(ratingFragment == null) {
                        ratingFragment = new RatingFragment();
                    }

                    try {
                        ratingFragment.firstResume = true;
                    } catch (Exception ex) {
                        AliasApplication.errorReporter.report(ex);
                    }
                    showFragment(ratingFragment, "ratingFrg");
                    break;

                case "roundFrg":
                    if(roundFragment == null) {
                        roundFragment = new RoundFragment();
                    }

                    // Exactly one of pendingReset and pendingResume ends up true; for example,
                    // openScreen("roundFrg", true) sets pendingResume and clears pendingReset.
                    if(!resume) {
                        try {
                            roundFragment.pendingReset = true;
                            roundFragment.pendingResume = false;
                        } catch (Exception ex) {
                            AliasApplication.errorReporter.report(ex);
                        }
                    } else {
                        try {
                            roundFragment.pendingResume = true;
                            roundFragment.pendingReset = false;
                        } catch (Exception ex) {
                            AliasApplication.errorReporter.report(ex);
                        }
                    }
                    showFragment(roundFragment, "roundFrg");
                    break;

                case "scoreFrg":
                    if(scoreFragment == null) {
                        scoreFragment = new ScoreFragment();
                    }

                    try {
                        scoreFragment.needsReload = true;
                    } catch (Exception ex) {
                        AliasApplication.errorReporter.report(ex);
                    }
                    showFragment(scoreFragment, "scoreFrg");
                    break;

                case "winnerFrg":
                    if(winnerFragment == null) {
                        winnerFragment = new WinnerFragment();
                    }

                    try {
                        winnerFragment.needsRefresh = true;
                    } catch (Exception ex) {
                        AliasApplication.errorReporter.report(ex);
                    }
                    showFragment(winnerFragment, "winnerFrg");
                    break;
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public final void showInterstitial() {
        try {

            // Loads only when an ad is held in adRequest; otherwise the user gets a short toast.
            if(adRequest != null) {
                adLoader.load(adRequest);
            } else {
                Toast.makeText(PrepareActivity.this, "Pleas try again later", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public final void scheduleTask(int taskType) {
        try {
            // Before initServices has created the scheduler, the task is dropped without an error.
            if (taskScheduler != null) {
                Task task = new Task(taskType);
                try {
                    // Locks the pending list itself, so this add cannot interleave with other code
                    // that synchronizes on the same list.
                    synchronized (taskScheduler.pendingTasks) {
                        taskScheduler.pendingTasks.add(task);
                    }
                } catch (Exception ex) {
                    AliasApplication.errorReporter.report(ex);
                }
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public final LiveData getTaskState() {
        // Returns null until initServices has created the scheduler.
        if (taskScheduler != null) {
            return taskScheduler.stateData;
        } else { return null; }
    }

    public final void initServices() {
        try {
            // The null checks stop repeated calls from recreating the preferences or the
            // scheduler, or adding a second observer; the three helpers at the end are rebuilt on
            // every call.
            if(prefs == null) {
                prefs = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                prefsEditor = prefs.edit();
            }

            if(taskScheduler == null) {
                taskScheduler = new TaskScheduler(0);
                SchedulerRegistry.register(taskScheduler);
            }

            if (taskLiveData == null) {
                taskLiveData = taskScheduler.stateData;
                // With the activity as owner, LiveData drops this observer when the activity is
                // destroyed.
                taskLiveData.observe(this, taskObserver);
            }

            purchaseChecker = new PurchaseChecker(this);
            dialogHelper = new DialogHelper(this);
            analyticsTracker = new AnalyticsTracker(this);

        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // With one entry or none, nothing happens, so back on the main menu alone does not
            // finish the activity.
            int sz = getSupportFragmentManager().getBackStackEntryCount();

            if(sz > 1) {
                String tag = getSupportFragmentManager().getBackStackEntryAt(sz - 1).getName();
                // A name like "RoundFragment{1a2b}" gives "RoundFragment", so index is 1; a name
                // without '{' makes indexOf return -1, and substring then throws and the error is
                // reported.
                String curFrg = tag.substring(0, tag.indexOf("{"));
                int index;
                switch (curFrg) {
                    case "RatingFragment":
                        index = 0;
                        break;

                    case "RoundFragment":
                        index = 1;
                        break;

                    case "ScoreFragment":
                        index = 2;
                        break;

                    case "WinnerFragment":
                        index = 3;
                        break;

                    default:
                        index = -1;
                        break;
                }

                // Leaving a game screen unwinds the back stack to the main menu.
                if (index == 0 || index == 1 || index == 2 || index == 3) {
                    // Pops sz - 1 entries and keeps only the first, which is the main menu opened
                    // in onCreate; with 4 entries it pops 3.
                    for(int i = 0; i < sz - 1; i++) {
                        getSupportFragmentManager().popBackStack();
                    }
                    // mainFragment is set because onCreate opened the main menu first.
                    mainFragment.updateContinueButton();
                } else {
                    super.onBackPressed();
                }

            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public final void loadInterstitial() {
        try {
            // Purchasers skip the interstitial, as in the matching check in onCreate.
            if(purchaseChecker.isPurchased()) {
                return;
            }

            // Passed to AdLoadCallback together with this activity.
            ActivityCleanupTask completionEvent = new ActivityCleanupTask(this);

            String adUnitId = getResources().getString(R.string.AdMob_Interstitial);
            InterstitialAd.load(this, adUnitId,
                    new AdRequest.Builder().build(),
                    new AdLoadCallback(this, completionEvent)
            );
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    // A second tap within the delay counts as a double tap on the team.
    public void onTeamClick(View view) {
        try {
            if(teamTapPending) {
                teamTapPending = false;
                handler.removeCallbacks(teamTapRunnable);
                // The view's tag must be an Integer; a missing or non-Integer tag throws here and
                // the error is reported.
                int teamIndex = (Integer)view.getTag();
                newGameFragment.onTeamDoubleTap(teamIndex);
            } else {
                teamTapPending = true;
                // The 500 ms delay is the window for a second tap.
                handler.postDelayed(teamTapRunnable, 500);
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public void onChooseTeamScoreClick(View view) {
        try {
            int teamIndex = (Integer)view.getTag();
            // The team index, read from the tag with the same Integer rule, goes to the score
            // screen.
            scoreFragment.applyRoundAnswer(teamIndex);
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public void onChooseTeamClick(View view) {
        try {
            int teamIndex = (Integer)view.getTag();
            // The tagged team index is passed to the round screen's onWordPassed.
            roundFragment.onWordPassed(teamIndex);
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    public void onTeamRemove(View view) {
        try {
            // Disabled first, so repeated taps are ignored while the removal runs.
            view.setEnabled(false);
            int teamIndex = (Integer)view.getTag();

            newGameFragment.removeTeam(teamIndex);

        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        } finally {
            // Posted in finally, so the runnable is scheduled 200 ms later even when the removal
            // throws.
            new Handler().postDelayed(new ViewEnableRunnable(view, 0), 200);
        }
    }

    public void onLikeClick(View view) {
        try {
            // Disabled first so a quick second tap cannot toggle the same word again.
            view.setEnabled(false);
            int wordIndex = (Integer)view.getTag();
            scoreFragment.toggleWord(wordIndex);
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        } finally {
            // As in onTeamRemove, scheduling in finally means the runnable is posted even when the
            // toggle throws.
            new Handler().postDelayed(new ViewEnableRunnable(view, 1), 200);
        }
    }
}
