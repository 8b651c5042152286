/*
 * Binds a YearItem to a range seek bar with its bounds printed beside it. Each thumb move is
 * copied into the item and then sent to the listener as an integer range. setDataOnView sets the
 * bounds, then the selected thumbs, applies them, and only then attaches the change callback.
 */
package com.obdafen.renrabex.ui.filter.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.views.range_seekbar.RangeSeekBar;
import com.obdafen.renrabex.ui.filter.adapter.items.YearItem;
import com.obdafen.renrabex.ui.filter.adapter.view_holders.listeners.FilterSelectionListener;
import com.obdafen.renrabex.utils.DebugLog;

import ma.renrabex.R;

public class ViewHolderFilterYear extends GenericViewHolder {

    @BindView(R.id.rangeSeek)
    RangeSeekBar rangeSeekBar;

    @BindView(R.id.minText)
    TextView minText;

    @BindView(R.id.maxText)
    TextView maxText;

    private YearItem item;
    private FilterSelectionListener listener;

    public ViewHolderFilterYear(View view) {
        super(view);
    }

    /**
     * Truncates the bar's Number values to int, logs them, stores them as the item's selection,
     * then notifies the listener. Example: thumbs at 1998 and 2015 leave selectedMin 1998 and
     * selectedMax 2015, and call onIntegerRangeChanged(1998, 2015). Because the item is updated
     * first, a rebind shows the moved thumbs.
     */
    private void onRangeChanged(Number minvalue, Number maxvalue)
    {
        DebugLog.log("minvalue ", minvalue.intValue());
        DebugLog.log("maxvalue ", maxvalue.intValue());
        item.setSelectedMin(minvalue.intValue());
        item.setSelectedMax(maxvalue.intValue());

        if (listener != null)
            listener.onIntegerRangeChanged(minvalue.intValue(), maxvalue.intValue());
    }

    @Override
    public void setDataOnView(Context context, Object object) {
        super.setDataOnView(context, object);
        item = (YearItem) object;
        listener = (FilterSelectionListener) getListener();


        // Bounds come first, then the selection, then applyValues. The labels print the bounds,
        // not the selection, e.g. 1990 and 2020.
        rangeSeekBar.setMinValue(item.getMinValue());
        rangeSeekBar.setMaxValue(item.getMaxValue());

        minText.setText(String.valueOf(item.getMinValue()));
        maxText.setText(String.valueOf(item.getMaxValue()));

        // A selectedMin of 0 is passed through unchanged; only the max gets a default.
        rangeSeekBar.setSelectedMinValue(item.getSelectedMin());

        // A selected max of 0 means nothing was chosen yet, so the full range is shown
        if (item.getSelectedMax() != 0)
            rangeSeekBar.setSelectedMaxValue(item.getSelectedMax());
        else
            rangeSeekBar.setSelectedMaxValue(item.getMaxValue());
        rangeSeekBar.applyValues();

        // Attached last and replaced on every bind, so a recycled holder's callback reaches the
        // item it now shows through the item field read inside onRangeChanged.
        rangeSeekBar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> onRangeChanged(minValue, maxValue));
    }
}
