/*
 * Stores a settings switch's new checked state under a preference key chosen by the index given at
 * construction. Index 0 is the missed-word key, 1 is the final-word key, and any other index is
 * the sound key. It runs on every change of checked state, including setChecked calls that change
 * it, and it needs the fragment's activity to be attached.
 */
package app.settings;

import android.widget.CompoundButton;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final SettingsFragment fragment;

    public SettingsSwitchListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (index){
            case 0:{
                fragment.activity.purchaseChecker.prefsHolder.prefsEditor.putBoolean("set_missed_word_shown", b).apply();
                break;
            }
            case 1:{
                fragment.activity.purchaseChecker.prefsHolder.prefsEditor.putBoolean("set_final_word_shown", b).apply();
                break;
            }
            // The default branch covers index 2 and any other value, all of which write the sound
            // key.
            default:{
                fragment.activity.purchaseChecker.prefsHolder.prefsEditor.putBoolean("set_sound_shown", b).apply();
                break;
            }
        }
    }
}
