/*
 * Lists one party's transactions as rows of description, date and amount, placing the amount in
 * one of two columns by transaction type. The first row also shows a header and the last a footer,
 * so a single-item list shows both on the same row. Each row's selector carries its Transaction as
 * a tag for the one listener passed in.
 */
package com.selletor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletor.datas.Transaction;
import com.selletor.utils.AppUtils;

import java.util.ArrayList;

import selletor.khatagram.R;

public class PartyMoneyAdapter extends RecyclerView.Adapter<PartyMoneyAdapter.PartyMoneyViewHolder> {

    private ArrayList<Transaction> items;
    private Context context;
    private View.OnClickListener moreListener;

    public PartyMoneyAdapter(Context context, ArrayList<Transaction> items, View.OnClickListener moreListener) {
        this.items = items;
        this.context = context;
        this.moreListener = moreListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PartyMoneyViewHolder holder, int position) {
        // Both branches set visibility because recycled holders may still show the header from row
        // 0.
        if (position == 0) {
            holder.headerView.setVisibility(View.VISIBLE);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }

        holder.nameText.setText(items.get(position).getDescription());
        // Both columns get the amount first and one is blanked below, so the amount shows in
        // exactly one column.
        holder.debitText.setText(AppUtils.formatAmountWithCurrency(context, items.get(position).getAmount()));
        holder.creditText.setText(AppUtils.formatAmountWithCurrency(context, items.get(position).getAmount()));
        holder.dateText.setText(AppUtils.convertDateFormat(items.get(position).getDate()));
        // The tag is the Transaction itself, not its position, so the listener gets the item
        // directly.
        holder.selectorView.setTag(R.string.app_name, items.get(position));
        holder.selectorView.setOnClickListener(moreListener);
        // collections show in the debit column, payments in the credit column
        if (items.get(position).getType().equalsIgnoreCase("Collection-1")) {
            holder.creditText.setText("");
        } else {
            holder.debitText.setText("");
        }
        int last = items.size() - 1;
        // Footer shows only on the last row, and is reset on every other row for the same
        // recycling reason as the header.
        if (position == last) {
            holder.footerText.setVisibility(View.VISIBLE);
        } else {
            holder.footerText.setVisibility(View.GONE);
        }
    }

    @Override
    public PartyMoneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_party_money, parent, false);
        return new PartyMoneyViewHolder(view);
    }

    public static class PartyMoneyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, debitText, creditText, footerText, dateText;
        public View selectorView, headerView;

        public PartyMoneyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvPartyName);
            debitText = itemView.findViewById(R.id.tvPartyDebit);
            creditText = itemView.findViewById(R.id.tvPartyCredit);
            footerText = itemView.findViewById(R.id.tvPartyFooter);
            dateText = itemView.findViewById(R.id.tvPartyDate);
            selectorView = itemView.findViewById(R.id.tvSelector);
            headerView = itemView.findViewById(R.id.viewHeader);
        }
    }
}
