package com.example.printer.Ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the screens that show a banner.
 */
public class BannerClass extends AppCompatActivity {
}
