/*
 * Shows a dialog whose three texts come from the activity's base context resources, and whose rate
 * and close buttons share one click handler. Rate tries to open the game's store page. Either
 * button then dismisses the dialog, and in every case an ActionRunner of kind 1 is posted with the
 * tapped view 200 ms later.
 */
package extra;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.ActionRunner;

/**
 * The tutorial's "did you like" dialog: rate the game in the store, or close.
 */
public class ExtraFragment extends DialogFragment implements View.OnClickListener {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflated on every show: a dismissed dialog takes its view with it.
            rootView = inflater.inflate(R.layout.fragment_extra, container, false);
            PrepareActivity activity = (PrepareActivity) requireActivity();
            TextView text = rootView.findViewById(R.id.extraTextTxt);
            TextView rate = rootView.findViewById(R.id.extraRateTxt);
            TextView close = rootView.findViewById(R.id.extraCloseTxt);
            // Texts are read through activity.baseContext rather than the fragment's own
            // resources, so they follow that context's configuration.
            text.setText(activity.baseContext.getResources().getString(R.string.frg_extra_text));
            rate.setText(activity.baseContext.getResources().getString(R.string.frg_extra_rate));
            close.setText(activity.baseContext.getResources().getString(R.string.frg_extra_close));
            rate.setOnClickListener(this);
            close.setOnClickListener(this);
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
        // If inflation throws, rootView keeps its earlier value, which is null on a first show.
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        try {
            view.setEnabled(false);
            if (view.getId() == R.id.extraRateTxt) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=am.itsoft.alias")));
                } catch (ActivityNotFoundException e) {
                    // No store app on this device.
                    AliasApplication.errorReporter.report(e);
                }
            }
            // Reached after both buttons, even when no store app opened, since that failure is
            // caught just above.
            dismiss();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        } finally {
            // In finally, so the runner is posted even when dismissing or opening the store
            // throws.
            new Handler().postDelayed(new ActionRunner(this, 1, view), 200);
        }
    }
}
