/*
 * Handles the result of the backend trial check that TwoStateActivity starts from its free-trial
 * button. On error or refusal it dismisses the activity's progress dialog and shows a toast. On
 * acceptance it records the run as started and hands control back to the activity's trial flow.
 */
package com.zalmedor.greennet.activity;

import com.zalmedor.greennet.callback.ResultCallback;

import android.widget.Toast;

import com.zalmedor.greennet.helpers.AppUtils;

class TrialResultCallback implements ResultCallback
{
    final TwoStateActivity activity;

    TrialResultCallback(TwoStateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e)
    {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Something went wrong. please try again later...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(final Object datum)
    {
        // The result must be a Boolean. Any other type fails this cast with a ClassCastException
        // before the dialog is dismissed.
        boolean activated = (Boolean) datum;
        if (activated)
        {
            activity.progressDialog.dismiss();
            AppUtils.markRunStarted(activity.getApplicationContext());
            Toast.makeText(activity.getApplicationContext(), "\u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0641\u0639\u0627\u0644 \u0634\u062f.", Toast.LENGTH_LONG).show();
            // This reuses the same ad-then-navigate path as a plain free tap, so the user ends on
            // GhostMain.
            activity.startTrialFlow();
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627 \u06cc\u06a9 \u0628\u0627\u0631 \u0627\u0632 \u062f\u0648\u0631\u0647 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.", Toast.LENGTH_LONG).show();
            activity.progressDialog.dismiss();
        }
    }
}
