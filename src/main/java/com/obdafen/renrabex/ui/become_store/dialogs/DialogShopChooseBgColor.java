/*
 * Shows a non-cancellable dialog that lets the user pick one of six background colours, previews
 * the matching image and reports the choice through OnThemeChosenListener. newInstance stores the
 * starting ItemColor by name in the fragment arguments. onCreateDialog builds a CustomDialog,
 * which reads that name back, pairs each check mark with its border as a ThemeOption and calls
 * refreshSelection. Each theme click updates selectedTheme and redraws the selection. Done
 * dismisses and passes selectedTheme to the listener, while cancel only dismisses.
 */
package com.obdafen.renrabex.ui.become_store.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdafen.renrabex.model.ItemColor;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import dialog.base.fragment.common.BaseDialogFragment;
import ma.renrabex.R;

public class DialogShopChooseBgColor extends BaseDialogFragment {
    /**
     * Optional; doneClick checks it for null before reporting the theme.
     */
    private OnThemeChosenListener listener;

    public void setListener(OnThemeChosenListener listener) {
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

    /**
     * Called by the fragment framework; the returned CustomDialog reads this fragment's arguments,
     * so the fragment must come from newInstance.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomDialog(getActivity());
    }

    /**
     * bg_color must be non-null. It is saved with toString and read back with ItemColor.valueOf,
     * so the round trip works only while toString returns the constant's name.
     */
    public static DialogShopChooseBgColor newInstance(ItemColor bg_color) {
        Bundle args = new Bundle();
        args.putString("enumThemeBg", bg_color.toString());
        DialogShopChooseBgColor fragment = new DialogShopChooseBgColor();
        fragment.setArguments(args);
        fragment.setCancelable(false);

        return fragment;
    }

    // Theme options are numbered from 1; unknown indexes fall back to white
    private ItemColor themeForIndex(int index)
    {
        // refreshSelection passes the list position plus one, so options 1 to 6 line up with
        // check1 to check6 and border1 to border6.
        switch (index)
        {
            case 1: return ItemColor.WHITE;
            case 2: return ItemColor.BLUE;
            case 3: return ItemColor.RED;
            case 4: return ItemColor.PURPLE;
            case 5: return ItemColor.ORANGE;
            case 6: return ItemColor.GREEN;
            default: return ItemColor.WHITE;
        }
    }

    /**
     * Pairs the check mark and border of one option. Both are shown for the selected option and
     * made INVISIBLE for the rest, so those views still take up their space.
     */
    class ThemeOption
    {
        View checkView;
        View borderView;

        ThemeOption(View checkView, View borderView)
        {
            this.checkView = checkView;
            this.borderView = borderView;
        }
    }

    class CustomDialog extends Dialog {
        @BindView(R.id.check1)
        View check1;
        @BindView(R.id.check2)
        View check2;
        @BindView(R.id.check3)
        View check3;
        @BindView(R.id.check4)
        View check4;
        @BindView(R.id.check5)
        View check5;
        @BindView(R.id.check6)
        View check6;
        @BindView(R.id.border1)
        View border1;
        @BindView(R.id.border2)
        View border2;
        @BindView(R.id.border3)
        View border3;
        @BindView(R.id.border4)
        View border4;
        @BindView(R.id.border5)
        View border5;
        @BindView(R.id.border6)
        View border6;
        @BindView(R.id.previewImage)
        ImageView previewImage;
        /**
         * Starts as the colour passed to newInstance and changes only through the theme handlers.
         */
        private ItemColor selectedTheme;

        private List<ThemeOption> themeOptions = new ArrayList<>();

        public CustomDialog(Context context) {
            super(context, R.style.ActivityDialog);
            if (getWindow() != null) {
                // Window features must be requested before setContentView adds content, otherwise
                // Android throws.
                getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }

            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setContentView(R.layout.dialog_shop_cover_color);
            // Must follow setContentView, since the views are looked up in the inflated layout. It
            // must also come before the themeOptions list is built, because that list reads the
            // bound fields.
            ButterKnife.bind(this);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = width;

            // getArguments here is the outer fragment's; valueOf throws if the stored name matches
            // no ItemColor constant.
            selectedTheme = ItemColor.valueOf(getArguments().getString("enumThemeBg"));

            themeOptions.add(new ThemeOption(check1, border1));
            themeOptions.add(new ThemeOption(check2, border2));
            themeOptions.add(new ThemeOption(check3, border3));
            themeOptions.add(new ThemeOption(check4, border4));
            themeOptions.add(new ThemeOption(check5, border5));
            themeOptions.add(new ThemeOption(check6, border6));

            refreshSelection();
        }

        @OnClick
        void okClick()
        {
            dismiss();
        }

        @OnClick
        void doneClick()
        {
            // The listener is called after dismiss, with the last colour picked.
            dismiss();
            if (listener != null)
                listener.onThemeChoosed(selectedTheme);
        }

        @OnClick
        void theme1Click()
        {
            selectedTheme = ItemColor.WHITE;
            refreshSelection();
        }

        @OnClick
        void theme2Click()
        {
            selectedTheme = ItemColor.BLUE;
            refreshSelection();
        }

        @OnClick
        void theme3Click()
        {
            selectedTheme = ItemColor.RED;
            refreshSelection();
        }

        @OnClick
        void theme4Click()
        {
            selectedTheme = ItemColor.PURPLE;
            refreshSelection();
        }

        @OnClick
        void theme5Click()
        {
            selectedTheme = ItemColor.ORANGE;
            refreshSelection();
        }

        @OnClick
        void theme6Click()
        {
            selectedTheme = ItemColor.GREEN;
            refreshSelection();
        }

        /**
         * Walks the options and shows the border and check of the one whose colour equals
         * selectedTheme, hiding the rest. For example, with RED, i = 2 matches, so theme_bg_3 is
         * loaded into the preview and border3 and check3 become visible. If no option matches,
         * nothing is shown and no image is loaded.
         */
        private void refreshSelection()
        {
            for (int i=0;i<themeOptions.size();i++) {
                if (themeForIndex(i + 1) == selectedTheme)
                {
                    // The drawable is looked up by name, theme_bg_ followed by the option number;
                    // getIdentifier returns 0 if no such drawable exists. theme_bg_1 is passed as
                    // the placeholder.
                    int resourceId = getResources().getIdentifier("theme_bg_" + (i + 1), "drawable", getContext().getPackageName());
                    ImageLoader.getInstance().loadWithPlaceholder(getContext(), Integer.valueOf(resourceId), previewImage, R.drawable.theme_bg_1);

                    themeOptions.get(i).borderView.setVisibility(View.VISIBLE);
                    themeOptions.get(i).checkView.setVisibility(View.VISIBLE);
                }
                else {
                    themeOptions.get(i).borderView.setVisibility(View.INVISIBLE);
                    themeOptions.get(i).checkView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    public interface OnThemeChosenListener
    {
        void onThemeChoosed(ItemColor theme);
    }
}
