package com.example.printer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Sends a user who has not passed the captcha to CaptchaActivity; otherwise its one
 * button opens the list of PDF files.
 */
public class IndexActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PreferenceClass.isCaptchaPassed(this)) {
            startActivity(new Intent(this, CaptchaActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_index);
        findViewById(R.id.btn_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IndexActivity.this, ListFile.class);
                intent.putExtra("endWith1", ".pdf");
                intent.putExtra("endWith2", ".PDF");
                intent.putExtra("title", "PDF Files");
                startActivity(intent);
            }
        });
    }
}
