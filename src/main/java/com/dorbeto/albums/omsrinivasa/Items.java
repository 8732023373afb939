package com.dorbeto.albums.omsrinivasa;

/**
 * One track of the album as the list shows it.
 */
public class Items {

    private String title;
    private String artist;
    private String duration;

    /**
     * There are no setters, so the values are fixed at construction and stored as given, nulls
     * included.
     */
    public Items(String title, String artist, String duration) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getDuration() {
        return duration;
    }
}
