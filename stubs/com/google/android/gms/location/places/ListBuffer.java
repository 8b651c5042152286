/*
 * Holds a copy of the results behind the DataBuffer interface. Both close and release empty it and
 * mark it closed.
 */
package com.google.android.gms.location.places;

import android.os.Bundle;

import com.google.android.gms.common.data.DataBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Replacement for the legacy Places API (com.google.android.gms.location.places), which no
 * registry here serves: the results of a GeoDataClient call, held in a list.
 */
class ListBuffer<T> implements DataBuffer<T> {

    private final List<T> items;
    private boolean closed;

    ListBuffer(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T get(int position) {
        return items.get(position);
    }

    @Override
    public Bundle getMetadata() {
        return null;
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public Iterator<T> singleRefIterator() {
        return iterator();
    }

    @Override
    public void release() {
        closed = true;
        items.clear();
    }
}
