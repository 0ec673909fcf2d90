package com.example.printer;

/**
 * position is the row index in the list the listener's owner keeps.
 */
public interface IDeleteButtonListener {
    void OnButtonClickListener(int position);
}
