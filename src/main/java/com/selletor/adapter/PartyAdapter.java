/*
 * Shows one row per Customer, with the sums of its transactions split into collected and paid and
 * the balance between them labelled by its sign. The selector area carries the Customer object,
 * and the more icon carries the row position and the balance as a string. Those tags are what the
 * two caller-supplied listeners read. Totals are recomputed from the transaction list on every
 * bind, and only the last row shows a footer.
 */
package com.selletor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletor.datas.Customer;
import com.selletor.utils.AppUtils;

import java.util.ArrayList;

import selletor.khatagram.R;

public class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.PartyViewHolder> {

    private Context context;
    private ArrayList<Customer> items;
    private View.OnClickListener selectListener;
    private View.OnClickListener moreListener;

    public PartyAdapter(Context context, ArrayList<Customer> items,
                        View.OnClickListener moreListener, View.OnClickListener selectListener) {
        this.context = context;
        this.items = items;
        this.moreListener = moreListener;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PartyViewHolder holder, int position) {

        holder.nameText.setText(items.get(position).getName());
        // Tagged with the Customer itself, while the more icon gets the position, so the two
        // listeners expect different tag types under the same key.
        holder.selectorView.setTag(R.string.app_name, items.get(position));
        holder.selectorView.setOnClickListener(selectListener);

        holder.moreIcon.setTag(R.string.app_name, position);
        holder.moreIcon.setOnClickListener(moreListener);
        // Both totals stay zero for a customer whose transactions are null or empty, so such a row
        // shows zero for all three amounts.
        double totalCredit = 0.0f, totalDebit = 0.0f;
        if (items.get(position).getTransactions() != null && items.get(position).getTransactions().size() > 0) {

            for (int i = 0; i < items.get(position).getTransactions().size(); i++) {
                // "Collection-1" counts as collected and everything else as paid; each type
                // must be non-null.
                if (items.get(position).getTransactions().get(i).getType().equalsIgnoreCase("Collection-1")) {
                    totalCredit = totalCredit + items.get(position).getTransactions().get(i).getAmount();
                } else {
                    totalDebit = totalDebit + items.get(position).getTransactions().get(i).getAmount();
                }
            }
        }
        holder.collectedText.setText("Collected:\n" + AppUtils.formatAmountWithCurrency(context, totalCredit));
        holder.paidText.setText("Paid:\n" + AppUtils.formatAmountWithCurrency(context, totalDebit));
        // The balance is paid minus collected; paid 500 and collected 200 gives 300, shown as To
        // Be Collected 300, while collected 700 and paid 500 gives -200, shown as To Be Paid 200.
        // A zero balance gets an empty label line above the amount.
        final double left = totalDebit - totalCredit;

        if (left > 0) {
            holder.finalText.setText("To Be Collected:\n" + AppUtils.formatAmountWithCurrency(context, Math.abs(left)));
            holder.moreIcon.setTag(R.string.tag_amount, "" + Math.abs(left));
        } else {
            holder.finalText.setText((left < 0 ? "To Be Paid:\n" : "\n") + AppUtils.formatAmountWithCurrency(context, Math.abs(left)));
        }
        // Whichever branch ran above, the tag ends up as the signed balance in Java's double text
        // form, such as "300.0" or "-200.0".
        holder.moreIcon.setTag(R.string.tag_amount, "" + left);
        int last = items.size() - 1;
        // Visibility is set both ways because a recycled holder may still show the footer from an
        // earlier last row.
        if (position == last) {
            holder.footerText.setVisibility(View.VISIBLE);
        } else {
            holder.footerText.setVisibility(View.GONE);
        }
    }

    @Override
    public PartyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_party, parent, false);
        return new PartyViewHolder(view);
    }

    static class PartyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, collectedText, paidText, finalText, footerText;
        View selectorView;
        ImageView moreIcon;

        PartyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvPartyName);
            collectedText = itemView.findViewById(R.id.tvPartyDebit);
            paidText = itemView.findViewById(R.id.tvPartyCredit);
            finalText = itemView.findViewById(R.id.tvPartyFinal);
            footerText = itemView.findViewById(R.id.tvPartyFooter);
            selectorView = itemView.findViewById(R.id.tvSelector);
            moreIcon = itemView.findViewById(R.id.ivMore);
        }
    }
}
