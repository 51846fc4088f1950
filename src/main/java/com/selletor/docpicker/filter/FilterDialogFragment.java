/*
 * Shows a dialog, anchored to the bottom of the screen, where the user edits a list of extension
 * filters that belongs to the hosting FilePickerActivity. newInstance puts the list in the
 * arguments and onCreate reads it back into filters. onCreateView finds the widgets, and
 * onViewCreated binds that same list to a FilterAdapter and wires the buttons, so onCreate must
 * run before onViewCreated. Both buttons change the list in place, ask the activity to reload
 * through loadBackupFiles and close the dialog. onActivityCreated places the window at the bottom
 * and onStart stretches it to full width.
 */
package com.selletor.docpicker.filter;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selletor.docpicker.FilePickerActivity;
import com.selletor.docpicker.adapter.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

import selletor.khatagram.R;

public class FilterDialogFragment extends DialogFragment {
    private Button addButton,clearButton;
    private RecyclerView recyclerView;
    private FilterAdapter adapter;
    private EditText filterInput;
    /**
     * The list read from the arguments. Both buttons change it in place, and it is the same
     * instance the adapter displays.
     */
    private List<String> filters;

    public static FilterDialogFragment newInstance(ArrayList<String> filters) {
        Bundle bundle = new Bundle();
        // The key "filter" must match the one read back in onCreate.
        bundle.putStringArrayList("filter",filters);
        FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
        filterDialogFragment.setArguments(bundle);
        return filterDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        android.view.WindowManager.LayoutParams params =
                getDialog().getWindow().getAttributes();
        // Gravity pins the dialog to the bottom edge. The transparent background set next lets the
        // layout's own background show instead of the default dialog frame.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filters = getArguments().getStringArrayList("filter");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        addButton = (Button) view.findViewById(R.id.btnAdd);
        filterInput = (EditText) view.findViewById(R.id.editAdd);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleMain);
        clearButton = (Button)view.findViewById(R.id.btnClear);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Set here, once the dialog window exists. MATCH_PARENT spans the screen width, and
        // WRAP_CONTENT keeps the height to the list and buttons.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        adapter = new FilterAdapter(getActivity(), filters);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // matches("") is true only for an empty string, so a single space passes. Input
                // "pdf" is stored as ".pdf". The dot is always prepended, so input ".pdf" becomes
                // "..pdf".
                if(filterInput.getText().toString().matches(""))
                {
                    filterInput.setError("Empty Filter");
                }
                else {
                    filters.add("."+filterInput.getText().toString());
                    // The list is refreshed before the host reloads. The host call casts
                    // getActivity(), so the host must be a FilePickerActivity.
                    adapter.notifyDataSetChanged();
                    ((FilePickerActivity) getActivity()).loadBackupFiles();
                    getDialog().dismiss();
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Clearing empties the shared list. The adapter is not notified because the
                    // dialog closes right after.
                    filters.clear();
                    ((FilePickerActivity) getActivity()).loadBackupFiles();
                    getDialog().dismiss();

            }
        });
    }
}
