/*
 * Binds one PhotoItem into a grid cell. It loads the image with a placeholder, sets the root
 * layout's height from the screen width, shows or hides the selection overlay and prints the
 * item's position. A tap on the root, wired by the matching ViewBinding, reports the holder's
 * layout position to the listener taken from the base holder during binding.
 */
package com.obdafen.renrabex.ui.photo_chooser.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.listeners.ItemClickListener;
import com.obdafen.renrabex.ui.photo_chooser.adapter.item.PhotoItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;

import ma.renrabex.R;

public class ViewHolderPhotoGallery extends GenericViewHolder {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.positionText)
    TextView positionText;

    @BindView(R.id.selectedView)
    View selectedView;

    @BindView(R.id.root)
    RelativeLayout relativeLayout;

    private ItemClickListener listener;
    /**
     * The column count and spacing feed the cell height in setDataOnView. The spacing is
     * subtracted as raw pixels.
     */
    private int gridColumns = 4;
    private int gridSpacing = 20;
    @OnClick
    void click() {
        listener.itemClick(getLayoutPosition());
    }

    private PhotoItem item;
    public ViewHolderPhotoGallery(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);

        item = (PhotoItem) object;
        listener = (ItemClickListener) getListener();

        ImageLoader.getInstance().loadWithPlaceholder(context, item.getImagePath(), imageView, R.drawable.place_holder);

           int width = context.getResources().getDisplayMetrics().widthPixels;
           // Example: a screen 1080 pixels wide gives 1080 - 20 * (4 + 1) = 980, and the cell
           // height becomes 980 / 4 = 245 by integer division.
           int height = width - (gridSpacing * (gridColumns+1));

           ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
           params.height = height/ gridColumns;



        if (item.isSelected())
            selectedView.setVisibility(View.VISIBLE);
        else
            selectedView.setVisibility(View.GONE);

        positionText.setText(String.valueOf(item.getPosition()));


    }

}
