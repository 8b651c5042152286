package dialog.base.fragment.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

/**
 * Replacement for the dialog base library behind the minified d.a.a.a.b_2 (a framework
 * DialogFragment), which no registry here serves: each dialog says whether a touch outside
 * cancels it, whether the screen behind it is dimmed, and its window gravity (a Gravity value),
 * and they are applied to its window when it shows.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract boolean isCancelableOnTouchOutside();

    protected abstract boolean isBackgroundDimmed();

    /** For example Gravity.CENTER, or 15 (FILL_HORIZONTAL | CLIP_HORIZONTAL): full width. */
    protected abstract int getWindowGravity();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        Window window = dialog.getWindow();
        if (isBackgroundDimmed()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getWindowGravity();
        window.setAttributes(params);
    }
}
