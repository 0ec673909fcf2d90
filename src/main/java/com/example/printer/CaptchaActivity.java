/*
 * Shows two random numbers and accepts only their sum. A correct answer records the captcha as
 * passed in preferences and moves on to IndexActivity; a wrong one only shows a toast.
 */
package com.example.printer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class CaptchaActivity extends AppCompatActivity {

    EditText editTextAnswer;
    Button btnenter;
int random;
TextView tvfirst, tvsecound;
    int random2, max = 9, min = 3;
    RelativeLayout relativeCaptcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        editTextAnswer = findViewById(R.id.editxt_give_answer);
        btnenter=findViewById(R.id.btn_enter);

         // nextInt(7) + 3 gives 3 to 9, while the second draw uses nextInt(8) + 3, so it ranges
         // from 3 to 10.
         random = new Random().nextInt((max - min) + 1) + min;
         random2 = new Random().nextInt((max - min) + 2) + min;

        tvfirst=findViewById(R.id.tv_first);
        tvsecound=findViewById(R.id.tv_secound);
        tvfirst.setText(String.valueOf(random));
        tvsecound.setText(String.valueOf(random2));

        btnenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int result = random + random2;
                // The answer is compared as text, so the entry must be exactly the digits of the
                // sum: with 4 and 7 shown, "11" passes while " 11" or "011" fails.
                if (editTextAnswer.getText().toString().equals(String.valueOf(result))) {
                    PreferenceClass.setCaptchaPassed(getApplicationContext(), true);
                    Intent intent = new Intent(CaptchaActivity.this, IndexActivity.class);
                    startActivity(intent);
                    // finish removes the captcha from the back stack, so Back from IndexActivity
                    // does not return here.
                    finish();
                } else {
                    Toast.makeText(CaptchaActivity.this, "Wrong Answer !!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
