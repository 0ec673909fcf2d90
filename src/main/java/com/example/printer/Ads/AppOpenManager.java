package com.example.printer.Ads;

/**
 * ApplicationClass keeps a field of this type and calls nothing on it.
 */
public class AppOpenManager {
}
