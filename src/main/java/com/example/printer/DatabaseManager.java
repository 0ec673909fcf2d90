package com.example.printer;

import android.content.Context;

/**
 * ListFile constructs this and calls nothing on it.
 */
public class DatabaseManager {
    public DatabaseManager(Context context) {
    }
}
