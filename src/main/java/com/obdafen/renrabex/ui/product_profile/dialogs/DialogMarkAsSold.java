/*
 * A dialog fragment asks why a product is being marked as sold and reports the choice. Its inner
 * CustomDialog fills the screen and lists four label/value options in a recycler view, keeping at
 * most one selected. The mark-sold button dismisses the dialog and passes the selected option's
 * label to the OnMarkListener held by the outer fragment. The later button only dismisses. The
 * inner dialog reaches the listener through the outer instance, so setListener must be called
 * before the user taps mark-sold for the choice to be delivered.
 */
package com.obdafen.renrabex.ui.product_profile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.adapter.items.LabelValueItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.OptionAdapter;

import java.util.ArrayList;
import java.util.List;

import dialog.base.fragment.common.BaseDialogFragment;
import ma.renrabex.R;

public class DialogMarkAsSold extends BaseDialogFragment {

    /**
     * This is null until setListener runs. While it stays null, markSoldClick still dismisses the
     * dialog but reports nothing.
     */
    private OnMarkListener listener;

    public DialogMarkAsSold() {
    }

    public static DialogMarkAsSold newInstance() {
        DialogMarkAsSold dialog = new DialogMarkAsSold();
        // The back button cannot dismiss the dialog, so only the two buttons close it.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setListener(OnMarkListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isBackgroundDimmed() {
        return true;
    }

    @Override
    protected int getWindowGravity() {
        return 15;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog inflates its layout, binds its views and builds the options in its
        // constructor, so it is ready as soon as it is created.
        return new CustomDialog(getActivity());
    }

    class CustomDialog extends Dialog {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        private List<Item> items = new ArrayList<>();
        private OptionAdapter adapter;

        CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);

            // requestFeature has to be called before setContentView below, because Android rejects
            // feature requests once content has been added.
            if (getWindow() != null) {
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                getWindow().setDimAmount(0.6f);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }

            setContentView(R.layout.dialog_mark_as_sold);
            // Binding must follow setContentView so that recyclerView exists. It must also come
            // before initOptions, which uses recyclerView.
            ButterKnife.bind(this);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The window attributes are edited in place to take the full screen width and height
            // in pixels, centred.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = displayMetrics.widthPixels;
            lp.height = displayMetrics.heightPixels;

            initOptions();
        }

        private void initOptions() {
            // sold through the app
            LabelValueItem labelValueItem = new LabelValueItem();
            labelValueItem.setLabel(getString(R.string.sell_on_renrabex));
            // Each item carries a value string, but markSoldClick reports the label, not this
            // value.
            labelValueItem.setValue("sell");
            items.add(labelValueItem);

            // sell already
            labelValueItem = new LabelValueItem();
            labelValueItem.setLabel(getString(R.string.sell_already));
            labelValueItem.setValue("sell_already");
            items.add(labelValueItem);

            // do not sell
            labelValueItem = new LabelValueItem();
            labelValueItem.setLabel(getString(R.string.dont_want_to_sell));
            labelValueItem.setValue("no_sell");
            items.add(labelValueItem);

            // another
            labelValueItem = new LabelValueItem();
            labelValueItem.setLabel(getString(R.string.another));
            labelValueItem.setValue("another");
            items.add(labelValueItem);

            // init adapter
            adapter = new OptionAdapter(getContext(), items);
            recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
            recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
            recyclerView.setAdapter(adapter);

            adapter.setListener((position, text) -> onItemSelected(position, text));
        }

        // single choice: clear the previously selected option before selecting the new one
        private void onItemSelected(int position, String name) {
            // The loop stops at the first selected item because at most one is ever selected. For
            // example, with option 0 selected and option 2 tapped, item 0 is cleared and row 0 is
            // redrawn, then item 2 is set and row 2 is redrawn. Tapping the option that is already
            // selected clears it and sets it again, so it stays selected.
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).isSelected()) {
                    items.get(k).setSelected(false);
                    adapter.notifyItemChanged(k);
                    break;
                }
            }

            items.get(position).setSelected(true);
            adapter.notifyItemChanged(position);
        }

        @OnClick
        void laterClick() {
            dismiss();
        }

        @OnClick
        void markSoldClick() {
            // dismiss runs first, but the items list is still in memory, so the scan below still
            // sees the selection.
            dismiss();
            // empty when no option is selected
            String option = "";
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).isSelected()) {
                    // The cast holds because initOptions adds only LabelValueItem objects to
                    // items.
                    LabelValueItem labelValueItem = (LabelValueItem) items.get(k);
                    option = labelValueItem.getLabel();
                    break;
                }
            }
            if (DialogMarkAsSold.this.listener != null) {
                DialogMarkAsSold.this.listener.onMark(option);
            }
        }
    }

    /**
     * onMark receives the label text of the chosen option, as shown to the user.
     */
    public interface OnMarkListener {
        void onMark(String comment);
    }
}
