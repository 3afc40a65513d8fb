// Stand-in for the Facebook SDK's FacebookDialogFragment (no registry in the pom serves the Facebook SDK): the fragment that hosts its web dialogs.
package com.facebook.internal;

public class FacebookDialogFragment extends androidx.fragment.app.DialogFragment {
    /** Ends the host activity with the web dialog's outcome: OK with its values, or CANCELED on an error. */
    public void Qk(android.os.Bundle values, com.facebook.FacebookException error) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        android.content.Intent data = new android.content.Intent();
        if (values != null) {
            data.putExtras(values);
        }
        activity.setResult(error == null ? android.app.Activity.RESULT_OK : android.app.Activity.RESULT_CANCELED, data);
        activity.finish();
    }
}
