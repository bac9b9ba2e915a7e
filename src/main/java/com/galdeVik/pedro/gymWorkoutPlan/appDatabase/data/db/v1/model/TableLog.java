/*
 * Holds four values tied to a table name: a version kept as text, a device id and a long
 * last_change; getters and setters pass each value through unchanged.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model;

import java.io.Serializable;

public class TableLog implements Serializable {
    private String nome_tabela;
    /**
     * version is a String, so comparing two versions compares text: with compareTo, "10" sorts
     * before "9".
     */
    private String version;
    private String id_device;
    private long last_change;

    /**
     * After this constructor the three strings are null and last_change is 0 until set.
     */
    public TableLog() {
    }

    public String getId_device() {
        return id_device;
    }

    public long getLast_change() {
        return last_change;
    }

    public String getNome_tabela() {
        return nome_tabela;
    }

    public String getVersion() {
        return version;
    }

    public void setId_device(String id_device) {
        this.id_device = id_device;
    }

    public void setLast_change(long last_change) {
        this.last_change = last_change;
    }

    public void setNome_tabela(String nome_tabela) {
        this.nome_tabela = nome_tabela;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public TableLog(String nome_tabela, String version, String id_device, long last_change) {
        this.nome_tabela = nome_tabela;
        this.version = version;
        this.id_device = id_device;
        this.last_change = last_change;
    }
}
