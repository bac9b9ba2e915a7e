package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

/** A row of the old TABLE_IMAGENS: an exercise picture's id and url. */
public class ImagemBD implements Serializable {
    private int id;
    private String url;

    public ImagemBD(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
