/*
 * Supplies place suggestions from the Places Geo Data API to an autocomplete text field. When the
 * field's filter runs, performFiltering runs on a worker thread and calls fetchPredictions. That
 * method blocks on the API task and copies the returned buffer into a list. publishResults then
 * stores the list in predictions, which getCount, getItem and getView read. Each row shows a
 * prediction's primary and secondary text, with the parts matching the query in bold, and a chosen
 * row is turned into the prediction's full text for the field.
 */
package com.obdafen.renrabex.ui.map.autocomplete;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceAutocompleteAdapter extends ArrayAdapter implements Filterable {

    /**
     * One shared span is passed to the prediction text getters, which apply it to the portions of
     * the text that match the query.
     */
    private final static CharacterStyle BOLD_STYLE = new StyleSpan(Typeface.BOLD);
    /**
     * The Places Geo Data client.
     */
    private GeoDataClient placesClient;

    /**
     * The bounds used for Places Geo Data autocomplete API requests.
     */
    private LatLngBounds bounds;
    /**
     * The autocomplete filter used to restrict queries to a specific set of place types.
     */
    private AutocompleteFilter autocompleteFilter;

    /**
     * Holds the latest non-empty result list; it stays null until the first successful filter
     * pass, so getCount reports 0 until then.
     */
    private ArrayList<AutocompletePrediction> predictions;


    public PlaceAutocompleteAdapter(Context context, GeoDataClient placesClient,
                                    LatLngBounds bounds, AutocompleteFilter filter) {
        // The two-line platform layout supplies text1 and text2; the base adapter fills text1
        // itself, and getView later overwrites it.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.placesClient = placesClient;
        this.bounds = bounds;
        this.autocompleteFilter = filter;
    }

    /**
     * Runs on the filter's worker thread, so blocking here does not freeze the UI. It returns null
     * when the task failed, and performFiltering turns that into a count of 0.
     */
    private ArrayList<AutocompletePrediction> fetchPredictions(CharSequence constraint) {
        Task<AutocompletePredictionBufferResponse> results =
                placesClient.getAutocompletePredictions(constraint.toString(), bounds, autocompleteFilter);
        try {
            // Waits at most 60 seconds; wait errors are only printed, and the outcome is then read
            // from the task itself below.
            Tasks.await(results, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        try {
            // freezeAndClose copies every prediction out of the buffer into a list and releases
            // the buffer, so the list stays usable after this method returns.
            return DataBufferUtils.freezeAndClose(results.getResult());
        } catch (RuntimeExecutionException e) {
            // Filtering runs on a worker thread, so the toast is shown on the main thread.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(getContext(), "Error contacting API: " + e.toString(),
                            Toast.LENGTH_SHORT).show());
            return null;
        }
    }

    /**
     * Returns the {@link AutocompletePrediction} object at the specified location.
     */
    public AutocompletePrediction getPrediction(int position) {
        return predictions.get(position);
    }

    @Override
    public int getCount() {
        return predictions != null ? predictions.size() : 0;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The list starts empty, so a null constraint yields count 0 without any API call.
                ArrayList<AutocompletePrediction> filterData = new ArrayList<>();

                // Skip the autocomplete query if no constraints are given.
                if (constraint != null) {
                    // Query the autocomplete API for the (constraint) search string.
                    filterData = fetchPredictions(constraint);
                }

                results.values = filterData;
                // fetchPredictions returns null after an API error.
                if (filterData != null) {
                    results.count = filterData.size();
                } else {
                    results.count = 0;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // When there are no predictions, the previous list stays in predictions and the
                // view is only told that the data is invalid.
                if (results != null && results.count > 0) {
                    // Update the adapter.
                    predictions=(ArrayList<AutocompletePrediction>)results.values;
                    notifyDataSetChanged();
                } else {
                    // The API did not return any results, invalidate the data set.
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Override this method to display a readable result in the AutocompleteTextView
                // when clicked.
                if (resultValue instanceof AutocompletePrediction) {
                    // A null style gives plain text without bold spans, for placing in the field.
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };

        return filter;
    }

    @Override
    public Object getItem(int position) {
        // Base adapter lookups go to the prediction list instead of the adapter's own storage,
        // which is empty because none was passed to the constructor.
        return getPrediction(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row and sets text1 from getItem; both texts are
        // replaced below.
        View row = super.getView(position, convertView, parent);

        // Retrieve the item that matches new position from the result set.
        AutocompletePrediction item = getPrediction(position);

        TextView textView1 = (TextView) row.findViewById(android.R.id.text1);
        TextView textView2 = (TextView) row.findViewById(android.R.id.text2);

        if (item != null) {
            textView1.setText(item.getPrimaryText(BOLD_STYLE));
        }

        if (item != null) {
            textView2.setText(item.getSecondaryText(BOLD_STYLE));
        }

        return row;
    }
}
