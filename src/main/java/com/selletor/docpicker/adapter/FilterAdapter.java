/*
 * RecyclerView adapter that shows each string of the list it is given as one text row inflated
 * from item_filter. The rows have no click handling.
 */
package com.selletor.docpicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import selletor.khatagram.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so changes to it appear only after the adapter is notified.
     */
    private List<String> filters;

    public FilterAdapter(Context context, List<String> filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        String filter = filters.get(position);
        holder.label.setText(filter);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public FilterViewHolder(View itemView) {
            super(itemView);

            // The row label reuses the txtName id and is looked up once per inflated view.
            label = (TextView) itemView.findViewById(R.id.txtName);
        }
    }
}
