package com.example.printer.model;

/**
 * One file found on storage; time is its lastModified() as text.
 */
public class Office {
    private final String path, name, time;

    public Office(String path, String name, String time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
