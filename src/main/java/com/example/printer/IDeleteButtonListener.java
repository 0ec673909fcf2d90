/*
 * Callback a list row uses to report a delete tap by position.
 */
package com.example.printer;

public interface IDeleteButtonListener {
    void onDeleteButtonClick(int position);
}
