/*
 * Backs a list view with one row per Office in the list it is handed, holding that list by
 * reference. A tap on a row's delete icon removes the file from storage first. Only if that
 * succeeds does it ask the hosting context, cast to IDeleteButtonListener, to drop the row, so the
 * adapter never changes the list itself.
 */
package com.example.printer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.printer.model.Office;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of file names over the list it is given, each with a delete icon. context must be the
 * IDeleteButtonListener that drops the row once its file is deleted.
 */
public class AdapterFile extends BaseAdapter {
    private final Context context;
    private final ArrayList<Office> files;

    public AdapterFile(Context context, ArrayList<Office> files, boolean unused) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are bare positions, so they shift when a row above is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
        }
        final Office office = files.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(office.getName());
        // The listener is set again on every bind, so a recycled row never keeps the listener of
        // its old position.
        convertView.findViewById(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new File(office.getPath()).delete()) {
                    ((IDeleteButtonListener) context).onDeleteButtonClick(position);
                }
            }
        });
        return convertView;
    }
}
