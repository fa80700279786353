/*
 * Holds the activity each presenter works for and a non-cancelable progress dialog that subclasses
 * open and close with showProgress and dimissProgress.
 */
package zalridor.sales.presenter;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

/**
 * Base of the presenters: the activity they work for and its progress dialog.
 */
public class BasePresenter {

    protected Activity activity;
    protected AlertDialog progress;

    public BasePresenter(Activity activity){
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void showProgress(){
        progress = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .create();
        progress.show();
    }

    public void dimissProgress(){
        // The field is null until showProgress runs, so dismissing before any show does nothing.
        if (progress != null){
            progress.dismiss();
        }
    }
}
