/*
 * Fills a RecyclerView with Supplier accounts, reading the stored user id from AppPreferences
 * again on every bind so that a changed selection shows after a rebind. Each row's selector area
 * and more icon share the two listeners passed in. Both carry their row position as a tag under
 * the R.string.app_name key, so a listener can look up which account was tapped. The list is held
 * by reference, so a caller that changes it must notify the adapter.
 */
package com.selletor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletor.datas.Supplier;
import com.selletor.utils.AppPreferences;
import com.selletor.utils.DebugLog;

import java.util.ArrayList;

import selletor.khatagram.R;

/**
 * Lists accounts, marking the one whose user id equals the stored user id as selected and the one
 * whose user id is "0" as default.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    private Context context;
    /**
     * The caller's list, not a copy; getItemCount and binding read it as it is now.
     */
    private ArrayList<Supplier> items;
    private AppPreferences prefs;
    private View.OnClickListener selectListener;
    private View.OnClickListener moreListener;

    public AccountAdapter(Context context, ArrayList<Supplier> items,
                          View.OnClickListener moreListener, View.OnClickListener selectListener) {
        this.context = context;
        this.items = items;
        this.moreListener = moreListener;
        this.selectListener = selectListener;
        this.prefs = new AppPreferences(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {

        holder.nameText.setText(items.get(position).getName());
        // The tag is the adapter position at bind time, so a listener reading it after the list
        // changes without a rebind gets an index into the old order.
        holder.selectorView.setTag(R.string.app_name, position);
        holder.selectorView.setOnClickListener(selectListener);
        holder.moreIcon.setTag(R.string.app_name, position);
        holder.moreIcon.setOnClickListener(moreListener);
        DebugLog.log("CHECK USER", prefs.getUserId() + " vs " + items.get(position).getUserId());
        // Every branch sets all three status views because holders are recycled and may still show
        // the previous account's state; with either id null the row shows as neither selected nor
        // default.
        if (prefs.getUserId() != null && items.get(position).getUserId() != null) {
            // The match ignores case; for example a stored id of "0" and an item id of "0" gives
            // SELECTED, and the check below also shows the default label.
            if (prefs.getUserId().equalsIgnoreCase(items.get(position).getUserId())) {
                holder.selectedText.setText("SELECTED");
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedText.setText("TAP TO SWITCH TO THIS ACCOUNT");
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
            // "0" marks the default account
            if (items.get(position).getUserId().equalsIgnoreCase("0")) {
                holder.defaultText.setVisibility(View.VISIBLE);
            } else {
                holder.defaultText.setVisibility(View.GONE);
            }
        } else {
            holder.selectedText.setText("TAP TO SWITCH TO THIS ACCOUNT");
            holder.defaultText.setVisibility(View.GONE);
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_account, parent, false);
        return new AccountViewHolder(view);
    }

    static class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, selectedText, defaultText;
        View selectorView;
        ImageView moreIcon, selectedIcon;

        AccountViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvAccountName);
            selectedText = itemView.findViewById(R.id.tvAccountSelected);
            defaultText = itemView.findViewById(R.id.tvAccountDefault);
            selectorView = itemView.findViewById(R.id.tvSelector);
            moreIcon = itemView.findViewById(R.id.ivMore);
            selectedIcon = itemView.findViewById(R.id.ivSelected);
        }
    }
}
