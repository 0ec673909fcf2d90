/*
 * A title-less dialog with two text labels, an email field and two buttons. Either button
 * dismisses the dialog and then finishes the Activity it was created with.
 */
package com.example.printer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class CustomDialogGiveTitle extends Dialog {
    public Button yes, no;
    int activityName, subActivityName, userEmail;
    TextView tvfirst, tvsecound;
    EditText editTextemail;
    Dialog dialog;
    String activity;
    Context context;

    /**
     * The context is kept for the button handlers, which cast it to Activity, so it must be an
     * Activity or a click throws ClassCastException.
     */
    public CustomDialogGiveTitle(@NonNull Context context, int activityname, int subactivityname) {
        super(context);
        this.context = context;
        activityName = activityname;
        subActivityName = subactivityname;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_give_title);
        dialog = new Dialog(context);
        tvfirst = findViewById(R.id.tv_first);
        tvsecound = findViewById(R.id.tv_secound);
        tvfirst.setText("kkkk");
        tvsecound.setText("ll");

        editTextemail = findViewById(R.id.editxt_give_title);
        yes = findViewById(R.id.btn_done);
        no = findViewById(R.id.btn_cancell);
        // Both buttons behave the same: they dismiss first, then close the host activity, so
        // nothing typed in editTextemail is passed on.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                ((Activity) context).finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           dismiss();
           ((Activity) context).finish();
            }
        });
    }

}
