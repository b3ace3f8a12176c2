package com.belvezo.answer.widget.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter {
    /**
     * Returns view for wheel item
     * @param index the item index
     * @param cachedView the old view for reuse if possible
     * @param parent the parent ViewGroup
     * @return the wheel item View
     */
    public View getItem(int index, View cachedView, ViewGroup parent);
    
    /**
     * Returns count of wheel items
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * Returns view for empty wheel item
     * @param cachedView the old view for reuse if possible
     * @param parent the parent ViewGroup
     * @return the empty item View
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);
    
    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the view
     */
    public void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister an observer that is called when changes happen to the data used by this adapter.
     * @param observer the view to unregister
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
