/*
 * Immutable event that hands one search Filter, fixed at construction, to its receiver.
 */
package com.obdafen.renrabex.events;

import com.obdafen.renrabex.models.Filter;

public class EventFeedFilter {
    private Filter filter;

    public EventFeedFilter(Filter filter) {
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }
}
