/*
 * RecyclerView adapter that shows each backup DocumentItem with its icon, name, readable size and
 * path. A tap on a row is forwarded to FilePickerActivity.restoreBackup with that item's path. It
 * keeps the list and the activity it was given, and FilePickerActivity builds a new adapter on
 * each load rather than updating this one.
 */
package com.selletor.docpicker.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selletor.docpicker.FilePickerActivity;
import com.selletor.docpicker.model.DocumentItem;
import com.selletor.utils.DebugLog;

import java.util.List;

import selletor.khatagram.R;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    private Context context;
    /**
     * The list is stored as passed, not copied; getItemCount and binding read it directly.
     */
    private List<DocumentItem> documents;
    private FilePickerActivity activity ;

    public DocumentAdapter(Context context, FilePickerActivity activity, List<DocumentItem> documents) {
        this.context = context;
        this.activity = activity;
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        final DocumentItem item = documents.get(position);
        holder.iconView.setImageResource(item.getIconResId());
        holder.nameText.setText(item.getName());
        // getSize must be a decimal byte count, because Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text. For example, "2048" is parsed
        // and shown as a short kilobyte string.
        holder.sizeText.setText(Formatter.formatShortFileSize(context,Long.parseLong(item.getSize())));
        holder.pathText.setText(item.getPath());


        DebugLog.log("PATH",item.getPath() + " NOTHING");
        DebugLog.log("SIZE",Formatter.formatShortFileSize(context,Long.parseLong(item.getSize()))+" NOTHING ");


        // A new listener is set on each bind and captures the final item, so a recycled row
        // restores the file it currently shows.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                activity.restoreBackup(item.getPath());
            }
        });

    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_document, parent, false);

        return new DocumentViewHolder(view);
    }

    /**
     * Looks up its views once per inflated row, so binding does not repeat findViewById.
     */
    class DocumentViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameText;
        TextView sizeText;
        TextView pathText;
        RelativeLayout mainLayout;

        DocumentViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.imgIcon);
            nameText = (TextView) itemView.findViewById(R.id.txtName);
            sizeText = (TextView) itemView.findViewById(R.id.txtSize);
            pathText = (TextView) itemView.findViewById(R.id.txtPath);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.relativeMain);


        }
    }
}
