// Stand-in for AndroidPicker (not served): a dialog listing options; tapping one picks it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

public class OptionPicker {
    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    protected final Activity activity;
    private final String[] items;
    private int selected;
    private boolean cancelable = true;
    private OnOptionPickListener listener;
    private AlertDialog dialog;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCanceledOnTouchOutside(boolean b) {
        cancelable = b;
    }

    public void setSelectedIndex(int index) {
        selected = index;
    }

    /**
     * Ignored in this stub; in AndroidPicker it stops the option wheel from cycling round.
     */
    public void setCycleDisable(boolean b) {
    }

    public void setOnOptionPickListener(OnOptionPickListener l) {
        listener = l;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity).setSingleChoiceItems(items, selected, (d, which) -> {
            selected = which;
            d.dismiss();
            if (listener != null) listener.onOptionPicked(which, items[which]);
        }).create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
