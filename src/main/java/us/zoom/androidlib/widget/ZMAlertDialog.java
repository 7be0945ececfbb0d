/*
 * An AlertDialog whose Builder only records the title, view, theme, cancelable flag and positive
 * button. create() then applies the recorded settings to a new dialog, so one builder can produce
 * several dialogs.
 */
package us.zoom.androidlib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ZMAlertDialog extends AlertDialog {

    protected ZMAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Dialogs can be cancelled with back or an outside tap unless setCancelable(false) is
         * called.
         */
        private boolean mCancelable = true;
        private View mView;
        /**
         * 0 lets AlertDialog pick the theme from the context's alert dialog theme attribute.
         */
        private int mTheme;
        private int mTitleId;
        private int mPositiveTextId;
        private DialogInterface.OnClickListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setTheme(int theme) {
            mTheme = theme;
            return this;
        }

        public Builder setTitle(int titleId) {
            mTitleId = titleId;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            mPositiveTextId = textId;
            mPositiveListener = listener;
            return this;
        }

        public ZMAlertDialog create() {
            ZMAlertDialog dlg = new ZMAlertDialog(mContext, mTheme);
            dlg.setCancelable(mCancelable);
            if (mView != null) {
                dlg.setView(mView);
            }
            // A zero id means "not set", since Android never assigns 0 to a resource.
            if (mTitleId != 0) {
                dlg.setTitle(mTitleId);
            }
            if (mPositiveTextId != 0) {
                // A null listener still gives a working button: AlertDialog dismisses the dialog
                // after any button click.
                dlg.setButton(BUTTON_POSITIVE, mContext.getString(mPositiveTextId), mPositiveListener);
            }
            return dlg;
        }
    }
}
